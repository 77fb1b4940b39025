/*
 * Defines a block whose shape is a small footed cup made from one-pixel boxes, and which can face
 * any of the four horizontal directions. The static initializer first fills intConstants. It then
 * reads that array for every array size and slot while it builds one shape per horizontal facing,
 * each the union of its listed boxes. Placement sets FACING to the opposite of the placer's
 * horizontal facing. rotate and the mirror override only remap FACING, and func_220053_a returns
 * the prebuilt shape for that FACING. FACING must be added in func_206840_a so the constructor's
 * default state and every later state update can set it.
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

/**
 * The block's only state is FACING. All geometry is computed once per class load and shared by
 * every instance and every state, so func_220053_a does no allocation per call.
 */
public class FableGrail extends Block {
    /**
     * Prebuilt shapes, one per horizontal facing, assigned only inside the static block. They are
     * final and never rebuilt, so editing a box means editing the matching box in all four arrays,
     * or the cup will look different when turned.
     */
    private static final VoxelShape SHAPE_W;
    private static final VoxelShape SHAPE_E;
    private static final VoxelShape SHAPE_N;
    private static final VoxelShape SHAPE_S;
    /**
     * The horizontal facing property taken from the library's standard block state properties. It
     * is shared with other blocks that use the same property, so it carries only directions, not
     * data about this block.
     */
    public final static DirectionProperty FACING;
    /**
     * Integer table read for array lengths, array slots and the harvest level. It must be filled
     * before any of those reads, and nothing should write to it afterwards, because the
     * constructor and func_206840_a keep indexing it for every new instance and state container.
     */
    private static int[] intConstants;

    static {
        // Must stay the first statement: every following line indexes intConstants, and until
        // initConstants runs the array is still null, so any read would throw during class
        // initialization.
        initConstants();
        // Assigned before the shape arrays only by choice. No box below reads FACING; it just has
        // to be set before any instance is constructed.
        FACING = BlockStateProperties.field_208157_J;
        // Array length comes from intConstants[2] and slots from intConstants[0] through [74].
        // Every slot must be filled, because the reduce below passes each element to the shape
        // combiner.
        VoxelShape[] cupN = new VoxelShape[FableGrail.intConstants[2]];
        // Each call gives one box as minimum x, y, z followed by maximum x, y, z on the block's 0
        // to 16 pixel grid. This one spans x 7–9, y 9–10, z 9–10, one arm of the plus-shaped layer
        // that sits on top of the stem.
        cupN[FableGrail.intConstants[0]] = Block.func_208617_a(7.0D, 9.0D, 9.0D, 9.0D, 10.0D, 10.0D);
        // Foot, layer y 0–1: this box covers x 4–12 by z 6–10. The next two add strips at z 10–12
        // and z 4–6, four pixels wide, and the four after those add single-pixel corners, so the
        // foot outline is stepped and rounded rather than square.
        cupN[FableGrail.intConstants[1]] = Block.func_208617_a(4.0D, 0.0D, 6.0D, 12.0D, 1.0D, 10.0D);
        cupN[FableGrail.intConstants[3]] = Block.func_208617_a(6.0D, 0.0D, 10.0D, 10.0D, 1.0D, 12.0D);
        cupN[FableGrail.intConstants[4]] = Block.func_208617_a(6.0D, 0.0D, 4.0D, 10.0D, 1.0D, 6.0D);
        cupN[FableGrail.intConstants[5]] = Block.func_208617_a(10.0D, 0.0D, 5.0D, 11.0D, 1.0D, 6.0D);
        cupN[FableGrail.intConstants[6]] = Block.func_208617_a(10.0D, 0.0D, 10.0D, 11.0D, 1.0D, 11.0D);
        cupN[FableGrail.intConstants[7]] = Block.func_208617_a(5.0D, 0.0D, 5.0D, 6.0D, 1.0D, 6.0D);
        cupN[FableGrail.intConstants[8]] = Block.func_208617_a(5.0D, 0.0D, 10.0D, 6.0D, 1.0D, 11.0D);
        // Layer y 1–2, a 4×4 square at x and z 6–10. Being centred and symmetric, it appears
        // unchanged in slot 9 of all four arrays.
        cupN[FableGrail.intConstants[9]] = Block.func_208617_a(6.0D, 1.0D, 6.0D, 10.0D, 2.0D, 10.0D);
        // Stem: a 2×2 column at x and z 7–9 rising from y 2 to y 9, also identical in every
        // facing.
        cupN[FableGrail.intConstants[10]] = Block.func_208617_a(7.0D, 2.0D, 7.0D, 9.0D, 9.0D, 9.0D);
        // Layer y 9–10: a centre square plus the arms in slots 0 and 12–14, giving a plus shape
        // that reaches pixel 6 and pixel 10 on both axes.
        cupN[FableGrail.intConstants[11]] = Block.func_208617_a(7.0D, 9.0D, 7.0D, 9.0D, 10.0D, 9.0D);
        cupN[FableGrail.intConstants[12]] = Block.func_208617_a(7.0D, 9.0D, 6.0D, 9.0D, 10.0D, 7.0D);
        cupN[FableGrail.intConstants[13]] = Block.func_208617_a(6.0D, 9.0D, 7.0D, 7.0D, 10.0D, 9.0D);
        cupN[FableGrail.intConstants[14]] = Block.func_208617_a(9.0D, 9.0D, 7.0D, 10.0D, 10.0D, 9.0D);
        // Layer y 10–11: four strips forming a hollow 4×4 ring. The centre x and z 7–9 is left
        // open here, so the cup starts to be hollow at this height.
        cupN[FableGrail.intConstants[15]] = Block.func_208617_a(9.0D, 10.0D, 6.0D, 10.0D, 11.0D, 10.0D);
        cupN[FableGrail.intConstants[16]] = Block.func_208617_a(6.0D, 10.0D, 6.0D, 7.0D, 11.0D, 10.0D);
        cupN[FableGrail.intConstants[17]] = Block.func_208617_a(7.0D, 10.0D, 6.0D, 9.0D, 11.0D, 7.0D);
        cupN[FableGrail.intConstants[18]] = Block.func_208617_a(7.0D, 10.0D, 9.0D, 9.0D, 11.0D, 10.0D);
        // Layer y 11–12: arms at 5–6 and 10–11 with diagonal corner pixels between them, a wider
        // hollow ring than the one below.
        cupN[FableGrail.intConstants[19]] = Block.func_208617_a(7.0D, 11.0D, 5.0D, 9.0D, 12.0D, 6.0D);
        cupN[FableGrail.intConstants[20]] = Block.func_208617_a(7.0D, 11.0D, 10.0D, 9.0D, 12.0D, 11.0D);
        cupN[FableGrail.intConstants[21]] = Block.func_208617_a(5.0D, 11.0D, 7.0D, 6.0D, 12.0D, 9.0D);
        cupN[FableGrail.intConstants[22]] = Block.func_208617_a(10.0D, 11.0D, 7.0D, 11.0D, 12.0D, 9.0D);
        cupN[FableGrail.intConstants[23]] = Block.func_208617_a(9.0D, 11.0D, 9.0D, 10.0D, 12.0D, 10.0D);
        cupN[FableGrail.intConstants[24]] = Block.func_208617_a(6.0D, 11.0D, 9.0D, 7.0D, 12.0D, 10.0D);
        cupN[FableGrail.intConstants[25]] = Block.func_208617_a(9.0D, 11.0D, 6.0D, 10.0D, 12.0D, 7.0D);
        cupN[FableGrail.intConstants[26]] = Block.func_208617_a(6.0D, 11.0D, 6.0D, 7.0D, 12.0D, 7.0D);
        // Layers y 12–13, y 13–14 and y 14–15 share one outline, the widest of the cup: arms
        // reaching x and z 4 and 12, joined by stepped diagonal pixels, hollow in the middle. The
        // top of the shape is y 15, one pixel below the block's upper face.
        cupN[FableGrail.intConstants[27]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupN[FableGrail.intConstants[28]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupN[FableGrail.intConstants[29]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupN[FableGrail.intConstants[30]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupN[FableGrail.intConstants[31]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupN[FableGrail.intConstants[32]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupN[FableGrail.intConstants[33]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupN[FableGrail.intConstants[34]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupN[FableGrail.intConstants[35]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupN[FableGrail.intConstants[36]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupN[FableGrail.intConstants[37]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupN[FableGrail.intConstants[38]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupN[FableGrail.intConstants[39]] = Block.func_208617_a(4.0D, 13.0D, 7.0D, 5.0D, 14.0D, 9.0D);
        cupN[FableGrail.intConstants[40]] = Block.func_208617_a(5.0D, 13.0D, 6.0D, 6.0D, 14.0D, 7.0D);
        cupN[FableGrail.intConstants[41]] = Block.func_208617_a(6.0D, 13.0D, 5.0D, 7.0D, 14.0D, 6.0D);
        cupN[FableGrail.intConstants[42]] = Block.func_208617_a(7.0D, 13.0D, 4.0D, 9.0D, 14.0D, 5.0D);
        cupN[FableGrail.intConstants[43]] = Block.func_208617_a(9.0D, 13.0D, 5.0D, 10.0D, 14.0D, 6.0D);
        cupN[FableGrail.intConstants[44]] = Block.func_208617_a(10.0D, 13.0D, 6.0D, 11.0D, 14.0D, 7.0D);
        cupN[FableGrail.intConstants[45]] = Block.func_208617_a(11.0D, 13.0D, 7.0D, 12.0D, 14.0D, 9.0D);
        cupN[FableGrail.intConstants[46]] = Block.func_208617_a(10.0D, 13.0D, 9.0D, 11.0D, 14.0D, 10.0D);
        cupN[FableGrail.intConstants[47]] = Block.func_208617_a(9.0D, 13.0D, 10.0D, 10.0D, 14.0D, 11.0D);
        cupN[FableGrail.intConstants[48]] = Block.func_208617_a(7.0D, 13.0D, 11.0D, 9.0D, 14.0D, 12.0D);
        cupN[FableGrail.intConstants[49]] = Block.func_208617_a(6.0D, 13.0D, 10.0D, 7.0D, 14.0D, 11.0D);
        cupN[FableGrail.intConstants[50]] = Block.func_208617_a(5.0D, 13.0D, 9.0D, 6.0D, 14.0D, 10.0D);
        cupN[FableGrail.intConstants[51]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupN[FableGrail.intConstants[52]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupN[FableGrail.intConstants[53]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupN[FableGrail.intConstants[54]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupN[FableGrail.intConstants[55]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupN[FableGrail.intConstants[56]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupN[FableGrail.intConstants[57]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupN[FableGrail.intConstants[58]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupN[FableGrail.intConstants[59]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupN[FableGrail.intConstants[60]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupN[FableGrail.intConstants[61]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupN[FableGrail.intConstants[62]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupN[FableGrail.intConstants[63]] = Block.func_208617_a(11.0D, 14.0D, 7.0D, 12.0D, 15.0D, 9.0D);
        cupN[FableGrail.intConstants[64]] = Block.func_208617_a(10.0D, 14.0D, 6.0D, 11.0D, 15.0D, 7.0D);
        cupN[FableGrail.intConstants[65]] = Block.func_208617_a(9.0D, 14.0D, 5.0D, 10.0D, 15.0D, 6.0D);
        cupN[FableGrail.intConstants[66]] = Block.func_208617_a(7.0D, 14.0D, 4.0D, 9.0D, 15.0D, 5.0D);
        cupN[FableGrail.intConstants[67]] = Block.func_208617_a(6.0D, 14.0D, 5.0D, 7.0D, 15.0D, 6.0D);
        cupN[FableGrail.intConstants[68]] = Block.func_208617_a(5.0D, 14.0D, 6.0D, 6.0D, 15.0D, 7.0D);
        cupN[FableGrail.intConstants[69]] = Block.func_208617_a(4.0D, 14.0D, 7.0D, 5.0D, 15.0D, 9.0D);
        cupN[FableGrail.intConstants[70]] = Block.func_208617_a(5.0D, 14.0D, 9.0D, 6.0D, 15.0D, 10.0D);
        cupN[FableGrail.intConstants[71]] = Block.func_208617_a(6.0D, 14.0D, 10.0D, 7.0D, 15.0D, 11.0D);
        cupN[FableGrail.intConstants[72]] = Block.func_208617_a(7.0D, 14.0D, 11.0D, 9.0D, 15.0D, 12.0D);
        cupN[FableGrail.intConstants[73]] = Block.func_208617_a(9.0D, 14.0D, 10.0D, 10.0D, 15.0D, 11.0D);
        cupN[FableGrail.intConstants[74]] = Block.func_208617_a(10.0D, 14.0D, 9.0D, 11.0D, 15.0D, 10.0D);
        // Folds the boxes into one shape by pairwise union, using the OR boolean function with
        // simplification after each step. Union does not depend on order, so the slot order does
        // not change the region. If the array were empty, get() would throw NoSuchElementException
        // and class loading would fail.
        SHAPE_N = Stream.of(cupN).reduce((v1, v2) -> {
            return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
        }).get();
        // East: the same boxes in the same slot order, turned a quarter turn about the vertical
        // axis through the block centre. A north box spanning x a–b, z c–d becomes x c–d, z
        // (16−b)–(16−a). For example, slot 0's x 7–9, z 9–10 becomes x 9–10, z 7–9, as written
        // below.
        VoxelShape[] cupE = new VoxelShape[FableGrail.intConstants[2]];
        cupE[FableGrail.intConstants[0]] = Block.func_208617_a(9.0D, 9.0D, 7.0D, 10.0D, 10.0D, 9.0D);
        // The foot turned: north's x 4–12, z 6–10 becomes x 6–10, z 4–12. Centred boxes such as
        // slots 9–11 and the stem are unchanged by the turn.
        cupE[FableGrail.intConstants[1]] = Block.func_208617_a(6.0D, 0.0D, 4.0D, 10.0D, 1.0D, 12.0D);
        cupE[FableGrail.intConstants[3]] = Block.func_208617_a(10.0D, 0.0D, 6.0D, 12.0D, 1.0D, 10.0D);
        cupE[FableGrail.intConstants[4]] = Block.func_208617_a(4.0D, 0.0D, 6.0D, 6.0D, 1.0D, 10.0D);
        cupE[FableGrail.intConstants[5]] = Block.func_208617_a(5.0D, 0.0D, 5.0D, 6.0D, 1.0D, 6.0D);
        cupE[FableGrail.intConstants[6]] = Block.func_208617_a(10.0D, 0.0D, 5.0D, 11.0D, 1.0D, 6.0D);
        cupE[FableGrail.intConstants[7]] = Block.func_208617_a(5.0D, 0.0D, 10.0D, 6.0D, 1.0D, 11.0D);
        cupE[FableGrail.intConstants[8]] = Block.func_208617_a(10.0D, 0.0D, 10.0D, 11.0D, 1.0D, 11.0D);
        cupE[FableGrail.intConstants[9]] = Block.func_208617_a(6.0D, 1.0D, 6.0D, 10.0D, 2.0D, 10.0D);
        cupE[FableGrail.intConstants[10]] = Block.func_208617_a(7.0D, 2.0D, 7.0D, 9.0D, 9.0D, 9.0D);
        cupE[FableGrail.intConstants[11]] = Block.func_208617_a(7.0D, 9.0D, 7.0D, 9.0D, 10.0D, 9.0D);
        cupE[FableGrail.intConstants[12]] = Block.func_208617_a(6.0D, 9.0D, 7.0D, 7.0D, 10.0D, 9.0D);
        cupE[FableGrail.intConstants[13]] = Block.func_208617_a(7.0D, 9.0D, 9.0D, 9.0D, 10.0D, 10.0D);
        cupE[FableGrail.intConstants[14]] = Block.func_208617_a(7.0D, 9.0D, 6.0D, 9.0D, 10.0D, 7.0D);
        cupE[FableGrail.intConstants[15]] = Block.func_208617_a(6.0D, 10.0D, 6.0D, 10.0D, 11.0D, 7.0D);
        cupE[FableGrail.intConstants[16]] = Block.func_208617_a(6.0D, 10.0D, 9.0D, 10.0D, 11.0D, 10.0D);
        cupE[FableGrail.intConstants[17]] = Block.func_208617_a(6.0D, 10.0D, 7.0D, 7.0D, 11.0D, 9.0D);
        cupE[FableGrail.intConstants[18]] = Block.func_208617_a(9.0D, 10.0D, 7.0D, 10.0D, 11.0D, 9.0D);
        cupE[FableGrail.intConstants[19]] = Block.func_208617_a(5.0D, 11.0D, 7.0D, 6.0D, 12.0D, 9.0D);
        cupE[FableGrail.intConstants[20]] = Block.func_208617_a(10.0D, 11.0D, 7.0D, 11.0D, 12.0D, 9.0D);
        cupE[FableGrail.intConstants[21]] = Block.func_208617_a(7.0D, 11.0D, 10.0D, 9.0D, 12.0D, 11.0D);
        cupE[FableGrail.intConstants[22]] = Block.func_208617_a(7.0D, 11.0D, 5.0D, 9.0D, 12.0D, 6.0D);
        cupE[FableGrail.intConstants[23]] = Block.func_208617_a(9.0D, 11.0D, 6.0D, 10.0D, 12.0D, 7.0D);
        cupE[FableGrail.intConstants[24]] = Block.func_208617_a(9.0D, 11.0D, 9.0D, 10.0D, 12.0D, 10.0D);
        cupE[FableGrail.intConstants[25]] = Block.func_208617_a(6.0D, 11.0D, 6.0D, 7.0D, 12.0D, 7.0D);
        cupE[FableGrail.intConstants[26]] = Block.func_208617_a(6.0D, 11.0D, 9.0D, 7.0D, 12.0D, 10.0D);
        cupE[FableGrail.intConstants[27]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupE[FableGrail.intConstants[28]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupE[FableGrail.intConstants[29]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupE[FableGrail.intConstants[30]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupE[FableGrail.intConstants[31]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupE[FableGrail.intConstants[32]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupE[FableGrail.intConstants[33]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupE[FableGrail.intConstants[34]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupE[FableGrail.intConstants[35]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupE[FableGrail.intConstants[36]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupE[FableGrail.intConstants[37]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupE[FableGrail.intConstants[38]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupE[FableGrail.intConstants[39]] = Block.func_208617_a(7.0D, 13.0D, 11.0D, 9.0D, 14.0D, 12.0D);
        cupE[FableGrail.intConstants[40]] = Block.func_208617_a(6.0D, 13.0D, 10.0D, 7.0D, 14.0D, 11.0D);
        cupE[FableGrail.intConstants[41]] = Block.func_208617_a(5.0D, 13.0D, 9.0D, 6.0D, 14.0D, 10.0D);
        cupE[FableGrail.intConstants[42]] = Block.func_208617_a(4.0D, 13.0D, 7.0D, 5.0D, 14.0D, 9.0D);
        cupE[FableGrail.intConstants[43]] = Block.func_208617_a(5.0D, 13.0D, 6.0D, 6.0D, 14.0D, 7.0D);
        cupE[FableGrail.intConstants[44]] = Block.func_208617_a(6.0D, 13.0D, 5.0D, 7.0D, 14.0D, 6.0D);
        cupE[FableGrail.intConstants[45]] = Block.func_208617_a(7.0D, 13.0D, 4.0D, 9.0D, 14.0D, 5.0D);
        cupE[FableGrail.intConstants[46]] = Block.func_208617_a(9.0D, 13.0D, 5.0D, 10.0D, 14.0D, 6.0D);
        cupE[FableGrail.intConstants[47]] = Block.func_208617_a(10.0D, 13.0D, 6.0D, 11.0D, 14.0D, 7.0D);
        cupE[FableGrail.intConstants[48]] = Block.func_208617_a(11.0D, 13.0D, 7.0D, 12.0D, 14.0D, 9.0D);
        cupE[FableGrail.intConstants[49]] = Block.func_208617_a(10.0D, 13.0D, 9.0D, 11.0D, 14.0D, 10.0D);
        cupE[FableGrail.intConstants[50]] = Block.func_208617_a(9.0D, 13.0D, 10.0D, 10.0D, 14.0D, 11.0D);
        cupE[FableGrail.intConstants[51]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupE[FableGrail.intConstants[52]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupE[FableGrail.intConstants[53]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupE[FableGrail.intConstants[54]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupE[FableGrail.intConstants[55]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupE[FableGrail.intConstants[56]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupE[FableGrail.intConstants[57]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupE[FableGrail.intConstants[58]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupE[FableGrail.intConstants[59]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupE[FableGrail.intConstants[60]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupE[FableGrail.intConstants[61]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupE[FableGrail.intConstants[62]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupE[FableGrail.intConstants[63]] = Block.func_208617_a(7.0D, 14.0D, 4.0D, 9.0D, 15.0D, 5.0D);
        cupE[FableGrail.intConstants[64]] = Block.func_208617_a(6.0D, 14.0D, 5.0D, 7.0D, 15.0D, 6.0D);
        cupE[FableGrail.intConstants[65]] = Block.func_208617_a(5.0D, 14.0D, 6.0D, 6.0D, 15.0D, 7.0D);
        cupE[FableGrail.intConstants[66]] = Block.func_208617_a(4.0D, 14.0D, 7.0D, 5.0D, 15.0D, 9.0D);
        cupE[FableGrail.intConstants[67]] = Block.func_208617_a(5.0D, 14.0D, 9.0D, 6.0D, 15.0D, 10.0D);
        cupE[FableGrail.intConstants[68]] = Block.func_208617_a(6.0D, 14.0D, 10.0D, 7.0D, 15.0D, 11.0D);
        cupE[FableGrail.intConstants[69]] = Block.func_208617_a(7.0D, 14.0D, 11.0D, 9.0D, 15.0D, 12.0D);
        cupE[FableGrail.intConstants[70]] = Block.func_208617_a(9.0D, 14.0D, 10.0D, 10.0D, 15.0D, 11.0D);
        cupE[FableGrail.intConstants[71]] = Block.func_208617_a(10.0D, 14.0D, 9.0D, 11.0D, 15.0D, 10.0D);
        cupE[FableGrail.intConstants[72]] = Block.func_208617_a(11.0D, 14.0D, 7.0D, 12.0D, 15.0D, 9.0D);
        cupE[FableGrail.intConstants[73]] = Block.func_208617_a(10.0D, 14.0D, 6.0D, 11.0D, 15.0D, 7.0D);
        cupE[FableGrail.intConstants[74]] = Block.func_208617_a(9.0D, 14.0D, 5.0D, 10.0D, 15.0D, 6.0D);
        // Built exactly like SHAPE_N: a union of all slots, which needs a non-empty array.
        SHAPE_E = Stream.of(cupE).reduce((v1, v2) -> {
            return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
        }).get();
        // South: the north boxes turned half a turn. x a–b, z c–d becomes x (16−b)–(16−a), z
        // (16−d)–(16−c). Slot 0's x 7–9, z 9–10 becomes x 7–9, z 6–7, matching the line below.
        VoxelShape[] cupS = new VoxelShape[FableGrail.intConstants[2]];
        cupS[FableGrail.intConstants[0]] = Block.func_208617_a(7.0D, 9.0D, 6.0D, 9.0D, 10.0D, 7.0D);
        cupS[FableGrail.intConstants[1]] = Block.func_208617_a(4.0D, 0.0D, 6.0D, 12.0D, 1.0D, 10.0D);
        cupS[FableGrail.intConstants[3]] = Block.func_208617_a(6.0D, 0.0D, 4.0D, 10.0D, 1.0D, 6.0D);
        cupS[FableGrail.intConstants[4]] = Block.func_208617_a(6.0D, 0.0D, 10.0D, 10.0D, 1.0D, 12.0D);
        cupS[FableGrail.intConstants[5]] = Block.func_208617_a(5.0D, 0.0D, 10.0D, 6.0D, 1.0D, 11.0D);
        cupS[FableGrail.intConstants[6]] = Block.func_208617_a(5.0D, 0.0D, 5.0D, 6.0D, 1.0D, 6.0D);
        cupS[FableGrail.intConstants[7]] = Block.func_208617_a(10.0D, 0.0D, 10.0D, 11.0D, 1.0D, 11.0D);
        cupS[FableGrail.intConstants[8]] = Block.func_208617_a(10.0D, 0.0D, 5.0D, 11.0D, 1.0D, 6.0D);
        cupS[FableGrail.intConstants[9]] = Block.func_208617_a(6.0D, 1.0D, 6.0D, 10.0D, 2.0D, 10.0D);
        cupS[FableGrail.intConstants[10]] = Block.func_208617_a(7.0D, 2.0D, 7.0D, 9.0D, 9.0D, 9.0D);
        cupS[FableGrail.intConstants[11]] = Block.func_208617_a(7.0D, 9.0D, 7.0D, 9.0D, 10.0D, 9.0D);
        cupS[FableGrail.intConstants[12]] = Block.func_208617_a(7.0D, 9.0D, 9.0D, 9.0D, 10.0D, 10.0D);
        cupS[FableGrail.intConstants[13]] = Block.func_208617_a(9.0D, 9.0D, 7.0D, 10.0D, 10.0D, 9.0D);
        cupS[FableGrail.intConstants[14]] = Block.func_208617_a(6.0D, 9.0D, 7.0D, 7.0D, 10.0D, 9.0D);
        cupS[FableGrail.intConstants[15]] = Block.func_208617_a(6.0D, 10.0D, 6.0D, 7.0D, 11.0D, 10.0D);
        cupS[FableGrail.intConstants[16]] = Block.func_208617_a(9.0D, 10.0D, 6.0D, 10.0D, 11.0D, 10.0D);
        cupS[FableGrail.intConstants[17]] = Block.func_208617_a(7.0D, 10.0D, 9.0D, 9.0D, 11.0D, 10.0D);
        cupS[FableGrail.intConstants[18]] = Block.func_208617_a(7.0D, 10.0D, 6.0D, 9.0D, 11.0D, 7.0D);
        cupS[FableGrail.intConstants[19]] = Block.func_208617_a(7.0D, 11.0D, 10.0D, 9.0D, 12.0D, 11.0D);
        cupS[FableGrail.intConstants[20]] = Block.func_208617_a(7.0D, 11.0D, 5.0D, 9.0D, 12.0D, 6.0D);
        cupS[FableGrail.intConstants[21]] = Block.func_208617_a(10.0D, 11.0D, 7.0D, 11.0D, 12.0D, 9.0D);
        cupS[FableGrail.intConstants[22]] = Block.func_208617_a(5.0D, 11.0D, 7.0D, 6.0D, 12.0D, 9.0D);
        cupS[FableGrail.intConstants[23]] = Block.func_208617_a(6.0D, 11.0D, 6.0D, 7.0D, 12.0D, 7.0D);
        cupS[FableGrail.intConstants[24]] = Block.func_208617_a(9.0D, 11.0D, 6.0D, 10.0D, 12.0D, 7.0D);
        cupS[FableGrail.intConstants[25]] = Block.func_208617_a(6.0D, 11.0D, 9.0D, 7.0D, 12.0D, 10.0D);
        cupS[FableGrail.intConstants[26]] = Block.func_208617_a(9.0D, 11.0D, 9.0D, 10.0D, 12.0D, 10.0D);
        cupS[FableGrail.intConstants[27]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupS[FableGrail.intConstants[28]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupS[FableGrail.intConstants[29]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupS[FableGrail.intConstants[30]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupS[FableGrail.intConstants[31]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupS[FableGrail.intConstants[32]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupS[FableGrail.intConstants[33]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupS[FableGrail.intConstants[34]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupS[FableGrail.intConstants[35]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupS[FableGrail.intConstants[36]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupS[FableGrail.intConstants[37]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupS[FableGrail.intConstants[38]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupS[FableGrail.intConstants[39]] = Block.func_208617_a(11.0D, 13.0D, 7.0D, 12.0D, 14.0D, 9.0D);
        cupS[FableGrail.intConstants[40]] = Block.func_208617_a(10.0D, 13.0D, 9.0D, 11.0D, 14.0D, 10.0D);
        cupS[FableGrail.intConstants[41]] = Block.func_208617_a(9.0D, 13.0D, 10.0D, 10.0D, 14.0D, 11.0D);
        cupS[FableGrail.intConstants[42]] = Block.func_208617_a(7.0D, 13.0D, 11.0D, 9.0D, 14.0D, 12.0D);
        cupS[FableGrail.intConstants[43]] = Block.func_208617_a(6.0D, 13.0D, 10.0D, 7.0D, 14.0D, 11.0D);
        cupS[FableGrail.intConstants[44]] = Block.func_208617_a(5.0D, 13.0D, 9.0D, 6.0D, 14.0D, 10.0D);
        cupS[FableGrail.intConstants[45]] = Block.func_208617_a(4.0D, 13.0D, 7.0D, 5.0D, 14.0D, 9.0D);
        cupS[FableGrail.intConstants[46]] = Block.func_208617_a(5.0D, 13.0D, 6.0D, 6.0D, 14.0D, 7.0D);
        cupS[FableGrail.intConstants[47]] = Block.func_208617_a(6.0D, 13.0D, 5.0D, 7.0D, 14.0D, 6.0D);
        cupS[FableGrail.intConstants[48]] = Block.func_208617_a(7.0D, 13.0D, 4.0D, 9.0D, 14.0D, 5.0D);
        cupS[FableGrail.intConstants[49]] = Block.func_208617_a(9.0D, 13.0D, 5.0D, 10.0D, 14.0D, 6.0D);
        cupS[FableGrail.intConstants[50]] = Block.func_208617_a(10.0D, 13.0D, 6.0D, 11.0D, 14.0D, 7.0D);
        cupS[FableGrail.intConstants[51]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupS[FableGrail.intConstants[52]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupS[FableGrail.intConstants[53]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupS[FableGrail.intConstants[54]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupS[FableGrail.intConstants[55]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupS[FableGrail.intConstants[56]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupS[FableGrail.intConstants[57]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupS[FableGrail.intConstants[58]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupS[FableGrail.intConstants[59]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupS[FableGrail.intConstants[60]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupS[FableGrail.intConstants[61]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupS[FableGrail.intConstants[62]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupS[FableGrail.intConstants[63]] = Block.func_208617_a(4.0D, 14.0D, 7.0D, 5.0D, 15.0D, 9.0D);
        cupS[FableGrail.intConstants[64]] = Block.func_208617_a(5.0D, 14.0D, 9.0D, 6.0D, 15.0D, 10.0D);
        cupS[FableGrail.intConstants[65]] = Block.func_208617_a(6.0D, 14.0D, 10.0D, 7.0D, 15.0D, 11.0D);
        cupS[FableGrail.intConstants[66]] = Block.func_208617_a(7.0D, 14.0D, 11.0D, 9.0D, 15.0D, 12.0D);
        cupS[FableGrail.intConstants[67]] = Block.func_208617_a(9.0D, 14.0D, 10.0D, 10.0D, 15.0D, 11.0D);
        cupS[FableGrail.intConstants[68]] = Block.func_208617_a(10.0D, 14.0D, 9.0D, 11.0D, 15.0D, 10.0D);
        cupS[FableGrail.intConstants[69]] = Block.func_208617_a(11.0D, 14.0D, 7.0D, 12.0D, 15.0D, 9.0D);
        cupS[FableGrail.intConstants[70]] = Block.func_208617_a(10.0D, 14.0D, 6.0D, 11.0D, 15.0D, 7.0D);
        cupS[FableGrail.intConstants[71]] = Block.func_208617_a(9.0D, 14.0D, 5.0D, 10.0D, 15.0D, 6.0D);
        cupS[FableGrail.intConstants[72]] = Block.func_208617_a(7.0D, 14.0D, 4.0D, 9.0D, 15.0D, 5.0D);
        cupS[FableGrail.intConstants[73]] = Block.func_208617_a(6.0D, 14.0D, 5.0D, 7.0D, 15.0D, 6.0D);
        cupS[FableGrail.intConstants[74]] = Block.func_208617_a(5.0D, 14.0D, 6.0D, 6.0D, 15.0D, 7.0D);
        // Same union step as the other facings.
        SHAPE_S = Stream.of(cupS).reduce((v1, v2) -> {
            return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
        }).get();
        // West: the north boxes turned a quarter turn the other way from east. x a–b, z c–d
        // becomes x (16−d)–(16−c), z a–b. Slot 0's x 7–9, z 9–10 becomes x 6–7, z 7–9, matching
        // the line below.
        VoxelShape[] cupW = new VoxelShape[FableGrail.intConstants[2]];
        cupW[FableGrail.intConstants[0]] = Block.func_208617_a(6.0D, 9.0D, 7.0D, 7.0D, 10.0D, 9.0D);
        cupW[FableGrail.intConstants[1]] = Block.func_208617_a(6.0D, 0.0D, 4.0D, 10.0D, 1.0D, 12.0D);
        cupW[FableGrail.intConstants[3]] = Block.func_208617_a(4.0D, 0.0D, 6.0D, 6.0D, 1.0D, 10.0D);
        cupW[FableGrail.intConstants[4]] = Block.func_208617_a(10.0D, 0.0D, 6.0D, 12.0D, 1.0D, 10.0D);
        cupW[FableGrail.intConstants[5]] = Block.func_208617_a(10.0D, 0.0D, 10.0D, 11.0D, 1.0D, 11.0D);
        cupW[FableGrail.intConstants[6]] = Block.func_208617_a(5.0D, 0.0D, 10.0D, 6.0D, 1.0D, 11.0D);
        cupW[FableGrail.intConstants[7]] = Block.func_208617_a(10.0D, 0.0D, 5.0D, 11.0D, 1.0D, 6.0D);
        cupW[FableGrail.intConstants[8]] = Block.func_208617_a(5.0D, 0.0D, 5.0D, 6.0D, 1.0D, 6.0D);
        cupW[FableGrail.intConstants[9]] = Block.func_208617_a(6.0D, 1.0D, 6.0D, 10.0D, 2.0D, 10.0D);
        cupW[FableGrail.intConstants[10]] = Block.func_208617_a(7.0D, 2.0D, 7.0D, 9.0D, 9.0D, 9.0D);
        cupW[FableGrail.intConstants[11]] = Block.func_208617_a(7.0D, 9.0D, 7.0D, 9.0D, 10.0D, 9.0D);
        cupW[FableGrail.intConstants[12]] = Block.func_208617_a(9.0D, 9.0D, 7.0D, 10.0D, 10.0D, 9.0D);
        cupW[FableGrail.intConstants[13]] = Block.func_208617_a(7.0D, 9.0D, 6.0D, 9.0D, 10.0D, 7.0D);
        cupW[FableGrail.intConstants[14]] = Block.func_208617_a(7.0D, 9.0D, 9.0D, 9.0D, 10.0D, 10.0D);
        cupW[FableGrail.intConstants[15]] = Block.func_208617_a(6.0D, 10.0D, 9.0D, 10.0D, 11.0D, 10.0D);
        cupW[FableGrail.intConstants[16]] = Block.func_208617_a(6.0D, 10.0D, 6.0D, 10.0D, 11.0D, 7.0D);
        cupW[FableGrail.intConstants[17]] = Block.func_208617_a(9.0D, 10.0D, 7.0D, 10.0D, 11.0D, 9.0D);
        cupW[FableGrail.intConstants[18]] = Block.func_208617_a(6.0D, 10.0D, 7.0D, 7.0D, 11.0D, 9.0D);
        cupW[FableGrail.intConstants[19]] = Block.func_208617_a(10.0D, 11.0D, 7.0D, 11.0D, 12.0D, 9.0D);
        cupW[FableGrail.intConstants[20]] = Block.func_208617_a(5.0D, 11.0D, 7.0D, 6.0D, 12.0D, 9.0D);
        cupW[FableGrail.intConstants[21]] = Block.func_208617_a(7.0D, 11.0D, 5.0D, 9.0D, 12.0D, 6.0D);
        cupW[FableGrail.intConstants[22]] = Block.func_208617_a(7.0D, 11.0D, 10.0D, 9.0D, 12.0D, 11.0D);
        cupW[FableGrail.intConstants[23]] = Block.func_208617_a(6.0D, 11.0D, 9.0D, 7.0D, 12.0D, 10.0D);
        cupW[FableGrail.intConstants[24]] = Block.func_208617_a(6.0D, 11.0D, 6.0D, 7.0D, 12.0D, 7.0D);
        cupW[FableGrail.intConstants[25]] = Block.func_208617_a(9.0D, 11.0D, 9.0D, 10.0D, 12.0D, 10.0D);
        cupW[FableGrail.intConstants[26]] = Block.func_208617_a(9.0D, 11.0D, 6.0D, 10.0D, 12.0D, 7.0D);
        cupW[FableGrail.intConstants[27]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupW[FableGrail.intConstants[28]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupW[FableGrail.intConstants[29]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupW[FableGrail.intConstants[30]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupW[FableGrail.intConstants[31]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupW[FableGrail.intConstants[32]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupW[FableGrail.intConstants[33]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupW[FableGrail.intConstants[34]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupW[FableGrail.intConstants[35]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupW[FableGrail.intConstants[36]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupW[FableGrail.intConstants[37]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupW[FableGrail.intConstants[38]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupW[FableGrail.intConstants[39]] = Block.func_208617_a(7.0D, 13.0D, 4.0D, 9.0D, 14.0D, 5.0D);
        cupW[FableGrail.intConstants[40]] = Block.func_208617_a(9.0D, 13.0D, 5.0D, 10.0D, 14.0D, 6.0D);
        cupW[FableGrail.intConstants[41]] = Block.func_208617_a(10.0D, 13.0D, 6.0D, 11.0D, 14.0D, 7.0D);
        cupW[FableGrail.intConstants[42]] = Block.func_208617_a(11.0D, 13.0D, 7.0D, 12.0D, 14.0D, 9.0D);
        cupW[FableGrail.intConstants[43]] = Block.func_208617_a(10.0D, 13.0D, 9.0D, 11.0D, 14.0D, 10.0D);
        cupW[FableGrail.intConstants[44]] = Block.func_208617_a(9.0D, 13.0D, 10.0D, 10.0D, 14.0D, 11.0D);
        cupW[FableGrail.intConstants[45]] = Block.func_208617_a(7.0D, 13.0D, 11.0D, 9.0D, 14.0D, 12.0D);
        cupW[FableGrail.intConstants[46]] = Block.func_208617_a(6.0D, 13.0D, 10.0D, 7.0D, 14.0D, 11.0D);
        cupW[FableGrail.intConstants[47]] = Block.func_208617_a(5.0D, 13.0D, 9.0D, 6.0D, 14.0D, 10.0D);
        cupW[FableGrail.intConstants[48]] = Block.func_208617_a(4.0D, 13.0D, 7.0D, 5.0D, 14.0D, 9.0D);
        cupW[FableGrail.intConstants[49]] = Block.func_208617_a(5.0D, 13.0D, 6.0D, 6.0D, 14.0D, 7.0D);
        cupW[FableGrail.intConstants[50]] = Block.func_208617_a(6.0D, 13.0D, 5.0D, 7.0D, 14.0D, 6.0D);
        cupW[FableGrail.intConstants[51]] = Block.func_208617_a(7.0D, 12.0D, 4.0D, 9.0D, 13.0D, 5.0D);
        cupW[FableGrail.intConstants[52]] = Block.func_208617_a(9.0D, 12.0D, 5.0D, 10.0D, 13.0D, 6.0D);
        cupW[FableGrail.intConstants[53]] = Block.func_208617_a(10.0D, 12.0D, 6.0D, 11.0D, 13.0D, 7.0D);
        cupW[FableGrail.intConstants[54]] = Block.func_208617_a(11.0D, 12.0D, 7.0D, 12.0D, 13.0D, 9.0D);
        cupW[FableGrail.intConstants[55]] = Block.func_208617_a(10.0D, 12.0D, 9.0D, 11.0D, 13.0D, 10.0D);
        cupW[FableGrail.intConstants[56]] = Block.func_208617_a(9.0D, 12.0D, 10.0D, 10.0D, 13.0D, 11.0D);
        cupW[FableGrail.intConstants[57]] = Block.func_208617_a(7.0D, 12.0D, 11.0D, 9.0D, 13.0D, 12.0D);
        cupW[FableGrail.intConstants[58]] = Block.func_208617_a(6.0D, 12.0D, 10.0D, 7.0D, 13.0D, 11.0D);
        cupW[FableGrail.intConstants[59]] = Block.func_208617_a(5.0D, 12.0D, 9.0D, 6.0D, 13.0D, 10.0D);
        cupW[FableGrail.intConstants[60]] = Block.func_208617_a(4.0D, 12.0D, 7.0D, 5.0D, 13.0D, 9.0D);
        cupW[FableGrail.intConstants[61]] = Block.func_208617_a(5.0D, 12.0D, 6.0D, 6.0D, 13.0D, 7.0D);
        cupW[FableGrail.intConstants[62]] = Block.func_208617_a(6.0D, 12.0D, 5.0D, 7.0D, 13.0D, 6.0D);
        cupW[FableGrail.intConstants[63]] = Block.func_208617_a(7.0D, 14.0D, 11.0D, 9.0D, 15.0D, 12.0D);
        cupW[FableGrail.intConstants[64]] = Block.func_208617_a(9.0D, 14.0D, 10.0D, 10.0D, 15.0D, 11.0D);
        cupW[FableGrail.intConstants[65]] = Block.func_208617_a(10.0D, 14.0D, 9.0D, 11.0D, 15.0D, 10.0D);
        cupW[FableGrail.intConstants[66]] = Block.func_208617_a(11.0D, 14.0D, 7.0D, 12.0D, 15.0D, 9.0D);
        cupW[FableGrail.intConstants[67]] = Block.func_208617_a(10.0D, 14.0D, 6.0D, 11.0D, 15.0D, 7.0D);
        cupW[FableGrail.intConstants[68]] = Block.func_208617_a(9.0D, 14.0D, 5.0D, 10.0D, 15.0D, 6.0D);
        cupW[FableGrail.intConstants[69]] = Block.func_208617_a(7.0D, 14.0D, 4.0D, 9.0D, 15.0D, 5.0D);
        cupW[FableGrail.intConstants[70]] = Block.func_208617_a(6.0D, 14.0D, 5.0D, 7.0D, 15.0D, 6.0D);
        cupW[FableGrail.intConstants[71]] = Block.func_208617_a(5.0D, 14.0D, 6.0D, 6.0D, 15.0D, 7.0D);
        cupW[FableGrail.intConstants[72]] = Block.func_208617_a(4.0D, 14.0D, 7.0D, 5.0D, 15.0D, 9.0D);
        cupW[FableGrail.intConstants[73]] = Block.func_208617_a(5.0D, 14.0D, 9.0D, 6.0D, 15.0D, 10.0D);
        cupW[FableGrail.intConstants[74]] = Block.func_208617_a(6.0D, 14.0D, 10.0D, 7.0D, 15.0D, 11.0D);
        // Last of the four shapes. After this statement the static block ends, so every shape
        // exists before any constructor can run.
        SHAPE_W = Stream.of(cupW).reduce((v1, v2) -> {
            return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
        }).get();
    }

    /**
     * Takes no arguments; every instance gets the same properties and the same north-facing
     * default state.
     */
    public FableGrail() {
        // Hardness 6.0 and blast resistance 7.0, a pickaxe as the harvest tool, and a harvest
        // level read from intConstants[0]. That read works only because the static block has
        // already run initConstants by the time any constructor runs.
        super(AbstractBlock.Properties
                .func_200949_a(Material.field_151573_f, MaterialColor.field_151647_F)
                .func_200948_a(6.0F, 7.0F)
                .harvestTool(ToolType.PICKAXE)
                .harvestLevel(FableGrail.intConstants[0])
                .func_200947_a(SoundType.field_185852_e));
        // Replaces the default state with the container's base state set to NORTH. Setting a
        // property the container lacks throws, so this depends on func_206840_a having added
        // FACING when the container was built.
        this.func_180632_j(
                this.func_176194_O().func_177621_b()
                        .func_206870_a(FACING, Direction.NORTH));
    }

    /**
     * Turns the placement context's horizontal facing around, so the block faces back toward the
     * placer. Example: a player looking east places it with FACING WEST, and func_220053_a then
     * returns SHAPE_W.
     */
    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P()
                .func_206870_a(
                        FACING,
                        context.func_195992_f().func_176734_d()
                );
    }

    /**
     * Applies the rotation to the current FACING and keeps the rest of the state. CLOCKWISE_90
     * turns NORTH into EAST, for example. world and pos are never read, and the mirror override
     * depends on that because it passes null for both.
     */
    @Override
    public BlockState rotate(BlockState state, IWorld world, BlockPos pos, Rotation rotation) {
        return state.func_206870_a(
                FACING,
                rotation.func_185831_a(
                        state.func_177229_b(FACING)
                )
        );
    }

    /**
     * Picks one of the four prebuilt shapes from FACING. The state, reader, position and context
     * arguments only matter through that single property, so every placed copy with the same
     * facing shares one shape object.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader reader,
                               BlockPos pos, ISelectionContext context) {
        // Each case returns straight away, so no case can fall through into the next.
        switch (state.func_177229_b(FACING)) {
            case SOUTH:
                return SHAPE_S;
            case WEST:
                return SHAPE_W;
            case EAST:
                return SHAPE_E;
            case NORTH:
            // NORTH and any other facing value both use SHAPE_N, so the method always returns a
            // shape.
            default:
                return SHAPE_N;
        }

    }

    /**
     * The super call keeps any properties a parent adds, then FACING is added. Without FACING
     * here, the constructor's default state and every later state update would throw.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // The property array length comes from intConstants[1], and FACING goes into slot
        // intConstants[0]. That slot must lie inside this array, and every slot must be filled
        // before add is called.
        Property[] properties = new Property[FableGrail.intConstants[1]];
        properties[FableGrail.intConstants[0]] = FACING;
        builder.func_206894_a(properties);
    }

    /**
     * A mirror is expressed as a rotation of the current facing. Example: Mirror.FRONT_BACK on a
     * state facing EAST yields a half turn, so FACING becomes WEST, while a state facing NORTH
     * gets no rotation and stays NORTH.
     */
    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        // As with rotate, only FACING changes. mirror maps the current facing and rotate
        // applies the result to the state.
        return rotate(state, null, null,
                mirror.func_185800_a(
                        state.func_177229_b(FACING)
                )
        );
    }

    /**
     * Fills all 75 entries of intConstants. A few come from the lengths of short literals made
     * only of spaces; the rest come from XOR and sum expressions over integer literals. Each entry
     * is written once, and the static block reads them only after this method returns.
     */
    private static void initConstants() {
        // Sized 75, so indices 0–74 are valid. The shape arrays index up to intConstants[74], so
        // every value used as a slot must fall inside the length that intConstants[2] gives them.
        FableGrail.intConstants = new int[75];
        // Used as the first slot in every array and as the harvest level, so changing it moves
        // both at once.
        FableGrail.intConstants[0] = ((0x3A ^ 0x1B) & ~(0x62 ^ 0x43));
        // Used both as the length of the property array and as the second shape slot. Any new
        // value has to suit both uses.
        FableGrail.intConstants[1] = " ".length();
        FableGrail.intConstants[2] = (0x9C ^ 0xAF ^ (0xD ^ 0x74));
        FableGrail.intConstants[3] = "  ".length();
        FableGrail.intConstants[4] = "   ".length();
        FableGrail.intConstants[5] = (0x71 ^ 0x75);
        FableGrail.intConstants[6] = (0xA1 ^ 0xA4);
        FableGrail.intConstants[7] = (0xC0 ^ 0xC6);
        FableGrail.intConstants[8] = (0xA2 ^ 0xA5);
        FableGrail.intConstants[9] = (0xA0 ^ 0xA8);
        FableGrail.intConstants[10] = (0x68 ^ 0x61);
        FableGrail.intConstants[11] = (9 ^ 0x1C ^ (0xA4 ^ 0xBB));
        FableGrail.intConstants[12] = (0x37 ^ 0x3C);
        FableGrail.intConstants[13] = ("   ".length() ^ (0x33 ^ 0x3C));
        FableGrail.intConstants[14] = (0x4F ^ 0x42);
        FableGrail.intConstants[15] = (0x18 ^ 0x16);
        FableGrail.intConstants[16] = (0x69 ^ 0x66);
        FableGrail.intConstants[17] = (93 + 5 - -34 + 0 ^ 34 + 110 - 35 + 39);
        FableGrail.intConstants[18] = (0x35 ^ 0x19 ^ (0xA6 ^ 0x9B));
        FableGrail.intConstants[19] = (0x20 ^ 0x32);
        FableGrail.intConstants[20] = (0xD7 ^ 0xC4);
        FableGrail.intConstants[21] = (90 + 130 - 82 + 13 ^ 43 + 128 - 170 + 130);
        FableGrail.intConstants[22] = (0x20 ^ 0x35);
        FableGrail.intConstants[23] = (0x60 ^ 0x76);
        FableGrail.intConstants[24] = (0x27 ^ 0x7D ^ (0x88 ^ 0xC5));
        FableGrail.intConstants[25] = (0x2C ^ 0x3F ^ (0xCD ^ 0xC6));
        FableGrail.intConstants[26] = (0x48 ^ 0x51);
        FableGrail.intConstants[27] = (4 ^ 0x1E);
        FableGrail.intConstants[28] = (4 ^ 0x1F);
        FableGrail.intConstants[29] = (0xDD ^ 0xC1);
        FableGrail.intConstants[30] = (0x67 ^ 0x7A);
        FableGrail.intConstants[31] = (0x7E ^ 0x1F ^ 16 + 87 - 58 + 82);
        FableGrail.intConstants[32] = (0x4C ^ 0x42 ^ (0x5B ^ 0x4A));
        FableGrail.intConstants[33] = (0x65 ^ 0x33 ^ (0xCA ^ 0xBC));
        FableGrail.intConstants[34] = (0x72 ^ 0x53);
        FableGrail.intConstants[35] = (0x7B ^ 0x59);
        FableGrail.intConstants[36] = (0x2B ^ 8);
        FableGrail.intConstants[37] = (0x68 ^ 0x4C);
        FableGrail.intConstants[38] = (0x7E ^ 0x5B);
        FableGrail.intConstants[39] = (0x8C ^ 0xA6 ^ (0x60 ^ 0x6C));
        FableGrail.intConstants[40] = (0xA ^ 0x2D);
        FableGrail.intConstants[41] = (0x1A ^ 0x32);
        FableGrail.intConstants[42] = (9 + 36 - 21 + 107 ^ 36 + 147 - 76 + 63);
        FableGrail.intConstants[43] = (0x42 ^ 0x2C ^ (0x60 ^ 0x24));
        FableGrail.intConstants[44] = (0x74 ^ 0x36 ^ (0xFA ^ 0x93));
        FableGrail.intConstants[45] = (0x4B ^ 0x67);
        FableGrail.intConstants[46] = (8 ^ 0x25);
        FableGrail.intConstants[47] = (63 + 20 - 66 + 121 ^ 12 + 143 - 19 + 28);
        FableGrail.intConstants[48] = (50 + 97 - 131 + 143 ^ 119 + 28 - 18 + 47);
        FableGrail.intConstants[49] = (0xBE ^ 0x9C ^ (0xD1 ^ 0xC3));
        FableGrail.intConstants[50] = (0xA7 ^ 0x96);
        FableGrail.intConstants[51] = (0x68 ^ 0x5A);
        FableGrail.intConstants[52] = (0x55 ^ 0x4F ^ (0x82 ^ 0xAB));
        FableGrail.intConstants[53] = (0x55 ^ 0x61);
        FableGrail.intConstants[54] = (78 + 9 - -6 + 63 ^ 88 + 5 - -53 + 23);
        FableGrail.intConstants[55] = (64 + 60 - 38 + 101 ^ 58 + 7 - 18 + 94);
        FableGrail.intConstants[56] = (0xBB ^ 0x8C);
        FableGrail.intConstants[57] = (0xA7 ^ 0xBD ^ (9 ^ 0x2B));
        FableGrail.intConstants[58] = (0x6A ^ 0x26 ^ (0xC9 ^ 0xBC));
        FableGrail.intConstants[59] = (86 + 12 - 62 + 121 ^ 66 + 32 - 64 + 133);
        FableGrail.intConstants[60] = (0xC3 ^ 0x99 ^ (0xEB ^ 0x8A));
        FableGrail.intConstants[61] = (97 + 31 - 9 + 71 ^ 8 + 62 - 60 + 120);
        FableGrail.intConstants[62] = (0x7B ^ 0xA ^ (0x39 ^ 0x75));
        FableGrail.intConstants[63] = (9 ^ 0x37);
        FableGrail.intConstants[64] = (0x93 ^ 0xAC);
        FableGrail.intConstants[65] = (0xF4 ^ 0xB4);
        FableGrail.intConstants[66] = (0xBA ^ 0xC4 ^ (0x77 ^ 0x48));
        FableGrail.intConstants[67] = (3 ^ 7 ^ (0x40 ^ 6));
        FableGrail.intConstants[68] = (0x3C ^ 0x7F);
        FableGrail.intConstants[69] = (0x38 ^ 0x7C);
        FableGrail.intConstants[70] = (0x49 ^ 0xC);
        FableGrail.intConstants[71] = (0x6E ^ 0x28);
        FableGrail.intConstants[72] = (180 + 165 - 268 + 154 ^ 158 + 86 - 127 + 43);
        FableGrail.intConstants[73] = (0xDE ^ 0x9B ^ (0x6B ^ 0x66));
        FableGrail.intConstants[74] = (0x45 ^ 0xC);
    }
}
