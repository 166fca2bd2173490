// Replacement for Trinkets' attachment: the stacks an entity wears in trinket slots.
package eu.pb4.trinkets.api;

import com.google.gson.JsonParser;
import eu.pb4.trinkets.api.callback.TrinketCallback;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class TrinketAttachment {
    private final List<Tuple> equipped = new ArrayList<>();
    private final LivingEntity entity;

    TrinketAttachment(LivingEntity entity) {
        this.entity = entity;
    }

    public boolean isEquipped(Item item) {
        return !getEquipped(item).isEmpty();
    }

    public List<Tuple> getEquipped(Item item) {
        return equipped.stream().filter(tuple -> tuple.getB().is(item)).toList();
    }

    // Wears the stack in the first slot whose item tag lists it, and gives the wearer its modifiers.
    public void equip(ItemStack stack) {
        for (String slot : new String[] {"head/hat", "chest/back", "legs/belt", "feet/shoes"}) {
            var tag = new InputStreamReader(getClass().getResourceAsStream("/data/trinkets/tags/item/" + slot + ".json"));
            if (new JsonParser().parse(tag).toString().contains("\"minecraft:" + stack.item().id() + '"')) {
                var access = new TrinketSlotAccess(slot);
                equipped.add(new Tuple(access, stack));
                TrinketCallback.CALLBACKS.getOrDefault(stack.item(), new TrinketCallback() {}).forEachTrinketModifier(stack, access, entity,
                        Identifier.fromNamespaceAndPath("trinkets", slot + "/"),
                        (attribute, modifier) -> entity.modifiers.computeIfAbsent(attribute, key -> new ArrayList<>()).add(modifier));
                return;
            }
        }
    }

    public record Tuple(TrinketSlotAccess slot, ItemStack getB) {}
}
