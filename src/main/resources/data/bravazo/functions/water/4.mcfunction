# Blood bending and healing
particle dust 0.6 0 0 1 ^ ^1 ^5 1 1 1 0 60
execute positioned ^ ^1 ^5 run effect give @e[distance=..4,tag=!bz.me] levitation 2 1
scoreboard players set #dmg bz.tmp 6
execute positioned ^ ^1 ^5 run function bravazo:strike
effect give @s regeneration 5 1
effect give @s instant_health 1 0
