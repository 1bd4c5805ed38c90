package cyteno.mixin;

import cyteno.EmberstoneLeggings;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin that prevents fire damage when wearing Emberstone Leggings.
 */
@Mixin(class_1309.class)
public class FireProtectionMixin {

    /**
     * Intercepts damage to LivingEntity.
     * If the entity is a player wearing Emberstone Leggings and the damage is fire-related,
     * cancel the damage entirely.
     */
    @Inject(
            method = "damage",
            at = @At("HEAD"),
            cancellable = true
    )
    private void cyteno$preventFireDamage(
            class_3218 world,
            class_1282 source,
            float amount,
            CallbackInfoReturnable<Boolean> cir) {

        // Only affect players
        if (!((Object) this instanceof class_1657 player)) {
            // Non-player entities fall through to the normal damage handling.
            return;
        }

        // Check if the player is wearing our Emberstone leggings
        class_1799 leggings = player.method_6118(class_1304.field_6172);
        // Matches only the instance stored at registration, so that field must be set before any
        // damage is processed.
        if (leggings.method_7960() || !leggings.method_31574(EmberstoneLeggings.EmberstoneLeggings_ITEM)) {
            // Returning without setting a value lets the original method run. Only the four types
            // below are cancelled, at method head, with result false, so the amount is never
            // applied.
            return;
        }

        // Check if this is one of the fire-related damage types
        if (source.method_49708(class_8111.field_42335)
                || source.method_49708(class_8111.field_42337)
                || source.method_49708(class_8111.field_42338)
                || source.method_49708(class_8111.field_42339)) {

            // Cancel the damage event
            cir.setReturnValue(false);
        }
    }
}
