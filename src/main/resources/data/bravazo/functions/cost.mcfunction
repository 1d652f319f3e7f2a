# The Chi price of #combo (element x 10 + slot); a TIER II combo that names none costs what its TIER I slot costs
scoreboard players set #cost bz.tmp 0
execute if score #combo bz.tmp matches 11 run scoreboard players set #cost bz.tmp 8
execute if score #combo bz.tmp matches 12 run scoreboard players set #cost bz.tmp 25
execute if score #combo bz.tmp matches 13 run scoreboard players set #cost bz.tmp 30
execute if score #combo bz.tmp matches 14 run scoreboard players set #cost bz.tmp 45
execute if score #combo bz.tmp matches 21 run scoreboard players set #cost bz.tmp 12
execute if score #combo bz.tmp matches 22 run scoreboard players set #cost bz.tmp 20
execute if score #combo bz.tmp matches 23 run scoreboard players set #cost bz.tmp 25
execute if score #combo bz.tmp matches 24 run scoreboard players set #cost bz.tmp 40
execute if score #combo bz.tmp matches 31 run scoreboard players set #cost bz.tmp 15
execute if score #combo bz.tmp matches 32 run scoreboard players set #cost bz.tmp 30
execute if score #combo bz.tmp matches 34 run scoreboard players set #cost bz.tmp 40
execute if score #combo bz.tmp matches 41 run scoreboard players set #cost bz.tmp 10
execute if score #combo bz.tmp matches 42 run scoreboard players set #cost bz.tmp 15
execute if score #combo bz.tmp matches 43 run scoreboard players set #cost bz.tmp 30
execute if score #combo bz.tmp matches 44 run scoreboard players set #cost bz.tmp 45
execute if score @s bz.tier matches 2 if score #combo bz.tmp matches 11 run scoreboard players set #cost bz.tmp 6
execute if score @s bz.tier matches 2 if score #combo bz.tmp matches 13 run scoreboard players set #cost bz.tmp 20
function bravazo:pay
