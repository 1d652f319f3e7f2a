// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.client.gui;

public class Font {
    /** Every glyph advances 6 pixels, as the default font's letters do. */
    public int width(String text) { return text.codePointCount(0, text.length()) * 6; }
}
