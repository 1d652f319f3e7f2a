# Spirit projection: 8 s of scouting
particle soul ~ ~1 ~ 0.3 0.6 0.3 0.02 40
effect give @s invisibility 8 0
effect give @s night_vision 8 0
effect give @e[distance=..48,tag=!bz.me] glowing 8 0
