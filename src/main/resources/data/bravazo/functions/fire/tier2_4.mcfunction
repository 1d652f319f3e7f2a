# Storm of lightning bolts and an explosion
summon lightning_bolt ^-2 ^ ^8
summon lightning_bolt ^ ^ ^10
summon lightning_bolt ^2 ^ ^8
particle explosion_emitter ^ ^ ^9
scoreboard players set #dmg bz.tmp 12
execute positioned ^ ^ ^9 run function bravazo:strike
