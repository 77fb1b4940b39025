/*
 * Defines a block with a FACING state whose outline is one of four precomputed shapes, one per
 * horizontal direction. The static initializer first fills the constants table, then builds each
 * shape by folding thirteen boxes together, and func_220053_a picks one by the state's FACING.
 * Placement, rotation and mirroring change only FACING, and mirroring goes through rotate. FACING
 * is registered in func_206840_a, which is what lets the constructor give the default state FACING
 * NORTH.
 */
package de.belvira.legendmod.common.block;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.ToolType;

public class Oger extends Block {

    private static final VoxelShape SHAPE_W;
    private static final VoxelShape SHAPE_S;
    private static final VoxelShape SHAPE_N;
    private static final VoxelShape SHAPE_E;
    public static final DirectionProperty FACING;

    /**
     * Array sizes and indices for the box arrays, plus the harvest level; it is null until
     * initConstants runs.
     */
    private static int[] constants;

    static {
        // Runs first because every array size and index below, and the constructor's harvest
        // level, read the constants table.
        initConstants();
        FACING = BlockStateProperties.field_208157_J;

        // The length is constants[2], which is 13. Slots 1 to 12 come from constants[1] and
        // constants[3] through constants[13], and the thirteenth box goes to constants[0].
        VoxelShape[] shapesN = new VoxelShape[constants[2]];
        shapesN[constants[0]] = func_208617_a(7, 8, 3, 9, 9, 4);
        shapesN[constants[1]] = func_208617_a(9, 8, 3, 12, 10, 4);
        shapesN[constants[3]] = func_208617_a(4, 8, 3, 7, 10, 4);
        shapesN[constants[4]] = func_208617_a(13, 3, 6, 16, 5, 10);
        shapesN[constants[5]] = func_208617_a(0, 3, 6, 3, 5, 10);
        shapesN[constants[6]] = func_208617_a(13, 5, 6, 16, 9, 10);
        shapesN[constants[7]] = func_208617_a(0, 5, 6, 3, 9, 10);
        shapesN[constants[8]] = func_208617_a(9, 1, 7, 11, 2, 9);
        shapesN[constants[9]] = func_208617_a(5, 1, 7, 7, 2, 9);
        shapesN[constants[10]] = func_208617_a(5, 0, 5, 7, 1, 9);
        shapesN[constants[11]] = func_208617_a(9, 0, 5, 11, 1, 9);
        // The last two boxes are identical in all four arrays, so only the smaller outer pieces
        // change with facing.
        shapesN[constants[12]] = func_208617_a(3, 2, 3, 13, 8, 13);
        shapesN[constants[13]] = func_208617_a(4, 8, 4, 12, 16, 12);
        // reduce folds the boxes left to right, each step joining the running result with the next
        // box through func_197878_a. The stream has thirteen elements, so the Optional is present
        // and get() does not throw.
        SHAPE_N = Stream.of(shapesN)
            .reduce((result, shape) -> VoxelShapes.func_197878_a(result, shape, IBooleanFunction.field_223244_o_))
            .get();

        VoxelShape[] shapesE = new VoxelShape[constants[2]];
        // These are the north pieces turned a quarter, with the first and third ranges swapped and
        // moved across. For example, north's 7,8,3,9,9,4 appears here as 12,8,7,13,9,9.
        shapesE[constants[0]] = func_208617_a(12, 8, 7, 13, 9, 9);
        shapesE[constants[1]] = func_208617_a(12, 8, 9, 13, 10, 12);
        shapesE[constants[3]] = func_208617_a(12, 8, 4, 13, 10, 7);
        shapesE[constants[4]] = func_208617_a(6, 3, 13, 10, 5, 16);
        shapesE[constants[5]] = func_208617_a(6, 3, 0, 10, 5, 3);
        shapesE[constants[6]] = func_208617_a(6, 5, 13, 10, 9, 16);
        shapesE[constants[7]] = func_208617_a(6, 5, 0, 10, 9, 3);
        shapesE[constants[8]] = func_208617_a(7, 1, 9, 9, 2, 11);
        shapesE[constants[9]] = func_208617_a(7, 1, 5, 9, 2, 7);
        shapesE[constants[10]] = func_208617_a(7, 0, 5, 11, 1, 7);
        shapesE[constants[11]] = func_208617_a(7, 0, 9, 11, 1, 11);
        shapesE[constants[12]] = func_208617_a(3, 2, 3, 13, 8, 13);
        shapesE[constants[13]] = func_208617_a(4, 8, 4, 12, 16, 12);
        SHAPE_E = Stream.of(shapesE)
            .reduce((result, shape) -> VoxelShapes.func_197878_a(result, shape, IBooleanFunction.field_223244_o_))
            .get();

        VoxelShape[] shapesS = new VoxelShape[constants[2]];
        // South is north turned half a turn: both horizontal ranges map v to 16 - v. So north's
        // 9,8,3,12,10,4 becomes 4,8,12,7,10,13.
        shapesS[constants[0]] = func_208617_a(7, 8, 12, 9, 9, 13);
        shapesS[constants[1]] = func_208617_a(4, 8, 12, 7, 10, 13);
        shapesS[constants[3]] = func_208617_a(9, 8, 12, 12, 10, 13);
        shapesS[constants[4]] = func_208617_a(0, 3, 6, 3, 5, 10);
        shapesS[constants[5]] = func_208617_a(13, 3, 6, 16, 5, 10);
        shapesS[constants[6]] = func_208617_a(0, 5, 6, 3, 9, 10);
        shapesS[constants[7]] = func_208617_a(13, 5, 6, 16, 9, 10);
        shapesS[constants[8]] = func_208617_a(5, 1, 7, 7, 2, 9);
        shapesS[constants[9]] = func_208617_a(9, 1, 7, 11, 2, 9);
        shapesS[constants[10]] = func_208617_a(9, 0, 7, 11, 1, 11);
        shapesS[constants[11]] = func_208617_a(5, 0, 7, 7, 1, 11);
        shapesS[constants[12]] = func_208617_a(3, 2, 3, 13, 8, 13);
        shapesS[constants[13]] = func_208617_a(4, 8, 4, 12, 16, 12);
        SHAPE_S = Stream.of(shapesS)
            .reduce((result, shape) -> VoxelShapes.func_197878_a(result, shape, IBooleanFunction.field_223244_o_))
            .get();

        VoxelShape[] shapesW = new VoxelShape[constants[2]];
        // West is east turned half a turn in the same way, so east's 12 to 13 on the first axis
        // becomes 3 to 4 here.
        shapesW[constants[0]] = func_208617_a(3, 8, 7, 4, 9, 9);
        shapesW[constants[1]] = func_208617_a(3, 8, 4, 4, 10, 7);
        shapesW[constants[3]] = func_208617_a(3, 8, 9, 4, 10, 12);
        shapesW[constants[4]] = func_208617_a(6, 3, 0, 10, 5, 3);
        shapesW[constants[5]] = func_208617_a(6, 3, 13, 10, 5, 16);
        shapesW[constants[6]] = func_208617_a(6, 5, 0, 10, 9, 3);
        shapesW[constants[7]] = func_208617_a(6, 5, 13, 10, 9, 16);
        shapesW[constants[8]] = func_208617_a(7, 1, 5, 9, 2, 7);
        shapesW[constants[9]] = func_208617_a(7, 1, 9, 9, 2, 11);
        shapesW[constants[10]] = func_208617_a(5, 0, 9, 9, 1, 11);
        shapesW[constants[11]] = func_208617_a(5, 0, 5, 9, 1, 7);
        shapesW[constants[12]] = func_208617_a(3, 2, 3, 13, 8, 13);
        shapesW[constants[13]] = func_208617_a(4, 8, 4, 12, 16, 12);
        SHAPE_W = Stream.of(shapesW)
            .reduce((result, shape) -> VoxelShapes.func_197878_a(result, shape, IBooleanFunction.field_223244_o_))
            .get();

    }

    /**
     * Returns the default state with FACING set to the func_176734_d of the context's
     * func_195992_f, so only FACING depends on how the block is placed.
     */
    @Nullable
    public BlockState func_196258_a(final BlockItemUseContext context) {
        return func_176223_P()
            .func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    /**
     * Fills the fourteen-entry table. Entries 1, 3 and 4 are the lengths of one-, two- and
     * three-space strings, so 1, 2 and 3. Entries 5 to 13 run from 4 to 12, and entry 2 is 13, the
     * box count.
     */
    private static void initConstants() {
        (constants = new int[14])[0] = (0xBE ^ 0x9C) & ~(0x85 ^ 0xAF);
        constants[1] = " ".length();
        constants[2] = 13;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
    }

    /**
     * Reads constants[0] for the harvest level, which relies on the static initializer having run.
     * Setting FACING NORTH on the default state works only because func_206840_a adds FACING to
     * the state container.
     */
    public Oger() {
        super(AbstractBlock.Properties.func_200949_a(Material.field_151580_n, MaterialColor.field_193568_T)
            .func_200948_a(0.5f, 4.0f)
            .harvestTool(ToolType.HOE)
            .harvestLevel(constants[0])
            .func_200947_a(SoundType.field_185854_g));
        func_180632_j(this.func_176194_O().func_177621_b()
            .func_206870_a(Oger.FACING, Direction.NORTH));
    }

    public VoxelShape func_220053_a(final BlockState state, final IBlockReader worldIn, final BlockPos pos,
                                    final ISelectionContext context) {
        // NORTH shares the default branch, so any FACING outside the three named cases also gets
        // SHAPE_N. Each call returns a shared precomputed shape, and nothing is built per call.
        switch (state.func_177229_b(Oger.FACING)) {
            case WEST:
                return Oger.SHAPE_W;
            case EAST:
                return Oger.SHAPE_E;
            case SOUTH:
                return Oger.SHAPE_S;
            case NORTH:
            default:
                return Oger.SHAPE_N;
        }
    }

    /**
     * Replaces FACING with the direction the Rotation produces from the current one. World and pos
     * are not read, which is why mirroring can pass nulls.
     */
    public BlockState rotate(final BlockState state, final IWorld world, final BlockPos pos, final Rotation rotation) {
        return state.func_206870_a(Oger.FACING, rotation.func_185831_a(
            state.func_177229_b(Oger.FACING)));
    }

    /**
     * Mirroring is done as a rotation: func_185800_a gives a Rotation for the current FACING, and
     * rotate applies it.
     */
    public BlockState func_185471_a(final BlockState state, final Mirror mirror) {
        return rotate(state, null, null,
            mirror.func_185800_a(state.func_177229_b(Oger.FACING)));
    }

    /**
     * Calls super first so inherited properties stay, then adds FACING. Without it, the
     * constructor, placement and rotate could not set FACING on any state.
     */
    @Override
    protected void func_206840_a(final StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(new Property[]{Oger.FACING});
    }

}
