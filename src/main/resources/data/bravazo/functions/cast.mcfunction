# The element's combo in #slot for the player's tier: not with an item in hand in empty-hand mode, and paid in Chi
scoreboard players set #ok bz.tmp 1
execute if score @s bz.cast matches 1 if data entity @s SelectedItem run scoreboard players set #ok bz.tmp 0
scoreboard players operation #combo bz.tmp = @s bz.element
scoreboard players operation #combo bz.tmp *= #10 bz.tmp
scoreboard players operation #combo bz.tmp += #slot bz.tmp
execute if score #ok bz.tmp matches 1 run function bravazo:cost
tag @s add bz.me
execute if score #ok bz.tmp matches 1 if score @s bz.tier matches 1 run function bravazo:combo
execute if score #ok bz.tmp matches 1 if score @s bz.tier matches 2 run function bravazo:combo_tier2
tag @s remove bz.me
