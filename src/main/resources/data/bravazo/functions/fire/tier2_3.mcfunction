# Blue plasma meteor beam
particle soul_fire_flame ^ ^1.5 ^5 0.1 0.1 3 0.02 100
summon small_fireball ^ ^6 ^9 {power:[0.0,-0.2,0.0]}
scoreboard players set #dmg bz.tmp 10
execute positioned ^ ^ ^9 run function bravazo:strike
