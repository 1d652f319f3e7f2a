item replace entity @s armor.head with iron_helmet{Trim:{material:"minecraft:lapis",pattern:"minecraft:tide"}}
item replace entity @s armor.chest with iron_chestplate{Trim:{material:"minecraft:lapis",pattern:"minecraft:tide"}}
item replace entity @s armor.legs with iron_leggings{Trim:{material:"minecraft:lapis",pattern:"minecraft:tide"}}
item replace entity @s armor.feet with iron_boots{Trim:{material:"minecraft:lapis",pattern:"minecraft:tide"}}
