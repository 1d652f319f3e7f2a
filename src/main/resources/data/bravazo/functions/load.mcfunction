# Per-player state (element 1 fire, 2 water, 3 earth, 4 air; tier 1 or 2; levels 1-5; cast 0 always, 1 empty hand; Chi)
scoreboard objectives add bz.element dummy
scoreboard objectives add bz.tier dummy
scoreboard objectives add bz.power dummy
scoreboard objectives add bz.chilvl dummy
scoreboard objectives add bz.speed dummy
scoreboard objectives add bz.height dummy
scoreboard objectives add bz.cast dummy
scoreboard objectives add bz.chi dummy
scoreboard objectives add bz.chimax dummy
scoreboard objectives add bz.tmp dummy
# Constants and scratch values live on bz.tmp
scoreboard players set #8 bz.tmp 8
scoreboard players set #10 bz.tmp 10
scoreboard players set #25 bz.tmp 25
