# Left click: the element's combo in slot 1
scoreboard players set #slot bz.tmp 1
function bravazo:cast
