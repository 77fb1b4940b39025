// Stand-in for Forge's mod loader: not the game; starts the mod as the loader would, and nothing more.
package net.minecraftforge.fml;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** Run with no argument for the client, or "server" for a dedicated server. */
public class ModLauncher {
    public static Dist dist;
    public static String modId;
    public static MinecraftServer server;
    public static BiomeLoadingEvent biome;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            System.out.println(registry.getName() + ": " + registry.getValues().stream()
                    .map(entry -> String.valueOf(entry.getRegistryName())).collect(Collectors.joining(", ")));
        }
    }

    public static void start(Dist side) throws Exception {
        dist = side;
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                modId = type.getAnnotation(Mod.class).value();
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid element is ignored here, so every subscriber for this side is registered;
            // Forge registers only the subscribers whose modid matches the mod being loaded.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegistryEvent.Register<>(registry));
        }
        // This stub posts no FMLCommonSetupEvent on either side, while Forge posts one to every
        // mod before client setup.
        if (side == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
        }
        // A dedicated server starts at once; the client plays on its integrated server.
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
        // This stub posts the event once, for a single biome with empty settings, while Forge
        // posts it once for each biome.
        biome = new BiomeLoadingEvent();
        MinecraftForge.EVENT_BUS.post(biome);
    }

    /** The classes beside the stand-in that are not the stand-in's, loaded without running them. */
    private static List<Class<?>> modClasses() throws Exception {
        URI root = ModLauncher.class.getProtectionDomain().getCodeSource().getLocation().toURI();
        Path base = Paths.get(root);
        try (Stream<Path> files = Files.walk(base)) {
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = base.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                if (!name.startsWith("net.minecraft") && !name.startsWith("com.mojang")) {
                    classes.add(Class.forName(name, false, ModLauncher.class.getClassLoader()));
                }
            }
            return classes;
        }
    }
}
