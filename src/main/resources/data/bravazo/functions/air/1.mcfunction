# Quick air strike
particle sweep_attack ^ ^1.2 ^2 0.3 0.1 0.3 0 3
particle cloud ^ ^1.2 ^4 0.2 0.2 1 0.02 20
scoreboard players set #dmg bz.tmp 4
execute positioned ^ ^1 ^4 run function bravazo:strike
