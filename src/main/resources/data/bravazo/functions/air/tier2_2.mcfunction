# Wind blast: Knockback VI, 15 blocks
particle cloud ^ ^1 ^3 1.5 0.5 1.5 0.3 150
execute positioned ^ ^1 ^3 as @e[distance=..4,tag=!bz.me] at @s facing entity @p[tag=bz.me] feet run tp @s ^ ^1 ^-15
