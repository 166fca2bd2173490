// Stand-in for Minecraft's registry holder: a value known by its location.
package net.minecraft.core;

import net.minecraft.resources.*;

public record Holder<T>(Identifier location) {
    public boolean is(ResourceKey<T> key) {
        return key.location().equals(location);
    }
}
