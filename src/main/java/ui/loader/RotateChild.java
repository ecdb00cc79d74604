/*
 * A child whose animator drives two integer tracks over fractions 0, 0.5 and 1. The first reaches
 * −180 by halfway and holds there, and the second stays at 0 until halfway, then reaches −180.
 */
package ui.loader;

import android.animation.ValueAnimator;

public final class RotateChild extends Fc.c_2 {
    public RotateChild() {
    }

    @Override
    public final ValueAnimator d() {
        ValueAnimator animator;
        {
            float[] fractions = {0.0f, 0.5f, 1.0f};
            Dc.d_2 builder = new Dc.d_2(this);
            builder.d(fractions, Fc.g_2.E, new Integer[]{0, -180, -180});
            builder.d(fractions, Fc.g_2.G, new Integer[]{0, 0, -180});
            builder.c = 1200L;
            builder.b(fractions);
            animator = builder.a();
        }
        return animator;
    }
}
