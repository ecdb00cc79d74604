/*
 * A child whose animator pairs two tracks over fractions 0 and 1: a float track rising from 0 to 1
 * and an integer track falling from 255 to 0.
 */
package ui.loader;

import android.animation.ValueAnimator;

public final class FadeChild extends Fc.c_2 {
    public FadeChild() {
        g(0.0f);
    }

    @Override
    public final ValueAnimator d() {
        ValueAnimator animator;
        {
            float[] fractions = {0.0f, 1.0f};
            Dc.d_2 builder = new Dc.d_2(this);
            builder.c(fractions, Fc.g_2.K, new Float[]{0.0f, 1.0f});
            builder.d(fractions, Fc.g_2.L, new Integer[]{255, 0});
            builder.c = 1000L;
            builder.b(fractions);
            animator = builder.a();
        }
        return animator;
    }
}
