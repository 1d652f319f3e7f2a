# Choose earth and put on its suit
scoreboard players set @s bz.element 3
function bravazo:suit
