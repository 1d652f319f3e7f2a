# Power level +1, at most 5
execute if score @s bz.power matches ..4 run scoreboard players add @s bz.power 1
