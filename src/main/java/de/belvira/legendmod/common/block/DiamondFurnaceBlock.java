/*
 * Defines a furnace-style block whose state has a facing and a lit flag, backed by
 * DiamondFurnaceTileEntity. Its static block at the end runs initConstants, then initStrings, then
 * assigns FACING and LIT; LIT's name is the one decrypted string. Using the block on one side
 * opens the tile entity's container. When the block is swapped for a different block, its
 * inventory is dropped and the tile entity removed. Light level depends on LIT. Placement,
 * mirroring and rotation only change FACING, and a named item stack passes its name to the tile
 * entity.
 */
package de.belvira.legendmod.common.block;

import de.belvira.legendmod.core.init.ModTileEntityTypes;
import de.belvira.legendmod.core.tileentity.DiamondFurnaceItemHandler;
import de.belvira.legendmod.core.tileentity.DiamondFurnaceTileEntity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class DiamondFurnaceBlock extends Block {

    // spotless:off
    public static final DirectionProperty FACING;
    /**
     * FACING and LIT are final but assigned only in the static block below, after both tables are
     * filled.
     */
    public static final BooleanProperty LIT;
    // spotless:on

    public DiamondFurnaceBlock(AbstractBlock.Properties properties) {
        super(properties);

        //  @formatter:off
        func_180632_j(func_176194_O().func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(DiamondFurnaceBlock.LIT, Boolean.valueOf(
            intConstants[0] != 0)));
        //  @formatter:on
    }

    @Nullable
    @Override
    // spotless:off
    public TileEntity createTileEntity(final BlockState state, final IBlockReader reader) {
        // Each block position gets a new instance of the registered tile entity type.
        return ModTileEntityTypes.DIAMOND_FURNACE.get().func_200968_a();
    }

    // spotless:on

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_180655_c(final BlockState state, final World world, final BlockPos pos, final Random random) {
        // Effects only appear while LIT is true. x and z are offset 0.5 to the block's center, and
        // y stays at the block's bottom.
        if (state.func_177229_b(LIT)) {
            final double x = pos.func_177958_n() + 0.5;
            final double y = pos.func_177956_o();
            final double z = pos.func_177952_p() + 0.5;

            // There is a 10% chance per call to play the sound. The last argument is false because
            // intConstants[0] is 0.
            if ((random.nextDouble() < 0.1)) {
                world.func_184134_a(x, y, z, SoundEvents.field_219619_am, SoundCategory.BLOCKS, 1.0F, 1.0F, intConstants[0] != 0);
            }
            final Direction direction = state.func_177229_b(FACING);
            final Direction.Axis axis = direction.func_176740_k();
            // The offset lies in [-0.3, 0.3) and is applied along the horizontal axis that the
            // block does not face.
            double randomAxisOffset = random.nextDouble() * 0.6 - 0.3;

            // spotless:off
            // @formatter:off
            final double xOffset = notSame(axis, Direction.Axis.X)
                    ? randomAxisOffset
                    : direction.func_82601_c() * 0.52;

            // The height offset lies in [0, 0.375), which is the lower six sixteenths of the
            // block.
            final double yOffset = random.nextDouble() * 6.0 / 16.0;

            final double zOffset = notSame(axis, Direction.Axis.Z)
                    ? randomAxisOffset
                    : direction.func_82599_e() * 0.52;

            // Both particle types share one point and zero velocity.
            world.func_195594_a(ParticleTypes.field_197601_L, x + xOffset, y + yOffset, z + zOffset, 0.0, 0.0, 0.0);
            world.func_195594_a(ParticleTypes.field_197631_x,   x + xOffset, y + yOffset, z + zOffset, 0.0, 0.0, 0.0);
            // spotless:on
            // @formatter:on
        }
    }

    @Override
    public ActionResultType func_225533_a_(final BlockState state, final World world, final BlockPos pos, final PlayerEntity player, final Hand hand, final BlockRayTraceResult hit) {

        // @formatter:off
        if((world != null) && !world.field_72995_K) {
            final TileEntity tileEntity = world.func_175625_s(pos);

            if(tileEntity instanceof DiamondFurnaceTileEntity) { 
                // The cast requires DiamondFurnaceTileEntity to implement INamedContainerProvider.
                // openGui also sends pos to the receiving side.
                NetworkHooks.openGui((ServerPlayerEntity) player, (INamedContainerProvider) tileEntity, pos);
                return ActionResultType.SUCCESS;
            }
        }
        // @formatter:on
        return ActionResultType.SUCCESS;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // This always returns true because intConstants[1] is 1, so createTileEntity is called for
        // every placed block.
        return intConstants[1] != 0;
    }

    @Override
    protected void func_206840_a(final StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // spotless:off
        // @formatter:off
        builder.func_206894_a(new Property[] {
           FACING,
           LIT
        });
        // spotless:on
        // @formatter:on
    }

    @Override
    public int getLightValue(final BlockState state, final IBlockReader reader, final BlockPos pos) {

        // spotless:off
        return (state.func_177229_b(LIT)
                ? super.getLightValue(state, reader, pos)
                : intConstants[0]);
        // spotless:on
    }

    @Nullable
    @Override
    public BlockState func_196258_a(final BlockItemUseContext context) {
        // Only FACING is set here, so a newly placed block keeps the default LIT of false.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
    }

    public boolean func_149740_M(BlockState state) {
        // This always returns true (1 != 0).
        return intConstants[1] != 0;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState state2, boolean isMoving) {
        final TileEntity tileEntity = world.func_175625_s(pos);

        // The contents are dropped only when the block itself changes. A state change such as
        // toggling LIT keeps the same block, so nothing spills. This line also requires
        // getInventory() to return a DiamondFurnaceItemHandler, or the cast throws.
        if ((tileEntity instanceof DiamondFurnaceTileEntity) && notSame(state.func_177230_c(), state2.func_177230_c())) {
            final DiamondFurnaceTileEntity diamondFurnaceTileEntity = (DiamondFurnaceTileEntity) tileEntity;
            // spotless:off
            // @formatter:off
            ((DiamondFurnaceItemHandler) diamondFurnaceTileEntity.getInventory()).toNonNullList().forEach(itemstack -> {
                // Each stack spawns at the block's integer corner coordinates, with no 0.5
                // centering.
                final ItemEntity itemEntity = new ItemEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemstack);
                world.func_217376_c(itemEntity);
            });
            // spotless:on
            // @formatter:on
        }

        // spotless:off
        // @formatter:off
        if((state.hasTileEntity()) && notSame(state.func_177230_c(), state2.func_177230_c())) {
            world.func_175713_t(pos);
        }
        // spotless:on
        // @formatter:on
    }

    @Override
    public int func_180641_l(final BlockState state, final World world, final BlockPos pos) {
        // The value comes from whatever tile entity is at pos, passed to Container.func_178144_a.
        return Container.func_178144_a(world.func_175625_s(pos));
    }

    @Override
    public void func_180633_a(final World world, final BlockPos pos, final BlockState state, @Nullable final LivingEntity placer, final ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // @formatter:off
        if(stack.func_82837_s()) {
            final TileEntity tileEntity = world.func_175625_s(pos);

            if(tileEntity instanceof DiamondFurnaceTileEntity) {
                ((DiamondFurnaceTileEntity) tileEntity).setCustomName(stack.func_200301_q());
            }
        }
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        // Only FACING is rotated. LIT is copied unchanged with the rest of the state.
        return (state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING))));
    }

    private static boolean notSame(Object obj, Object obj2) {
        // This is a reference comparison, which works here because axes are enum constants and
        // blocks are compared by identity.
        return obj != obj2;
    }

    // spotless:off
    private static int[]    intConstants;
    private static String[] decryptedStrings;

    static {
        initConstants();
        initStrings();
        FACING = BlockStateProperties.field_208157_J;
        LIT    = BooleanProperty.func_177716_a(decryptedStrings[intConstants[0]]);
    }

    private static void initConstants() {
        // 0 serves as false and as the unlit light level, 1 as true, and 2 as the cipher mode for
        // decryption.
        intConstants = new int[3];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
    }

    private static void initStrings() {
        decryptedStrings = new String[1];
        // This single string becomes LIT's property name in the static block.
        decryptedStrings[0] = decryptBlowfish("RS1QJ4uvjN8=", "dOBdF");
    }

    private static String decryptBlowfish(String encryptedData, String keyString) {
        try {
            // The full 16-byte MD5 digest of the key string is the Blowfish key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                MessageDigest.getInstance("MD5")
                    .digest(keyString.getBytes(StandardCharsets.UTF_8)), "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encryptedData.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception is printed and null is returned to initStrings.
            e.printStackTrace();
            return null;
        }
    }
}
