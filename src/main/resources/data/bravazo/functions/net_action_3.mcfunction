# Shift + left click: the element's combo in slot 3
scoreboard players set #slot bz.tmp 3
function bravazo:cast
