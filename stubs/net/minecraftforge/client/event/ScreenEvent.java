// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

/**
 * Screen events here carry less than Forge's: Render has no partial tick, and KeyPressed holds
 * only the key code, without Forge's scan code and modifiers.
 */
public class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;
        private final int mouseX;
        private final int mouseY;

        protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
            super(screen);
            this.guiGraphics = guiGraphics;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public GuiGraphics getGuiGraphics() { return guiGraphics; }

        public int getMouseX() { return mouseX; }

        public int getMouseY() { return mouseY; }

        /** Posted after the screen drew itself. */
        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) { super(screen, guiGraphics, mouseX, mouseY); }
        }
    }

    public static class KeyPressed extends ScreenEvent {
        private final int keyCode;

        protected KeyPressed(Screen screen, int keyCode) {
            super(screen);
            this.keyCode = keyCode;
        }

        public int getKeyCode() { return keyCode; }

        /** Posted before the screen takes the key; cancelled, the screen never sees it. */
        public static class Pre extends KeyPressed {
            public Pre(Screen screen, int keyCode) { super(screen, keyCode); }
        }
    }

    public static class MouseButtonPressed extends ScreenEvent {
        private final double mouseX;
        private final double mouseY;
        private final int button;

        protected MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) {
            super(screen);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.button = button;
        }

        public double getMouseX() { return mouseX; }

        public double getMouseY() { return mouseY; }

        public int getButton() { return button; }

        /** Posted before the screen takes the click; cancelled, the screen never sees it. */
        public static class Pre extends MouseButtonPressed {
            public Pre(Screen screen, double mouseX, double mouseY, int button) { super(screen, mouseX, mouseY, button); }
        }
    }
}
