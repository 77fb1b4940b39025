// Stand-in for Minecraft's BlockState: not the game; only what this mod calls.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/** A block with one value for each of its properties. Made only by the block's StateContainer, one per combination. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateContainer<?, ?> container;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateContainer<?, ?> container) {
        this.block = block;
        this.values = values;
        this.container = container;
    }

    public Block func_177230_c() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.func_177700_c().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return container.stateWith(changed);
    }

    public BlockState func_185907_a(Rotation rotation) {
        return block.func_185499_a(this, rotation);
    }

    public Material func_185904_a() {
        return block.field_149764_J;
    }

    public boolean isAir(IBlockReader world, BlockPos pos) {
        return block.field_149764_J == Material.field_151579_a;
    }

    public boolean hasTileEntity() {
        return block.hasTileEntity(this);
    }

    /** Whether the block may stand here; the blocks of this stand-in stand anywhere. */
    public boolean func_196955_c(IBlockReader world, BlockPos pos) {
        // The stub always answers true, while Minecraft asks the block, whose override can refuse
        // a position.
        return true;
    }

    @Override
    public String toString() {
        return "BlockState{" + block + values + "}";
    }
}
