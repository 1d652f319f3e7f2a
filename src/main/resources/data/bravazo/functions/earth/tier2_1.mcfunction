# Iron and stone meteor volley
summon falling_block ^-1 ^8 ^6 {BlockState:{Name:"minecraft:cobblestone"},Time:1,HurtEntities:1b,FallHurtAmount:3.0f,FallHurtMax:20}
summon falling_block ^1 ^9 ^7 {BlockState:{Name:"minecraft:iron_bars"},Time:1,HurtEntities:1b,FallHurtAmount:3.0f,FallHurtMax:20}
summon falling_block ^ ^10 ^8 {BlockState:{Name:"minecraft:cobblestone"},Time:1,HurtEntities:1b,FallHurtAmount:3.0f,FallHurtMax:20}
scoreboard players set #dmg bz.tmp 8
execute positioned ^ ^ ^7 run function bravazo:strike
