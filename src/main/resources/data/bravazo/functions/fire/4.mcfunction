# Lightning beam and explosion
particle electric_spark ^ ^1.5 ^4 0.1 0.1 2 0.1 60
summon lightning_bolt ^ ^ ^8
particle explosion_emitter ^ ^ ^8
scoreboard players set #dmg bz.tmp 12
execute positioned ^ ^ ^8 run function bravazo:strike
