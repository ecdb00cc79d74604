/*
 * Builds two FadeCircleChild children, each starting at alpha 153 and running the 0, 1, 0
 * sequence. k gives only the second child an offset, 1000 on API 24 and up or −1000 below.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.os.Build;

public final class DoubleFadeLoader extends Fc.h_2 {

    public final class FadeCircleChild extends Fc.c_2 {
        public FadeCircleChild() {
            // 153 is 60 percent of 255.
            setAlpha(153);
            g(0.0f);
        }

        @Override
        public final ValueAnimator d() {
            ValueAnimator animator;
            {
                float[] fractions = {0.0f, 0.5f, 1.0f};
                Dc.d_2 builder = new Dc.d_2(this);
                builder.c(fractions, Fc.g_2.K, new Float[]{0.0f, 1.0f, 0.0f});
                builder.c = 2000L;
                builder.b(fractions);
                animator = builder.a();
            }
            return animator;
        }
    }

    @Override
    public final Fc.g_2[] l() {
        return new Fc.g_2[]{new FadeCircleChild(), new FadeCircleChild()};
    }

    @Override
    public final void k(Fc.g_2... children) {
        if (Build.VERSION.SDK_INT >= 24) {
            children[1].f = 1000;
        } else {
            children[1].f = -1000;
        }
    }
}
