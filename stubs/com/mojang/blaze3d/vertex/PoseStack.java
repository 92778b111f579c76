// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack (not the real class): a stack of 2D scale+translate transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private static final class Pose {
        float sx = 1, sy = 1, tx = 0, ty = 0;
        Pose copy() { Pose p = new Pose(); p.sx = sx; p.sy = sy; p.tx = tx; p.ty = ty; return p; }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose()); }

    public void pushPose() { stack.push(stack.peek().copy()); }
    public void m_85836_() { pushPose(); }

    public void popPose() {
        if (stack.size() <= 1) throw new IllegalStateException("PoseStack popped more often than pushed");
        stack.pop();
    }
    public void m_85849_() { popPose(); }

    /**
     * Here and in scale the z argument is ignored and only x and y offsets and factors are kept;
     * the real PoseStack applies all three axes to a 4x4 matrix.
     */
    public void translate(float x, float y, float z) {
        Pose p = stack.peek();
        p.tx += p.sx * x;
        p.ty += p.sy * y;
    }
    public void m_252880_(float x, float y, float z) { translate(x, y, z); }

    public void scale(float x, float y, float z) {
        Pose p = stack.peek();
        p.sx *= x;
        p.sy *= y;
    }
    public void m_85841_(float x, float y, float z) { scale(x, y, z); }

    public int screenX(double x) { Pose p = stack.peek(); return (int) Math.round(x * p.sx + p.tx); }
    public int screenY(double y) { Pose p = stack.peek(); return (int) Math.round(y * p.sy + p.ty); }
    public float scaleX() { return stack.peek().sx; }
    public float scaleY() { return stack.peek().sy; }
}
