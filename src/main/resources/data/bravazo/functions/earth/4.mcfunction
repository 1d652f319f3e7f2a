# Lava and magma blocks
fill ^-1 ^-1 ^4 ^1 ^-1 ^6 magma_block
setblock ^ ^ ^5 lava keep
particle lava ^ ^ ^5 1 0.2 1 0 30
