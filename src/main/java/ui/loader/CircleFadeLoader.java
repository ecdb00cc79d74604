/*
 * Builds twelve FadeDotChild children that share the value sequence 0, 1, 0 and are offset from
 * each other by 100 per index.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.os.Build;

public final class CircleFadeLoader extends Fc.b_2 {

    public final class FadeDotChild extends Fc.c_2 {
        public FadeDotChild() {
        }

        @Override
        public final ValueAnimator d() {
            ValueAnimator animator;
            {
                // The three fractions pair in order with the three values, so the value is 0 at
                // the start, 1 halfway and 0 at the end.
                float[] fractions = {0.0f, 0.5f, 1.0f};
                Dc.d_2 builder = new Dc.d_2(this);
                builder.c(fractions, Fc.g_2.K, new Float[]{0.0f, 1.0f, 0.0f});
                builder.c = 1200L;
                builder.b(fractions);
                animator = builder.a();
            }
            return animator;
        }
    }

    @Override
    public final Fc.g_2[] l() {
        FadeDotChild[] children = new FadeDotChild[12];
        for (int i = 0; i < 12; i++) {
            FadeDotChild fadeDotChild = new FadeDotChild();
            fadeDotChild.g(0.0f);
            children[i] = fadeDotChild;
            if (Build.VERSION.SDK_INT >= 24) {
                // Index 11 gets 1100 on API 24 and up, while below 24 each value is shifted by
                // −1200, so index 0 gets −1200 and index 11 gets −100.
                fadeDotChild.f = i * 100;
            } else {
                fadeDotChild.f = (i * 100) - 1200;
            }
        }
        return children;
    }
}
