# Air blast: Knockback VI, 12 blocks
particle cloud ^ ^1 ^3 1 0.5 1 0.2 80
execute positioned ^ ^1 ^3 as @e[distance=..3,tag=!bz.me] at @s facing entity @p[tag=bz.me] feet run tp @s ^ ^1 ^-12
