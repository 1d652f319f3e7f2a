# 360° supernova shield + golden hearts
particle flash ~ ~1 ~
particle flame ~ ~1 ~ 3 1 3 0.1 200
effect give @s absorption 15 2
effect give @s fire_resistance 15 0
scoreboard players set #dmg bz.tmp 6
function bravazo:strike
