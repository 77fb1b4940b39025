/*
 * Defines a directional block with a LIT flag, backed by an OrkusTileEntity. The static
 * initializer fills intConstants first, then decodedStrings, then builds FACING and LIT, and the
 * constructor sets the default state from these. Using the block opens the tile entity's screen
 * through NetworkHooks, and one hook copies an item stack's name into the tile entity. When the
 * block is replaced by a different block, it drops every inventory stack and removes the tile
 * entity. While LIT is true it gives light, and a client-only method plays a sound and spawns
 * particles around it.
 */
package de.belvira.legendmod.common.block;

import de.belvira.legendmod.core.init.ModTileEntityTypes;
import de.belvira.legendmod.core.init.SoundInit;
import de.belvira.legendmod.core.tileentity.DiamondFurnaceItemHandler;
import de.belvira.legendmod.core.tileentity.OrkusTileEntity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class OrkusBlock
extends Block {
    /**
     * Filled by initStrings with intConstants[1] slots; the entry at index intConstants[0] becomes
     * the name of the LIT property.
     */
    private static String[] decodedStrings;
    public static final DirectionProperty FACING;
    public static final BooleanProperty LIT;
    /**
     * Holds 0, 1 and 2 after init; these values are used as false/true, as light level zero and as
     * array indices, so init must run before anything reads them.
     */
    private static int[] intConstants;

    private static boolean isZero(int n) {
        return n == 0;
    }

    static {
        // Order matters: initStrings and the LIT creation below both index intConstants, which
        // stays null until init runs.
        OrkusBlock.init();
        OrkusBlock.initStrings();
        FACING = BlockStateProperties.field_208157_J;
        // The property name is read from decodedStrings at index 0, so initStrings must have
        // stored it first.
        LIT = BooleanProperty.func_177716_a(decodedStrings[intConstants[0]]);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initStrings() {
        // intConstants[1] is 1, so the array has exactly one slot, index 0.
        decodedStrings = new String[intConstants[1]];
        OrkusBlock.decodedStrings[intConstants[0]] = OrkusBlock.decodeString("", "");
    }

    // Base64-decodes the input, then XORs each character with the repeating key.
    private static String decodeString(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        // The key index n grows with every character and wraps by modulo, so a short key repeats;
        // with key "ab", text characters 0, 1 and 2 are XORed with 'a', 'b' and 'a'.
        int n = intConstants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = intConstants[0];
        while (OrkusBlock.isLessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            ++n;
            ++n3;
        }
        return String.valueOf(stringBuilder);
    }

    public ActionResultType func_225533_a_(BlockState blockState, World world, BlockPos blockPos, PlayerEntity playerEntity, Hand hand, BlockRayTraceResult blockRayTraceResult) {
        // The screen opens only when field_72995_K is false; every branch returns SUCCESS, so the
        // use counts as handled even when nothing opens.
        if (OrkusBlock.isNotNull(world) && OrkusBlock.isZero(world.field_72995_K ? 1 : 0)) {
            TileEntity tileEntity = world.func_175625_s(blockPos);
            if (OrkusBlock.isNonZero(tileEntity instanceof OrkusTileEntity ? 1 : 0)) {
                // The player is cast to ServerPlayerEntity and the tile entity to
                // INamedContainerProvider; either cast throws if its object is not of that type.
                NetworkHooks.openGui((ServerPlayerEntity)playerEntity, (INamedContainerProvider)tileEntity, blockPos);
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.SUCCESS;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Override
    public void func_180633_a(World world, BlockPos blockPos, BlockState blockState, @Nullable LivingEntity livingEntity, ItemStack itemStack) {
        super.func_180633_a(world, blockPos, blockState, livingEntity, itemStack);
        // Only a stack for which func_82837_s is true passes its func_200301_q text to
        // setCustomName; any other stack leaves the tile entity untouched.
        if (OrkusBlock.isNonZero(itemStack.func_82837_s() ? 1 : 0)) {
            TileEntity tileEntity = world.func_175625_s(blockPos);
            if (OrkusBlock.isNonZero(tileEntity instanceof OrkusTileEntity ? 1 : 0)) {
                ((OrkusTileEntity)tileEntity).setCustomName(itemStack.func_200301_q());
            }
        }
    }

    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState blockState, IBlockReader iBlockReader) {
        // Each call builds a fresh tile entity from the ORKUS_TABLE registered type.
        return ModTileEntityTypes.ORKUS_TABLE.get().func_200968_a();
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }

    public int func_180641_l(BlockState blockState, World world, BlockPos blockPos) {
        // Delegates to Container.func_178144_a with the tile entity at this position.
        return Container.func_178144_a(world.func_175625_s(blockPos));
    }

    public void func_196243_a(BlockState blockState, World world, BlockPos blockPos, BlockState newState, boolean isMoving) {
        TileEntity tileEntity = world.func_175625_s(blockPos);
        // Items drop only when the block itself changes; a state change that keeps the same block
        // compares equal through func_177230_c and keeps the inventory.
        if (OrkusBlock.isNonZero(tileEntity instanceof OrkusTileEntity ? 1 : 0) && OrkusBlock.isNotSame(blockState.func_177230_c(), newState.func_177230_c())) {
            OrkusTileEntity orkusTileEntity = (OrkusTileEntity)tileEntity;
            ((DiamondFurnaceItemHandler)orkusTileEntity.getInventory()).toNonNullList().forEach(itemStack -> {
                ItemEntity itemEntity = new ItemEntity(world, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), itemStack);
                world.func_217376_c(itemEntity);
            });
        }
        // Removal uses the same different-block test, so the items above are spawned before
        // func_175713_t clears the tile entity.
        if (OrkusBlock.isNonZero(blockState.hasTileEntity() ? 1 : 0) && OrkusBlock.isNotSame(blockState.func_177230_c(), newState.func_177230_c())) {
            world.func_175713_t(blockPos);
        }
    }

    private static void init() {
        intConstants = new int[3];
        // 0x71 ^ 0x68 and 0x34 ^ 0x2d are both 0x19, and 0x19 & ~0x19 is 0, so slot 0 holds 0.
        OrkusBlock.intConstants[0] = (0x71 ^ 0x68) & ~(0x34 ^ 0x2d);
        // The string lengths give 1 here and 2 in slot 2.
        OrkusBlock.intConstants[1] = " ".length();
        OrkusBlock.intConstants[2] = "  ".length();
    }

    public BlockState func_185471_a(BlockState blockState, Mirror mirror) {
        // Mirroring changes only FACING by mapping it through the mirror; LIT is kept as it was.
        return blockState.func_185907_a(mirror.func_185800_a(blockState.func_177229_b(FACING)));
    }

    private static int compareDoubles(double d, double d2) {
        // Returns -1, 0 or 1; if either argument is NaN both tests fail and the result is 1.
        return d < d2 ? -1 : (d == d2 ? 0 : 1);
    }

    @Override
    public int getLightValue(BlockState blockState, IBlockReader iBlockReader, BlockPos blockPos) {
        // Unlit states give intConstants[0], that is 0 light; lit states use the superclass value.
        if (OrkusBlock.isNonZero(blockState.func_177229_b(LIT) ? 1 : 0)) {
            return super.getLightValue(blockState, iBlockReader, blockPos);
        }
        return intConstants[0];
    }

    @OnlyIn(value=Dist.CLIENT)
    public void func_180655_c(BlockState blockState, World world, BlockPos blockPos, Random random) {
        if (OrkusBlock.isNonZero(blockState.func_177229_b(LIT) ? 1 : 0)) {
            double x = blockPos.func_177958_n() + 0.5;
            double y = blockPos.func_177956_o();
            double z = blockPos.func_177952_p() + 0.5;
            // nextDouble is below 0.1 on about one call in ten, so the RITUAL sound plays on
            // roughly 10% of calls; the last argument is false since intConstants[0] is 0.
            if (OrkusBlock.isNegative(OrkusBlock.compareDoubles(random.nextDouble(), 0.1))) {
                world.func_184134_a(x, y, z, SoundInit.RITUAL.get(), SoundCategory.BLOCKS, 1.0f, 1.0f, intConstants[0] != 0);
            }
            Direction direction = blockState.func_177229_b(FACING);
            Direction.Axis axis = direction.func_176740_k();
            // randomOffset lies in [-0.3, 0.3); for example a draw of 0.75 gives 0.45 - 0.3 =
            // 0.15.
            double randomOffset = random.nextDouble() * 0.6 - 0.3;
            // On an X-axis facing, x takes func_82601_c times 0.52 (a value of 1 puts it 0.52 from
            // the center, just past the 0.5 half-width) and z takes randomOffset; a Z-axis facing
            // swaps these roles, and any other axis uses randomOffset for both.
            double xOffset = OrkusBlock.isSame(axis, Direction.Axis.X) ? direction.func_82601_c() * 0.52 : randomOffset;
            // yOffset falls in [0, 0.375), the lower six sixteenths of the block height.
            double yOffset = random.nextDouble() * 6.0 / 16.0;
            double zOffset = OrkusBlock.isSame(axis, Direction.Axis.Z) ? direction.func_82599_e() * 0.52 : randomOffset;
            // Two field_197599_J particles are spawned at the same point on the facing side, with
            // zero velocity.
            world.func_195594_a(ParticleTypes.field_197599_J, x + xOffset, y + yOffset, z + zOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197599_J, x + xOffset, y + yOffset, z + zOffset, 0.0, 0.0, 0.0);
            // The field_197623_p particles, each spawned twice, share one random jitter: a pair
            // one block above, then pairs one block out toward +x, -x, +z and -z at half a block
            // up.
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset, y + yOffset + 1.0, z + randomOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset, y + yOffset + 1.0, z + randomOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset + 1.0, y + yOffset + 0.5, z + randomOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset + 1.0, y + yOffset + 0.5, z + randomOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset - 1.0, y + yOffset + 0.5, z + randomOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset - 1.0, y + yOffset + 0.5, z + randomOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset, y + yOffset + 0.5, z + randomOffset + 1.0, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset, y + yOffset + 0.5, z + randomOffset + 1.0, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset, y + yOffset + 0.5, z + randomOffset - 1.0, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197623_p, x + randomOffset, y + yOffset + 0.5, z + randomOffset - 1.0, 0.0, 0.0, 0.0);
        }
    }

    public OrkusBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default state faces NORTH and is unlit, because intConstants[0] is 0 and so LIT is
        // false.
        this.func_180632_j(this.func_176194_O().func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(LIT, intConstants[0] != 0));
    }

    public boolean hasTileEntity(BlockState blockState) {
        // Always true, since intConstants[1] is 1; createTileEntity and the removal logic depend
        // on a tile entity existing.
        return intConstants[1] != 0;
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext blockItemUseContext) {
        // Placement faces the opposite of the context's func_195992_f direction, with LIT left at
        // its default.
        return this.func_176223_P().func_206870_a(FACING, blockItemUseContext.func_195992_f().func_176734_d());
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // FACING and LIT must be added here so the constructor and the other methods can read and
        // set them on this block's states.
        builder.func_206894_a(new Property[]{FACING, LIT});
    }

    public boolean func_149740_M(BlockState blockState) {
        // Always true, since intConstants[1] is 1.
        return intConstants[1] != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    public BlockState func_185499_a(BlockState blockState, Rotation rotation) {
        // Rotation maps FACING through the given Rotation and keeps LIT unchanged.
        return blockState.func_206870_a(FACING, rotation.func_185831_a(blockState.func_177229_b(FACING)));
    }
}
