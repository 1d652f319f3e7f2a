// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
// It draws nothing: it records each text and box of a frame so that the frame can be read back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    /** A drawn text at its place on screen, the pose's offset applied. */
    public record Text(String text, int x, int y, int color) {}

    public final List<Text> texts = new ArrayList<>();
    /** Each box as x1, y1, x2, y2, top colour, bottom colour. */
    public final List<int[]> boxes = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    /** The GUI of a 1920x1080 window at GUI scale 4. */
    public int guiWidth() { return 480; }

    public int guiHeight() { return 270; }

    public PoseStack pose() { return pose; }

    public void fillGradient(int x1, int y1, int x2, int y2, int z, int colorFrom, int colorTo) {
        boxes.add(new int[]{x1 + (int) pose.x, y1 + (int) pose.y, x2 + (int) pose.x, y2 + (int) pose.y, colorFrom, colorTo});
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x + (int) pose.x, y + (int) pose.y, color));
        return x + font.width(text);
    }
}
