# Flight speed level +1, at most 5
execute if score @s bz.speed matches ..4 run scoreboard players add @s bz.speed 1
