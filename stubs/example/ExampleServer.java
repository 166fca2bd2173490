// Example host: plays Fabric Loader, the server and Mixin for the mod, and no more.
package example;

import com.google.gson.*;
import eu.pb4.trinkets.api.TrinketsApi;
import java.io.InputStreamReader;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.PowderSnowBlock;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ExampleServer {
    static JsonObject read(String resource) {
        return new JsonParser().parse(new InputStreamReader(ExampleServer.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    // As the loader: starts the main entrypoint that fabric.mod.json names.
    public static void load() throws Exception {
        // Only the first main entrypoint is started, while Fabric Loader starts every main
        // entrypoint that is listed.
        String main = read("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
    }

    // As the server: a player with this helmet (or none) and these trinkets, after one tick.
    public static ServerPlayer tick(Item helmet, ItemStack... trinkets) {
        ServerPlayer player = new ServerPlayer();
        player.armor.put(EquipmentSlot.HEAD, new ItemStack(helmet));
        for (ItemStack stack : trinkets) {
            TrinketsApi.getAttachment(player).equip(stack);
        }
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(new MinecraftServer(new MinecraftServer.PlayerList(java.util.List.of(player)))));
        return player;
    }

    // As Mixin: vanilla's answer, passed through the RETURN handlers of the mod's mixins.
    public static boolean canEntityWalkOnPowderSnow(Entity entity) throws Exception {
        // Vanilla's answer is computed first. Only RETURN handlers from the first mixin config are
        // then called, by reflection, as static methods taking (entity, cir). Real Mixin weaves
        // the injections into the target method itself.
        var cir = new CallbackInfoReturnable<Boolean>("canEntityWalkOnPowderSnow", true, PowderSnowBlock.canEntityWalkOnPowderSnow(entity));
        JsonObject config = read(read("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        for (var mixin : config.getAsJsonArray("mixins")) {
            for (var handler : Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
                var inject = handler.getAnnotation(Inject.class);
                if (inject != null && inject.at()[0].value().equals("RETURN")) {
                    handler.setAccessible(true);
                    handler.invoke(null, entity, cir);
                }
            }
        }
        return cir.getReturnValue();
    }

    public static void main(String[] args) throws Exception {
        load();
        ItemStack[] trinkets = new ItemStack[args.length];
        for (int i = 0; i < args.length; i++) {
            trinkets[i] = new ItemStack((Item) Items.class.getField(args[i].toUpperCase()).get(null));
        }
        ServerPlayer player = tick(Items.LEATHER_HELMET, trinkets);
        System.out.println(player.modifiers + "\n" + player.effects.values() + "\nPowder snow: " + canEntityWalkOnPowderSnow(player));
    }
}
