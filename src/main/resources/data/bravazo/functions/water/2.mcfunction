# Water shield and instant freeze of the enemy
particle splash ~ ~1 ~ 1 1 1 0.2 80
effect give @s resistance 8 1
particle snowflake ^ ^1 ^4 1 1 1 0.05 60
execute positioned ^ ^1 ^4 run effect give @e[distance=..3,tag=!bz.me] slowness 5 6
