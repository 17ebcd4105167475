// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

/** What the host prints as the game runs; tests read the same lines. */
public final class HostLog {
    private static final List<String> LINES = new ArrayList<>();

    private HostLog() {
    }

    public static synchronized void print(String line) {
        System.out.println(line);
        LINES.add(line);
    }

    public static synchronized List<String> lines() {
        return new ArrayList<>(LINES);
    }

    public static synchronized void clear() {
        LINES.clear();
    }
}
