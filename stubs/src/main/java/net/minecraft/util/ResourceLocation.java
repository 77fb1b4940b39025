// Stand-in for Minecraft's ResourceLocation: not the game; only what this mod calls.
package net.minecraft.util;

import java.util.Objects;

/** A namespace and a path, taken as given: either may be null or blank. */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String location) {
        int colon = location == null ? -1 : location.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : location.substring(0, colon);
        this.path = colon < 0 ? location : location.substring(colon + 1);
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation
                && Objects.equals(namespace, ((ResourceLocation) other).namespace)
                && Objects.equals(path, ((ResourceLocation) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
