/*
 * Lets a living entity with leather boots in a trinket slot walk on powder snow by overriding the
 * vanilla check's result after it runs.
 */
package com.example.mixin;

import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.PowderSnowBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PowderSnowBlock.class)
public class PowderSnowMixin {

    @Inject(method = "canEntityWalkOnPowderSnow", at = @At("RETURN"), cancellable = true)
    private static void onCanWalkOnPowderSnow(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // Only a false vanilla answer for a living entity is changed. A true result is returned as
        // it is.
        if (!cir.getReturnValue() && entity instanceof LivingEntity livingEntity) {
            final var component = TrinketsApi.getAttachment(livingEntity);

            if (component != null && component.isEquipped(Items.LEATHER_BOOTS)) {
                cir.setReturnValue(true);
            }
        }
    }
}
