/*
 * A widget holding a non-negative integer as digit text, capped at max and at five characters.
 * Typed digits and backspace edit the text and push each new parsed value to the setter. setValue
 * rewrites the text from outside only while method_25370() is false, so it never overwrites digits
 * being typed. Rendering draws a box, a one-pixel border and the text with a cursor that blinks on
 * the tick counter, which a click over the widget restarts.
 */
package pacific.armorstatus.client.screen.widget;

import java.util.function.IntConsumer;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public class NumberField extends class_339 {

	private final int max;
	private final IntConsumer setter;
	/**
	 * Never empty and without leading zeros, since every path writes a canonical number or "0".
	 */
	private String text;
	/**
	 * Counts render calls; the cursor shows for ticks 0 to 9, hides for 10 to 19, and so on.
	 */
	private int tick = 0;

	public NumberField(int x, int y, int w, int h, int initial, int max, IntConsumer setter) {

		super(x, y, w, h, class_2561.method_43473());
		this.max = max;
		this.setter = setter;
		// Clamped into 0..max; initial 300 with max 255 shows 255, without calling the setter.
		this.text = String.valueOf(Math.max(0, Math.min(max, initial)));
	}

	public void setValue(int value) {

		if (!method_25370()) {
			text = String.valueOf(Math.max(0, Math.min(max, value)));
		}
	}

	@Override
	protected void method_48579(class_332 ctx, int mx, int my, float delta) {

		tick++;

		class_327 tr = class_310.method_1551().field_1772;

		// Background
		int bg = method_25370() ? 0xFF101828 : 0xFF14141F;
		int border = method_25370() ? 0xFF00BCD4 : method_49606() ? 0xFF556677 : 0xFF333355;

		ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), bg);

		// Border
		ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 1, border);
		ctx.method_25294(method_46426(), method_46427() + method_25364() - 1, method_46426() + method_25368(), method_46427() + method_25364(), border);
		ctx.method_25294(method_46426(), method_46427(), method_46426() + 1, method_46427() + method_25364(), border);
		ctx.method_25294(method_46426() + method_25368() - 1, method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), border);

		// Cursor blink
		boolean cursor = method_25370() && (tick / 10 % 2 == 0);
		String display = text + (cursor ? "\u258f" : "");

		// Example: a height of 20 places the text 5 pixels below the top.
		int ty = method_46427() + (method_25364() - 9) / 2;

		ctx.method_51439(tr, class_2561.method_43470(display), method_46426() + 4, ty, method_25370() ? 0xFFEEEEFF : 0xFFAAAAAA, false);
	}

	@Override
	protected void method_47399(class_6382 builder) {

	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubleClick) {

		boolean over = method_25405(click.comp_4798(), click.comp_4799());
		method_25365(over);

		// Resetting the tick makes the cursor visible right after the click.
		if (over) tick = 0;

		return over;
	}

	@Override
	public boolean method_25400(class_11905 input) {

		if (!method_25370()) return false;
		if (!input.method_74227()) return false;

		char c = input.method_74226().charAt(0);
		// The five-character cap keeps the parse within int range.
		if (!Character.isDigit(c) || text.length() >= 5) return false;

		// A lone "0" is replaced, so typing 7 gives "7", not "07".
		String next = text.equals("0") ? String.valueOf(c) : text + c;

		try {
			int v = Integer.parseInt(next);
			// Over-limit digits are consumed but dropped; max 100, text "10", typing 5 makes 105
			// and is ignored.
			if (v <= max) {
				text = next;
				setter.accept(v);
			}
		} catch (NumberFormatException ignored) {
		}

		return true;
	}

	@Override
	public boolean method_25404(class_11908 keyInput) {

		if (!method_25370()) return false;
		int key = keyInput.comp_4795();

		if (key == 259 && !text.isEmpty()) { // Backspace
			// Deleting the only digit leaves "0", so the setter gets 0; "42" becomes "4".
			text = text.length() == 1 ? "0" : text.substring(0, text.length() - 1);

			try {
				setter.accept(Integer.parseInt(text));
			} catch (NumberFormatException ignored) {

			}
			return true;
		}

		if (key == 257 || key == 335) { // Enter / Numpad Enter
			// The value was already pushed on each keystroke, so Enter only calls
			// method_25365(false).
			method_25365(false);
			return true;

		}

		return false;
	}
}
