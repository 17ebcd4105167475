// Stand-in (stubs/) of GeckoLib 4, for the mod to run on.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

import java.util.HashMap;
import java.util.Map;

/** Runs its handler each frame; a triggered animation plays out its length first. */
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation current;
    private RawAnimation triggered;
    private int triggerTick;

    /**
     * transitionTicks is ignored here, whereas GeckoLib blends between animations over that many
     * ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerable.put(name, animation);
        return this;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        this.current = animation;
    }

    boolean tryTrigger(String animationName, int tick) {
        RawAnimation animation = triggerable.get(animationName);
        if (animation != null) {
            triggered = animation;
            triggerTick = tick;
        }
        return animation != null;
    }

    /** The animation now playing, checked against the animation file's names and lengths in ticks. */
    public String process(boolean moving, int tick, Map<String, Double> lengths) {
        // A triggered animation holds for its file length in seconds times 20 ticks, so 1.5
        // seconds gives 30 ticks.
        if (triggered != null && tick - triggerTick < lengths.getOrDefault(require(triggered, lengths), 0.0D) * 20.0D) {
            return triggered.getStages().get(0);
        }
        triggered = null;
        current = null;
        if (handler.handle(new AnimationState<>(animatable, moving, this)) == PlayState.STOP || current == null) {
            return "none";
        }
        return require(current, lengths);
    }

    private static String require(RawAnimation animation, Map<String, Double> lengths) {
        String first = animation.getStages().get(0);
        animation.getStages().forEach(stage -> {
            if (!lengths.containsKey(stage)) {
                throw new IllegalStateException("Unable to find animation: " + stage);
            }
        });
        return first;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
