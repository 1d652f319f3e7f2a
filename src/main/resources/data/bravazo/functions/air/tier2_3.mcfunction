# Giant destructive super tornado
particle cloud ^ ^2 ^7 2 4 2 0.2 400
execute positioned ^ ^ ^7 run effect give @e[distance=..6,tag=!bz.me] levitation 3 8
scoreboard players set #dmg bz.tmp 8
execute positioned ^ ^1 ^7 run function bravazo:strike
