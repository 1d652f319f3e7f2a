# Water whip that wets the enemy
particle splash ^ ^1.5 ^3 0.2 0.2 1.5 0.3 80
particle falling_water ^ ^1.5 ^5 0.5 0.5 0.5 0 30
scoreboard players set #dmg bz.tmp 5
execute positioned ^ ^1 ^5 run function bravazo:strike
