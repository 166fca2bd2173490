// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class Attributes {
    /**
     * The holder carries only the attribute's location and no Attribute value.
     */
    public static final Holder<Attribute> ARMOR = new Holder<>(Identifier.fromNamespaceAndPath("minecraft", "armor"));
}
