# Space pressed twice: earth's jump
execute if score @s bz.element matches 3 run function bravazo:earth/jump
