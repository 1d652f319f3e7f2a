# Cast mode: only with an empty main hand (1) or always (0)
scoreboard players add @s bz.cast 1
execute if score @s bz.cast matches 2.. run scoreboard players set @s bz.cast 0
