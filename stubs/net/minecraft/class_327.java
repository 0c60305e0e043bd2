// Stand-in for Minecraft's TextRenderer (intermediary class_327): measures text with the font that
// DrawContext draws it with, ignoring §x formatting codes.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 10);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    static String plain(String text) { return text.replaceAll("§.", ""); }

    public int method_1727(String text) { return metrics.stringWidth(plain(text)); }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }
}
