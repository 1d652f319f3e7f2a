# Tsunami double jet + speed
particle splash ^-1 ^1 ^5 0.3 0.5 3 0.4 120
particle splash ^1 ^1 ^5 0.3 0.5 3 0.4 120
effect give @s speed 5 1
scoreboard players set #dmg bz.tmp 6
execute positioned ^ ^1 ^4 run function bravazo:strike
execute positioned ^ ^1 ^8 run function bravazo:strike
