# 5x4 iron and obsidian fortress
fill ^-2 ^ ^2 ^2 ^1 ^2 obsidian keep
fill ^-2 ^2 ^2 ^2 ^3 ^2 iron_block keep
