# Space held: fire and air fly, water and earth do not
execute if score @s bz.element matches 1 run function bravazo:fly
execute if score @s bz.element matches 4 run function bravazo:fly
