# Sonic boom + Speed III
particle sonic_boom ^ ^1.5 ^3
particle sonic_boom ^ ^1.5 ^6
playsound minecraft:entity.warden.sonic_boom player @a
effect give @s speed 10 2
scoreboard players set #dmg bz.tmp 8
execute positioned ^ ^1 ^6 run function bravazo:strike
