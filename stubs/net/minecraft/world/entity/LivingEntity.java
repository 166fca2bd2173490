// Stand-in for Minecraft's living entity: armor slots, effects and attribute modifiers.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public final Map<EquipmentSlot, ItemStack> armor = new HashMap<>();
    public final Map<MobEffects, MobEffectInstance> effects = new HashMap<>();
    public final Map<Holder<Attribute>, List<AttributeModifier>> modifiers = new HashMap<>();

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return armor.getOrDefault(slot, ItemStack.EMPTY);
    }

    /**
     * A new instance replaces any earlier one of the same effect outright, unlike Minecraft, which
     * merges them.
     */
    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
    }
}
