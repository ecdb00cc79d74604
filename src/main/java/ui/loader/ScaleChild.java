/*
 * A child whose animator raises a float track 0, 1, 1 and lowers an integer track 255, 178, 0 over
 * fractions 0, 0.7 and 1. It uses a cubic PathInterpolator passed to Ec.a_2 together with those
 * fractions.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

public final class ScaleChild extends Fc.e_2 {
    public ScaleChild() {
        g(0.0f);
    }

    @Override
    public final ValueAnimator d() {
        ValueAnimator animator;
        {
            float[] fractions = {0.0f, 0.7f, 1.0f};
            Dc.d_2 builder = new Dc.d_2(this);
            builder.c(fractions, Fc.g_2.K, new Float[]{0.0f, 1.0f, 1.0f});
            builder.d(fractions, Fc.g_2.L, new Integer[]{255, 178, 0});
            builder.c = 1000L;
            Ec.a_2 interpolator = new Ec.a_2(new PathInterpolator(0.21f, 0.53f, 0.56f, 0.8f));
            interpolator.b = fractions;
            builder.b = interpolator;
            animator = builder.a();
        }
        return animator;
    }
}
