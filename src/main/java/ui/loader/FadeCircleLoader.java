/*
 * Builds twelve AlphaFadeChild children that start at alpha 0 and are offset by 100 per index,
 * with offsets below API 24 shifted by −1200.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.os.Build;

public final class FadeCircleLoader extends Fc.b_2 {

    public final class AlphaFadeChild extends Fc.c_2 {
        public AlphaFadeChild() {
        }

        @Override
        public final ValueAnimator d() {
            ValueAnimator animator;
            {
                // Because 0.39 and 0.4 sit next to each other, the value holds 0 until 39 percent,
                // jumps to 255 by 40 percent, then falls back to 0 by the end.
                float[] fractions = {0.0f, 0.39f, 0.4f, 1.0f};
                Dc.d_2 builder = new Dc.d_2(this);
                builder.d(fractions, Fc.g_2.L, new Integer[]{0, 0, 255, 0});
                builder.c = 1200L;
                builder.b(fractions);
                animator = builder.a();
            }
            return animator;
        }
    }

    @Override
    public final Fc.g_2[] l() {
        AlphaFadeChild[] children = new AlphaFadeChild[12];
        for (int i = 0; i < 12; i++) {
            AlphaFadeChild alphaFadeChild = new AlphaFadeChild();
            alphaFadeChild.setAlpha(0);
            children[i] = alphaFadeChild;
            if (Build.VERSION.SDK_INT >= 24) {
                alphaFadeChild.f = i * 100;
            } else {
                alphaFadeChild.f = (i * 100) - 1200;
            }
        }
        return children;
    }
}
