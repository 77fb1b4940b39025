// Stand-in for Forge's ForgeRegistries: not the game; only the registries this mod fills.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;

/**
 * Each registry here is a new in-memory list labelled with a plain name. Forge's ForgeRegistries
 * gives out IForgeRegistry instances from its registry manager, named by namespaced keys such as
 * minecraft:block, and has no all() method.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("blocks", Block.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("items", Item.class);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_events", SoundEvent.class);
    public static final ForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>("tile_entities", TileEntityType.class);
    public static final ForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>("recipe_serializers", IRecipeSerializer.class);
    public static final ForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry<>("containers", ContainerType.class);
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>("enchantments", Enchantment.class);
    /** Forge 36 names the effect registry POTIONS and the potion registry POTION_TYPES. */
    public static final ForgeRegistry<Effect> POTIONS = new ForgeRegistry<>("effects", Effect.class);
    public static final ForgeRegistry<Potion> POTION_TYPES = new ForgeRegistry<>("potions", Potion.class);

    /** In the order the loader fills them: blocks, items, then the others. */
    public static List<ForgeRegistry<?>> all() {
        return Arrays.asList(BLOCKS, ITEMS, SOUND_EVENTS, TILE_ENTITIES, RECIPE_SERIALIZERS, CONTAINERS, ENCHANTMENTS, POTIONS, POTION_TYPES);
    }
}
