# A block of earth under the feet and a jump three times higher, for 10 Chi
scoreboard players set #ok bz.tmp 1
scoreboard players set #cost bz.tmp 10
function bravazo:pay
execute if score #ok bz.tmp matches 1 run setblock ~ ~-1 ~ dirt keep
execute if score #ok bz.tmp matches 1 run effect give @s levitation 1 2 true
