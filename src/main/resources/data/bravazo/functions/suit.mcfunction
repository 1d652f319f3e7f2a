execute if score @s bz.tier matches 1 run function bravazo:leather
execute if score @s bz.tier matches 2 run function bravazo:iron
