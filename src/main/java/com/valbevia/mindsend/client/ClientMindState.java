/*
 * Holds the client's copy of the night counter, the nighttime flag and the current horror pulse in
 * static fields, which are set from outside through setNightState and pulse. pulse records the
 * type, starts a tick countdown chosen by type, and raises a one-shot flag. tick counts down to 0,
 * while consumeNewPulse returns the flag and clears it. A new pulse overwrites any pulse still
 * running.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.network.HorrorPulsePacket;

public final class ClientMindState {
    private static int night;
    private static boolean nighttime;
    private static int pulseType;
    private static int pulseTicks;
    private static boolean newPulse;

    private ClientMindState() {
    }

    public static int getNight() {
        return night;
    }

    public static boolean isNighttime() {
        return nighttime;
    }

    public static void setNightState(int night, boolean nighttime) {
        ClientMindState.night = night;
        ClientMindState.nighttime = nighttime;
    }

    public static void pulse(int type) {
        pulseType = type;
        // How long the pulse's effect stays active, in ticks.
        pulseTicks = switch (type) {
            case HorrorPulsePacket.NIGHT_TERROR -> 80;
            case HorrorPulsePacket.FALSE_DAMAGE, HorrorPulsePacket.CHOIR -> 55;
            case HorrorPulsePacket.GRIN -> 24;
            case HorrorPulsePacket.EYES, HorrorPulsePacket.INNER_VOICE -> 45;
            case HorrorPulsePacket.VILLAGER_JUMPSCARE, HorrorPulsePacket.COW_JUMPSCARE, HorrorPulsePacket.SHEEP_JUMPSCARE -> 38;
            case HorrorPulsePacket.TALL_WATCHER_JUMPSCARE -> 10;
            // Types not listed above run for 35 ticks.
            default -> 35;
        };
        newPulse = true;
    }

    public static int getPulseType() {
        return pulseType;
    }

    public static int getPulseTicks() {
        return pulseTicks;
    }

    public static void tick() {
        // The countdown stops at 0 and never goes negative, so overlay checks for a value above 0
        // end exactly there.
        if (pulseTicks > 0) {
            pulseTicks--;
        }
    }

    public static boolean consumeNewPulse() {
        boolean value = newPulse;
        newPulse = false;
        return value;
    }
}
