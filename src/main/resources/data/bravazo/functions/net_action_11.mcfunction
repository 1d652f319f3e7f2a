# Choose water and put on its suit
scoreboard players set @s bz.element 2
function bravazo:suit
