package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds four images and five texts. Nine ids map to slots 1 to 9, but this constructor takes its
 * views ready-made.
 */
public final class ImageTextGridBinding extends ImageTextGridBaseBinding {
    public static final SparseIntArray viewIndexMap;

    /**
     * Defaults to 0, so h() reports false until j() sets it to 1 and calls m().
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296749, 1);
        viewIndexMap.put(2131297261, 2);
        viewIndexMap.put(2131296750, 3);
        viewIndexMap.put(2131297262, 4);
        viewIndexMap.put(2131296751, 5);
        viewIndexMap.put(2131297263, 6);
        viewIndexMap.put(2131296752, 7);
        viewIndexMap.put(2131297264, 8);
        viewIndexMap.put(2131297255, 9);
    }

    public ImageTextGridBinding(final Object bindingComponent, final View root, final ImageView imageView1, final ImageView imageView2, final ImageView imageView3, final ImageView imageView4, final TextView textView1, final TextView subtitleView, final TextView textView2, final TextView textView3, final TextView textView4) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, textView1, subtitleView, textView2, textView3, textView4);
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m();
    }
}
