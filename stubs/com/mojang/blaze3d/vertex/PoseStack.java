// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public double x;
    public double y;
    public double z;

    public void translate(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }
}
