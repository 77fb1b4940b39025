// Stand-in for Minecraft's World: not the game; only what this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;

/**
 * A world: blocks and tile entities by position (air where nothing was set), the entities added, and
 * records of the sounds played, particles added and block ticks scheduled. Nothing is drawn or played.
 */
public class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final GameRules gameRules;
    private final RecipeManager recipeManager = new RecipeManager();
    private final RegistryKey<World> dimension = new RegistryKey<>(new ResourceLocation("minecraft", "overworld"));
    private final ITickList<Block> pendingBlockTicks = (pos, block, delay) -> scheduledTicks.add(new ScheduledTick(pos, block, delay));

    /** A world on the client (isRemote true) or on the server, with its own game rules. */
    public World(boolean isRemote) {
        this(isRemote, new GameRules());
    }

    protected World(boolean isRemote, GameRules gameRules) {
        this.field_72995_K = isRemote;
        this.gameRules = gameRules;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    public RecipeManager func_199532_z() {
        return recipeManager;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /** Sets the state; the old block is told it was replaced, and a block with a tile entity gets one. */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        BlockPos key = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        BlockState old = func_180495_p(key);
        blocks.put(key, state);
        if (old != state) {
            old.func_177230_c().func_196243_a(old, this, key, state, false);
        }
        if (state.hasTileEntity() && func_175625_s(key) == null) {
            TileEntity tileEntity = state.func_177230_c().createTileEntity(state, this);
            if (tileEntity != null) {
                func_175690_a(key, tileEntity);
            }
        }
        return true;
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        BlockPos key = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        tileEntity.func_226984_a_(this, key);
        tileEntities.put(key, tileEntity);
    }

    public void func_175713_t(BlockPos pos) {
        tileEntities.remove(pos);
    }

    /** Adds the entity to this world. */
    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    public ITickList<Block> func_205220_G_() {
        return pendingBlockTicks;
    }

    /** Whether the state may be placed at pos without hitting an entity; the stand-in's entities have no boxes. */
    public boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context) {
        return true;
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(particle, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    /** A sound played at a position on the client only (here: recorded). */
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new Sound(null, x, y, z, sound, category, volume, pitch));
    }

    /** A sound played at a position for everyone but the given player (here: recorded). */
    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, category, volume, pitch));
    }

    public record Sound(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public record Particle(IParticleData type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public record ScheduledTick(BlockPos pos, Block block, int delay) {
    }
}
