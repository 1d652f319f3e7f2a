# Armour button before all four upgrades are at 5
function bravazo:leather
