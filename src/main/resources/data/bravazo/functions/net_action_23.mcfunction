# Chi level +1, at most 5
execute if score @s bz.chilvl matches ..4 run scoreboard players add @s bz.chilvl 1
function bravazo:chi_max
