# Spirit projection + storm wave
function bravazo:air/4
scoreboard players set #dmg bz.tmp 6
function bravazo:strike
execute as @e[distance=..8,tag=!bz.me] at @s facing entity @p[tag=bz.me] feet run tp @s ^ ^1 ^-8
