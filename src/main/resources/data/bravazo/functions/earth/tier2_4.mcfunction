# Volcano: lava and magma on the field
fill ^-3 ^-1 ^4 ^3 ^-1 ^10 magma_block
fill ^-1 ^ ^6 ^1 ^ ^8 lava keep
particle lava ^ ^1 ^7 2 1 2 0 80
particle large_smoke ^ ^2 ^7 1 2 1 0.05 60
