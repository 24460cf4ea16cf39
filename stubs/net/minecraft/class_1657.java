// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
    public final class_1661 field_7514 = new class_1661(this);
    /** Experience level. */
    public int field_7520;
    public class_1706 field_7512;
    public final List<String> messages = new ArrayList<>();
    private final class_1656 abilities = new class_1656();
    private final class_5819 random = new class_5819();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
    public class_1656 method_31549() { return abilities; }
    /**
     * Keeps the text instead of sending it and ignores overlay, so action-bar and chat messages
     * look the same.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }
    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }
    public class_5819 method_6051() { return random; }
}
