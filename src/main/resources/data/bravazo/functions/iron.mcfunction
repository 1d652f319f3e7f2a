# The element's 4/4 iron suit with its trim
execute if score @s bz.element matches 1 run function bravazo:fire/iron
execute if score @s bz.element matches 2 run function bravazo:water/iron
execute if score @s bz.element matches 3 run function bravazo:earth/iron
execute if score @s bz.element matches 4 run function bravazo:air/iron
