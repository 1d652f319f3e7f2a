# Double dragon flame + speed
particle flame ^-0.5 ^1.5 ^4 0.2 0.2 2 0.03 60
particle soul_fire_flame ^0.5 ^1.5 ^4 0.2 0.2 2 0.03 60
effect give @s speed 5 1
scoreboard players set #dmg bz.tmp 5
execute positioned ^ ^1 ^5 run function bravazo:strike
