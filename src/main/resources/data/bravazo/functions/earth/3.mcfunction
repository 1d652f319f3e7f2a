# 360° stone wall around, 5 blocks across
fill ~-2 ~ ~-2 ~2 ~1 ~2 stone keep
fill ~-1 ~ ~-1 ~1 ~1 ~1 air replace stone
