// Stand-in for Minecraft's IWorldPosCallable: not the game; only what this mod calls.
package net.minecraft.util;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWorldPosCallable {
    /** Applies the function to the world and position, if there are any. */
    <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> function);

    default <T> T func_221485_a(BiFunction<World, BlockPos, T> function, T orElse) {
        return func_221484_a(function).orElse(orElse);
    }

    static IWorldPosCallable func_221488_a(World world, BlockPos pos) {
        return new IWorldPosCallable() {
            public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> function) {
                return Optional.ofNullable(function.apply(world, pos));
            }
        };
    }
}
