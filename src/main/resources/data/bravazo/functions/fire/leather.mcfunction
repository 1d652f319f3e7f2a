item replace entity @s armor.head with leather_helmet{display:{color:15680580}}
item replace entity @s armor.chest with leather_chestplate{display:{color:15680580}}
item replace entity @s armor.legs with leather_leggings{display:{color:15680580}}
item replace entity @s armor.feet with leather_boots{display:{color:15680580}}
