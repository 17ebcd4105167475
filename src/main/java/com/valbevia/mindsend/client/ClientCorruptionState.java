/*
 * Keeps one integer per entity UUID in a concurrent map, written by put and read by get. get
 * returns 0 for an entity never stored, and nothing here removes entries.
 */
package com.valbevia.mindsend.client;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientCorruptionState {
    private static final Map<UUID, Integer> MUTATIONS = new ConcurrentHashMap<>();

    private ClientCorruptionState() {
    }

    public static void put(UUID entityId, int mutation) {
        MUTATIONS.put(entityId, mutation);
    }

    public static int get(UUID entityId) {
        return MUTATIONS.getOrDefault(entityId, 0);
    }
}
