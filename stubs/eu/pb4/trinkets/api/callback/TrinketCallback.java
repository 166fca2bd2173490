// Replacement for Trinkets' per-item callback: the modifiers a worn trinket gives.
package eu.pb4.trinkets.api.callback;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;

public interface TrinketCallback {
    Map<Item, TrinketCallback> CALLBACKS = new HashMap<>();

    static void setCallback(Item item, TrinketCallback callback) {
        CALLBACKS.put(item, callback);
    }

    default void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier modifierId, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {}
}
