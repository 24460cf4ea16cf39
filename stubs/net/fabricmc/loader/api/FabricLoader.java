// Stand-in for Fabric Loader: reads each fabric.mod.json, loads its English strings, runs its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private boolean started;

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * This is the working directory's config folder; Fabric's own config folder sits under the
     * game directory.
     */
    public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            mods.add(JsonParser.parseReader(read(url.openStream())).getAsJsonObject());
        }
        return mods;
    }

    public synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        for (JsonObject mod : mods()) {
            InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                class_2561.LANG.putAll(new Gson().fromJson(read(lang), Map.class));
            }
            // Only accepts class names built through a public no-arg constructor. Fabric also
            // accepts Class::member references.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    private static Reader read(InputStream in) { return new InputStreamReader(in, StandardCharsets.UTF_8); }
}
