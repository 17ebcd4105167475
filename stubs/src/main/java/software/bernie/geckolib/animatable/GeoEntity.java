// Stand-in (stubs/) of GeckoLib 4, for the mod to run on.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /** Client and server share one process here, so the trigger reaches the entity's manager directly. */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_()).tryTriggerAnimation(controllerName, animName, ((Entity) this).f_19797_);
    }
}
