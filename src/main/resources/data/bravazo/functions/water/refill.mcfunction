# In water, or beside it
execute if block ~ ~ ~ water run scoreboard players add @s bz.chi 4
execute if block ~1 ~ ~ water run scoreboard players add @s bz.chi 2
execute if block ~-1 ~ ~ water run scoreboard players add @s bz.chi 2
execute if block ~ ~ ~1 water run scoreboard players add @s bz.chi 2
execute if block ~ ~ ~-1 water run scoreboard players add @s bz.chi 2
