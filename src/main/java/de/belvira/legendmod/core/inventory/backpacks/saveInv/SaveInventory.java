package de.belvira.legendmod.core.inventory.backpacks.saveInv;

import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

public class SaveInventory extends Inventory
{
    public SaveInventory()
    {
        super(new ItemStack[ constants[ 0 ] ]);
    }
    
    private static void initConstants()
    {
        (SaveInventory.constants = new int[ 1 ])[ 0 ] = (0xbf ^ 0x98) & ~(0x6f ^ 0x48);
    }
    
    static
    {
        initConstants();
    }
    
    private static int[] constants;
}
