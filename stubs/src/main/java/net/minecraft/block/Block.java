// Stand-in for Minecraft's Block: not the game; only what this mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

/**
 * A block: its properties, its states and the hooks the game calls. The defaults do what a plain
 * full block does; the mod's blocks override them.
 */
public class Block extends AbstractBlock implements net.minecraft.util.IItemProvider {
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        field_176227_L = builder.build();
        func_180632_j(field_176227_L.func_177621_b());
    }

    /** A box given in sixteenths of a block. */
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** Adds the block's properties to its state container; called once by the constructor. */
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return field_176227_L;
    }

    protected final void func_180632_j(BlockState state) {
        defaultState = state;
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    /** The state placed by an item; null means it cannot be placed. */
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P();
    }

    /** Called after a living entity placed this block with the stack. */
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** Right-click on the block. */
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /** Called when the state at pos is replaced by another; removes the tile entity if the block changes. */
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasTileEntity() && state.func_177230_c() != newState.func_177230_c()) {
            world.func_175713_t(pos);
        }
    }

    /** Client display tick: sounds and particles. */
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random random) {
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState rotate(BlockState state, IWorld world, BlockPos pos, Rotation rotation) {
        return func_185499_a(state, rotation);
    }

    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        return state;
    }

    public int func_180641_l(BlockState state, World world, BlockPos pos) {
        return 0;
    }

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
        return properties.lightLevel.applyAsInt(state);
    }

    /** XP dropped when mined; none unless a block says otherwise. */
    public int getExpDrop(BlockState state, IBlockReader world, BlockPos pos, int fortune, int silktouch) {
        return 0;
    }

    /** The item registered for this block (its BlockItem), or air. */
    @Override
    public Item func_199767_j() {
        Item item = Item.field_179220_a.get(this);
        return item == null ? Items.field_190931_a : item;
    }
}
