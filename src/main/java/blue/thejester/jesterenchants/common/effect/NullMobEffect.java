/*
 * A mob effect with no behaviour of its own, handing its category and colour straight to
 * MobEffect.
 */
package blue.thejester.jesterenchants.common.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NullMobEffect extends MobEffect {


    public NullMobEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
