execute as @a unless score @s bz.element matches 1.. run function bravazo:init
scoreboard players add #clock bz.tmp 1
execute if score #clock bz.tmp matches 20.. as @a at @s run function bravazo:regen
execute if score #clock bz.tmp matches 20.. run scoreboard players set #clock bz.tmp 0
