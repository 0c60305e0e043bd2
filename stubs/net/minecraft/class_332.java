// Stand-in for Minecraft's DrawContext (intermediary class_332): paints into an ARGB image, alpha-blended,
// applying its matrix stack to every draw, and records each string drawn with its GUI position and colour.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

/**
 * Strings are drawn in AWT's monospaced font rather than the game's own font, and sizes are
 * multiplied by the fixed pixelScale given to the constructor rather than by the window's GUI
 * scale.
 */
public class class_332 {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;
    private final int pixelScale;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(int width, int height, int pixelScale) {
        this.image = new BufferedImage(width * pixelScale, height * pixelScale, BufferedImage.TYPE_INT_ARGB);
        this.g = image.createGraphics();
        this.pixelScale = pixelScale;
    }

    public Matrix3x2fStack method_51448() { return matrices; }

    private AffineTransform matrix() {
        return new AffineTransform(matrices.m00, matrices.m01, matrices.m10, matrices.m11, matrices.m20, matrices.m21);
    }

    private void transform() {
        AffineTransform t = AffineTransform.getScaleInstance(pixelScale, pixelScale);
        t.concatenate(matrix());
        g.setTransform(t);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        transform();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        transform();
        g.setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Items have no textures here: a blank 16x16 placeholder box. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
        method_25294(x + 1, y + 1, x + 15, y + 15, 0xFFC6C6C6);
    }

    public void method_51433(class_327 tr, String text, int x, int y, int color, boolean shadow) {
        Point2D at = matrix().transform(new Point2D.Double(x, y), null);
        String plain = class_327.plain(text);
        texts.add(String.format("[text] %d,%d #%08X %s", Math.round(at.getX()), Math.round(at.getY()), color, plain));
        transform();
        g.setFont(tr.font);
        if (shadow) {
            g.setColor(new Color(color & 0xFF000000 | (color & 0xFCFCFC) >> 2, true));
            g.drawString(plain, x + 1, y + 9);
        }
        g.setColor(new Color(color, true));
        g.drawString(plain, x, y + 8);
    }

    public void method_51439(class_327 tr, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(tr, text.getString(), x, y, color, shadow);
    }

    public void method_27534(class_327 tr, class_2561 text, int centerX, int y, int color) {
        method_51439(tr, text, centerX - tr.method_27525(text) / 2, y, color, true);
    }
}
