# Mass blood bending and a blue ice fortress
particle dust 0.6 0 0 1 ~ ~1 ~ 6 1 6 0 200
effect give @e[distance=..10,tag=!bz.me] levitation 3 1
scoreboard players set #dmg bz.tmp 6
function bravazo:strike
fill ~-3 ~-1 ~-3 ~3 ~3 ~3 blue_ice outline
