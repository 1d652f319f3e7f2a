# Tornado vortex that throws into the air
particle cloud ^ ^1 ^5 0.6 2 0.6 0.1 150
execute positioned ^ ^ ^5 run effect give @e[distance=..3,tag=!bz.me] levitation 2 5
scoreboard players set #dmg bz.tmp 3
execute positioned ^ ^1 ^5 run function bravazo:strike
