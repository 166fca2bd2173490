// Replacement for Trinkets' slot access: the slot a trinket is worn in.
package eu.pb4.trinkets.api;

public record TrinketSlotAccess(String slot) {}
