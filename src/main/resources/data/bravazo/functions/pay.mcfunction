# Takes #cost from the player's Chi; with too little, #ok turns 0 and nothing is cast
execute if score @s bz.chi < #cost bz.tmp run scoreboard players set #ok bz.tmp 0
execute if score #ok bz.tmp matches 0 run title @s actionbar {"text":"Chi არ გყოფნის","color":"red"}
execute if score #ok bz.tmp matches 1 run scoreboard players operation @s bz.chi -= #cost bz.tmp
