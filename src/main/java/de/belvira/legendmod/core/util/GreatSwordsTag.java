package de.belvira.legendmod.core.util;

import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;

/**
 * The mod's tags. Their contents come from the data files under data/legendmod/tags.
 */
public class GreatSwordsTag {
    public static class Items {
        /** The backpack items, listed in data/legendmod/tags/items/backpacks.json; none goes inside a backpack. */
        public static final ITag.INamedTag<Item> BACKPACKS = ItemTags.func_199901_a("legendmod:backpacks");
    }
}
