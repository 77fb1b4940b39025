// Stand-in for Forge's ToolType: not the game; only what this mod calls.
package net.minecraftforge.common;

/** A kind of tool that a block may need to be harvested, by name. */
public class ToolType {
    public static final ToolType PICKAXE = new ToolType("pickaxe");
    public static final ToolType HOE = new ToolType("hoe");

    private final String name;

    private ToolType(String name) {
        this.name = name;
    }
}
