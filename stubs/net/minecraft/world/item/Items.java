// Stand-in for Minecraft's items: the eight armor pieces.
package net.minecraft.world.item;

public class Items {
    /**
     * Only these eight armor items exist here, so lookups by name, as in ExampleServer.main, fail
     * for any other item.
     */
    public static final Item LEATHER_HELMET = new Item("leather_helmet"),
            LEATHER_CHESTPLATE = new Item("leather_chestplate"),
            LEATHER_LEGGINGS = new Item("leather_leggings"),
            LEATHER_BOOTS = new Item("leather_boots"),
            CHAINMAIL_HELMET = new Item("chainmail_helmet"),
            CHAINMAIL_CHESTPLATE = new Item("chainmail_chestplate"),
            CHAINMAIL_LEGGINGS = new Item("chainmail_leggings"),
            CHAINMAIL_BOOTS = new Item("chainmail_boots");
}
