# Spirit projection + storm wave
particle soul ~ ~1 ~ 0.3 0.6 0.3 0.02 40
effect give @s invisibility 8 0
effect give @s night_vision 8 0
effect give @e[distance=..48,tag=!bz.me] glowing 8 0
scoreboard players set #dmg bz.tmp 6
function bravazo:strike
execute as @e[distance=..8,tag=!bz.me] at @s facing entity @p[tag=bz.me] feet run tp @s ^ ^1 ^-8
