// Stand-in for Minecraft's item data components.
package net.minecraft.core.component;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class DataComponents<T> {
    /**
     * The enchantments are a plain map from enchantment to level, unlike Minecraft's
     * ItemEnchantments type.
     */
    public static final DataComponents<Map<Holder<Enchantment>, Integer>> ENCHANTMENTS = new DataComponents<>();
}
