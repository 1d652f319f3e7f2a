# Fire wall and protection
fill ^-2 ^ ^3 ^2 ^ ^3 fire keep
effect give @s fire_resistance 10 0
effect give @s resistance 10 0
