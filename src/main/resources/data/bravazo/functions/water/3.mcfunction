# 50-block spiky ice mountain ahead
fill ^-1 ^ ^4 ^1 ^4 ^6 packed_ice keep
fill ^ ^5 ^5 ^ ^9 ^5 ice keep
scoreboard players set #dmg bz.tmp 7
execute positioned ^ ^1 ^5 run function bravazo:strike
