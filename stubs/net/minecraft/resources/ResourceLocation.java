// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * Names are not checked here; the game's constructor throws on invalid characters.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
