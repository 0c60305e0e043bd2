/*
 * Mixin accessor exposing class_465's integer fields field_2776 and field_2800 through generated
 * getters.
 */
package pacific.armorstatus.mixin;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {

	@Accessor("field_2776")
	int getBackgroundX();

	@Accessor("field_2800")
	int getBackgroundY();
}
