// Stand-in for the game's side of play: starts the mod through the loader stand-in, does each job once.
package net.fabricmc.loader.impl;

import dev.misha.anvilrework.AnvilRework;
import dev.misha.anvilrework.AnvilReworkConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Example {
    static final class_1937 WORLD = new class_1937(false);
    static final class_1657 PLAYER = new class_1657();
    static final class_2338 POS = new class_2338(0, 0, 0);

    public static void main(String[] args) throws Exception {
        Path config = FabricLoader.getInstance().getConfigDir().resolve("anvil_rework.json");
        Files.deleteIfExists(config);
        FabricLoader.getInstance().start();
        class_2960 id = AnvilRework.id("broken_anvil");
        class_2248 broken = class_7923.field_41175.method_10223(id);
        print(id + " registered", class_7923.field_41178.method_10223(id) + ", " + broken + "\n" + Files.readString(config));

        WORLD.method_8652(POS, broken.method_9605(new class_1750(class_2350.field_11043)), 3);
        use("placed facing north, used");
        PLAYER.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8620, 14));
        for (int i = 0; i < 4; i++) {
            use("used iron, " + PLAYER.method_5998(class_1268.field_5808).method_7947() + " held");
        }
        WORLD.method_8652(POS, broken.method_9564(), 3);
        use("used 2 iron");

        WORLD.method_8652(POS, class_2246.field_10535.method_9564(), 3);
        class_1706 anvil = PLAYER.field_7512;
        class_1799 sword = new class_1799(class_1802.field_8371, 1), book = new class_1799(class_1802.field_8598, 1);
        sword.method_7974(200);
        anvil.setInput(0, sword);
        show(anvil, "sword of damage 200 + 5 iron", new class_1799(class_1802.field_8620, 5));
        class_1890.method_8214(Map.of(class_1893.field_9118, 2), book);
        class_1890.method_8214(Map.of(class_1893.field_9118, 2), sword);
        show(anvil, "+ book, both Sharpness 2", book);
        anvil.method_7625("Blade");
        show(anvil, "renamed", class_1799.field_8037);
        sword.method_7927(45);
        show(anvil, "+ 5 iron at prior work 45", new class_1799(class_1802.field_8620, 5));
        class_332 context = new class_332();
        new class_471(anvil, PLAYER.field_7514).method_2388(context, 0, 0);
        print("screen", context.drawn);

        Files.writeString(config, Files.readString(config).replace("0.12", "1"));
        AnvilReworkConfig.load();
        PLAYER.field_7520 = 150;
        for (int i = 0; i < 3; i++) {
            anvil.setInput(0, sword);
            anvil.setInput(1, new class_1799(class_1802.field_8620, 5));
            anvil.takeOutput();
            print("taken at anvilDamageChance 1", PLAYER.field_7520 + " levels, " + block() + ", events " + WORLD.events);
        }
    }

    /** As the game does: the mod's callback, then the block's own use if it passed. */
    static void use(String what) {
        PLAYER.messages.clear();
        class_2680 state = WORLD.method_8320(POS);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(PLAYER, WORLD, class_1268.field_5808, new class_3965(POS));
        // The block's own use gets null for the hand and the hit result here, while Minecraft
        // passes the hand and hit of the use to the block.
        result = result != class_1269.field_5811 ? result : state.method_26204().method_9534(state, WORLD, POS, PLAYER, null, null);
        print(what, result + " " + PLAYER.messages + ", " + block());
    }

    static void show(class_1706 anvil, String what, class_1799 right) {
        anvil.setInput(1, right);
        class_1799 out = anvil.getOutput();
        print(what, "damage " + out.method_7919() + ", " + class_1890.method_8222(out).values() + ", "
                + out.method_7964().getString() + ", cost " + anvil.method_17369());
    }

    static String block() {
        class_2680 state = WORLD.method_8320(POS);
        return class_7923.field_41175.method_10221(state.method_26204()) + " facing " + state.method_11654(class_2199.field_9883);
    }

    static void print(String what, Object result) {
        System.out.println(what + ": " + result);
    }
}
