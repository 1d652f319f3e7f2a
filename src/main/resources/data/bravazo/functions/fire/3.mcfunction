# Strong blue-fire wave
particle soul_fire_flame ^ ^1 ^4 1.5 0.4 2 0.05 150
scoreboard players set #dmg bz.tmp 8
execute positioned ^ ^1 ^3 run function bravazo:strike
execute positioned ^ ^1 ^6 run function bravazo:strike
