/*
 * Works in two steps: a right-click on an uncharged crossbow with ammo, or in creative, starts
 * drawing, and a release after enough ticks copies one ammo item into the stack's tag and sets the
 * charged flag. A right-click on a charged crossbow reads that copy back, spawns the projectile on
 * the server and clears the flag. The charge lives in the stack's own tag, while the ammo kind and
 * potion name are static, one value for every crossbow in the process, overwritten by each load.
 */
package de.belvira.legendmod.core.custombows.slingshot;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.item.FireworkRocketEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * The legend crossbow. Drawing it for at least CHARGE_TICKS loads one arrow or firework rocket,
 * kept on the stack, and marks the stack charged; the next right-click shoots it. The kind of the
 * ammo loaded last (plain arrow, arrow with a potion and which potion, or rocket) is kept for the
 * item model.
 */
public class LegendCrossbowItem extends CrossbowItem {
    private static final String CHARGED_TAG = "Charged";
    private static final String PROJECTILE_TAG = "ChargedProjectile";
    /**
     * 1.25 seconds at 20 ticks per second.
     */
    private static final int CHARGE_TICKS = 25;
    /**
     * The draw never ends by itself; ticks drawn are 72000 minus timeLeft, e.g. timeLeft 71970
     * means 30 ticks.
     */
    private static final int MAX_DRAW_TICKS = 72000;

    /** The ammo loaded last: 0 none yet, 1 a plain arrow, 2 an arrow with a potion, 3 a firework rocket. */
    private static int ammoValue;
    /** The registry path of the potion of the arrow loaded last, or "". */
    private static String potionType = "";

    public LegendCrossbowItem(Item.Properties properties) {
        super(properties);
    }

    public static boolean isCharged(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        // No tag or no key reads as not charged, since getInt gives 0 for a missing key.
        return tag != null && tag.func_74762_e(CHARGED_TAG) != 0;
    }

    public static int getAmmoValue() {
        return ammoValue;
    }

    public static String getPotionType() {
        return potionType;
    }

    private static boolean isArrowOrRocket(ItemStack stack) {
        // ArrowItem also covers the tipped and spectral arrows.
        return stack.func_77973_b() instanceof ArrowItem || stack.func_77973_b() == Items.field_196152_dE;
    }

    /** The first ammo: an arrow or rocket in the off hand, then in the main hand, then an arrow in the inventory. */
    private static ItemStack findAmmo(PlayerEntity player) {
        if (isArrowOrRocket(player.func_184592_cb())) {
            return player.func_184592_cb();
        }
        if (isArrowOrRocket(player.func_184614_ca())) {
            return player.func_184614_ca();
        }
        // Only arrows are searched in the main inventory, so a rocket must be held in a hand to be
        // loaded.
        List<ItemStack> main = player.field_71071_by.field_70462_a;
        for (ItemStack stack : main) {
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof ArrowItem) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return MAX_DRAW_TICKS;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack crossbow = player.func_184586_b(hand);
        if (isCharged(crossbow)) {
            if (!world.field_72995_K) {
                // The loaded stack is read back from the tag; a missing tag gives an empty stack,
                // which the else-branch turns into a plain arrow.
                ItemStack loaded = ItemStack.func_199557_a(crossbow.func_196082_o().func_74775_l(PROJECTILE_TAG));
                boolean rocket = loaded.func_77973_b() == Items.field_196152_dE;
                ProjectileEntity projectile;
                if (rocket) {
                    Vector3d at = player.func_213303_ch();
                    // The rocket starts at the player's position.
                    projectile = new FireworkRocketEntity(world, loaded, player, at.func_82615_a(), at.func_82617_b(), at.func_82616_c(), true);
                } else {
                    Item arrowItem = loaded.func_77973_b() instanceof ArrowItem ? loaded.func_77973_b() : Items.field_151032_g;
                    projectile = ((ArrowItem) arrowItem).func_200887_a(world, loaded, player);
                }
                // Speed 1.6 for a rocket and 3.15 for an arrow, the vanilla crossbow's values,
                // with inaccuracy 1.0.
                projectile.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, rocket ? 1.6F : 3.15F, 1.0F);
                world.func_217376_c(projectile);
            }
            // Cleared on both sides so the client's charged state follows at once; the old
            // projectile tag stays and is overwritten on the next load.
            crossbow.func_196082_o().func_74768_a(CHARGED_TAG, 0);
            return ActionResult.func_226248_a_(crossbow);
        }
        // Without ammo outside creative, CrossbowItem's own handling decides the result.
        if (findAmmo(player).func_190926_b() && !player.field_71075_bZ.field_75098_d) {
            return super.func_77659_a(world, player, hand);
        }
        player.func_184598_c(hand);
        return ActionResult.func_226248_a_(crossbow);
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
        // A charged crossbow is not reloaded, and a release under 25 ticks loads nothing and uses
        // no ammo.
        if (!(entity instanceof PlayerEntity) || isCharged(stack) || func_77626_a(stack) - timeLeft < CHARGE_TICKS) {
            return;
        }
        PlayerEntity player = (PlayerEntity) entity;
        boolean creative = player.field_71075_bZ.field_75098_d;
        ItemStack ammo = findAmmo(player);
        if (ammo.func_190926_b() && !creative) {
            return;
        }
        // Creative with no ammo loads a plain arrow; otherwise a one-item copy of the ammo, made
        // before the shrink below.
        ItemStack loaded = ammo.func_190926_b() ? new ItemStack(Items.field_151032_g) : ammo.func_77946_l();
        loaded.func_190920_e(1);
        Potion potion = PotionUtils.func_185191_c(loaded);
        if (loaded.func_77973_b() == Items.field_196152_dE) {
            ammoValue = 3;
            potionType = "";
        } else if (potion == Potions.field_185229_a) {
            ammoValue = 1;
            potionType = "";
        } else {
            ResourceLocation name = potion.getRegistryName();
            ammoValue = 2;
            // Only the path of the potion's registry name is kept, without its namespace.
            potionType = name == null ? "" : name.func_110623_a();
        }
        if (!creative) {
            ammo.func_190918_g(1);
        }
        stack.func_196082_o().func_218657_a(PROJECTILE_TAG, loaded.func_77955_b(new CompoundNBT()));
        stack.func_196082_o().func_74768_a(CHARGED_TAG, 1);
    }
}
