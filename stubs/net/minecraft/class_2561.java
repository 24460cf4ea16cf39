// Stand-in for Minecraft's Text: a literal, or a key translated by the loaded English strings.
package net.minecraft;

import java.util.*;

public final class class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();

    private final String keyOrLiteral;
    private final Object[] args;

    private class_2561(String keyOrLiteral, Object[] args) {
        this.keyOrLiteral = keyOrLiteral;
        this.args = args;
    }

    public static class_2561 method_43470(String string) { return new class_2561(string, null); }
    public static class_2561 method_43471(String key) { return method_43469(key); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    public String getString() {
        // String.format throws on a bad pattern or missing argument, where Minecraft shows the raw
        // key.
        return args == null ? keyOrLiteral : String.format(LANG.getOrDefault(keyOrLiteral, keyOrLiteral), args);
    }
}
