// Stand-in for Minecraft's ItemStack: not the game; only what this mod calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * A count of one item with its damage, tag, enchantments and capabilities. Enchantments are kept as a
 * map, not in the tag; func_77955_b saves them with the item itself rather than by registry name.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    @Nullable
    private final Item item;
    private int count;
    private int damage;
    @Nullable
    private CompoundNBT tag;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    /** Attribute modifiers added with func_185129_a, in order. */
    public final List<Modifier> attributeModifiers = new ArrayList<>();
    @Nullable
    private final ICapabilityProvider capabilities;

    public ItemStack(@Nullable IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(@Nullable IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
        this.capabilities = this.item == null ? null : this.item.initCapabilities(this, null);
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190918_g(int amount) {
        this.count -= amount;
    }

    public int func_77976_d() {
        return func_77973_b().maxStackSize;
    }

    public int func_77958_k() {
        return func_77973_b().maxDamage;
    }

    public int func_77952_i() {
        return damage;
    }

    /** Sets the damage; negative values become 0. */
    public void func_196085_b(int damage) {
        this.damage = Math.max(0, damage);
    }

    public boolean func_77951_h() {
        return func_77958_k() > 0 && damage > 0;
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    public void func_77982_d(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    /** The live map of this stack's enchantments to levels, in the order they were added. */
    public Map<Enchantment, Integer> getEnchantments() {
        return func_190926_b() ? new LinkedHashMap<>() : enchantments;
    }

    public boolean func_82837_s() {
        CompoundNBT display = tag == null ? null : tag.func_74775_l("display");
        return display != null && display.func_74764_b("Name");
    }

    /** The custom name from the tag ("display"/"Name"), else the item's translated name. */
    public ITextComponent func_200301_q() {
        if (func_82837_s()) {
            return new StringTextComponent(tag.func_74775_l("display").func_74779_i("Name"));
        }
        return new TranslationTextComponent(func_77973_b().func_77658_a());
    }

    /** The item's own fuel burn time in ticks: no item here sets one, so -1 (the game decides, ForgeHooks.getBurnTime). */
    public int getBurnTime() {
        return -1;
    }

    /** Ticks a holder must use this stack to finish, from its item. */
    public int func_77988_m() {
        return func_77973_b().func_77626_a(this);
    }

    public void func_185129_a(Attribute attribute, AttributeModifier modifier, @Nullable EquipmentSlotType slot) {
        attributeModifiers.add(new Modifier(attribute, modifier, slot));
    }

    /** The modifiers added for this slot or for no slot, by attribute. */
    public Multimap<Attribute, AttributeModifier> func_111283_C(EquipmentSlotType slot) {
        Multimap<Attribute, AttributeModifier> result = HashMultimap.create();
        for (Modifier added : attributeModifiers) {
            if (added.slot == null || added.slot == slot) {
                result.put(added.attribute, added.modifier);
            }
        }
        return result;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(capability, null);
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        copy.enchantments.putAll(enchantments);
        copy.attributeModifiers.addAll(attributeModifiers);
        INBT caps = writeCaps();
        if (caps != null) {
            readCaps(copy.capabilities, caps);
        }
        return copy;
    }

    /** Writes item, count, damage, tag, enchantments and capability contents into nbt. */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_218657_a("id", new Saved(func_77973_b(), enchantments));
        nbt.func_74768_a("Count", count);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) {
            nbt.func_218657_a("tag", tag.func_74737_b());
        }
        INBT caps = writeCaps();
        if (caps != null) {
            nbt.func_218657_a("ForgeCaps", caps);
        }
        return nbt;
    }

    /** Reads a stack written by func_77955_b; EMPTY when nbt holds none. */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        INBT id = nbt.func_74781_a("id");
        if (!(id instanceof Saved)) {
            return field_190927_a;
        }
        Saved saved = (Saved) id;
        ItemStack stack = new ItemStack(saved.item, nbt.func_74762_e("Count"));
        stack.damage = nbt.func_74762_e("Damage");
        stack.enchantments.putAll(saved.enchantments);
        if (nbt.func_74764_b("tag")) {
            stack.tag = nbt.func_74775_l("tag").func_74737_b();
        }
        INBT caps = nbt.func_74781_a("ForgeCaps");
        if (caps != null) {
            readCaps(stack.capabilities, caps);
        }
        return stack;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private INBT writeCaps() {
        return capabilities instanceof INBTSerializable ? ((INBTSerializable<INBT>) capabilities).serializeNBT() : null;
    }

    @SuppressWarnings("unchecked")
    private static void readCaps(@Nullable ICapabilityProvider capabilities, INBT nbt) {
        if (capabilities instanceof INBTSerializable) {
            ((INBTSerializable<INBT>) capabilities).deserializeNBT(nbt);
        }
    }

    /** An attribute modifier added to the stack for a slot. */
    public static final class Modifier {
        public final Attribute attribute;
        public final AttributeModifier modifier;
        @Nullable
        public final EquipmentSlotType slot;

        Modifier(Attribute attribute, AttributeModifier modifier, @Nullable EquipmentSlotType slot) {
            this.attribute = attribute;
            this.modifier = modifier;
            this.slot = slot;
        }
    }

    /** Where the game writes the item's name: the item itself and the enchantments, since names may be missing. */
    private static final class Saved implements INBT {
        final Item item;
        final Map<Enchantment, Integer> enchantments;

        Saved(Item item, Map<Enchantment, Integer> enchantments) {
            this.item = item;
            this.enchantments = new LinkedHashMap<>(enchantments);
        }

        @Override
        public INBT func_74737_b() {
            return this;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Saved && ((Saved) other).item == item && ((Saved) other).enchantments.equals(enchantments);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(item) * 31 + enchantments.hashCode();
        }
    }
}
