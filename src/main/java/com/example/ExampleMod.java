/*
 * Lets armor pieces worn in trinket slots add armor points and, for a full chainmail set, slow the
 * wearer down. At initialization each of eight leather and chainmail items gets a trinket callback
 * that contributes a fixed armor bonus. A server-tick handler then checks every online player. A
 * player with all four chainmail pieces in trinket slots and at least one vanilla armor slot
 * filled gets Slowness renewed each tick, unless checkLightArmorEnchantment finds the
 * armadura_ligera enchantment on one of those chainmail trinkets.
 */
package com.example;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
    /**
     * Namespace used for the logger name and for identifiers built by id().
     */
    public static final String MOD_ID = "underarmortrin";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Underarmor Trinkets");
        // Armor points added per item. A full leather set in trinket slots gives 1+3+2+1 = 7, and
        // a full chainmail set gives 2+5+4+1 = 12.
        registerArmorTrinket(Items.LEATHER_HELMET, 1);
        registerArmorTrinket(Items.LEATHER_CHESTPLATE, 3);
        registerArmorTrinket(Items.LEATHER_LEGGINGS, 2);
        registerArmorTrinket(Items.LEATHER_BOOTS, 1);
        registerArmorTrinket(Items.CHAINMAIL_HELMET, 2);
        registerArmorTrinket(Items.CHAINMAIL_CHESTPLATE, 5);
        registerArmorTrinket(Items.CHAINMAIL_LEGGINGS, 4);
        registerArmorTrinket(Items.CHAINMAIL_BOOTS, 1);

        // Every server tick, apply slowness to players wearing full chainmail trinkets under normal armor
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                // A player with no attachment is skipped by the null check below.
                final var component = TrinketsApi.getAttachment(player);

                if (component != null) {
                    boolean hasHelmet = component.isEquipped(Items.CHAINMAIL_HELMET);
                    boolean hasChest = component.isEquipped(Items.CHAINMAIL_CHESTPLATE);
                    boolean hasLegs = component.isEquipped(Items.CHAINMAIL_LEGGINGS);
                    boolean hasBoots = component.isEquipped(Items.CHAINMAIL_BOOTS);

                    // Solo aplica slowness si tiene TODAS las piezas de malla en trinkets
                    if (hasHelmet && hasChest && hasLegs && hasBoots) {
                        // One filled vanilla armor slot is enough, so the penalty applies only
                        // when the chainmail is layered under real armor.
                        boolean hasNormalArmor = !player.getItemBySlot(EquipmentSlot.HEAD).isEmpty() ||
                                !player.getItemBySlot(EquipmentSlot.CHEST).isEmpty() ||
                                !player.getItemBySlot(EquipmentSlot.LEGS).isEmpty() ||
                                !player.getItemBySlot(EquipmentSlot.FEET).isEmpty();

                        if (hasNormalArmor) {
                            // Check if any chainmail trinket is enchanted with armadura_ligera
                            boolean hasLightArmor = checkLightArmorEnchantment(component);

                            if (!hasLightArmor) {
                                // Adds Slowness at amplifier 0 (level I) for 40 ticks. Because it
                                // is added again every tick, it never lapses while the conditions
                                // hold, and it ends within about two seconds once they stop. The
                                // flags make it not ambient, with no particles, and with its icon
                                // shown.
                                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0, false, false, true));
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Binds a callback to the item that gives the consumer one ARMOR modifier, adding armorValue
     * through ADD_VALUE. The modifier id is the id passed in plus the suffix underarmor/defense,
     * so it follows whatever id the trinket library supplies for that call.
     */
    private static void registerArmorTrinket(Item item, int armorValue) {
        TrinketCallback.setCallback(item, new TrinketCallback() {
            @Override
            public void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier modifierId, java.util.function.BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
                consumer.accept(
                        Attributes.ARMOR,
                        new AttributeModifier(
                                modifierId.withSuffix("underarmor/defense"),
                                armorValue,
                                AttributeModifier.Operation.ADD_VALUE
                        )
                );
            }
        });
    }

    /**
     * Returns true as soon as any stack equipped as a chainmail helmet, chestplate, leggings or
     * boots trinket, checked in that order, carries an enchantment whose key is
     * underarmortrin:armadura_ligera. Stacks without an ENCHANTMENTS component are skipped.
     * Returns false when nothing matches, including when none of the pieces is equipped.
     */
    private static boolean checkLightArmorEnchantment(TrinketAttachment component) {
        for (var tuple : component.getEquipped(Items.CHAINMAIL_HELMET)) {
            // getB yields the equipped stack whose enchantments are inspected.
            ItemStack stack = tuple.getB();
            var enchants = stack.get(DataComponents.ENCHANTMENTS);
            if (enchants != null) {
                for (Holder<Enchantment> ench : enchants.keySet()) {
                    // The match is by registry key, so the enchantment must exist in the
                    // ENCHANTMENT registry under this mod's namespace.
                    if (ench.is(net.minecraft.resources.ResourceKey.create(
                            net.minecraft.core.registries.Registries.ENCHANTMENT,
                            id("armadura_ligera")))) {
                        return true;
                    }
                }
            }
        }

        for (var tuple : component.getEquipped(Items.CHAINMAIL_CHESTPLATE)) {
            ItemStack stack = tuple.getB();
            var enchants = stack.get(DataComponents.ENCHANTMENTS);
            if (enchants != null) {
                for (Holder<Enchantment> ench : enchants.keySet()) {
                    if (ench.is(net.minecraft.resources.ResourceKey.create(
                            net.minecraft.core.registries.Registries.ENCHANTMENT,
                            id("armadura_ligera")))) {
                        return true;
                    }
                }
            }
        }

        for (var tuple : component.getEquipped(Items.CHAINMAIL_LEGGINGS)) {
            ItemStack stack = tuple.getB();
            var enchants = stack.get(DataComponents.ENCHANTMENTS);
            if (enchants != null) {
                for (Holder<Enchantment> ench : enchants.keySet()) {
                    if (ench.is(net.minecraft.resources.ResourceKey.create(
                            net.minecraft.core.registries.Registries.ENCHANTMENT,
                            id("armadura_ligera")))) {
                        return true;
                    }
                }
            }
        }

        for (var tuple : component.getEquipped(Items.CHAINMAIL_BOOTS)) {
            ItemStack stack = tuple.getB();
            var enchants = stack.get(DataComponents.ENCHANTMENTS);
            if (enchants != null) {
                for (Holder<Enchantment> ench : enchants.keySet()) {
                    if (ench.is(net.minecraft.resources.ResourceKey.create(
                            net.minecraft.core.registries.Registries.ENCHANTMENT,
                            id("armadura_ligera")))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds an identifier in this mod's namespace; for example, id("armadura_ligera") gives
     * underarmortrin:armadura_ligera.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
