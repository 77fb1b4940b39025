/*
 * Runs a furnace-like block entity on the server. Each tick it spends burn time and takes new fuel
 * from slot 2 only when a diamond furnace recipe matches slot 0 and its result fits into slot 1.
 * After COOK_TIME_TOTAL ticks of burning it turns one input into one result, and progress resets
 * whenever the recipe stops matching or the fuel runs out. The block's LIT property is set only
 * when the burning state flips, and the counters, contents and custom name are written to and read
 * from the entity's NBT.
 */
package de.belvira.legendmod.core.tileentity;

import de.belvira.legendmod.common.block.DiamondFurnaceBlock;
import de.belvira.legendmod.core.container.DiamondFurnaceContainer;
import de.belvira.legendmod.core.init.ModTileEntityTypes;
import de.belvira.legendmod.core.init.RecipeSerializerInit;
import de.belvira.legendmod.core.recipe.IDiamondFurnaceRecipe;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.RecipeWrapper;

/**
 * The diamond furnace: burns fuel from slot 2 and cooks the diamond furnace recipe that matches slot 0 into
 * slot 1 in 100 ticks. The block's LIT follows the burning.
 */
public class DiamondFurnaceTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    /**
     * Ticks of burning per item; fuel worth 1600 ticks cooks 16 items back to back, because fuel
     * is loaded and the first cook tick counted in the same tick.
     */
    public static final int COOK_TIME_TOTAL = 100;

    public int cookTime;
    public int burnTime;
    public int burnTimeTotal;
    private ITextComponent customName;
    /**
     * Three slots: 0 input, 1 output, 2 fuel.
     */
    private final DiamondFurnaceItemHandler inventory = new DiamondFurnaceItemHandler(3) {
        @Override
        protected void onContentsChanged(final int slot) {
            func_70296_d(); // so that the game saves the changed contents
        }
    };

    public DiamondFurnaceTileEntity() {
        super(ModTileEntityTypes.DIAMOND_FURNACE.get());
    }

    @Override
    public void func_73660_a() {
        final World world = this.func_145831_w();
        // Clients and an entity without a world do nothing, so all state changes happen on the
        // server.
        if (world == null || world.field_72995_K) {
            return;
        }
        final boolean wasBurning = this.burnTime > 0;
        // Burn time runs down every tick, even when nothing is cooking.
        if (this.burnTime > 0) {
            --this.burnTime;
        }
        final IDiamondFurnaceRecipe recipe = this.getRecipe(world);
        if (recipe != null && this.canOutput(recipe.func_77571_b())) {
            // New fuel is taken only when the burn time is used up and there is something to cook,
            // so an idle furnace never consumes fuel.
            if (this.burnTime <= 0) {
                final ItemStack fuel = this.inventory.getStackInSlot(2);
                final int fuelTime = ForgeHooks.getBurnTime(fuel);
                // Non-fuel items report 0 and stay in place; the furnace then stays unlit and the
                // cook time is reset below.
                if (fuelTime > 0) {
                    this.burnTime = fuelTime;
                    this.burnTimeTotal = fuelTime;
                    this.inventory.decrStackSize(2, 1);
                }
            }
            if (this.burnTime > 0) {
                ++this.cookTime;
                // At 100 ticks the result is added and one input removed in the same tick;
                // canOutput has already checked that the whole result fits.
                if (this.cookTime >= COOK_TIME_TOTAL) {
                    this.cookTime = 0;
                    // A copy is inserted so the slot never holds the recipe's own result stack.
                    this.inventory.insertItem(1, recipe.func_77571_b().func_77946_l(), false);
                    this.inventory.decrStackSize(0, 1);
                }
            } else {
                // Running out of fuel resets the progress rather than pausing it.
                this.cookTime = 0;
            }
        } else {
            // Removing the input or filling the output likewise discards the progress.
            this.cookTime = 0;
        }
        final boolean burning = this.burnTime > 0;
        // The block state is written only when burning starts or stops, not on every tick.
        if (burning != wasBurning) {
            final BlockState state = world.func_180495_p(this.func_174877_v());
            world.func_175656_a(this.func_174877_v(), state.func_206870_a(DiamondFurnaceBlock.LIT, burning));
        }
    }

    @Nullable
    private IDiamondFurnaceRecipe getRecipe(final World world) {
        // Skips the recipe lookup when there is no input.
        if (this.inventory.getStackInSlot(0).func_190926_b()) {
            return null;
        }
        // RecipeWrapper presents the handler as an inventory so the recipe manager can match it.
        return world.func_199532_z().func_215371_a(RecipeSerializerInit.DIAMONDFURNACE_TYPE, new RecipeWrapper(this.inventory), world).orElse(null);
    }

    private boolean canOutput(final ItemStack output) {
        // Simulates inserting a copy into slot 1 and is true only if nothing is left over, so an
        // output slot with room for fewer items than the result blocks cooking.
        return !output.func_190926_b() && this.inventory.insertItem(1, output.func_77946_l(), true).func_190926_b();
    }

    public IItemHandlerModifiable getInventory() {
        return this.inventory;
    }

    public void setCustomName(final ITextComponent name) {
        this.customName = name;
    }

    @Override
    public ITextComponent func_145748_c_() {
        // Without a custom name the title is the translated default.
        return this.customName != null ? this.customName : new TranslationTextComponent("container.legendmod.diamond_furnace");
    }

    @Override
    public Container createMenu(final int windowId, final PlayerInventory playerInventory, final PlayerEntity player) {
        return new DiamondFurnaceContainer(windowId, playerInventory, this);
    }

    @Override
    public void func_230337_a_(final BlockState state, final CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // A missing Inventory key reads as an empty compound.
        this.inventory.deserializeNBT(nbt.func_74775_l("Inventory"));
        this.cookTime = nbt.func_74762_e("CookTime");
        this.burnTime = nbt.func_74762_e("BurnTime");
        this.burnTimeTotal = nbt.func_74762_e("BurnTimeTotal");
        final String name = nbt.func_74779_i("CustomName");
        // The name was saved as plain text, so its formatting is not restored; an absent key reads
        // as an empty string and means no custom name.
        this.customName = name.isEmpty() ? null : new StringTextComponent(name);
    }

    @Override
    public CompoundNBT func_189515_b(final CompoundNBT nbt) {
        super.func_189515_b(nbt);
        nbt.func_218657_a("Inventory", this.inventory.serializeNBT());
        nbt.func_74768_a("CookTime", this.cookTime);
        nbt.func_74768_a("BurnTime", this.burnTime);
        nbt.func_74768_a("BurnTimeTotal", this.burnTimeTotal);
        // The name is written only when set, which matches the empty-string check on reading.
        if (this.customName != null) {
            nbt.func_74778_a("CustomName", this.customName.getString());
        }
        return nbt;
    }
}
