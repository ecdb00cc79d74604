/*
 * Holds a single PulseChild set to alpha 153, whose animator combines an integer track from 0 to
 * 360 with a float track 1, 0.8, 1. k gives it an offset of 200 on API 24 and up, or −1000 below.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.os.Build;

public final class PulseLoaderDrawable extends Fc.h_2 {

    public final class PulseChild extends Fc.a_2 {

        public PulseChild() {
        }

        @Override
        public final ValueAnimator d() {
            ValueAnimator animator;
            {
                float[] fractions = {0.0f, 1.0f};
                Dc.d_2 builder = new Dc.d_2(this);
                builder.d(fractions, Fc.g_2.F, new Integer[]{0, 360});
                float[] scaleFractions = {0.0f, 0.5f, 1.0f};
                builder.c(scaleFractions, Fc.g_2.K, new Float[]{1.0f, 0.8f, 1.0f});
                builder.c = 1000L;
                // The two-entry array goes here, while the float track above keeps its own three
                // fractions.
                builder.b(fractions);
                animator = builder.a();
            }
            return animator;
        }
    }

    @Override
    public final Fc.g_2[] l() {
        PulseChild pulseChild = new PulseChild();
        pulseChild.setAlpha(153);
        pulseChild.g(1.0f);
        return new Fc.g_2[]{pulseChild};
    }

    @Override
    public final void k(Fc.g_2... children) {
        if (Build.VERSION.SDK_INT >= 24) {
            children[0].f = 200;
        } else {
            children[0].f = -1000;
        }
    }
}
