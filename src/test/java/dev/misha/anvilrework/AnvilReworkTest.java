/*
 * Drives the mod end to end by starting it once through the loader and then checking each result.
 * Some tests place anvil blocks in the test's world and use them through UseBlockCallback's
 * invoker. Others fill the two inputs of an anvil handler and read its output, level cost and the
 * wear on the block at pos. Settings come from a JSON file, which each test rewrites and reloads
 * before its checks.
 */
package dev.misha.anvilrework;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.*;

/** Each job, with the mod started and mixed as the game does, then the rules under them. */
class AnvilReworkTest {
    /**
     * Every test shares this one file in the loader's config folder, so a test that changes it
     * must leave it reset.
     */
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("anvil_rework.json");
    static final class_2248 ANVIL = class_2246.field_10535, CHIPPED = class_2246.field_10105, DAMAGED = class_2246.field_10414;
    static final class_1887 UNBREAKING = class_1893.field_9119;
    /**
     * JUnit builds a new instance for each test, so the world, player and handler start fresh
     * every time. Passing false makes the world a server-side one.
     */
    final class_1937 world = new class_1937(false);
    final class_1657 player = new class_1657();
    final class_2338 pos = new class_2338(0, 0, 0);
    /**
     * The handler's context points at pos in world, so taking its output wears whichever anvil
     * block use placed there.
     */
    final class_1706 anvil = new class_1706(0, player.field_7514, class_3914.method_17392(world, pos));

    @BeforeAll
    static void start() throws Exception {
        // Runs once for the class, and start also ignores repeat calls. Start reads each mod's
        // English strings before it runs the entrypoints, so the registry and message lookups
        // below work.
        FabricLoader.getInstance().start();
    }

    @AfterEach
    void config() throws Exception {
        // Writing {} and reloading after every test keeps one test's settings out of the next.
        config("{}");
    }

    static void config(String json) throws Exception {
        Files.writeString(CONFIG, json);
        AnvilReworkConfig.load();
    }

    static class_1799 iron(int count) {
        return new class_1799(class_1802.field_8620, count);
    }

    static class_1799 stack(class_1792 item, int damage, int workCost, Map<class_1887, Integer> levels) {
        class_1799 stack = new class_1799(item, 1);
        // The levels map replaces any enchantments already on the stack; it is not merged with
        // them.
        stack.method_7974(damage);
        stack.method_7927(workCost);
        class_1890.method_8214(levels, stack);
        return stack;
    }

    static class_1799 sword(int damage, int workCost, Map<class_1887, Integer> levels) {
        // An iron sword has 250 max damage and takes iron ingots as its repair item.
        return stack(class_1802.field_8371, damage, workCost, levels);
    }

    class_1269 use(class_2248 block, class_1799 held) {
        // A null block leaves whatever is at pos, so a test can use the block the mod has just
        // changed.
        if (block != null) {
            // The block faces east, not the north of the anvils' default state, so a later check
            // can tell whether the facing was carried over.
            world.method_8652(pos, block.method_9564().method_11657(class_2199.field_9883, class_2350.field_11034), 3);
        }
        player.method_6122(class_1268.field_5808, held);
        // Only the registered listeners run here. Unlike the game, this never calls the block's
        // own use when they pass.
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos));
    }

    class_1799 result(class_1799 left, class_1799 right) {
        anvil.setInput(0, left);
        anvil.setInput(1, right);
        return anvil.getOutput();
    }

    @Test
    void startRegistersBrokenAnvil() {
        // BROKEN_ANVIL must be registered as a block and also have a block item under the same mod
        // id.
        assertSame(AnvilRework.BROKEN_ANVIL, class_7923.field_41175.method_10223(AnvilRework.id("broken_anvil")));
        assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(AnvilRework.id("broken_anvil")));
    }

    @Test
    void configClampsAndSurvivesBadFiles() throws Exception {
        // A maximumPrice of 0 and an anvilDamageChance of 3 come back clamped to 1 and 1.0. The
        // file is also rewritten in full, as nine lines.
        config("{\"maximumPrice\":0,\"anvilDamageChance\":3}");
        AnvilReworkConfig config = AnvilReworkConfig.get();
        assertEquals(List.of(1, 1.0, 9), List.of(config.maximumPrice, config.anvilDamageChance, Files.readAllLines(CONFIG).size()));
        // An empty file keeps the same config object. A malformed one then changes maximumPrice
        // from the clamped 1 back to 1000.
        config("");
        assertSame(config, AnvilReworkConfig.get());
        config("{");
        assertEquals(1000, AnvilReworkConfig.get().maximumPrice);
    }

    @Test
    void ironRepairsOneStage() {
        class_1799 iron = iron(12);
        class_2248 block = AnvilRework.BROKEN_ANVIL;
        // Twelve ingots pay for three steps at four each: broken to damaged, damaged to chipped,
        // then chipped to whole, ending at zero ingots.
        for (class_2248 next : List.of(DAMAGED, CHIPPED, ANVIL)) {
            assertEquals(List.of(class_1269.field_21466, next), List.of(use(block, iron), world.method_8320(pos).method_26204()));
            // After the first placement, the loop keeps using the block the mod left at pos.
            block = null;
        }
        assertEquals(class_2350.field_11034, world.method_8320(pos).method_11654(class_2199.field_9883));
        // Messages pile up over the loop, so index 2 holds the third repair's message. Each of the
        // three repairs plays one sound.
        assertEquals(List.of(0, 3, "Anvil repaired"), List.of(iron.method_7947(), world.sounds.size(), player.messages.get(2)));
    }

    @Test
    void tooFewIngotsCreativeAndWholeAnvil() {
        // Three ingots are one short of the four a stage costs, so the use fails and tells the
        // player why.
        assertEquals(List.of(class_1269.field_5814, List.of("You need 4 iron ingots to repair this anvil")), List.of(use(DAMAGED, iron(3)), player.messages));
        // In creative mode the repair takes no ingots, so the single ingot is left. A whole anvil
        // gets PASS.
        player.method_31549().field_7477 = true;
        class_1799 iron = iron(1);
        assertEquals(List.of(class_1269.field_21466, class_1269.field_5811, 1), List.of(use(DAMAGED, iron), use(ANVIL, iron), iron.method_7947()));
    }

    @Test
    void brokenAnvilBlock() {
        // A player facing north places the broken anvil, and it turns clockwise to face east.
        class_2680 state = AnvilRework.BROKEN_ANVIL.method_9605(new class_1750(class_2350.field_11043));
        assertEquals(class_2350.field_11034, state.method_11654(class_2199.field_9883));
        // The broken anvil's own use passes, even with a null hand and hit.
        assertEquals(class_1269.field_5811, AnvilRework.BROKEN_ANVIL.method_9534(state, world, pos, player, null, null));
    }

    @Test
    void materialRepairAndPriceCap() throws Exception {
        class_1799 sword = sword(200, 0, Map.of()), iron = iron(2);
        // Each ingot removes a quarter of 250 rounded down, which is 62. So the damage goes from
        // 200 to 200 - 2*62 = 76, at a cost of 2 for the 2 ingots.
        assertEquals(List.of(76, 2), List.of(result(sword, iron).method_7919(), anvil.method_17369()));
        config("{\"disableMaximumPrice\":false,\"maximumPrice\":1}");
        // With the cap turned on at 1, the cost of 2 is too high, so there is no output.
        assertTrue(result(sword, iron).method_7960());
    }

    @Test
    void mergeEnchantmentsAndPriorWork() throws Exception {
        Map<class_1887, Integer> one = Map.of(UNBREAKING, 1), three = Map.of(UNBREAKING, 3);
        class_1799 out = result(sword(150, 3, one), sword(170, 0, one));
        assertEquals(List.of(40, 7, 9, Map.of(UNBREAKING, 2)), List.of(out.method_7919(), out.method_7928(), anvil.method_17369(), class_1890.method_8222(out)));
        class_1799 sword = sword(0, 0, three), book = stack(class_1802.field_8598, 0, 0, three);
        // Both the book and the sword are at the maximum level III, so the result stays at III.
        assertEquals(List.of(three, 3), List.of(class_1890.method_8222(result(sword, book)), anvil.method_17369()));
        config("{\"allowOverMaxEnchantLevels\":true}");
        // Once levels may pass the maximum, III and III make IV.
        assertEquals(4, class_1890.method_8222(result(sword, book)).get(UNBREAKING));
        out = result(sword(0, 0, Map.of(class_1893.field_9118, 1)), stack(class_1802.field_8598, 0, 0, Map.of(class_1893.field_9123, 1, UNBREAKING, 1)));
        // Smite is in the same group as Sharpness, so it is left out. Only Sharpness and
        // Unbreaking remain, at a cost of 2.
        assertEquals(List.of(2, 2), List.of(class_1890.method_8222(out).size(), anvil.method_17369()));
    }

    @Test
    void renameAndNameRemoval() throws Exception {
        config("{\"renameCost\":5}");
        anvil.method_7625("Blade");
        // The rename alone costs the configured 5, even though the prior work is 9.
        class_1799 out = result(sword(0, 9, Map.of()), class_1799.field_8037);
        assertEquals(List.of("Blade", 5), List.of(out.method_7964().getString(), anvil.method_17369()));
        // A blank name removes the custom name entirely.
        anvil.method_7625(" ");
        assertFalse(result(out, class_1799.field_8037).method_7938());
    }

    @Test
    void takeOutputAndWear() throws Exception {
        config("{\"anvilDamageChance\":1}");
        // This only places a whole anvil at pos for the handler's context; its result is not
        // checked.
        use(ANVIL, class_1799.field_8037);
        player.field_7520 = 9;
        for (class_2248 next : List.of(CHIPPED, DAMAGED, AnvilRework.BROKEN_ANVIL)) {
            class_1799 iron = iron(5);
            // Damage 100 needs two ingots at 62 each, leaving 3 of the 5. Each take costs 2
            // levels, so after three takes the player falls from 9 to 3.
            result(sword(100, 0, Map.of()), iron);
            anvil.takeOutput();
            // With anvilDamageChance at 1, every take wears the anvil by one stage: chipped, then
            // damaged, then broken.
            assertEquals(List.of(3, next), List.of(iron.method_7947(), world.method_8320(pos).method_26204()));
        }
        assertEquals(class_2350.field_11034, world.method_8320(pos).method_11654(class_2199.field_9883));
        assertEquals(List.of(3, List.of(1030, 1030, 1029)), List.of(player.field_7520, world.events));
    }

    @Test
    void screenShowsCostOfFortyOrMore() {
        // Damage 200 needs four ingots, since three remove only 186. So the cost is the prior work
        // of 45 plus 4, which is 49.
        result(sword(200, 45, Map.of()), iron(5));
        class_332 context = new class_332();
        new class_471(anvil, player.field_7514).method_2388(context, 0, 0);
        assertEquals(List.of("Enchantment Cost: 49"), context.drawn);
    }
}
