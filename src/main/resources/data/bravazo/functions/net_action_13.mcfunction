# Choose air and put on its suit
scoreboard players set @s bz.element 4
function bravazo:suit
