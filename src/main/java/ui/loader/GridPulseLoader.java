/*
 * Lays nine GridPulseChild children out as a 3 by 3 grid and gives each an offset from a fixed
 * table. All of them share the sequence 1, 0, 1, 1 over fractions 0, 0.35, 0.7 and 1.
 */
package ui.loader;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class GridPulseLoader extends Fc.h_2 {

    public final class GridPulseChild extends Fc.d_2 {
        public GridPulseChild() {
        }

        @Override
        public final ValueAnimator d() {
            ValueAnimator animator;
            {
                float[] fractions = {0.0f, 0.35f, 0.7f, 1.0f};
                Dc.d_2 builder = new Dc.d_2(this);
                builder.c(fractions, Fc.g_2.K, new Float[]{1.0f, 0.0f, 1.0f, 1.0f});
                builder.c = 1300L;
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
        int width = (int) (((float) inset.width()) * 0.33f);
        int height = (int) (((float) inset.height()) * 0.33f);
        for (int i = 0; i < j(); i++) {
            // Children fill row by row. For a 90-pixel inset the width is int(29.7), which is 29,
            // so index 5 (column 2, row 1) starts at inset.left+58, and the three columns cover 87
            // of the 90 pixels.
            int column = i % 3;
            int row = i / 3;
            int x = (column * width) + inset.left;
            int y = (row * height) + inset.top;
            i(i).f(x, y, x + width, y + height);
        }
    }

    @Override
    public final Fc.g_2[] l() {
        // Offsets grow by 100 for each step right or up, from 0 at the bottom-left cell (index 6)
        // to 400 at the top-right cell (index 2).
        int[] delays = {200, 300, 400, 100, 200, 300, 0, 100, 200};
        GridPulseChild[] children = new GridPulseChild[9];
        for (int i = 0; i < 9; i++) {
            GridPulseChild gridPulseChild = new GridPulseChild();
            gridPulseChild.f = delays[i];
            children[i] = gridPulseChild;
        }
        return children;
    }
}
