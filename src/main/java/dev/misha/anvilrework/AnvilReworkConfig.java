/*
 * Holds the mod's tunable anvil settings as one shared instance read through get(). load() reads
 * anvil_rework.json from the Fabric config directory with Gson, clamps the values, and writes them
 * back, so the file is created or rewritten with normalized fields. A read or write failure falls
 * back to a fresh default instance. nextPenalty and allowsCost apply the settings to the anvil
 * cost math.
 */
package dev.misha.anvilrework;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class AnvilReworkConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("anvil_rework.json");
    /**
     * Declared volatile so that readers calling get() see the instance load() swaps in without
     * locking; it starts as defaults, so get() works even before load() runs.
     */
    private static volatile AnvilReworkConfig instance = new AnvilReworkConfig();

    public int maximumPrice = 1000;
    public boolean disableMaximumPrice = true;
    public int renameCost = 1;
    public int previousWorkPenaltyGrowth = 1;
    public boolean allowOverMaxEnchantLevels = false;
    public double anvilDamageChance = 0.12D;
    public int anvilRepairIngotCost = 4;

    private AnvilReworkConfig() {}

    public static AnvilReworkConfig get() {
        return instance;
    }

    public static synchronized void load() {
        try {
            Files.createDirectories(PATH.getParent());
            if (Files.exists(PATH)) {
                try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                    // Gson calls the private constructor first, so any field missing from the JSON
                    // keeps its initializer default; an empty file yields null, and the current
                    // instance is kept.
                    AnvilReworkConfig loaded = GSON.fromJson(reader, AnvilReworkConfig.class);
                    if (loaded != null) {
                        instance = loaded;
                    }
                }
            }

            instance.validate();

            // Write the normalized values back to the config file.
            try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException | RuntimeException error) {
            AnvilRework.LOGGER.error("Unable to load {}; safe defaults will be used", PATH, error);
            // Also discards a config that loaded but failed to write back, so a failed write
            // leaves defaults rather than the file's values.
            instance = new AnvilReworkConfig();
        }
    }

    private void validate() {
        maximumPrice = Math.max(1, maximumPrice);
        renameCost = Math.max(0, renameCost);
        previousWorkPenaltyGrowth = Math.max(0, previousWorkPenaltyGrowth);
        anvilDamageChance = Math.max(0.0D, Math.min(1.0D, anvilDamageChance));
        // Clamps the cost to 1..64, so 0 becomes 1 and 100 becomes 64; the chance is kept within
        // 0..1.
        anvilRepairIngotCost = Math.max(1, Math.min(64, anvilRepairIngotCost));
    }

    public int nextPenalty(int current) {
        // Computed in long so that doubling cannot wrap: a current value of 3 with growth 1 gives
        // 7, anything above Integer.MAX_VALUE caps there, and a negative result becomes 0.
        long next = (current * 2L) + previousWorkPenaltyGrowth;
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0L, next));
    }

    public boolean allowsCost(int cost) {
        // With disableMaximumPrice true, which is the default, every cost passes and maximumPrice
        // is never consulted.
        return disableMaximumPrice || cost <= maximumPrice;
    }
}
