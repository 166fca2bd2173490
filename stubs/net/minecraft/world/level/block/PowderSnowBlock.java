// Stand-in for Minecraft's powder snow block: vanilla's walking rule.
package net.minecraft.world.level.block;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.Items;

public class PowderSnowBlock {
    public static boolean canEntityWalkOnPowderSnow(Entity entity) {
        return entity instanceof LivingEntity living && living.getItemBySlot(EquipmentSlot.FEET).is(Items.LEATHER_BOOTS);
    }
}
