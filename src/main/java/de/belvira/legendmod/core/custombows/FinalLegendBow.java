/*
 * Bow that picks its projectile from the ammo stack last matched by its ammo predicate, and also
 * adjusts certain worn or held gear. The predicate returned by func_220004_b records the matched
 * arrow kind as a code in the static ArrowIndicator. createArrow later maps that code to one of
 * the mod's effect-arrow entities, a spectral arrow or a plain ArrowEntity. The codes live in
 * arrowTypeFlags, which the static initializer fills before ArrowIndicator is first set. Both
 * func_77615_a and onUsingTick scan the user's six equipment slots and, for each stack holding a
 * legend bow, sword, armor or crossbow item, pass the negated func_77958_k value to func_196085_b.
 */
package de.belvira.legendmod.core.custombows;

import de.belvira.legendmod.core.custombows.slingshot.LegendCrossbowItem;
import de.belvira.legendmod.core.effectarmor.LegendArmorItem;
import de.belvira.legendmod.core.effectswords.LegendSwordItem;
import de.belvira.legendmod.core.entities.projectiles.BlindnessArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.FireArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.PoisonArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.WeaknessArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.WitherArrowEntity;
import de.belvira.legendmod.core.init.ItemInit;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.SpectralArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

@SuppressWarnings({ "unused", "deprecation" })
public class FinalLegendBow extends LegendBowItem {

	// Code table with three roles. Indices 0 to 5 are the six arrow kinds createArrow
	// distinguishes, with values 1 to 6. Index 6 is the code for any other stack and also the
	// starting indicator. Index 7 is what func_77619_b returns. Indices 0 to 5 must stay distinct,
	// or the else-if chain in createArrow would always take the earlier branch.
	private static int[] arrowTypeFlags;
	// Static, so one value is shared by every FinalLegendBow instance and every player; it holds
	// whichever code the predicate wrote last.
	public static int ArrowIndicator;

	static {
		// Must run before the next line, which reads arrowTypeFlags[6]; the array would still be
		// null otherwise and class initialization would fail.
		initArrowTypeFlags();
		ArrowIndicator = arrowTypeFlags[6];
	}

	private static boolean intsEqual(int n, int n1) {
		return n == n1;
	}

	// Returns true because arrowTypeFlags[0] is the length of a one-character string; the stack
	// argument is never consulted.
	public boolean func_77616_k(ItemStack par1ItemStack) {
		return arrowTypeFlags[0] != 0;

	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	// Returns the constant arrowTypeFlags[7] fixed in initArrowTypeFlags.
	public int func_77619_b() {
		return arrowTypeFlags[7];
	}

	@Override
	protected AbstractArrowEntity createArrow(World world, ItemStack stack, PlayerEntity plr) {
		// Tests the codes in table order and returns on the first match, so an indicator of 3
		// builds a PoisonArrowEntity. Only the shared indicator decides; the stack argument is
		// ignored, so the result follows the last stack the predicate checked.
		if (intsEqual(ArrowIndicator, arrowTypeFlags[0])) {
			return new WeaknessArrowEntity(world, plr);
		} else if (intsEqual(ArrowIndicator, arrowTypeFlags[1])) {
			return new WitherArrowEntity(world, plr);
		} else if (intsEqual(ArrowIndicator, arrowTypeFlags[2])) {
			return new PoisonArrowEntity(world, plr);
		} else if (intsEqual(ArrowIndicator, arrowTypeFlags[3])) {
			return new BlindnessArrowEntity(world, plr);
		} else if (intsEqual(ArrowIndicator, arrowTypeFlags[4])) {
			return new SpectralArrowEntity(world, plr);
		} else if (intsEqual(ArrowIndicator, arrowTypeFlags[5])) {
			return new FireArrowEntity(world, plr);
		} else {
			// Any indicator equal to none of arrowTypeFlags[0] to [5] falls through to a vanilla
			// arrow.
			return new ArrowEntity(world, plr);
		}
	}

	// Same constant check as func_77616_k, so this also returns true.
	public boolean func_77645_m() {
		return arrowTypeFlags[0] != 0;

	}

	private static void initArrowTypeFlags() {
		// Eight slots, matching the highest index, 7, that func_77619_b reads.
		arrowTypeFlags = new int[8];
		// The first three codes come from string lengths 1, 2 and 3; the literals 4 to 6 below
		// continue the sequence.
		arrowTypeFlags[0] = " ".length();
		arrowTypeFlags[1] = "  ".length();
		arrowTypeFlags[2] = "   ".length();
		arrowTypeFlags[3] = 4;
		arrowTypeFlags[4] = 5;
		arrowTypeFlags[5] = 6;
		// Only this entry and index 7 are computed from bit expressions; they feed the fallback
		// code and func_77619_b.
		arrowTypeFlags[6] = (0x58 ^ 0x3E ^ (0xE0 ^ 0xC3)) & (197 + 21 - 73 + 88 ^ 152 + 64 - 56 + 12 ^ -" ".length());
		arrowTypeFlags[7] = 0x58 ^ 0x40;
	}

	@Override
	public Predicate<ItemStack> func_220004_b() {
		// Besides matching the ammo, remembers its type in ArrowIndicator for createArrow
		return stackToConvert -> {
			// Each branch compares the stack's func_77973_b result by reference against one item,
			// writes that item's code to ArrowIndicator and returns. Inside a branch the ternary
			// retests the same condition, so it always picks arrowTypeFlags[0] and the lambda
			// returns true. The first matching branch wins.
			if (isSameRef(stackToConvert.func_77973_b(), ItemInit.WEAKNESS_ARROW.get())) {
				ArrowIndicator = arrowTypeFlags[0];
				return isNonZero(
						(isSameRef(stackToConvert.func_77973_b(), ItemInit.WEAKNESS_ARROW.get()))
								? arrowTypeFlags[0]
								: arrowTypeFlags[6]);
			}

			if (isSameRef(stackToConvert.func_77973_b(), ItemInit.WITHER_ARROW.get())) {
				ArrowIndicator = arrowTypeFlags[1];
				return isNonZero(
						(isSameRef(stackToConvert.func_77973_b(), ItemInit.WITHER_ARROW.get()))
								? arrowTypeFlags[0]
								: arrowTypeFlags[6]);
			}

			if (isSameRef(stackToConvert.func_77973_b(), ItemInit.POISON_ARROW.get())) {
				ArrowIndicator = arrowTypeFlags[2];
				return isNonZero(
						(isSameRef(stackToConvert.func_77973_b(), ItemInit.POISON_ARROW.get()))
								? arrowTypeFlags[0]
								: arrowTypeFlags[6]);
			}

			if (isSameRef(stackToConvert.func_77973_b(), ItemInit.BLINDNESS_ARROW.get())) {
				ArrowIndicator = arrowTypeFlags[3];
				return isNonZero(
						(isSameRef(stackToConvert.func_77973_b(), ItemInit.BLINDNESS_ARROW.get()))
								? arrowTypeFlags[0]
								: arrowTypeFlags[6]);
			}

			// Items.field_185166_h is checked like the mod's arrows and maps to code index 4,
			// which createArrow turns into a SpectralArrowEntity.
			if (isSameRef(stackToConvert.func_77973_b(), Items.field_185166_h)) {
				ArrowIndicator = arrowTypeFlags[4];
				return isNonZero((isSameRef(stackToConvert.func_77973_b(), Items.field_185166_h))
						? arrowTypeFlags[0]
						: arrowTypeFlags[6]);
			}

			if (isSameRef(stackToConvert.func_77973_b(), ItemInit.FIRE_ARROW.get())) {
				ArrowIndicator = arrowTypeFlags[5];
				return isNonZero(
						(isSameRef(stackToConvert.func_77973_b(), ItemInit.FIRE_ARROW.get()))
								? arrowTypeFlags[0]
								: arrowTypeFlags[6]);
			}

			// Reached only when none of the six references matched; the indicator is reset to the
			// fallback code before the result is decided.
			ArrowIndicator = arrowTypeFlags[6];
			// Returns true for Items.field_151032_g; for any other stack, the result is whether
			// arrowTypeFlags[6] is non-zero.
			return isNonZero((isSameRef(stackToConvert.func_77973_b(), Items.field_151032_g))
					? arrowTypeFlags[0]
					: arrowTypeFlags[6]);

		};

	}

	public FinalLegendBow(Item.Properties properties) {
		super(properties);
	}

	// The predicate identifies item types by reference equality, not equals().
	private static boolean isSameRef(Object o, Object o1) {
		return o == o1;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	// Returns whether the fallback code arrowTypeFlags[6] is non-zero; the stack is not examined.
	public boolean showDurabilityBar(ItemStack stack) {
		return arrowTypeFlags[6] != 0;
	}

	@Override
	public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
		// The inherited func_77615_a runs before any slot is touched.
		super.func_77615_a(stack, world, entity, timeLeft);
		// Unchecked cast: the method assumes the user is a PlayerEntity, and any other
		// LivingEntity throws ClassCastException here.
		PlayerEntity player = (PlayerEntity) entity;
		// Reads each of the six equipment slots once through func_184582_a, then handles every
		// slot the same way.
		ItemStack itemInHand = player.func_184582_a(EquipmentSlotType.MAINHAND);
		ItemStack offHand = player.func_184582_a(EquipmentSlotType.OFFHAND);
		ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
		ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
		ItemStack leggins = player.func_184582_a(EquipmentSlotType.LEGS);
		ItemStack boots = player.func_184582_a(EquipmentSlotType.FEET);
		// True when the slot's item is an instance of FinalLegendBow, LegendSwordItem,
		// LegendArmorItem or LegendCrossbowItem; the ?1:0 form wrapped in isZero or isNonZero is
		// just an instanceof test. Stacks of any other type are left alone.
		if (!isZero(itemInHand.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(itemInHand.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(itemInHand.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(itemInHand.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			// Passes minus the stack's func_77958_k value to func_196085_b; a value of 384, for
			// example, becomes -384.
			itemInHand.func_196085_b(-itemInHand.func_77958_k());
		}
		if (!isZero(offHand.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(offHand.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(offHand.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(offHand.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			offHand.func_196085_b(-offHand.func_77958_k());
		}
		if (!isZero(helmet.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(helmet.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(helmet.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(helmet.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			helmet.func_196085_b(-helmet.func_77958_k());
		}
		if (!isZero(chestplate.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(chestplate.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(chestplate.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(chestplate.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			chestplate.func_196085_b(-chestplate.func_77958_k());
		}
		if (!isZero(leggins.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(leggins.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(leggins.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(leggins.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			leggins.func_196085_b(-leggins.func_77958_k());
		}
		if (!isZero(boots.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(boots.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(boots.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(boots.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			boots.func_196085_b(-boots.func_77958_k());
		}
	}

	// Static accessor, so other code can read the last recorded arrow code without a bow instance.
	public static int getArrowIndicator() {
		return ArrowIndicator;
	}

	@Override
	public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
		// Repeats the same six-slot pass as func_77615_a, but on every use tick and with no cast,
		// since func_184582_a is called on the LivingEntity directly.
		super.onUsingTick(stack, player, count);
		ItemStack itemInHand = player.func_184582_a(EquipmentSlotType.MAINHAND);
		ItemStack offHand = player.func_184582_a(EquipmentSlotType.OFFHAND);
		ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
		ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
		ItemStack leggins = player.func_184582_a(EquipmentSlotType.LEGS);
		ItemStack boots = player.func_184582_a(EquipmentSlotType.FEET);
		if (!isZero(itemInHand.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(itemInHand.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(itemInHand.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(itemInHand.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			itemInHand.func_196085_b(-itemInHand.func_77958_k());
		}
		if (!isZero(offHand.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(offHand.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(offHand.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(offHand.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			offHand.func_196085_b(-offHand.func_77958_k());
		}
		if (!isZero(helmet.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(helmet.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(helmet.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(helmet.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			helmet.func_196085_b(-helmet.func_77958_k());
		}
		if (!isZero(chestplate.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(chestplate.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(chestplate.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(chestplate.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			chestplate.func_196085_b(-chestplate.func_77958_k());
		}
		if (!isZero(leggins.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(leggins.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(leggins.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(leggins.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			leggins.func_196085_b(-leggins.func_77958_k());
		}
		// The list of checked types here must stay in step with the copy in func_77615_a, or the
		// two passes would treat gear differently.
		if (!isZero(boots.func_77973_b() instanceof FinalLegendBow ? 1 : 0)
				|| !isZero(boots.func_77973_b() instanceof LegendSwordItem ? 1 : 0)
				|| !isZero(boots.func_77973_b() instanceof LegendArmorItem ? 1 : 0)
				|| isNonZero(boots.func_77973_b() instanceof LegendCrossbowItem ? 1 : 0)) {
			boots.func_196085_b(-boots.func_77958_k());
		}
	}

}
