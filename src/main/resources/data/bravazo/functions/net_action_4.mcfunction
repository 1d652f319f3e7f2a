# Shift + right click: the element's combo in slot 4
scoreboard players set #slot bz.tmp 4
function bravazo:cast
