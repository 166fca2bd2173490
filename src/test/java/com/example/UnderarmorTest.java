/*
 * Tests the mod's underarmor trinkets through the example host, which runs the mod's initializer
 * once before all tests. Each tick call builds a fresh player with the given helmet and trinkets
 * and fires one end-of-tick event. The tests check flat armor, slowness for a full chainmail set,
 * and powder-snow walking.
 */
package com.example;

import static example.ExampleServer.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class UnderarmorTest {
    @BeforeAll
    static void start() throws Exception {
        load();
    }

    static ItemStack[] stacks(Item... items) {
        return Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new);
    }

    static double armor(Item... items) {
        // The sum counts only armor modifiers whose id path ends in /underarmor/defense, so other
        // modifiers on the same attribute do not count. Each call starts from a new player, so
        // totals never carry over.
        return tick(null, stacks(items)).modifiers.get(Attributes.ARMOR).stream()
                .filter(m -> m.id().path().endsWith("/underarmor/defense")).mapToDouble(AttributeModifier::amount).sum();
    }

    @Test
    void piecesAddFlatArmor() {
        assertEquals(7, armor(LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS));
        assertEquals(12, armor(CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS));
    }

    @Test
    void fullChainmailUnderArmorSlowsUnlessLight() {
        var set = stacks(CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS);
        assertEquals(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0, false, false, true), tick(LEATHER_HELMET, set).effects.get(MobEffects.SLOWNESS));
        // With no helmet there is no effect, and with only three chainmail pieces there is none
        // either.
        assertTrue(tick(null, set).effects.isEmpty());
        assertTrue(tick(LEATHER_HELMET, Arrays.copyOf(set, 3)).effects.isEmpty());
        // Putting the enchantment on the boots alone is enough to remove the slowness from the
        // full set.
        set[3].components().put(DataComponents.ENCHANTMENTS, Map.of(new Holder<>(ExampleMod.id("armadura_ligera")), 1));
        assertTrue(tick(LEATHER_HELMET, set).effects.isEmpty());
    }

    @Test
    void leatherBootTrinketWalksOnPowderSnow() throws Exception {
        assertTrue(canEntityWalkOnPowderSnow(tick(null, stacks(LEATHER_BOOTS))));
        assertFalse(canEntityWalkOnPowderSnow(tick(null, stacks(CHAINMAIL_BOOTS))));
        // A plain LivingEntity is not a ServerPlayer, so it gets no trinket attachment and only
        // vanilla's feet-slot rule applies.
        var vanilla = new LivingEntity();
        assertFalse(canEntityWalkOnPowderSnow(vanilla));
        vanilla.armor.put(EquipmentSlot.FEET, new ItemStack(LEATHER_BOOTS));
        assertTrue(canEntityWalkOnPowderSnow(vanilla));
    }
}
