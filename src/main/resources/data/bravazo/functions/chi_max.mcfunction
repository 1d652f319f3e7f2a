# Max Chi: 75 + Chi level x 25
scoreboard players operation @s bz.chimax = @s bz.chilvl
scoreboard players operation @s bz.chimax *= #25 bz.tmp
scoreboard players add @s bz.chimax 75
