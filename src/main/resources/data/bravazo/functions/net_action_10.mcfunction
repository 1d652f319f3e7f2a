# Choose fire and put on its suit
scoreboard players set @s bz.element 1
function bravazo:suit
