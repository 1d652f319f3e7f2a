// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** A keyboard key; action 1 press, 0 release, 2 repeat (GLFW). */
    public static class Key extends InputEvent {
        private final int key;
        private final int action;

        public Key(int key, int action) {
            this.key = key;
            this.action = action;
        }

        public int getKey() { return key; }

        public int getAction() { return action; }
    }

    public static class MouseButton extends InputEvent {
        private final int button;
        private final int action;

        protected MouseButton(int button, int action) {
            this.button = button;
            this.action = action;
        }

        public int getButton() { return button; }

        public int getAction() { return action; }

        /** Posted before the game handles the mouse button. */
        public static class Pre extends MouseButton {
            public Pre(int button, int action) { super(button, action); }
        }
    }
}
