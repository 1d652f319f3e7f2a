# Quick fire shot
particle flame ^ ^1.5 ^3 0.1 0.1 1 0.02 30
playsound minecraft:entity.blaze.shoot player @a
scoreboard players set #dmg bz.tmp 4
execute positioned ^ ^1 ^5 run function bravazo:strike
