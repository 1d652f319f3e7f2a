# TIER II and the trimmed iron suit, once all four upgrades are at 5 on the server too
execute if score @s bz.power matches 5 if score @s bz.chilvl matches 5 if score @s bz.speed matches 5 if score @s bz.height matches 5 run scoreboard players set @s bz.tier 2
execute if score @s bz.tier matches 2 run function bravazo:iron
