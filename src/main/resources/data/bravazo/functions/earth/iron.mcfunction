item replace entity @s armor.head with iron_helmet{Trim:{material:"minecraft:emerald",pattern:"minecraft:wild"}}
item replace entity @s armor.chest with iron_chestplate{Trim:{material:"minecraft:emerald",pattern:"minecraft:wild"}}
item replace entity @s armor.legs with iron_leggings{Trim:{material:"minecraft:emerald",pattern:"minecraft:wild"}}
item replace entity @s armor.feet with iron_boots{Trim:{material:"minecraft:emerald",pattern:"minecraft:wild"}}
