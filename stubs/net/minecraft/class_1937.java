// Stand-in for Minecraft's World: block states by position, sounds played, world events sent.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_2960> sounds = new ArrayList<>();
    public final List<Integer> events = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return blocks.put(pos, state) != state; }
    /**
     * Keeps only the event id, whereas the game also sends pos and data to nearby players.
     */
    public void method_20290(int event, class_2338 pos, int data) { events.add(event); }

    public void method_8396(class_1657 except, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
