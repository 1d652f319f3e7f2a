# The element's 4/4 leather suit, dyed in its colour
execute if score @s bz.element matches 1 run function bravazo:fire/leather
execute if score @s bz.element matches 2 run function bravazo:water/leather
execute if score @s bz.element matches 3 run function bravazo:earth/leather
execute if score @s bz.element matches 4 run function bravazo:air/leather
