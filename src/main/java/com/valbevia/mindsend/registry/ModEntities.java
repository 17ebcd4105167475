/*
 * Registers ten entity types in the Forge entity registry under the "mindsend" namespace, each as
 * a lazily built EntityType held in a RegistryObject. Every entry pairs a constructor reference
 * and a mob category with a chain of builder calls, and ends by passing the same string it uses as
 * its registry path. The types exist only after register has attached the deferred register to a
 * mod event bus. The spawn eggs and the companion story read them through these fields.
 */
package com.valbevia.mindsend.registry;

import com.valbevia.mindsend.entity.ArchivistEntity;
import com.valbevia.mindsend.entity.HollowEntity;
import com.valbevia.mindsend.entity.LostCompanionEntity;
import com.valbevia.mindsend.entity.MimicEntity;
import com.valbevia.mindsend.entity.ObserverEntity;
import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.valbevia.mindsend.entity.ScreamingSheepEntity;
import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
import com.valbevia.mindsend.entity.TallWatcherEntity;
import com.valbevia.mindsend.entity.WeeperEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    /**
     * Shared by every field below, so it must be declared first, because those static initializers
     * call ENTITIES.register while the class loads.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mindsend");

    /**
     * The supplier runs only when Forge fires entity registration, so the builder chain is not
     * evaluated at class load, and get() on the field fails before then.
     */
    public static final RegistryObject<EntityType<ObserverEntity>> OBSERVER = ENTITIES.register("observer", () -> EntityType.Builder
            .m_20704_(ObserverEntity::new, MobCategory.MONSTER)
            .m_20699_(0.72F, 3.4F)
            .m_20702_(12)
            .m_20712_("observer"));

    public static final RegistryObject<EntityType<MimicEntity>> MIMIC = ENTITIES.register("mimic", () -> EntityType.Builder
            .m_20704_(MimicEntity::new, MobCategory.MONSTER)
            .m_20699_(0.72F, 2.15F)
            .m_20702_(10)
            .m_20712_("mimic"));

    public static final RegistryObject<EntityType<HollowEntity>> HOLLOW = ENTITIES.register("hollow", () -> EntityType.Builder
            .m_20704_(HollowEntity::new, MobCategory.MONSTER)
            .m_20699_(1.25F, 0.9F)
            .m_20702_(10)
            .m_20712_("hollow"));

    public static final RegistryObject<EntityType<WeeperEntity>> WEEPER = ENTITIES.register("weeper", () -> EntityType.Builder
            .m_20704_(WeeperEntity::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 2.6F)
            .m_20702_(12)
            .m_20712_("weeper"));

    public static final RegistryObject<EntityType<ArchivistEntity>> ARCHIVIST = ENTITIES.register("archivist", () -> EntityType.Builder
            .m_20704_(ArchivistEntity::new, MobCategory.MONSTER)
            .m_20699_(1.1F, 3.2F)
            .m_20702_(16)
            .m_20712_("archivist"));

    public static final RegistryObject<EntityType<ScreamingVillagerEntity>> SCREAMING_VILLAGER = ENTITIES.register("screaming_villager", () -> EntityType.Builder
            .m_20704_(ScreamingVillagerEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.95F)
            .m_20702_(12)
            .m_20712_("screaming_villager"));

    public static final RegistryObject<EntityType<ScreamingCowEntity>> SCREAMING_COW = ENTITIES.register("screaming_cow", () -> EntityType.Builder
            .m_20704_(ScreamingCowEntity::new, MobCategory.MONSTER)
            .m_20699_(0.9F, 1.4F)
            .m_20702_(12)
            .m_20712_("screaming_cow"));

    public static final RegistryObject<EntityType<ScreamingSheepEntity>> SCREAMING_SHEEP = ENTITIES.register("screaming_sheep", () -> EntityType.Builder
            .m_20704_(ScreamingSheepEntity::new, MobCategory.MONSTER)
            .m_20699_(0.9F, 1.3F)
            .m_20702_(12)
            .m_20712_("screaming_sheep"));

    /**
     * This is the only entry given MobCategory.CREATURE instead of MONSTER, and
     * CompanionStoryEvents spawns it itself beside its owner.
     */
    public static final RegistryObject<EntityType<LostCompanionEntity>> LOST_COMPANION = ENTITIES.register("lost_companion", () -> EntityType.Builder
            .m_20704_(LostCompanionEntity::new, MobCategory.CREATURE)
            .m_20699_(0.65F, 1.95F)
            .m_20702_(16)
            .m_20712_("lost_companion"));

    /**
     * Its values are far above the rest: 1.5F and 10.0F against at most 1.25F and 3.4F elsewhere,
     * and 96 against 10 to 16. It is also the only entry with the extra builder call given 1.
     */
    public static final RegistryObject<EntityType<TallWatcherEntity>> TALL_WATCHER = ENTITIES.register("tall_watcher", () -> EntityType.Builder
            .m_20704_(TallWatcherEntity::new, MobCategory.MONSTER)
            .m_20699_(1.5F, 10.0F)
            .m_20702_(96)
            .m_20717_(1)
            .m_20712_("tall_watcher"));

    private ModEntities() {
    }

    /**
     * Call this with the mod event bus during mod construction; otherwise none of the suppliers
     * run and every RegistryObject here stays empty.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
