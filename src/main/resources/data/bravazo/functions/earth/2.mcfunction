# 3x3 temporary earth wall
fill ^-1 ^ ^2 ^1 ^2 ^2 packed_mud keep
execute positioned ^ ^ ^2 run summon marker ~ ~ ~ {Tags:["bz.wall"]}
schedule function bravazo:earth/wall_end 10s
