# Right click: the element's combo in slot 2
scoreboard players set #slot bz.tmp 2
function bravazo:cast
