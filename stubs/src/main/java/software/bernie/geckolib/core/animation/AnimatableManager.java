// Stand-in (stubs/) of GeckoLib 4, for the mod to run on.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    /**
     * A null controller name triggers nothing here, whereas GeckoLib tries the animation on every
     * controller.
     */
    public void tryTriggerAnimation(String controllerName, String animName, int tick) {
        AnimationController<?> controller = controllers.get(controllerName);
        if (controller != null) {
            controller.tryTrigger(animName, tick);
        }
    }

    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            List.of(added).forEach(controller -> controllers.put(controller.getName(), controller));
            return this;
        }
    }
}
