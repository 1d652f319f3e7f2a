# Rises while the ground is nearer than the ceiling (6, 10, 15, 22, 32 blocks by height level; 48 at TIER II), faster with the flight-speed level
scoreboard players set #ok bz.tmp 1
execute if score @s bz.tier matches 1 if score @s bz.height matches 1 if blocks ~ ~-6 ~ ~ ~-1 ~ ~ 260 ~ all run scoreboard players set #ok bz.tmp 0
execute if score @s bz.tier matches 1 if score @s bz.height matches 2 if blocks ~ ~-10 ~ ~ ~-1 ~ ~ 260 ~ all run scoreboard players set #ok bz.tmp 0
execute if score @s bz.tier matches 1 if score @s bz.height matches 3 if blocks ~ ~-15 ~ ~ ~-1 ~ ~ 260 ~ all run scoreboard players set #ok bz.tmp 0
execute if score @s bz.tier matches 1 if score @s bz.height matches 4 if blocks ~ ~-22 ~ ~ ~-1 ~ ~ 260 ~ all run scoreboard players set #ok bz.tmp 0
execute if score @s bz.tier matches 1 if score @s bz.height matches 5 if blocks ~ ~-32 ~ ~ ~-1 ~ ~ 260 ~ all run scoreboard players set #ok bz.tmp 0
execute if score @s bz.tier matches 2 if blocks ~ ~-48 ~ ~ ~-1 ~ ~ 260 ~ all run scoreboard players set #ok bz.tmp 0
execute unless block ~ ~2 ~ air run scoreboard players set #ok bz.tmp 0
execute if score #ok bz.tmp matches 1 if score @s bz.speed matches 1 run tp @s ~ ~0.3 ~
execute if score #ok bz.tmp matches 1 if score @s bz.speed matches 2 run tp @s ~ ~0.4 ~
execute if score #ok bz.tmp matches 1 if score @s bz.speed matches 3 run tp @s ~ ~0.5 ~
execute if score #ok bz.tmp matches 1 if score @s bz.speed matches 4 run tp @s ~ ~0.65 ~
execute if score #ok bz.tmp matches 1 if score @s bz.speed matches 5 run tp @s ~ ~0.8 ~
effect give @s slow_falling 2 0 true
execute if score @s bz.element matches 1 run particle flame ~ ~ ~ 0.2 0 0.2 0.02 8
execute if score @s bz.element matches 4 run particle cloud ~ ~ ~ 0.2 0 0.2 0.02 8
