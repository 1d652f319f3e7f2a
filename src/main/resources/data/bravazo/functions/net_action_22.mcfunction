# Flight height level +1, at most 5
execute if score @s bz.height matches ..4 run scoreboard players add @s bz.height 1
