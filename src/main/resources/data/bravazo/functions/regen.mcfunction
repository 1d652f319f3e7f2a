# Each second Chi comes back, faster with the Chi level; water refills near water
scoreboard players operation @s bz.chi += @s bz.chilvl
scoreboard players add @s bz.chi 2
execute if score @s bz.element matches 2 run function bravazo:water/refill
scoreboard players operation @s bz.chi < @s bz.chimax
