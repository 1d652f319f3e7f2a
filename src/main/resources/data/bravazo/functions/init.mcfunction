# The mod's defaults for a player with no state yet: fire, TIER I, all four levels 1, cast always, Chi full
scoreboard players set @s bz.element 1
scoreboard players set @s bz.tier 1
scoreboard players set @s bz.power 1
scoreboard players set @s bz.chilvl 1
scoreboard players set @s bz.speed 1
scoreboard players set @s bz.height 1
scoreboard players set @s bz.cast 0
function bravazo:chi_max
scoreboard players operation @s bz.chi = @s bz.chimax
