# 360° stone fortress, 5 blocks across, and an earthquake
fill ~-2 ~ ~-2 ~2 ~2 ~2 stone_bricks keep
fill ~-1 ~ ~-1 ~1 ~2 ~1 air replace stone_bricks
particle block dirt ~ ~ ~ 6 0.2 6 0 300
effect give @e[distance=3..10,tag=!bz.me] slowness 5 2
scoreboard players set #dmg bz.tmp 6
execute positioned ^ ^ ^5 run function bravazo:strike
