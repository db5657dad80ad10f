/*
 * Exercises item-editing commands, typed either as //name or as /ie name. Each runs in creative on
 * a freshly given stack, and the held stack is printed after every line. Each case checks the
 * overlay message and the components of the held stack: name, lore, flags, counts, colors, book
 * data, bucket variants, rarity, enchantments, attributes, trim, equippable data and food data.
 * Refusals arrive as overlay lines for the wrong game mode, an empty hand or the wrong kind of
 * item. Failed argument parsing or an unknown enum name arrives as a chat line, and completions
 * are checked through tab lines.
 */
package net.obrabex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.obrabex.testing.GameRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemEditTest {
    @TempDir
    Path dir;

    /** In creative, holding one of the item, types the lines and prints the held stack after each. */
    private String edit(String item, String... lines) throws Exception {
        // Creative comes first because the commands refuse outside it; then one copy of the item
        // is given to be held.
        List<String> typed = new ArrayList<>(List.of("/gamemode creative", "/give @s " + item));
        for (String line : lines) {
            typed.add(line);
            // A hand line after every command records the stack right after that edit, so each
            // step's result can be checked separately.
            typed.add("hand");
        }
        return GameRun.run(dir, typed.toArray(String[]::new));
    }

    private static void assertHas(String out, String... expected) {
        // Each fragment is checked on its own, so their order in the output is not asserted, and a
        // failure shows the whole output.
        for (String text : expected) {
            assertTrue(out.contains(text), "missing '" + text + "' in:\n" + out);
        }
    }

    @Test
    void renamesAndAddsLore() throws Exception {
        // Lore text is split at the comma, so "First, Second" becomes two lore lines.
        String out = edit("stone", "//rename Big Grey Rock", "/ie lore First, Second");
        assertHas(out, "[overlay] §aRenamed item to: Big Grey Rock", "[overlay] §aAdded lore lines",
                "[hand] minecraft:stone x1 custom_name=Big Grey Rock lore=ItemLore[lines=[First, Second]]");
    }

    @Test
    void switchesUnbreakableGliderAndGlintOnAndOff() throws Exception {
        // Glow off stores enchantment_glint_override=false rather than removing it, while
        // unbreakable and glider disappear from the stack once switched off.
        String out = edit("diamond_sword", "//unbreakable on", "//glider on", "/ie glow on", "//unbreakable off", "/ie glider off",
                "//glow off");
        assertHas(out, "[hand] minecraft:diamond_sword x1 unbreakable=INSTANCE glider=INSTANCE enchantment_glint_override=true\n",
                "[hand] minecraft:diamond_sword x1 enchantment_glint_override=false\n", "§aItem is no longer a glider");
    }

    @Test
    void setsRepairCostAmountDurabilityAndFireworkPower() throws Exception {
        // The amount shows as the x16 count, durability 10 as damage=10, and firework power 3 as
        // flightDuration=3, all on one stack.
        String out = edit("firework_rocket", "//repaircost 5", "/ie amount 16", "//durability 10", "//fireworkpower 3");
        assertHas(out, "[hand] minecraft:firework_rocket x16 repair_cost=5 damage=10 fireworks=Fireworks[flightDuration=3, explosions=[]]\n");
    }

    @Test
    void colorsLeatherAndPotionsAndHidesTooltips() throws Exception {
        // RGB 255,128,0 packs as 255*65536 + 128*256 + 0 = 16744448; potioncolor is refused on the
        // chestplate, while on a potion the color 0,0,255 is stored as 255.
        assertHas(edit("leather_chestplate", "//leathercolor 255 128 0 true", "//potioncolor 0 0 255", "/ie hidetooltip true"),
                "dyed_color=DyedItemColor[rgb=16744448]", "[overlay] §cYou must hold a potion to modify its color.",
                "tooltip_display=TooltipDisplay[hideTooltip=true, hiddenComponents=[]]");
        assertHas(edit("potion", "/ie potioncolor 0 0 255"), "[overlay] §aSet potion color to RGB (0, 0, 255)",
                "potion_contents=PotionContents[potion=Optional.empty, customColor=Optional[255], customEffects=[], customName=Optional.empty]");
    }

    @Test
    void setsBookAuthorTitleAndGeneration() throws Exception {
        // The second bookstuff replaces the title, author and generation set by the first.
        String out = edit("written_book", "//bookstuff Author Title 1", "/ie bookstuff Other Second 2");
        assertHas(out, "[overlay] §aUpdated book metadata", "written_book_content=WrittenBookContent[title=Filterable[raw=Title, "
                + "filtered=Optional.empty], author=Author, generation=1, pages=[], resolved=true]", "raw=Second", "author=Other, generation=2");
    }

    @Test
    void disguisesTheItemModel() throws Exception {
        assertHas(edit("stone", "//itemdisguise minecraft:diamond"), "[overlay] §aItem Model changed to minecraft:diamond",
                "[hand] minecraft:stone x1 item_model=minecraft:diamond\n");
    }

    @Test
    void setsBucketVariantsOnlyOnTheirBuckets() throws Exception {
        // Each variant command works only on its own bucket, and the other bucket gets an overlay
        // refusal.
        assertHas(edit("axolotl_bucket", "//axolotlvariant blue", "/ie tropicalfish kob red blue"), "axolotl/variant=BLUE\n",
                "[overlay] §cYou must hold a bucket of tropical fish to modify it.");
        assertHas(edit("tropical_fish_bucket", "/ie tropicalfish kob red blue", "//axolotlvariant blue"),
                "tropical_fish/base_color=BLUE tropical_fish/pattern_color=RED tropical_fish/pattern=KOB\n",
                "[overlay] §cYou must hold a bucket of axolotl to modify it's color.");
    }

    @Test
    void setsRarityAndRefusesUnknownOnes() throws Exception {
        // The rarity name is matched against the four listed values, so "shiny" is refused and the
        // EPIC rarity stays.
        String out = edit("stone", "//rarity epic", "/ie rarity shiny");
        assertHas(out, "[hand] minecraft:stone x1 rarity=EPIC\n", "[overlay] §cInvalid rarity. Valid options are: COMMON, UNCOMMON, RARE, EPIC");
    }

    @Test
    void refusesOutsideCreativeAndWithAnEmptyHand() throws Exception {
        // The first rename is refused in survival; after the switch, each command is refused for
        // the empty hand, and no slot write may be sent.
        String out = GameRun.run(dir, "//rename Sword", "/gamemode creative", "//rename Sword", "/ie unbreakable on", "//amount 3",
                "//leathercolor 1 2 3 true", "//bookstuff A T 1");
        assertHas(out, "[overlay] §cYou must be in creative mode to use this.\n[server] Set own game mode to creative\n"
                + "[overlay] §cYou must hold an item to rename it.\n[overlay] §cYou must hold an item to make it unbreakable.\n"
                + "[overlay] §cYou must hold an item to modify its max stack size.\n[overlay] §cYou must hold an item to modify its color.\n"
                + "[overlay] §cYou must hold an item to rename it.\n");
        assertFalse(out.contains("slot 36 set"), out);
    }

    @Test
    void completesRaritiesAndVariants() throws Exception {
        // Completion works by prefix: "e" yields only epic, and "b" yields blue and brown.
        String out = GameRun.run(dir, "tab //rarity e", "tab /ie axolotlvariant b");
        assertHas(out, "[tab] epic\n", "[tab] blue brown\n");
    }

    @Test
    void enchantsKeepingEarlierEnchantmentsAndRefusesUnknownOnes() throws Exception {
        // The unbreaking enchant is merged with the earlier sharpness instead of replacing it; the
        // unknown id fails during argument parsing, so its error comes through chat.
        String out = edit("diamond_sword", "//enchant minecraft:sharpness 3", "/ie enchant minecraft:unbreaking 2", "//enchant minecraft:nope 1");
        assertHas(out, "[overlay] §aAdded minecraft:sharpness 3 to item",
                "[hand] minecraft:diamond_sword x1 enchantments={minecraft:sharpness=>3, minecraft:unbreaking=>2}\n",
                "[chat] §cCan't find element 'minecraft:nope' of type 'minecraft:enchantment'");
        // The stored enchantments are checked as separate fragments of one line, so the test does
        // not depend on the order in which the two entries print.
        String book = GameRun.after(edit("enchanted_book", "//bookenchant minecraft:mending 1", "/ie bookenchant minecraft:protection 4"),
                "Added minecraft:protection 4 to item\n");
        assertTrue(book.startsWith("[hand] minecraft:enchanted_book x1 stored_enchantments={"), book);
        assertHas(book.substring(0, book.indexOf('\n')), "minecraft:mending=>1", "minecraft:protection=>4");
    }

    @Test
    void addsAnAttributeModifierAndCompletesSlots() throws Exception {
        // The amount 2 is stored as 2.0, with the attribute id reused as the modifier id; tab
        // after the amount lists the slot group names.
        String out = edit("diamond_sword", "//attribute minecraft:scale 2 mainhand add_value true", "tab //attribute minecraft:scale 2 ");
        assertHas(out, "[hand] minecraft:diamond_sword x1 attribute_modifiers=ItemAttributeModifiers[modifiers=[Entry["
                + "attribute=minecraft:scale, modifier=AttributeModifier[id=minecraft:scale, amount=2.0, operation=ADD_VALUE], slot=MAINHAND]]]\n",
                "[tab] any armor body chest feet hand head legs mainhand offhand\n");
    }

    @Test
    void appliesATrim() throws Exception {
        // The trim pattern comes first and the material second, matching the pattern and material
        // fields of ArmorTrim.
        assertHas(edit("iron_chestplate", "/ie trim minecraft:coast minecraft:gold"),
                "[hand] minecraft:iron_chestplate x1 trim=ArmorTrim[material=minecraft:gold, pattern=minecraft:coast]\n");
    }

    @Test
    void makesItemsEquippableWithAndWithoutAComponent() throws Exception {
        // The slot-only form reports defaults of saddle type, dispensable and swappable; the long
        // form takes a sound, an asset and four booleans; "wrist" is not an EquipmentSlot
        // constant, so that call fails in chat.
        String out = edit("diamond_helmet", "//equippable head", "/ie equippable chest minecraft:item.armor.equip_diamond leather true false false true",
                "//equippable wrist");
        assertHas(out, "[overlay] §aMade item equippable in slot head of type saddle (Damage on hurt: false, Dispensable: true, Swappable: true, "
                + "Overlay: Optional.empty)", "equippable=Equippable[slot=CHEST, equipSound=minecraft:item.armor.equip_diamond, "
                + "assetId=Optional[ResourceKey[minecraft:equipment_asset / minecraft:leather]], cameraOverlay=Optional[minecraft:misc/pumpkin_overlay], "
                + "allowedEntities=Optional.empty, dispensable=false, swappable=false, damageOnHurt=true,",
                "[chat] §cCommand failed: java.lang.IllegalArgumentException: No enum constant net.minecraft.world.entity.EquipmentSlot.WRIST\n[hand]");
        assertHas(edit("iron_chestplate", "//equippable feet minecraft:item.armor.equip_diamond diamond false true true true"),
                "equippable=Equippable[slot=FEET, equipSound=minecraft:item.armor.equip_diamond, assetId=Optional[ResourceKey["
                + "minecraft:equipment_asset / minecraft:diamond]], cameraOverlay=Optional[minecraft:misc/pumpkin_overlay],");
    }

    @Test
    void foodifiesWithAllSevenArguments() throws Exception {
        // The seven arguments map to nutrition 4, saturation 2, 3 seconds, always-eat, the apple
        // as convert item, the EAT animation and particles on; "chew" is not an ItemUseAnimation
        // constant, so the second call fails in chat.
        String out = edit("stone", "//foodify 4 2 3 true minecraft:apple eat true", "/ie foodify 4 2 3 true minecraft:apple chew true");
        assertHas(out, "[overlay] §aItem foodified with properties Nutrition: 4 Saturation: 2 Eat Seconds: 3 Can always eat: true "
                + "Convert item: minecraft:apple", "[hand] minecraft:stone x1 food=FoodProperties[nutrition=4, saturation=2.0, canAlwaysEat=true] "
                + "consumable=Consumable[consumeSeconds=3.0, animation=EAT, sound=minecraft:entity.player.burp, hasConsumeParticles=true, "
                + "onConsumeEffects=[]]\n", "[chat] §cCommand failed: java.lang.IllegalArgumentException: No enum constant "
                + "net.minecraft.world.item.ItemUseAnimation.CHEW");
    }
}
