# Giant 50-block spiky ice mountain
fill ^-2 ^ ^4 ^2 ^4 ^8 packed_ice keep
fill ^-1 ^5 ^5 ^1 ^12 ^7 packed_ice keep
fill ^ ^13 ^6 ^ ^49 ^6 blue_ice keep
scoreboard players set #dmg bz.tmp 10
execute positioned ^ ^1 ^6 run function bravazo:strike
