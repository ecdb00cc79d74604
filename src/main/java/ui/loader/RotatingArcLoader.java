/*
 * Builds four ArcChild children that share one square at the top-left of the inset area, and draws
 * each one rotated about the inset centre by 45, 135, 225 and 315 degrees. Each child runs three
 * integer tracks over six fractions under a LinearInterpolator, and the children are offset 300
 * apart.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

public final class RotatingArcLoader extends Fc.h_2 {

    public final class ArcChild extends Fc.d_2 {
        public ArcChild() {
        }

        @Override
        public final ValueAnimator d() {
            ValueAnimator animator;
            {
                float[] fractions = {0.0f, 0.1f, 0.25f, 0.75f, 0.9f, 1.0f};
                Dc.d_2 builder = new Dc.d_2(this);
                // From 0.1 to 0.25 the first track rises from 0 to 255 while the second goes from
                // −180 to 0, and from 0.75 to 0.9 the first falls back to 0 while the third goes
                // from 0 to 180.
                builder.d(fractions, Fc.g_2.L, new Integer[]{0, 0, 255, 255, 0, 0});
                builder.d(fractions, Fc.g_2.E, new Integer[]{-180, -180, 0, 0, 0, 0});
                builder.d(fractions, Fc.g_2.G, new Integer[]{0, 0, 0, 0, 180, 180});
                builder.c = 2400L;
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                builder.b = linearInterpolator;
                animator = builder.a();
            }
            return animator;
        }
    }

    @Override
    public final void h(Canvas canvas) {
        Rect inset = Fc.g_2.a(getBounds());
        for (int i = 0; i < j(); i++) {
            int save = canvas.save();
            // Index i turns by i×90+45 degrees about the centre, and save with restoreToCount
            // keeps each rotation from stacking onto the next.
            canvas.rotate((float) ((i * 90) + 45), (float) inset.centerX(), (float) inset.centerY());
            i(i).draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Rect inset = Fc.g_2.a(rect);
        // For an 81-pixel-wide inset, half is 40+1, which is 41, so every child spans left to
        // left+41 and top to top+41.
        int half = Math.min(inset.width(), inset.height()) / 2 + 1;
        int right = inset.left + half;
        int bottom = half + inset.top;
        for (int i3 = 0; i3 < j(); i3++) {
            Fc.g_2 child = i(i3);
            child.f(inset.left, inset.top, right, bottom);
            Rect childBounds = child.A;
            child.d = childBounds.right;
            child.e = childBounds.bottom;
        }
    }

    @Override
    public final Fc.g_2[] l() {
        ArcChild[] children = new ArcChild[4];
        for (int i = 0; i < 4; i++) {
            ArcChild arcChild = new ArcChild();
            arcChild.setAlpha(0);
            arcChild.r = -180;
            children[i] = arcChild;
            if (Build.VERSION.SDK_INT >= 24) {
                arcChild.f = i * 300;
            } else {
                arcChild.f = (i * 300) - 1200;
            }
        }
        return children;
    }
}
