// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader: the host's part of loading a mod.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.tomlj.Toml;
import org.tomlj.TomlArray;

/** Loads every mod on the classpath as Forge does. Tests share one client start per JVM through client(). */
public final class Start {
    private static Start client;
    public final List<String> modIds = new ArrayList<>();
    public final Map<ResourceLocation, Object> recipes = new LinkedHashMap<>();
    public final RegisterColorHandlersEvent.Item colours = new RegisterColorHandlersEvent.Item();

    public static synchronized Start client() throws Exception {
        if (client == null)
            client = new Start(Dist.CLIENT);
        return client;
    }

    private Start(Dist dist) throws Exception {
        DistExecutor.dist = dist;
        ClassLoader loader = Start.class.getClassLoader();
        Map<IEventBus, Path> mods = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<String> declared = new ArrayList<>();
            TomlArray entries = Toml.parse(url.openStream()).getArray("mods");
            for (int i = 0; i < entries.size(); i++)
                declared.add(entries.getTable(i).getString("modId"));
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar"))
                FileSystems.newFileSystem(uri, Map.of());
            Path root = Path.of(uri).getParent().getParent();
            IEventBus modBus = new IEventBus();
            List<Class<?>> subscribers = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && declared.contains(mod.value())) {
                        modIds.add(mod.value());
                        // All mods of one mods.toml share this bus here; Forge gives each mod its
                        // own.
                        new FMLJavaModLoadingContext(modBus);
                        type.getConstructor().newInstance();
                    }
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && declared.contains(subscriber.modid()))
                        subscribers.add(type);
                }
            }
            for (Class<?> type : subscribers)
                (type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            mods.put(modBus, root);
        }
        post(mods, new RegisterEvent());
        // Lists only the player and zombie types, where Forge gives every living entity type that
        // has attributes.
        post(mods, new EntityAttributeModificationEvent(List.of(EntityType.PLAYER, EntityType.ZOMBIE)));
        post(mods, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            post(mods, colours);
            post(mods, new FMLClientSetupEvent());
        }
        for (Path root : mods.values())
            loadRecipes(root.resolve("data"));
        // Posted once at load with no server, whereas Forge posts it, carrying the server, each
        // time a server starts.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private static void post(Map<IEventBus, Path> mods, Event event) {
        mods.keySet().forEach(bus -> bus.post(event));
    }

    /** Each data/<namespace>/recipes/<path>.json, read by the serializer registered under its "type". */
    private void loadRecipes(Path data) throws Exception {
        if (!Files.isDirectory(data))
            return;
        // Only files directly in a recipes folder are read; the game also reads subfolders, and
        // Forge skips recipes whose conditions fail.
        try (Stream<Path> files = Files.walk(data, 3)) {
            for (Path file : files.toList()) {
                Path relative = data.relativize(file);
                String name = relative.getNameCount() == 3 && relative.getName(1).toString().equals("recipes") ? relative.getName(2).toString() : "";
                if (!name.endsWith(".json"))
                    continue;
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), name.substring(0, name.length() - ".json".length()));
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // A type with no registered serializer throws here, where the game logs the error
                // and skips that recipe.
                recipes.put(id, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())).m_6729_(id, json));
            }
        }
    }

    /** Starts the mods as the client, or as the dist named by the first argument (DEDICATED_SERVER). */
    public static void main(String[] args) throws Exception {
        Start start = new Start(args.length > 0 ? Dist.valueOf(args[0]) : Dist.CLIENT);
        for (String modId : start.modIds) {
            System.out.println("mod " + modId);
            for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
                for (ResourceLocation key : registry.getKeys())
                    if (key.namespace().equals(modId))
                        System.out.println(registry.name + " " + key);
        }
        start.recipes.keySet().forEach(id -> System.out.println("recipe " + id));
        start.colours.handlers.keySet().forEach(item -> System.out.println("colour handler " + ForgeRegistries.ITEMS.getKey((Item) item)));
    }
}
