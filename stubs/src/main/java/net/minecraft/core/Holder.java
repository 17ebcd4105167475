// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.core;

public interface Holder<T> {
    /** The mod calls get() on a vanilla holder, so the stand-in's holder answers to it. */
    final class Reference<T> implements Holder<T> {
        private final T value;

        public Reference(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
