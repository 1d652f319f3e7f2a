# Raise and throw a stone
particle block stone ^ ^0.5 ^2 0.3 0.3 0.3 0.1 30
summon falling_block ^ ^2 ^6 {BlockState:{Name:"minecraft:cobblestone"},Time:1}
scoreboard players set #dmg bz.tmp 6
execute positioned ^ ^1 ^6 run function bravazo:strike
