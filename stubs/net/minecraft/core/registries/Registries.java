// Stand-in for Minecraft's registry names.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public class Registries {
    public static final Identifier ENCHANTMENT = Identifier.fromNamespaceAndPath("minecraft", "enchantment");
}
