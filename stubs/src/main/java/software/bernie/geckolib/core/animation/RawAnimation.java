// Stand-in (stubs/) of GeckoLib 4, for the mod to run on.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /**
     * Keeps only the name; GeckoLib also records that the stage loops.
     */
    public RawAnimation thenLoop(String animationName) {
        stages.add(animationName);
        return this;
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(animationName);
        return this;
    }

    public List<String> getStages() {
        return stages;
    }
}
