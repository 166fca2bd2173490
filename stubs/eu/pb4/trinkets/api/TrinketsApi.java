// Replacement for Trinkets' entry point: players have a trinket attachment, other entities none.
package eu.pb4.trinkets.api;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class TrinketsApi {
    private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = new WeakHashMap<>();

    public static TrinketAttachment getAttachment(LivingEntity entity) {
        return entity instanceof ServerPlayer ? ATTACHMENTS.computeIfAbsent(entity, TrinketAttachment::new) : null;
    }
}
