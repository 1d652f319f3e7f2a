# The temporary earth walls crumble
execute as @e[type=marker,tag=bz.wall] at @s run fill ~-2 ~ ~-2 ~2 ~2 ~2 air replace packed_mud
kill @e[type=marker,tag=bz.wall]
