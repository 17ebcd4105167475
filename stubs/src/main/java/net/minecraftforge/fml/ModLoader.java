// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.fml;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemLike;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Finds the mods on the classpath (each root holding META-INF/mods.toml), constructs each @Mod
 * class on its own mod bus, registers the @Mod.EventBusSubscriber classes for this side, then
 * fires the registry, attribute, renderer and creative tab events. Once per process, as in Forge.
 */
public final class ModLoader {
    public static final EntityModelSet MODELS = new EntityModelSet();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> TABS = new LinkedHashMap<>();
    public static final List<String> MODS = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        Bootstrap.bootStrap(MODELS);
        try {
            List<Class<?>> classes = new ArrayList<>();
            // The toml's contents are never read here; mod ids come only from @Mod annotations,
            // while Forge reads them from mods.toml.
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                classes.addAll(scan(url));
            }
            Map<String, IEventBus> buses = new LinkedHashMap<>();
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    IEventBus bus = new EventBus();
                    buses.put(mod.value(), bus);
                    MODS.add(mod.value());
                    Language.load(mod.value());
                    FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
                    type.getConstructor().newInstance();
                    FMLJavaModLoadingContext.set(null);
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber with no modid matches no bus and is skipped, while Forge falls back
                // to the mod whose file holds the class.
                if (subscriber != null && buses.containsKey(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? buses.get(subscriber.modid()) : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            // Each mod bus gets the whole series before the next bus starts, and only three
            // registries fire, while Forge posts each registry event to every mod in turn and
            // covers every registry.
            for (IEventBus bus : buses.values()) {
                bus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
                bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
                bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
                bus.post(new EntityAttributeCreationEvent());
                bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(MODELS));
                bus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
                for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
                    BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                    bus.post(event);
                    TABS.computeIfAbsent(tab, key -> new ArrayList<>()).addAll(event.getEntries());
                }
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static List<Class<?>> scan(URL modsToml) throws IOException, URISyntaxException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            String file = modsToml.getPath().substring("file:".length(), modsToml.getPath().indexOf("!/"));
            try (JarFile jar = new JarFile(new File(new URL("file:" + file).toURI()))) {
                jar.stream().map(entry -> entry.getName()).filter(name -> name.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(path -> path.toString().endsWith(".class")).forEach(path -> names.add(root.relativize(path).toString().replace(File.separatorChar, '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(name.substring(0, name.length() - ".class".length()).replace('/', '.'), false, ModLoader.class.getClassLoader()));
        }
        return classes;
    }
}
