// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.server;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's own entries: vanilla entity types with their attributes, items and model layers. */
public final class Bootstrap {
    private Bootstrap() {
    }

    /**
     * The game's bootStrap takes no argument and fills its built-in registries with every vanilla
     * entry, while here only the entries below exist and the model layer is registered in the same
     * call.
     */
    public static void bootStrap(EntityModelSet models) {
        EntityType.VANILLA.forEach(type -> ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.parse(type.toString()), type));
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "written_book"), Items.f_42615_);
        DefaultAttributes.put(EntityType.PLAYER, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.1D).m_22268_(Attributes.f_22281_, 1.0D).m_22265_());
        DefaultAttributes.put(EntityType.COW, animal(10.0D, 0.2D).m_22265_());
        DefaultAttributes.put(EntityType.SHEEP, animal(8.0D, 0.23D).m_22265_());
        DefaultAttributes.put(EntityType.PIG, animal(10.0D, 0.25D).m_22265_());
        DefaultAttributes.put(EntityType.CHICKEN, animal(4.0D, 0.25D).m_22265_());
        DefaultAttributes.put(EntityType.WOLF, animal(8.0D, 0.3D).m_22268_(Attributes.f_22281_, 2.0D).m_22265_());
        DefaultAttributes.put(EntityType.CAT, animal(10.0D, 0.3D).m_22268_(Attributes.f_22281_, 3.0D).m_22265_());
        DefaultAttributes.put(EntityType.IRON_GOLEM, animal(100.0D, 0.25D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22281_, 15.0D).m_22265_());
        DefaultAttributes.put(EntityType.HORSE, animal(22.0D, 0.2D).m_22265_());
        DefaultAttributes.put(EntityType.VILLAGER, animal(20.0D, 0.5D).m_22265_());
        models.register(ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 64));
    }

    private static AttributeSupplier.Builder animal(double health, double speed) {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, speed);
    }
}
