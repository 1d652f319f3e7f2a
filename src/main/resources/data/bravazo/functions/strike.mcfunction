# Hits what stands within 3 blocks of here for #dmg, +25% a power level, 3.5x at TIER II
scoreboard players operation #d bz.tmp = @s bz.power
scoreboard players add #d bz.tmp 4
scoreboard players operation #d bz.tmp *= #dmg bz.tmp
scoreboard players set #f bz.tmp 2
execute if score @s bz.tier matches 2 run scoreboard players set #f bz.tmp 7
scoreboard players operation #d bz.tmp *= #f bz.tmp
scoreboard players operation #d bz.tmp /= #8 bz.tmp
execute as @e[distance=..3,tag=!bz.me,type=!item,type=!experience_orb,type=!marker] run function bravazo:hit
