package cyteno.mixin;

import cyteno.EmberstoneLeggings;

import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Every player object gets its own copy of the tracking flag. The flag starts false and is not
 * saved.
 */
@Mixin(class_1657.class)
public class PlayerSlownessMixin {
    // Unique identifier for our slowness modifier
    private static final class_2960 EMBERSTONE_SLOWNESS_ID =
            class_2960.method_60655("cyteno", "slowness");

    // Track whether player was wearing leggings last tick
    private boolean cyteno$wasWearingLeggings = false;

    /**
     * Runs at the start of every tick, so a change of leggings takes effect on the next tick.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void cyteno$applySlowness(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;

        // Check if wearing our Emberstone leggings
        class_1799 leggings = player.method_6118(class_1304.field_6172);
        // Same check as in FireProtectionMixin.
        boolean isWearingLeggings = !leggings.method_7960() &&
                leggings.method_31574(EmberstoneLeggings.EmberstoneLeggings_ITEM);

        // Get current movement speed attribute
        class_1324 speedAttribute =
                player.method_5996(class_5134.field_23719);

        // The flag is not updated on this early return, so a pending add or remove is retried on
        // the next tick.
        if (speedAttribute == null) return;

        // If wearing leggings and didn't have modifier before, add it
        if (isWearingLeggings && !cyteno$wasWearingLeggings) {
            // MULTIPLY_TOTAL operation reduces total movement speed by the given percentage
            // -0.5 means 50% reduction in movement speed
            class_1322 slowness = new class_1322(
                    EMBERSTONE_SLOWNESS_ID,
                    -0.5,
                    class_1322.class_1323.field_6331
            );

            // Add the slowness modifier
            if (!speedAttribute.method_6196(EMBERSTONE_SLOWNESS_ID)) {
                // The presence check keeps a second modifier with the same id from being added
                // when the flag starts false but the modifier is already there.
                speedAttribute.method_26837(slowness);
            }
        }
        // If not wearing leggings and had modifier before, remove it
        else if (!isWearingLeggings && cyteno$wasWearingLeggings) {
            // Removal happens only on the change from wearing to not wearing.
            speedAttribute.method_6200(EMBERSTONE_SLOWNESS_ID);
        }

        // Update tracking variable for next tick
        cyteno$wasWearingLeggings = isWearingLeggings;
    }
}
