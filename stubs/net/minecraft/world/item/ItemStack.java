// Stand-in for Minecraft's item stack: an item and its data components.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponents;

public record ItemStack(Item item, Map<DataComponents<?>, Object> components) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public ItemStack(Item item) {
        this(item, new HashMap<>());
    }

    /**
     * Only a null item counts as empty, because these stacks have no count, unlike Minecraft,
     * where air or a zero count is empty too.
     */
    public boolean isEmpty() {
        return item == null;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public <T> T get(DataComponents<T> type) {
        return (T) components.get(type);
    }
}
