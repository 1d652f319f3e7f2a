item replace entity @s armor.head with iron_helmet{Trim:{material:"minecraft:redstone",pattern:"minecraft:rib"}}
item replace entity @s armor.chest with iron_chestplate{Trim:{material:"minecraft:redstone",pattern:"minecraft:rib"}}
item replace entity @s armor.legs with iron_leggings{Trim:{material:"minecraft:redstone",pattern:"minecraft:rib"}}
item replace entity @s armor.feet with iron_boots{Trim:{material:"minecraft:redstone",pattern:"minecraft:rib"}}
