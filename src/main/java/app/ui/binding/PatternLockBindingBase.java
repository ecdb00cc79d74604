/*
 * Holds the image, the pattern lock view and the two text views of the pattern-lock layout, and
 * provides static inflate and bind factories for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The others call inflateInternal or ViewDataBinding.bind
 * and return the result as this base type. The constructor stores its views in argument order and
 * observes no fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PatternLockBindingBase
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PatternLockView patternLockView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    public PatternLockBindingBase(Object object, View view, ImageView imageView, PatternLockView patternLockView, TextView textView, TextView textView2) {
        super(object, view, 0);
        // Arguments are stored in order, so passing the two text views the other way round would
        // swap message and title.
        this.imageView = imageView;
        this.patternLockView = patternLockView;
        this.messageText = textView;
        this.titleText = textView2;
    }

    @NonNull
    public static PatternLockBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatternLockBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<PatternLockBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_pattern_lock, root, attachToRoot, component);
    }

    @NonNull
    public static PatternLockBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatternLockBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<PatternLockBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_pattern_lock, null, false, component);
    }

    public static PatternLockBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PatternLockBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from this layout, cast to the base type.
        return (PatternLockBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_pattern_lock);
    }
}
