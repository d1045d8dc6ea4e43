// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private static final AttributeModifier SPEED_MODIFIER_SPRINTING = new AttributeModifier();

    public int f_20922_;
    public int f_20936_;
    private final RandomSource random = RandomSource.create();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final AttributeInstance movementSpeed = new AttributeInstance();
    private float health = 20;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public RandomSource m_217043_() {
        return random;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Caps health at a fixed 20 with no lower bound, where the game clamps between zero and
        // the entity's max health.
        this.health = Math.min(health, 20);
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    public void m_5634_(float amount) {
        setHealth(health + amount);
    }

    /**
     * Takes the amount left after LivingHurtEvent straight off health, while the game also applies
     * armor, absorption and invulnerability time.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) {
            return false;
        }
        health -= event.getAmount();
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public ResourceLocation m_5743_() {
        return getType().getDefaultLootTable();
    }

    /**
     * Takes no attribute and always gives movement speed, unlike the game.
     */
    public AttributeInstance getAttribute() {
        return movementSpeed;
    }

    public void m_6858_(boolean sprinting) {
        AttributeInstance speed = movementSpeed;
        speed.m_22130_(SPEED_MODIFIER_SPRINTING);
        if (sprinting) {
            speed.m_22118_(SPEED_MODIFIER_SPRINTING);
        }
    }
}
