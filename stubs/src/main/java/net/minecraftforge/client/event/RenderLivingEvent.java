// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final T entity;
    private final PoseStack poseStack;

    /**
     * The renderer is dropped, so there is no getRenderer as in Forge, nor buffer source, light or
     * partial tick.
     */
    public RenderLivingEvent(T entity, EntityRenderer<?> renderer, PoseStack poseStack) {
        this.entity = entity;
        this.poseStack = poseStack;
    }

    public T getEntity() {
        return entity;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, EntityRenderer<?> renderer, PoseStack poseStack) {
            super(entity, renderer, poseStack);
        }
    }

    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(T entity, EntityRenderer<?> renderer, PoseStack poseStack) {
            super(entity, renderer, poseStack);
        }
    }
}
