/*
 * Builds two BounceChild children, each with the sequence 0, 1, 0, plus a container animator
 * running 0 to 360 under a LinearInterpolator. onBoundsChange places both children as squares 0.6
 * of the inset width against the right edge, one at the top and one at the bottom. k offsets only
 * the second child.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

public final class DoubleBounceDrawable extends Fc.h_2 {

    public final class BounceChild extends Fc.c_2 {
        public BounceChild() {
            super();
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
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Rect inset = Fc.g_2.a(rect);
        // With a 100-pixel-wide inset the width is 60, so the first child spans right−60 to right
        // and top to top+60, and the second spans right−60 to right and bottom−60 to bottom.
        int width = (int) (((float) inset.width()) * 0.6f);
        Fc.g_2 child = i(0);
        int right = inset.right;
        int top = inset.top;
        child.f(right - width, top, right, top + width);
        Fc.g_2 child2 = i(1);
        int right2 = inset.right;
        int bottom = inset.bottom;
        child2.f(right2 - width, bottom - width, right2, bottom);
    }

    @Override
    public final Fc.g_2[] l() {
        return new Fc.g_2[]{new BounceChild(), new BounceChild()};
    }

    @Override
    public final ValueAnimator d() {
        ValueAnimator animator;
        {
            float[] fractions = {0.0f, 1.0f};
            Dc.d_2 builder = new Dc.d_2(this);
            builder.d(fractions, Fc.g_2.F, new Integer[]{0, 360});
            builder.c = 2000L;
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            builder.b = linearInterpolator;
            animator = builder.a();
        }
        return animator;
    }

    @Override
    public final void k(Fc.g_2... children) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The second child gets 1000 on API 24 and up and −1000 below, and the first child
            // keeps its default.
            children[1].f = 1000;
        } else {
            children[1].f = -1000;
        }
    }
}
