/*
 * Runs a ritual counter for a four-slot block inventory and mirrors whether it is running into the
 * block's LIT property. Each call of func_73660_a that gets past its early return does one of two
 * things. It advances ritualTime toward RITUAL_TIME_TOTAL while slot 0 holds a stack, or it resets
 * ritualTime to 0 when slot 0 is empty. isRunning then decides whether the block state must
 * change. The inventory, ritualTime, xpAmount and an optional custom name are written and read
 * back under fixed NBT keys, and createMenu hands this same object to an OrkusContainer.
 */
package de.belvira.legendmod.core.tileentity;

import de.belvira.legendmod.common.block.OrkusBlock;
import de.belvira.legendmod.core.container.OrkusContainer;
import de.belvira.legendmod.core.init.ModTileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * The Orkus table: four slots, a ritual time (of 350 ticks) and an XP amount that OrkusContainer syncs.
 * The ritual runs while slot 0 holds an item: ritualTime counts up to 350, and the block is LIT meanwhile;
 * it resets when slot 0 is emptied. A ritual makes and uses up nothing, and nothing here changes xpAmount.
 */
public class OrkusTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    /**
     * ritualTime stops rising at this value, and isRunning turns false on reaching it. So with an
     * item kept in slot 0, the block is lit from the first tick through the 349th and unlit from
     * the 350th on.
     */
    public static final int RITUAL_TIME_TOTAL = 350;

    /**
     * When only func_73660_a changes it, the value stays in 0..RITUAL_TIME_TOTAL; a loaded save
     * can bring in any int.
     */
    public int ritualTime;
    /**
     * Only saved and loaded here, under XpAmount.
     */
    public int xpAmount;
    /**
     * Null means no custom name, and func_145748_c_ then falls back to the translated title.
     */
    private ITextComponent customName;
    private final DiamondFurnaceItemHandler inventory = new DiamondFurnaceItemHandler(4) {
        @Override
        protected void onContentsChanged(final int slot) {
            // Runs for every slot change made through the handler, including the ones callers make
            // through getInventory.
            func_70296_d(); // so that the game saves the changed contents
        }
    };

    public OrkusTileEntity() {
        super(ModTileEntityTypes.ORKUS_TABLE.get());
    }

    @Override
    public void func_73660_a() {
        final World world = this.func_145831_w();
        // Without a world, or with field_72995_K set, neither the counter nor the block state is
        // touched.
        if (world == null || world.field_72995_K) {
            return;
        }
        // Taken before the counter moves, so the comparison below sees whether this tick crossed a
        // boundary.
        final boolean wasRunning = this.isRunning();
        if (this.inventory.getStackInSlot(0).func_190926_b()) {
            this.ritualTime = 0;
        } else if (this.ritualTime < RITUAL_TIME_TOTAL) {
            ++this.ritualTime;
        }
        final boolean running = this.isRunning();
        // The block state is written only on the two transitions. Going from 0 to 1 sets LIT true.
        // Going from 349 to 350, or emptying slot 0 mid-ritual, sets it false. At 350 with the
        // item kept, or at 0 with slot 0 empty, nothing is written.
        if (running != wasRunning) {
            // Built from the current state at this position, so only the LIT value is replaced.
            final BlockState state = world.func_180495_p(this.func_174877_v());
            world.func_175656_a(this.func_174877_v(), state.func_206870_a(OrkusBlock.LIT, running));
        }
    }

    private boolean isRunning() {
        return this.ritualTime > 0 && this.ritualTime < RITUAL_TIME_TOTAL;
    }

    /**
     * Returns the handler itself, so a caller's changes go through onContentsChanged.
     */
    public IItemHandlerModifiable getInventory() {
        return this.inventory;
    }

    public void setCustomName(final ITextComponent name) {
        this.customName = name;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return this.customName != null ? this.customName : new TranslationTextComponent("container.legendmod.orkus_table");
    }

    @Override
    public Container createMenu(final int windowId, final PlayerInventory playerInventory, final PlayerEntity player) {
        return new OrkusContainer(windowId, playerInventory, this);
    }

    @Override
    public void func_230337_a_(final BlockState state, final CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        this.inventory.deserializeNBT(nbt.func_74775_l("Inventory"));
        this.ritualTime = nbt.func_74762_e("RitualTime");
        this.xpAmount = nbt.func_74762_e("XpAmount");
        final String name = nbt.func_74779_i("CustomName");
        // An empty name is taken as no name, so func_145748_c_ gives the translated title again.
        this.customName = name.isEmpty() ? null : new StringTextComponent(name);
    }

    @Override
    public CompoundNBT func_189515_b(final CompoundNBT nbt) {
        super.func_189515_b(nbt);
        nbt.func_218657_a("Inventory", this.inventory.serializeNBT());
        nbt.func_74768_a("RitualTime", this.ritualTime);
        nbt.func_74768_a("XpAmount", this.xpAmount);
        if (this.customName != null) {
            // The name is stored as its plain string and comes back as a StringTextComponent,
            // whatever component type it had before.
            nbt.func_74778_a("CustomName", this.customName.getString());
        }
        return nbt;
    }
}
