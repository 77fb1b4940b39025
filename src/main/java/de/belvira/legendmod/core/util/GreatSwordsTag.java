package de.belvira.legendmod.core.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Supplier;

import de.belvira.legendmod.core.init.ItemInit;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;

/**
 * The mod's tags. No data file defines them: each holds the defaults that the mod gives it here.
 */
public class GreatSwordsTag {
    public static class Items {
        /** The three backpack items; none goes inside a backpack. */
        public static final ITag.INamedTag<Item> BACKPACKS = ItemTags.createOptional(new ResourceLocation("legendmod", "backpacks"),
                new HashSet<>(Arrays.<Supplier<Item>>asList(() -> StartupCommon.itemSmallBackpack, ItemInit.MEDIUM_BACKPACK, ItemInit.BIG_BACKPACK)));
    }
}
