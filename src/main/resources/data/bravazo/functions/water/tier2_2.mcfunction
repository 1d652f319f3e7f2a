# Absolute frost: an ice cage around the enemy
particle snowflake ^ ^1 ^5 1 1 1 0.05 100
execute positioned ^ ^1 ^5 run effect give @e[distance=..3,tag=!bz.me] slowness 8 6
execute positioned ^ ^1 ^5 as @e[distance=..3,tag=!bz.me,type=!item,limit=1,sort=nearest] at @s run fill ~-1 ~-1 ~-1 ~1 ~2 ~1 packed_ice outline
