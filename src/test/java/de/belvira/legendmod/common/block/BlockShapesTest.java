/*
 * Starts a dedicated server once and checks two kinds of block behaviour against its world. Each
 * ore is asked for its XP 300 times, and the set of values seen must equal its whole inclusive
 * range. For the statue and the grail, voxels flattens a shape into a set of sixteenth-cube
 * indices. turned rotates such a set a quarter clockwise, so the shape at each facing can be
 * compared with the one before it.
 */
package de.belvira.legendmod.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.belvira.legendmod.core.init.BlockInit;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Ore XP when mined, and the Oger statue's and Fable grail's shapes by facing. */
class BlockShapesTest {
    private static final BlockPos POS = new BlockPos(1, 2, 3);
    private static World world;

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
        world = ModLauncher.server.func_241755_D_();
    }

    @Test
    void oresDropTheirXpRange() {
        // These are inclusive bounds, matched by position to the ores below: 2 to 5, 4 to 8 and 2
        // to 5.
        int[][] ranges = {{2, 5}, {4, 8}, {2, 5}};
        List<Block> ores = List.of(BlockInit.CITRIN_ORE.get(), BlockInit.LEGEND_ORE.get(), BlockInit.NETHER_ORE.get());
        for (int i = 0; i < 3; i++) {
            Block ore = ores.get(i);
            // A set, not a count: every value in the range must appear and nothing outside it,
            // however often each one comes.
            Set<Integer> seen = new TreeSet<>();
            for (int n = 0; n < 300; n++) {
                seen.add(ore.getExpDrop(ore.func_176223_P(), world, POS, 0, 0));
            }
            Set<Integer> all = new TreeSet<>();
            for (int xp = ranges[i][0]; xp <= ranges[i][1]; xp++) {
                all.add(xp);
            }
            assertEquals(all, seen, String.valueOf(ore.getRegistryName()));
        }
    }

    /** Placed by a player looking north, east, south and west, each shape is the last one turned a quarter clockwise. */
    @Test
    void statueAndGrailShapesTurnWithTheirFacing() throws Exception {
        for (Block block : List.of(BlockInit.OGER_STATUE.get(), BlockInit.FABLE_GRAIL.get())) {
            Set<Integer> last = null;
            // Five quarters, not four: quarter 4 gives yaw 540, the same direction as 180, so the
            // turn from the fourth facing back to the first is compared too.
            for (int quarter = 0; quarter < 5; quarter++) {
                PlayerEntity player = new PlayerEntity(world);
                player.field_70177_z = quarter * 90 + 180;
                // There is no stack and no hit result; the facing comes from the player's yaw
                // alone.
                BlockState state = block.func_196258_a(new BlockItemUseContext(world, player, Hand.MAIN_HAND, null, null));
                assertEquals(Direction.func_176733_a(quarter * 90), state.func_177229_b(Oger.FACING));
                Set<Integer> voxels = voxels(block.func_220053_a(state, world, POS, null));
                if (last != null) {
                    assertEquals(turned(last), voxels, block.getRegistryName() + " facing " + state.func_177229_b(Oger.FACING));
                }
                // Rotating the default state must give the same shape as placing. Quarter 0 uses
                // Rotation.values()[2], and quarter 3 uses Rotation.values()[1].
                assertEquals(voxels, voxels(block.func_220053_a(block.rotate(block.func_176223_P(), world, POS,
                        Rotation.values()[(quarter + 2) % 4]), world, POS, null)));
                last = voxels;
            }
        }
    }

    /** The sixteenths of the block the shape covers, as x + 16 * (y + 16 * z). */
    private static Set<Integer> voxels(VoxelShape shape) throws Exception {
        // Reads the shape's boxes through reflection, as double arrays of min x, y, z then max x,
        // y, z, the order the loops below use.
        Method boxes = VoxelShape.class.getDeclaredMethod("boxes");
        boxes.setAccessible(true);
        Set<Integer> voxels = new HashSet<>();
        for (Object o : (List<?>) boxes.invoke(shape)) {
            double[] box = (double[]) o;
            // Corners are fractions of a block: multiplied by 16 and rounded, they become
            // sixteenth indices, with the upper bound exclusive. A box from 0.25 to 0.5 on x
            // covers x = 4 to 7. Each index lies in 0..15, so the packed value fits 0..4095.
            for (int x = (int) Math.round(box[0] * 16); x < Math.round(box[3] * 16); x++) {
                for (int y = (int) Math.round(box[1] * 16); y < Math.round(box[4] * 16); y++) {
                    for (int z = (int) Math.round(box[2] * 16); z < Math.round(box[5] * 16); z++) {
                        voxels.add(x + 16 * (y + 16 * z));
                    }
                }
            }
        }
        return voxels;
    }

    /** A quarter turn clockwise seen from above (north to east): (x, z) becomes (15 - z, x). */
    private static Set<Integer> turned(Set<Integer> voxels) {
        Set<Integer> turned = new HashSet<>();
        for (int v : voxels) {
            // Unpacks the three coordinates. For example, 804 gives x 4, y 2, z 3, and turns into
            // 15 - 3 + 16 * (2 + 16 * 4) = 1068.
            int x = v % 16;
            int y = v / 16 % 16;
            int z = v / 256;
            turned.add(15 - z + 16 * (y + 16 * x));
        }
        return turned;
    }
}
