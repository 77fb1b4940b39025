/*
 * Provides a parachute item type plus a static test for whether a living entity holds one. The
 * test's true and false results come from a two-entry int table, 1 then 0, which the static
 * initializer fills when the class loads.
 */
package de.belvira.legendmod.core.parachute;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ParachuteItem extends Item {
	
	private static int[] intConstants;
		
	public ParachuteItem(final Item.Properties properties) {
		super(properties);
	}
	
	// Checks the main hand first, then the off hand, for a parachute.
	public static boolean hasParachuteItem(final LivingEntity livingEntity) {
		// Entities that are not players always yield false, whatever they hold.
		if (isNonZero((livingEntity instanceof PlayerEntity) ? 1 : 0)) {
			final PlayerEntity playerEntity = (PlayerEntity)livingEntity;
			ItemStack itemStack = playerEntity.func_184582_a(EquipmentSlotType.MAINHAND);
			// Compares by reference to the registered PARACHUTE item, so only that exact item
			// counts; a null or non-parachute main hand sends the check to the off hand.
			if (!isNotNull(itemStack) || isNotSame(itemStack.func_77973_b(), ItemInit.PARACHUTE.get())) {
				itemStack = playerEntity.func_184582_a(EquipmentSlotType.OFFHAND);
			}
			if (isNotNull(itemStack) && isSame(itemStack.func_77973_b(), ItemInit.PARACHUTE.get())) {
				// intConstants[0] is 1, so this returns true.
				return ParachuteItem.intConstants[0] != 0;
			}
			// intConstants[1] is 0, so this returns false, as does the non-player branch below.
			return ParachuteItem.intConstants[1] != 0;
		}
		else {
			return ParachuteItem.intConstants[1] != 0;
		}
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isNotSame(final Object o, final Object o2) {
		return o != o2;
	}
	
	private static void initIntConstants() {
		intConstants = new int[2];
		ParachuteItem.intConstants[0] = " ".length();
		// Evaluates to 0: 0x63^0x0C is 0x6F, 0x50^0x0B is 0x5B, their XOR is 0x34, and 0x34 &
		// ~0x34 is 0.
		ParachuteItem.intConstants[1] = ((0x63 ^ 0x0C ^ (0x50 ^ 0x0B)) & ~(0x6F ^ 0x5B));
	}
	
	static {
		initIntConstants();
	}
}
