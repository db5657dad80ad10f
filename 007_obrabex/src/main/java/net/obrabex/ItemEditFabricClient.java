/*
 * Registers client-side chat commands that rewrite the data components of the item in the player's
 * main hand. Each command is registered as a root literal whose name starts with a slash. The
 * registration callback then hangs every root node under an ie literal, dropping the leading
 * slash, so each command has two spellings. Every handler follows one path: look up the player,
 * usually check creative mode and a held item, copy the held stack, change components on the copy,
 * send a creative-mode slot packet for the selected hotbar slot, then put the copy in the local
 * inventory and show an overlay message. The static Minecraft reference set at init is the only
 * state the handlers share.
 */
package net.obrabex;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.obrabex.mixin.client.ItemEnchantmentsComponentMixin;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ResourceArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.network.Filterable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.fish.TropicalFish;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.item.equipment.trim.ArmorTrim;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.item.equipment.trim.TrimPattern;

/**
 * Fabric calls onInitializeClient when the client starts. The static handlers below are reached
 * through the command tree it builds, and each returns a Brigadier result of 1 or 0.
 */
public class ItemEditFabricClient implements ClientModInitializer {

    /**
     * Assigned in onInitializeClient before the command callback is registered, so it is set
     * before any command can run. Every handler reads mc.player from it, and several also read
     * mc.level for registry lookups.
     */
    public static Minecraft mc;

    @Override
    public void onInitializeClient() {
        // Minecraft.getInstance returns the client singleton, so this reference stays valid for
        // the whole session.
        mc = Minecraft.getInstance();

        // The callback receives the dispatcher and a registry access. Every ResourceArgument below
        // needs that access to parse enchantments, sounds, attributes, trims and items against the
        // current registries.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {

            // Built directly rather than through dispatcher.register, and given no executes of its
            // own. It is filled by the loop at the end of this callback, which copies every
            // command under it.
            LiteralCommandNode<FabricClientCommandSource> ieRoot =
                    ClientCommands
                            .literal("ie")
                            .build();

            // Attached to the root before the other commands, so the loop below finds it among the
            // root children and has to skip it.
            dispatcher.getRoot().addChild(ieRoot);

            // The literal name carries a leading slash, and client commands are typed after the
            // usual slash, so the player types two slashes, e.g. //rename Old Sword. greedyString
            // takes the rest of the line, spaces included.
            dispatcher.register(ClientCommands.literal("/rename")
                    .then(ClientCommands.argument("name", StringArgumentType.greedyString())
                            .executes(ItemEditFabricClient::itemName)));

            // The whole remainder of the line becomes one string; lore later splits it on commas
            // into separate lines.
            dispatcher.register(ClientCommands.literal("/lore")
                    .then(ClientCommands.argument("lore", StringArgumentType.greedyString())
                            .executes(ItemEditFabricClient::lore)));

            // IntegerArgumentType.integer(1) rejects levels below 1 at parse time. The enchantment
            // argument yields a registry reference, which executeEnchantCommand reads back as
            // Holder.Reference.
            dispatcher.register(ClientCommands.literal("/enchant")
                    .then(ClientCommands.argument("enchantment", ResourceArgument.resource(registryAccess, Registries.ENCHANTMENT))
                            .then(ClientCommands.argument("level", IntegerArgumentType.integer(1))
                                    .executes(ItemEditFabricClient::executeEnchantCommand))));

            // Same shape as enchant, but executeBookEnchantCommand writes STORED_ENCHANTMENTS
            // instead of ENCHANTMENTS.
            dispatcher.register(ClientCommands.literal("/bookenchant")
                    .then(ClientCommands.argument("enchantment", ResourceArgument.resource(registryAccess, Registries.ENCHANTMENT))
                            .then(ClientCommands.argument("level", IntegerArgumentType.integer(1))
                                    .executes(ItemEditFabricClient::executeBookEnchantCommand))));

            // Only the on and off literals execute. The root literal has none, so typing the
            // command without one of them does not run.
            dispatcher.register(ClientCommands.literal("/unbreakable")
                    .then(ClientCommands.literal("on")
                            .executes(ItemEditFabricClient::unbreakableOn))
                    .then(ClientCommands.literal("off")
                            .executes(ItemEditFabricClient::unbreakableOff)));

            // Every node from slot onward carries executes with the same handler, so the command
            // may stop after any argument. equippable then fills the untyped ones with
            // getArgOrDefault. The arguments are positional: to give overlay, every earlier one
            // must be typed as well.
            dispatcher.register(ClientCommands.literal("/equippable")
                    .then(ClientCommands.argument("slot", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // These are only suggestions. word() accepts any word, and
                                // equippable later upper-cases it for EquipmentSlot.valueOf.
                                return SharedSuggestionProvider.suggest(
                                        Arrays.asList("chest", "feet", "hand", "head", "legs"),
                                        builder
                                );
                            })
                            .executes(ItemEditFabricClient::equippable)
                            .then(ClientCommands.argument("sound", ResourceArgument.resource(registryAccess, Registries.SOUND_EVENT))
                                    .suggests((context, builder) -> {
                                        // Suggests every sound event key in the built-in registry,
                                        // while the value itself is parsed through registryAccess.
                                        return SharedSuggestionProvider.suggestResource(BuiltInRegistries.SOUND_EVENT.keySet(), builder);
                                    })
                                    .executes(ItemEditFabricClient::equippable)
                                    .then(ClientCommands.argument("armortype", StringArgumentType.word())
                                            .suggests((context, builder) -> {
                                                // When given, the word is passed to
                                                // EquipmentAssets.createId. Any other word is
                                                // accepted too.
                                                return SharedSuggestionProvider.suggest(
                                                        Arrays.asList("leather", "diamond", "gold", "iron", "netherite", "chainmail"),
                                                        builder
                                                );
                                            })
                                            .executes(ItemEditFabricClient::equippable)
                                            .then(ClientCommands.argument("damage_on_hurt", BoolArgumentType.bool())
                                                    .executes(ItemEditFabricClient::equippable)
                                                    .then(ClientCommands.argument("dispensable", BoolArgumentType.bool())
                                                            .executes(ItemEditFabricClient::equippable)
                                                            .then(ClientCommands.argument("swappable", BoolArgumentType.bool())
                                                                    .executes(ItemEditFabricClient::equippable)
                                                                    .then(ClientCommands.argument("overlay", BoolArgumentType.bool())
                                                                            .executes(ItemEditFabricClient::equippable)))))))));


            // integer() with no bounds accepts any int, negative values included; repairCost
            // stores the value as typed.
            dispatcher.register(ClientCommands.literal("/repaircost")
                    .then(ClientCommands.argument("cost", IntegerArgumentType.integer())
                            .executes(ItemEditFabricClient::repairCost)));

            // Any int passes here, including 0 and negatives; stackSize sets it directly as the
            // stack count.
            dispatcher.register(ClientCommands.literal("/amount")
                    .then(ClientCommands.argument("amount", IntegerArgumentType.integer())
                            .executes(ItemEditFabricClient::stackSize)));

            // Unbounded as well; durability writes the value into the DAMAGE component.
            dispatcher.register(ClientCommands.literal("/durability")
                    .then(ClientCommands.argument("durability", IntegerArgumentType.integer())
                            .executes(ItemEditFabricClient::durability)));

            // The colour channels are words, not integers, so Brigadier accepts any text here and
            // the values are parsed by Integer.parseInt in leatherColor. tooltip has to be typed
            // for the command to execute.
            dispatcher.register(ClientCommands.literal("/leathercolor")
                    .then(ClientCommands.argument("red", StringArgumentType.word())
                            .then(ClientCommands.argument("green", StringArgumentType.word())
                                    .then(ClientCommands.argument("blue", StringArgumentType.word())
                                            .then(ClientCommands.argument("tooltip", BoolArgumentType.bool())
                                                    .executes(ItemEditFabricClient::leatherColor))))));

            // The value goes into the first field of a new Fireworks component; setFireworkPower
            // applies no bounds of its own.
            dispatcher.register(ClientCommands.literal("/fireworkpower")
                    .then(ClientCommands.argument("power", IntegerArgumentType.integer())
                            .executes(ItemEditFabricClient::setFireworkPower)));

            // bool() accepts true or false; setHideTooltip uses it as the whole-tooltip hidden
            // flag.
            dispatcher.register(ClientCommands.literal("/hidetooltip")
                    .then(ClientCommands.argument("bool", BoolArgumentType.bool())
                            .executes(ItemEditFabricClient::setHideTooltip)));

            // Same three-word channel layout as leathercolor, without the tooltip argument.
            dispatcher.register(ClientCommands.literal("/potioncolor")
                    .then(ClientCommands.argument("red", StringArgumentType.word())
                            .then(ClientCommands.argument("green", StringArgumentType.word())
                                    .then(ClientCommands.argument("blue", StringArgumentType.word())
                                            .executes(ItemEditFabricClient::potionColor)))));

            // author and title are word() arguments, so each is a single unquoted word. They are
            // typed in the order author, title, generation, although bookMetadata reads title
            // first.
            dispatcher.register(ClientCommands.literal("/bookstuff")
                    .then(ClientCommands.argument("author", StringArgumentType.word())
                            .then(ClientCommands.argument("title", StringArgumentType.word())
                                    .then(ClientCommands.argument("generation", IntegerArgumentType.integer())
                                            .executes(ItemEditFabricClient::bookMetadata)))));

            // All five arguments are required before executes. slot and operation are free words
            // that the attribute handler upper-cases into enum valueOf calls.
            dispatcher.register(ClientCommands.literal("/attribute")
                    .then(ClientCommands.argument("attribute", ResourceArgument.resource(registryAccess, Registries.ATTRIBUTE))
                            .suggests((context, builder) -> {
                                return SharedSuggestionProvider.suggestResource(
                                        BuiltInRegistries.ATTRIBUTE.keySet(),
                                        builder
                                );
                            })
                            .then(ClientCommands.argument("amount", IntegerArgumentType.integer())
                                    .then(ClientCommands.argument("slot", StringArgumentType.word())
                                            .suggests((context, builder) -> {
                                                return SharedSuggestionProvider.suggest(
                                                        Arrays.asList("any", "armor", "body", "chest", "feet", "hand", "head", "legs", "mainhand", "offhand"),
                                                        builder
                                                );
                                            })
                                            .then(ClientCommands.argument("operation", StringArgumentType.word())
                                                    .suggests((context, builder) -> {
                                                        return SharedSuggestionProvider.suggest(
                                                                Arrays.asList("add_multiplied_base", "add_multiplied_total", "add_value"),
                                                                builder
                                                        );
                                                    })
                                                    .then(ClientCommands.argument("showtip", BoolArgumentType.bool())
                                                            .executes(ItemEditFabricClient::attribute)))))));

            // Both arguments are registry references that trim resolves again through the client
            // level's registries.
            dispatcher.register(ClientCommands.literal("/trim")
                    .then(ClientCommands.argument("pattern", ResourceArgument.resource(registryAccess, Registries.TRIM_PATTERN))
                            .then(ClientCommands.argument("material", ResourceArgument.resource(registryAccess, Registries.TRIM_MATERIAL))
                                    .executes(ItemEditFabricClient::trim))));

            // convert_item has no suggests, and animation hangs beneath it, so the full typed
            // order is nutrition, saturation, eat_time, always_eat, convert_item, animation,
            // consume_particles. Only the last node executes.
            dispatcher.register(ClientCommands.literal("/foodify")
                    .then(ClientCommands.argument("nutrition", IntegerArgumentType.integer())
                            .then(ClientCommands.argument("saturation", IntegerArgumentType.integer())
                                    .then(ClientCommands.argument("eat_time", IntegerArgumentType.integer())
                                            .then(ClientCommands.argument("always_eat", BoolArgumentType.bool())
                                                    .then(ClientCommands.argument("convert_item", ResourceArgument.resource(registryAccess, Registries.ITEM)
                                                    )
                                                    .then(ClientCommands.argument("animation", StringArgumentType.word())
                                                            .suggests((context, builder) -> {
                                                                return SharedSuggestionProvider.suggest(
                                                                        Arrays.asList("block", "bow", "brush", "crossbow", "drink", "eat", "none", "spear", "spyglass", "toot_horn"),
                                                                        builder
                                                                );
                                                            })
                                                    .then(ClientCommands.argument("consume_particles", BoolArgumentType.bool())
                                                            .executes(ItemEditFabricClient::foodify))))))))
            );

            // Same on/off layout as unbreakable, routed to gliderOn and gliderOff.
            dispatcher.register(ClientCommands.literal("/glider")
                    .then(ClientCommands.literal("on")
                            .executes(ItemEditFabricClient::gliderOn))
                    .then(ClientCommands.literal("off")
                            .executes(ItemEditFabricClient::gliderOff)));

            // on and off set the glint override to true or false; neither branch removes it.
            dispatcher.register(ClientCommands.literal("/glow")
                    .then(ClientCommands.literal("on")
                            .executes(ItemEditFabricClient::enchantmentGlintOn))
                    .then(ClientCommands.literal("off")
                            .executes(ItemEditFabricClient::enchantmentGlintOff)));

            // The suggestions list built-in item keys, and parsing resolves the key to a registry
            // reference that itemDisguise reads back.
            dispatcher.register(ClientCommands.literal("/itemdisguise")
                    .then(ClientCommands.argument("model", ResourceArgument.resource(registryAccess, Registries.ITEM))
                            .suggests((context, builder) -> {
                                return SharedSuggestionProvider.suggestResource(
                                        BuiltInRegistries.ITEM.keySet(),
                                        builder
                                );
                            })
                            .executes(ItemEditFabricClient::itemDisguise)));

            // The five suggested names are exactly the ones setAxolotlVariant maps to ids. Any
            // other word still parses and falls into that switch's default case.
            dispatcher.register(ClientCommands.literal("/axolotlvariant")
                    .then(ClientCommands.argument("variant", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                return SharedSuggestionProvider.suggest(
                                        Arrays.asList("blue", "pink", "yellow", "brown", "cyan"),
                                        builder
                                );
                            })
                            .executes(ItemEditFabricClient::setAxolotlVariant)));

            // patterncolor and bodycolor use string() instead of word(), so quoted input is
            // accepted too. The typed order is pattern, pattern colour, body colour.
            dispatcher.register(ClientCommands.literal("/tropicalfish")
                    .then(ClientCommands.argument("pattern", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                return SharedSuggestionProvider.suggest(
                                        Arrays.asList("kob", "sunstreak", "snooper", "dasher", "flopper", "stripey", "glitter", "blockfish", "betty", "brinely", "spotty", "clayfish"),
                                        builder
                                );
                            })
                            .then(ClientCommands.argument("patterncolor", StringArgumentType.string())
                                    .suggests((context, builder) -> {
                                        return SharedSuggestionProvider.suggest(
                                                Arrays.asList("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
                                                        "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"),
                                                builder
                                        );
                                    })
                                    .then(ClientCommands.argument("bodycolor", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                return SharedSuggestionProvider.suggest(
                                                        Arrays.asList("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
                                                                "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"),
                                                        builder
                                                );
                                            })
                                            .executes(ItemEditFabricClient::setFishVariant)))));

            // The suggestions come from the Rarity enum and are lower-cased, and setRarity
            // upper-cases its input, so any suggestion turns back into a valid constant name, e.g.
            // epic becomes EPIC.
            dispatcher.register(ClientCommands.literal("/rarity")
                    .then(ClientCommands.argument("rarity", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                return SharedSuggestionProvider.suggest(
                                        Arrays.stream(Rarity.values())
                                                .map(rarity -> rarity.name().toLowerCase())
                                                .toList(),
                                        builder
                                );
                            })
                            .executes(ItemEditFabricClient::setRarity)));

            // Runs after every registration above, so it sees each root child this dispatcher
            // holds at that point, whichever code registered it, and hangs it under ie.
            for (CommandNode<FabricClientCommandSource> child : dispatcher.getRoot().getChildren()) {
                // Skipping ie keeps the node from being added as its own child.
                if (child.getName().equals("ie")) continue;

                String commandName = child.getName();
                // A slashed name gets a fresh literal without the slash, so /rename becomes ie
                // rename. Its requirement and redirect settings are copied from the original node.
                if (commandName.startsWith("/")) {
                    commandName = commandName.substring(1);
                    LiteralCommandNode<FabricClientCommandSource> newChild =
                            ClientCommands
                                    .literal(commandName)
                                    .requires(child.getRequirement())
                                    .forward(child.getRedirect(), child.getRedirectModifier(), child.isFork())
                                    .build();
                    // The grandchildren are shared, not copied: the same argument nodes sit under
                    // both the slashed root literal and the new ie literal, so both spellings
                    // reach the same executes. The literal's own command is not carried over, and
                    // no root literal registered here has one.
                    for (CommandNode<FabricClientCommandSource> grandchild : child.getChildren()) {
                        newChild.addChild(grandchild);
                    }

                    ieRoot.addChild(newChild);
                } else {
                    // A root child without a leading slash is attached under ie as the same node,
                    // so it stays reachable at the root under its own name.
                    ieRoot.addChild(child);
                }
            }
        });
    }

    /**
     * Adds the UNBREAKABLE marker component, whose presence alone is what counts. It returns 0
     * after an error message and 1 otherwise; 1 also comes back when there is no player and
     * nothing was done.
     */
    private static int unbreakableOn(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            // instabuild is the creative-mode ability. The check runs before anything is built or
            // sent, so outside creative only the red message appears.
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // The item comes from the main hand, and the packet and local write below target the
            // selected hotbar slot, so the item read and the slot written match.
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it unbreakable.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }
            // The change is made on a copy, so the held stack is untouched until the copy replaces
            // it both on the server and locally.
            final ItemStack newStack = mainHandStack.copy();

            newStack.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
            // The packet takes a slot index in the player's inventory menu, where the hotbar
            // starts at 36. Selected slot 0 maps to 36 and slot 8 to 44.
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            // Updates the local inventory at once so the held item changes without waiting for the
            // server. setSelectedItem here and setItem with the selected slot elsewhere both write
            // that same hotbar slot.
            player.getInventory().setSelectedItem(newStack);
            player.sendOverlayMessage(Component.literal("Item is now unbreakable")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Same flow as unbreakableOn, but it removes the UNBREAKABLE component. On a stack that lacks
     * it, the copy stays as it was and the packet and success message still go out.
     */
    private static int unbreakableOff(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it unbreakable.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }
            final ItemStack newStack = mainHandStack.copy();

            newStack.remove(DataComponents.UNBREAKABLE);
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setSelectedItem(newStack);
            player.sendOverlayMessage(Component.literal("Item is no longer unbreakable")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Merges one enchantment into the held stack's STORED_ENCHANTMENTS, keeping what is already
     * stored when the private map can be read. The item type is not checked, so any held stack can
     * take stored enchantments. It returns 1 even when the registry lookup yields null and nothing
     * changes.
     */
    private static int executeBookEnchantCommand(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to enchant it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // The ResourceArgument value is a Holder.Reference. Passing the raw class literal
            // makes this an unchecked assignment to the generic type.
            final Holder.Reference<Enchantment> enchantKey = context.getArgument("enchantment", Holder.Reference.class);
            // Brigadier has already enforced the lower bound of 1, so level is at least 1 here.
            final int level = context.getArgument("level", Integer.class);
            assert mc.level != null;
            // Resolves the key against the client level's registries. The Enchantment value is
            // only tested for null; the map below is keyed by the holder, not by this value.
            final Enchantment enchantment = mc.level.registryAccess().lookup(Registries.ENCHANTMENT).get().getValue(enchantKey.key());
            // A null value skips the whole edit without a message.
            if (enchantment != null) {
                final ItemStack newStack = mainHandStack.copy();
                // A fresh map collects old and new entries, so the existing component's own map is
                // never written to.
                final Object2IntOpenHashMap<Holder<Enchantment>> enchantments = new Object2IntOpenHashMap<>();

                // Preserve existing enchantments using reflection
                try {
                    // Reads the private map field of ItemEnchantments by its name. If the lookup
                    // or access fails, the catch shows a message and the merge starts from an
                    // empty map, so the new component holds only the added enchantment.
                    final Field enchantmentsField = ItemEnchantments.class.getDeclaredField("enchantments");
                    enchantmentsField.setAccessible(true);

                    // Get existing stored enchantments (books use STORED_ENCHANTMENTS)
                    final ItemEnchantments existingEnchants = newStack.get(DataComponents.STORED_ENCHANTMENTS);
                    // A stack with no stored enchantments yet leaves the map empty, and the result
                    // holds just the new entry.
                    if (existingEnchants != null) {
                        final Object2IntOpenHashMap<Holder<Enchantment>> existing =
                                (Object2IntOpenHashMap<Holder<Enchantment>>) enchantmentsField.get(existingEnchants);
                        // putAll copies the entries, so later puts on this map do not touch the
                        // stack's original component.
                        enchantments.putAll(existing);
                    }
                } catch (final Exception e) {
                    // If we can't access the enchantments field, just proceed without preserving
                    player.sendOverlayMessage(Component.literal("Failed to preserve existing enchantments")
                            .withStyle(ChatFormatting.RED));
                }

                // The argument's registry entry is the key, so a level the item already has is
                // replaced, and the component holds registry entries only.
                enchantments.put(enchantKey, level);

                // The map is handed to the mixin's createItemEnchantmentsComponent, and its result
                // replaces STORED_ENCHANTMENTS on the copy. For example, a book storing sharpness
                // 3 that gets sharpness 5 and then unbreaking 1 ends with sharpness 5 and
                // unbreaking 1.
                newStack.set(
                        DataComponents.STORED_ENCHANTMENTS,
                        ItemEnchantmentsComponentMixin.createItemEnchantmentsComponent(enchantments)
                );

                // Same creative slot packet as the other handlers, with the selected slot offset
                // by 36.
                player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
                // Writes the local slot by index; this targets the same slot as setSelectedItem
                // would.
                player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
                player.sendOverlayMessage(Component.literal("Added " + enchantKey.getRegisteredName() + " " + level + " to item")
                        .withStyle(ChatFormatting.GREEN));
            }
        }
        return 1;
    }

    /**
     * Same merge as executeBookEnchantCommand, but on the ENCHANTMENTS component. The typed level,
     * bounded below by 1, is stored as given, with no upper cap in this method.
     */
    private static int executeEnchantCommand(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to enchant it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // Read back as a raw Holder.Reference, just as in the book variant.
            final Holder.Reference<Enchantment> enchantKey = context.getArgument("enchantment", Holder.Reference.class);
            final int level = context.getArgument("level", Integer.class);
            assert mc.level != null;
            // The lookup checks that the key has a value; only the holder goes into the map.
            final Enchantment enchantment = mc.level.registryAccess().lookup(Registries.ENCHANTMENT).get().getValue(enchantKey.key());
            if (enchantment != null) {
                final ItemStack newStack = mainHandStack.copy();
                final Object2IntOpenHashMap<Holder<Enchantment>> enchantments = new Object2IntOpenHashMap<>();

                // Preserve existing enchantments using reflection
                try {
                    final Field enchantmentsField = ItemEnchantments.class.getDeclaredField("enchantments");
                    enchantmentsField.setAccessible(true);

                    // Get existing enchantments
                    final ItemEnchantments existingEnchants = newStack.get(DataComponents.ENCHANTMENTS);
                    // An unenchanted item has no component here, so the merge starts empty.
                    if (existingEnchants != null) {
                        final Object2IntOpenHashMap<Holder<Enchantment>> existing =
                                (Object2IntOpenHashMap<Holder<Enchantment>>) enchantmentsField.get(existingEnchants);
                        enchantments.putAll(existing);
                    }
                } catch (final Exception e) {
                    // If we can't access the enchantments field, just proceed without preserving
                    player.sendOverlayMessage(Component.literal("Failed to preserve existing enchantments")
                            .withStyle(ChatFormatting.RED));
                }

                // Overwrites any level read from the old component. An item with efficiency 2
                // given efficiency 5 ends with efficiency 5, not 7.
                enchantments.put(enchantKey, level);

                // The whole ENCHANTMENTS component is replaced by one built from the merged map.
                newStack.set(
                        DataComponents.ENCHANTMENTS,
                        ItemEnchantmentsComponentMixin.createItemEnchantmentsComponent(enchantments)
                );

                player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
                player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
                player.sendOverlayMessage(Component.literal("Added " + enchantKey.getRegisteredName() + " " + level + " to item")
                        .withStyle(ChatFormatting.GREEN));
            }
        }
        return 1;
    }

    /**
     * Sets the held stack's count to the typed amount; no max-stack-size component is written. For
     * example, //amount 64 on a single apple sends a stack of 64 apples. ItemStack treats a count
     * of 0 or below as empty.
     */
    private static int stackSize(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // The amount is read before the empty-hand check; only the check decides whether
            // anything is sent.
            final int amount = context.getArgument("amount", Integer.class);
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify its max stack size.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // Counts above the item's usual maximum are stored as typed; nothing in this method
            // clamps them.
            newStack.setCount(amount);

            player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Set stack size to " + amount)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Replaces the whole FIREWORKS component with the typed value and an empty explosion list, so
     * any explosions already on the rocket are dropped. The item type is not checked, so any held
     * stack receives the component.
     */
    private static int setFireworkPower(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final int power = context.getArgument("power", Integer.class);
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold a firework rocket to modify its power.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // A new ArrayList is passed as the explosion list, so the component starts with no
            // explosions regardless of the old one.
            newStack.set(DataComponents.FIREWORKS, new Fireworks(power, new ArrayList<>()));

            player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Set firework power to " + power)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Builds a new TooltipDisplay in which only the whole-tooltip flag takes the typed value. The
     * hidden-component set comes from TooltipDisplay.DEFAULT, so components hidden one by one
     * before are replaced by the default set.
     */
    private static int setHideTooltip(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final boolean hidden = context.getArgument("bool", Boolean.class);
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // hidden true hides the entire tooltip, and false shows it with the default hidden
            // set.
            newStack.set(DataComponents.TOOLTIP_DISPLAY, new TooltipDisplay(hidden, TooltipDisplay.DEFAULT.hiddenComponents()));

            player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Set tooltip hidden to " + hidden)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Stores the typed int as REPAIR_COST, the anvil work penalty, as given, negative values
     * included.
     */
    private static int repairCost(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final int cost = context.getArgument("cost", Integer.class);
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify its max stack size.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // The value is autoboxed to Integer for the component and replaces any earlier cost.
            newStack.set(DataComponents.REPAIR_COST, cost);

            player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Set repair cost to " + cost)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Writes DAMAGE, the wear taken, not the durability left. On an item with a maximum damage of
     * 250, //durability 10 leaves 240 points remaining.
     */
    private static int durability(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final int durability = context.getArgument("durability", Integer.class);
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify its max stack size.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // The value is stored as typed; nothing here compares it with the item's maximum
            // damage.
            newStack.set(DataComponents.DAMAGE, durability);

            player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Set durability to " + durability)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Packs three decimal channels into one 0xRRGGBB int and stores it as DYED_COLOR on any held
     * item. The tooltip argument must be typed and is read, but nothing below passes it to the
     * component.
     */
    private static int leatherColor(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final String red = context.getArgument("red", String.class);
            final String green = context.getArgument("green", String.class);
            final String blue = context.getArgument("blue", String.class);
            final Boolean tooltip = context.getArgument("tooltip", Boolean.class);
            final ItemStack mainHandStack = player.getMainHandItem();
            // Integer.parseInt throws NumberFormatException for a word that is not a decimal int,
            // such as ff. This happens before the empty-hand check and is not caught in this
            // method.
            final int r = Integer.parseInt(red);
            final int g = Integer.parseInt(green);
            final int b = Integer.parseInt(blue);
            // Each shift moves a channel into its byte. For 255, 128, 0: 255 << 16 is 16711680,
            // 128 << 8 is 32768, and the sum is 16744448, which is 0xFF8000.
            final int rgb = (r << 16) + (g << 8) + b;

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify its color.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }
            final ItemStack newStack = mainHandStack.copy();

            // DyedItemColor is built from the packed int alone and replaces any earlier dye.
            newStack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Set color to RGB (" + r + ", " + g + ", " + b + ")")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Replaces POTION_CONTENTS on a potion with one that carries only a custom colour.
     */
    private static int potionColor(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final String red = context.getArgument("red", String.class);
            final String green = context.getArgument("green", String.class);
            final String blue = context.getArgument("blue", String.class);
            final ItemStack mainHandStack = player.getMainHandItem();
            final int r = Integer.parseInt(red);
            final int g = Integer.parseInt(green);
            final int b = Integer.parseInt(blue);
            // Same 0xRRGGBB packing as leatherColor. For example 0, 0, 255 gives 255.
            final int rgb = (r << 16) + (g << 8) + b;

            // The instanceof test admits items whose class is PotionItem or a subclass of it;
            // other items get the red message and a 0 result.
            if (mainHandStack.isEmpty() || !(mainHandStack.getItem() instanceof PotionItem)) {
                player.sendOverlayMessage(Component.literal("You must hold a potion to modify its color.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }
            final ItemStack newStack = mainHandStack.copy();

            // Base potion, custom effects and custom name are all set empty, so the potion keeps
            // only the colour and loses its effects.
            newStack.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.of(rgb), new ArrayList<>(), Optional.empty()));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Set potion color to RGB (" + r + ", " + g + ", " + b + ")")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Points ITEM_MODEL at another item's model while the held item keeps its own type and other
     * components. The target comes from the model argument and is resolved through the item
     * registry. This method runs no creative-mode check.
     */
    public static int itemDisguise(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            // The raw Holder.Reference is read back from the ResourceArgument; only its key is
            // used.
            final Holder.Reference<Item> convertItemKey = context.getArgument("model", Holder.Reference.class);
            assert mc.level != null;
            // lookupOrThrow throws if the item registry is missing, and getValue returns null for
            // a key it does not hold, which is handled just below.
            final Item convertItem = mc.level.registryAccess()
                    .lookupOrThrow(Registries.ITEM)
                    .getValue(convertItemKey.key());

            // Returns 0 with a message and leaves the held item as it was.
            if (convertItem == null) {
                player.sendOverlayMessage(Component.literal("Invalid item for item model.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to disguise it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // The model id is built by parsing the target item's string form with
            // Identifier.parse.
            newStack.set(DataComponents.ITEM_MODEL, Identifier.parse(String.valueOf(convertItem)));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));

            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Item Model changed to " + convertItem)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Sets ENCHANTMENT_GLINT_OVERRIDE to true, which forces the glint on whether or not the item
     * has enchantments. This method runs no creative-mode check.
     */
    public static int enchantmentGlintOn(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make its glint change.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // true is autoboxed for the Boolean-valued component and replaces any earlier
            // override.
            newStack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Added enchantment glint")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Adds the GLIDER marker component. Like UNBREAKABLE it carries Unit, so only its presence
     * matters.
     */
    public static int gliderOn(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it a glider.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // Setting it again on a stack that already has it leaves the stack unchanged, but the
            // packet and message still go out.
            newStack.set(DataComponents.GLIDER, Unit.INSTANCE);
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Item is now a glider")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Removes GLIDER from the copy. A stack without it is sent back unchanged with the success
     * message.
     */
    public static int gliderOff(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it not a glider.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // remove drops the component entirely, so the stack goes back to whatever its item
            // type provides.
            newStack.remove(DataComponents.GLIDER);
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Item is no longer a glider")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Stores false instead of removing the override, so even an enchanted item shows no glint
     * while the component is set.
     */
    public static int enchantmentGlintOff(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make its glint change.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // The value false stays on the stack as an explicit component entry.
            newStack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, false);
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Removed enchantment glint")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Requires an axolotl bucket, maps the typed name through the switch to a variant id, and
     * stores Axolotl.Variant.byId of that id as AXOLOTL_VARIANT.
     */
    private static int setAxolotlVariant(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // The item is compared by identity with the registered axolotl bucket, so only that
            // exact item passes.
            if (mainHandStack.getItem() != Items.AXOLOTL_BUCKET) {
                player.sendOverlayMessage(Component.literal("You must hold a bucket of axolotl to modify it's color.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final String axolotlType = context.getArgument("variant", String.class);
            // Names are compared after lower-casing, so Blue and BLUE both give 4. An unknown name
            // falls to default 0, the same id as pink, so //axolotlvariant green stores id 0 while
            // the message still says green.
            final Integer axolotlIndex = switch (axolotlType.toLowerCase()) {
                case "blue" -> 4;
                case "pink" -> 0;
                case "yellow" -> 2;
                case "brown" -> 1;
                case "cyan" -> 3;
                default -> 0;
            };

            if (axolotlIndex > 4) {
                player.sendOverlayMessage(Component.literal("Index out of bounds, that axolotl does not exist.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // byId converts the mapped int into the enum value the component stores, e.g. cyan
            // maps to 3 and becomes byId(3).
            newStack.set(DataComponents.AXOLOTL_VARIANT, Axolotl.Variant.byId(axolotlIndex));
            player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Set axolotl color to " + axolotlType)
                    .withStyle(ChatFormatting.GREEN));
        }

        return 1;
    }

    /**
     * Writes three separate components on a tropical fish bucket: body colour, pattern colour and
     * pattern.
     */
    private static int setFishVariant(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // The item must be exactly the registered tropical fish bucket; any other item returns
            // 0.
            if (mainHandStack.getItem() != Items.TROPICAL_FISH_BUCKET) {
                player.sendOverlayMessage(Component.literal("You must hold a bucket of tropical fish to modify it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final String baseColor = context.getArgument("bodycolor", String.class);
            final String patternColor = context.getArgument("patterncolor", String.class);
            final String pattern = context.getArgument("pattern", String.class);
            final ItemStack newStack = mainHandStack.copy();

            // DyeColor.byName falls back to WHITE for a name it does not know, so a mistyped
            // colour silently becomes white instead of failing.
            newStack.set(DataComponents.TROPICAL_FISH_BASE_COLOR, DyeColor.byName(baseColor, DyeColor.WHITE));
            newStack.set(DataComponents.TROPICAL_FISH_PATTERN_COLOR, DyeColor.byName(patternColor, DyeColor.WHITE));
            // The pattern is upper-cased for TropicalFish.Pattern.valueOf, e.g. kob becomes KOB.
            // Any other name throws IllegalArgumentException. Because the sets happen on the copy,
            // a throw at this step leaves the held item unchanged and nothing is sent.
            newStack.set(DataComponents.TROPICAL_FISH_PATTERN, TropicalFish.Pattern.valueOf(pattern.toUpperCase()));
            player.connection.send(new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Set base color to " + baseColor + " Set pattern color to " + patternColor + " Set pattern to " + pattern)
                    .withStyle(ChatFormatting.GREEN));
        }

        return 1;
    }

    /**
     * Stores a Rarity enum value as the RARITY component on the held stack.
     */
    private static int setRarity(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to change its rarity.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // Upper-cases the typed word so it can match an enum constant name.
            final String rarityName = context.getArgument("rarity", String.class).toUpperCase();
            final Rarity rarity;

            // valueOf matches exactly after upper-casing, so rare and Rare both become RARE, while
            // rares is rejected with the red message and a 0 result.
            try {
                rarity = Rarity.valueOf(rarityName);
            } catch (IllegalArgumentException e) {
                player.sendOverlayMessage(Component.literal("Invalid rarity. Valid options are: COMMON, UNCOMMON, RARE, EPIC")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // The new rarity replaces whatever the component held before.
            newStack.set(DataComponents.RARITY, rarity);
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Set item rarity to " + rarityName)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Applies an armour trim built from a pattern and a material. The item type is not checked, so
     * any held stack receives the TRIM component.
     */
    private static int trim(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an armor item to apply trim.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // Both arguments arrive as raw Holder.Reference values from their ResourceArguments.
            final Holder.Reference<TrimPattern> patternKey = context.getArgument("pattern", Holder.Reference.class);
            final Holder.Reference<TrimMaterial> materialKey = context.getArgument("material", Holder.Reference.class);
            assert mc.level != null;
            // Each key is resolved through the client level's registries so that its value can be
            // wrapped below.
            final TrimPattern pattern = mc.level.registryAccess().lookup(Registries.TRIM_PATTERN).get().getValue(patternKey.key());
            final TrimMaterial material = mc.level.registryAccess().lookup(Registries.TRIM_MATERIAL).get().getValue(materialKey.key());

            // Returns 0 with a message when either value is null, before anything is copied or
            // sent.
            if (pattern == null || material == null) {
                player.sendOverlayMessage(Component.literal("Invalid trim pattern or material.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // The trim is built from Holder.direct wrappers around the looked-up values, not from
            // the registry references the arguments supplied. ArmorTrim takes the material first
            // and the pattern second.
            newStack.set(DataComponents.TRIM, new ArmorTrim(Holder.direct(material), Holder.direct(pattern)));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Applied Pattern" + patternKey.getRegisteredName() + " of Material: " + materialKey.getRegisteredName())
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Sets CUSTOM_NAME to the typed text. The greedy argument keeps spaces, so //rename Old Sword
     * names the item Old Sword.
     */
    private static int itemName(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final String name = context.getArgument("name", String.class);
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to rename it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // Component.literal takes the text as is, with no JSON parsing, and replaces any
            // earlier custom name.
            newStack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Renamed item to: " + name)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Replaces the whole LORE component rather than adding to existing lore. The text is split on
     * commas and each trimmed piece becomes one line.
     */
    private static int lore(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final String lore = context.getArgument("lore", String.class);
            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to add lore.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();

            // String.split drops trailing empty pieces, so a,b, gives two lines, while a,,b keeps
            // an empty middle line. Sharp, very old gives the lines Sharp and very old.
            final String[] loreLines = lore.split(",");
            // Starts from the empty lore, so earlier lines on the item are not carried over.
            ItemLore loreComponent = ItemLore.EMPTY;

            for (final String line : loreLines) {
                // withLineAdded returns a new ItemLore, so the result is reassigned on each pass
                // to build up the lines in input order.
                loreComponent = loreComponent.withLineAdded(Component.literal(line.trim()));
            }

            newStack.set(DataComponents.LORE, loreComponent);
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Added lore lines")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Adds FOOD and CONSUMABLE so the held item can be eaten. The convert item is looked up to
     * validate it and is shown in the message. animation is upper-cased for
     * ItemUseAnimation.valueOf, e.g. toot_horn becomes TOOT_HORN; any other word throws
     * IllegalArgumentException. This method runs no creative-mode check.
     */
    public static int foodify(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            final int nutrition = context.getArgument("nutrition", Integer.class);
            final int saturation = context.getArgument("saturation", Integer.class);
            final int eat_time = context.getArgument("eat_time", Integer.class);
            final String animation = context.getArgument("animation", String.class);
            final boolean always_eat = context.getArgument("always_eat", Boolean.class);
            final boolean consumeParticles = context.getArgument("consume_particles", Boolean.class);
            // Casts the raw holder back to an item reference and keeps only its key, which is then
            // resolved again through the level's registry.
            final ResourceKey<Item> convertItemKey = ((Holder.Reference<Item>) context.getArgument("convert_item", Holder.Reference.class)).key();
            assert mc.level != null;
            // lookupOrThrow throws if the item registry is missing, and getValue gives null for an
            // unknown key, which is handled just below.
            final Item convertItem = mc.level.registryAccess().lookupOrThrow(Registries.ITEM).getValue(convertItemKey);

            if (convertItem == null) {
                player.sendOverlayMessage(Component.literal("Invalid item for 'convert item'.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to foodify it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // The consume-effects list stays empty, so eating applies no extra effects beyond
            // those the FOOD component drives.
            final List<ConsumeEffect> consumeEffects = new ArrayList<>();
            final ItemStack newStack = mainHandStack.copy();

            // The int saturation is widened to FoodProperties' float field, so 3 becomes 3.0f.
            // always_eat lets the item be eaten even when the player is not hungry.
            newStack.set(DataComponents.FOOD, new FoodProperties(nutrition, saturation, always_eat));
            // eat_time is widened to the float consume time in seconds. The burp sound is created
            // on the spot with createVariableRangeEvent and held directly, not taken from the
            // registry.
            newStack.set(DataComponents.CONSUMABLE, new Consumable(eat_time, ItemUseAnimation.valueOf(animation.toUpperCase()), Holder.direct(SoundEvent.createVariableRangeEvent(Identifier.parse("minecraft:entity.player.burp"))), consumeParticles, consumeEffects));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Item foodified with properties Nutrition: " + nutrition + " Saturation: " + saturation + " Eat Seconds: " + eat_time + " Can always eat: " + always_eat + " Convert item: " + convertItem)
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Returns the named argument if this parse produced it, otherwise the default. Brigadier's
     * getArgument throws IllegalArgumentException when no argument of that name was parsed, as
     * when an equippable command ends early, and also when the stored value's class does not fit
     * the requested one; both cases return the default. The requested class is the default's
     * runtime class, so defaultValue must not be null. A boolean default is boxed to Boolean,
     * which matches BoolArgumentType values.
     */
    private static <T> T getArgOrDefault(final CommandContext<?> ctx,
                                         final String name,
                                         final T defaultValue) {
        try {
            return ctx.getArgument(name, (Class<T>) defaultValue.getClass());
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /**
     * Builds a new EQUIPPABLE component from the typed arguments and fills the missing ones with
     * defaults. If the held stack already has the component, its own values are the defaults, so
     * //equippable head changes only the slot and the fixed fields. Otherwise fixed defaults
     * apply: saddle asset, no damage on hurt, dispensable, swappable, no overlay unless asked for,
     * generic armour equip sound. Both branches set the two true flags and the sheep shear sound
     * whatever the old component held.
     */
    public static int equippable(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;
        // assert runs only when assertions are enabled; every line after it needs a non-null
        // player.
        assert player != null;
        final ItemStack mainHandStack = player.getMainHandItem();

        // The branch depends on whether the held stack already carries an EQUIPPABLE component.
        if (mainHandStack.get(DataComponents.EQUIPPABLE) != null) {

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it equippable.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // Each default is read from the existing component so that an argument left untyped
            // keeps its old value.
            final Holder<SoundEvent> equipSoundDefault = mainHandStack.get(DataComponents.EQUIPPABLE).equipSound();
            final Optional<ResourceKey<EquipmentAsset>> assetIdDefault = mainHandStack.get(DataComponents.EQUIPPABLE).assetId();
            final boolean damageOnHurtDefault = mainHandStack.get(DataComponents.EQUIPPABLE).damageOnHurt();
            final boolean dispensableDefault = mainHandStack.get(DataComponents.EQUIPPABLE).dispensable();
            final boolean swappableDefault = mainHandStack.get(DataComponents.EQUIPPABLE).swappable();
            final Optional<Identifier> cameraOverlayDefault = mainHandStack.get(DataComponents.EQUIPPABLE).cameraOverlay();
            final String slotString = context.getArgument("slot", String.class);
            // An empty string marks armortype as untyped, which the next line uses to choose
            // between the old asset id and a new one.
            final String armorTypeName = getArgOrDefault(context, "armortype", "");
            // An untyped armortype keeps the existing asset id, possibly empty. A typed name such
            // as diamond becomes EquipmentAssets.createId(diamond).
            final Optional<ResourceKey<EquipmentAsset>> assetId = armorTypeName.isEmpty() ? assetIdDefault : Optional.of(EquipmentAssets.createId(armorTypeName));
            final boolean damageOnHurt = getArgOrDefault(context, "damage_on_hurt", damageOnHurtDefault);
            final boolean dispensable = getArgOrDefault(context, "dispensable", dispensableDefault);
            final boolean swappable = getArgOrDefault(context, "swappable", swappableDefault);
            // The overlay default is whether the old component had one. A true result keeps the
            // old overlay, or uses the pumpkin overlay when there was none; a false result clears
            // it. So with no overlay argument an existing overlay stays, and overlay false removes
            // it.
            final Optional<Identifier> overlay = getArgOrDefault(context, "overlay", cameraOverlayDefault.isPresent())
                    ? cameraOverlayDefault.or(() -> Optional.of(Identifier.fromNamespaceAndPath("minecraft", "misc/pumpkin_overlay"))) : Optional.empty();
            // An untyped sound keeps the old equip sound holder.
            final Holder<SoundEvent> equipSound = getArgOrDefault(context, "sound", equipSoundDefault);

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it equippable.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }
            final ItemStack newStack = mainHandStack.copy();

            // EquipmentSlot.valueOf takes the upper-cased slot word, e.g. head becomes HEAD, and
            // throws IllegalArgumentException for a word that is not a constant name. The
            // allowed-entities field is set empty.
            newStack.set(DataComponents.EQUIPPABLE, new Equippable(
                    EquipmentSlot.valueOf(slotString.toUpperCase()),
                    equipSound,
                    assetId,
                    overlay,
                    Optional.empty(),
                    dispensable,
                    swappable,
                    damageOnHurt,
                    true,
                    true,
                    Holder.direct(SoundEvents.SHEEP_SHEAR)
            ));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Made item equippable in slot " + slotString +
                            " of type " + assetId +
                            " (Damage on hurt: " + damageOnHurt + ", Dispensable: " + dispensable +
                            ", Swappable: " + swappable + ", Overlay: " + overlay + ")")
                    .withStyle(ChatFormatting.GREEN));
        } else {

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it equippable.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // Fallback equip sound for items that had no EQUIPPABLE component before. It is a
            // registry entry like the sound argument, so a given sound replaces it.
            final Holder<SoundEvent> equipSoundDefault = SoundEvents.ARMOR_EQUIP_GENERIC;

            // Asset name used when armortype is left untyped.
            final String defaultEquippableString = "saddle";
            final boolean damageOnHurtDefault = false;
            final boolean dispensableDefault = true;
            final boolean swappableDefault = true;
            final Optional<Identifier> cameraOverlayDefault = Optional.of(Identifier.fromNamespaceAndPath("minecraft", "misc/pumpkin_overlay"));

            final String slotString = context.getArgument("slot", String.class);
            // An untyped armortype gives saddle here, so this branch always ends up with an asset
            // id.
            final String armorTypeString = getArgOrDefault(context, "armortype", defaultEquippableString);
            final boolean damageOnHurt = getArgOrDefault(context, "damage_on_hurt", damageOnHurtDefault);
            final boolean dispensable = getArgOrDefault(context, "dispensable", dispensableDefault);
            final boolean swappable = getArgOrDefault(context, "swappable", swappableDefault);
            // Here the overlay defaults to off; overlay true gives the pumpkin overlay.
            final Optional<Identifier> overlay = getArgOrDefault(context, "overlay", false) ? cameraOverlayDefault : Optional.empty();
            final Holder<SoundEvent> equipSound = getArgOrDefault(context, "sound", equipSoundDefault);

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to make it equippable.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final ItemStack newStack = mainHandStack.copy();
            // Unlike the first branch, the asset id is always set, from the typed armortype or
            // from saddle.
            newStack.set(DataComponents.EQUIPPABLE, new Equippable(
                    EquipmentSlot.valueOf(slotString.toUpperCase()),
                    equipSound,
                    Optional.of(EquipmentAssets.createId(armorTypeString)),
                    overlay,
                    Optional.empty(),
                    dispensable,
                    swappable,
                    damageOnHurt,
                    true,
                    true,
                    Holder.direct(SoundEvents.SHEEP_SHEAR)
            ));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);

            player.sendOverlayMessage(Component.literal("Made item equippable in slot " + slotString +
                            " of type " + armorTypeString +
                            " (Damage on hurt: " + damageOnHurt + ", Dispensable: " + dispensable +
                            ", Swappable: " + swappable + ", Overlay: " + overlay + ")")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Rewrites WRITTEN_BOOK_CONTENT with the typed title, author and generation. The pages of an
     * existing book are kept; a stack without that component gets none. The item type is not
     * checked, so any held stack receives book content.
     */
    private static int bookMetadata(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final String title = context.getArgument("title", String.class);
            final String author = context.getArgument("author", String.class);
            // Generation is stored as typed; this method applies no bounds.
            final int generation = context.getArgument("generation", Integer.class);

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to rename it.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final WrittenBookContent existingBook = mainHandStack.get(DataComponents.WRITTEN_BOOK_CONTENT);
            // The old page list is reused as it is. With no book content the new book starts with
            // an empty list.
            final List<Filterable<Component>> existingPages = (existingBook != null) ? existingBook.pages() : new ArrayList<>();

            final ItemStack newStack = mainHandStack.copy();

            // Filterable.passThrough makes the filtered title the same as the raw one. The final
            // true marks the content as resolved.
            newStack.set(DataComponents.WRITTEN_BOOK_CONTENT,
                    new WrittenBookContent(
                            Filterable.passThrough(title),
                            author,
                            generation,
                            existingPages,
                            true
                    )
            );

            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Updated book metadata")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }

    /**
     * Replaces ATTRIBUTE_MODIFIERS with a list holding one entry, so modifiers already on the item
     * are dropped and a second run replaces the first instead of adding to it. The int amount is
     * widened to the modifier's double, so 5 becomes 5.0.
     */
    private static int attribute(final CommandContext<?> context) {
        final LocalPlayer player = mc.player;

        if (player != null) {
            if (!player.getAbilities().instabuild) {
                player.sendOverlayMessage(Component.literal("You must be in creative mode to use this.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            final Holder.Reference<Attribute> attributeKey = context.getArgument("attribute", Holder.Reference.class);
            // Resolves the attribute through the level's registries; the entry below is built from
            // the holder attributeKey itself.
            final Attribute attribute = mc.level.registryAccess().lookup(Registries.ATTRIBUTE).get().getValue(attributeKey.key());
            final String operation = context.getArgument("operation", String.class);
            final String slotString = context.getArgument("slot", String.class);
            // The slot word is upper-cased for EquipmentSlotGroup.valueOf, e.g. mainhand becomes
            // MAINHAND. Any other word throws IllegalArgumentException before the empty-hand
            // check.
            final EquipmentSlotGroup slot = EquipmentSlotGroup.valueOf(slotString.toUpperCase());
            final int amount = context.getArgument("amount", Integer.class);
            final Boolean showtip = context.getArgument("showtip", Boolean.class);

            final ItemStack mainHandStack = player.getMainHandItem();

            if (mainHandStack.isEmpty()) {
                player.sendOverlayMessage(Component.literal("You must hold an item to modify attributes.")
                        .withStyle(ChatFormatting.RED));
                return 0;
            }

            // A fresh list, not the item's existing modifiers, so the component ends up with
            // exactly this one entry.
            final List<ItemAttributeModifiers.Entry> entries = new ArrayList<>();
            // The modifier id is parsed from scale, which Identifier.parse places in the default
            // minecraft namespace. The operation word is upper-cased, e.g. add_value becomes
            // ADD_VALUE.
            entries.add(new ItemAttributeModifiers.Entry(
                    attributeKey,
                    new AttributeModifier(Identifier.parse("scale"), amount, AttributeModifier.Operation.valueOf(operation.toUpperCase())), slot));

            final ItemStack newStack = mainHandStack.copy();

            // The new ItemAttributeModifiers is built from the list alone and replaces the old
            // component as a whole.
            newStack.set(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(entries));
            player.connection.send(
                    new ServerboundSetCreativeModeSlotPacket(36 + player.getInventory().getSelectedSlot(), newStack));
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), newStack);
            player.sendOverlayMessage(Component.literal("Added attribute")
                    .withStyle(ChatFormatting.GREEN));
        }
        return 1;
    }
}
