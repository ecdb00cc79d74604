/*
 * Abstract binding for set_feed_user_name_dialog. It holds final fields for the button, the input
 * layout, the preview image, the root FrameLayout and a nested BlockerBinding, plus two variable
 * fields and their abstract setters. A concrete subclass implements the setters, which is where
 * the variables get stored and any rebind is requested. The static inflate and bind overloads work
 * as in the other bindings here: component-less ones look up DataBindingUtil's default component,
 * and the rest call inflateInternal or bind with this layout id and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.feed.username.FeedSetUserNameCallbacks;
import app.feed.username.FeedSetUserNameState;

/**
 * User-name input card with the included progress bar and two bound variables, summaryData and
 * detailData.
 */
public abstract class PickerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView previewImage;
    /**
     * This is a full binding rather than a View, and its views are reached through its own fields.
     */
    @NonNull
    public final BlockerBinding commonProgress;
    @NonNull
    public final FrameLayout container;
    /**
     * Both stay null until the subclass setters assign them.
     */
    public FeedSetUserNameCallbacks summaryData;
    public FeedSetUserNameState detailData;

    public PickerBinding(Object _bindingComponent, View _root, MaterialButton confirmButton, TextInputLayout inputLayout, ImageView previewImage, BlockerBinding commonProgress, FrameLayout container) {
        // Passes 1, like the other bases here that hold one BlockerBinding.
        super(_bindingComponent, _root, 1);
        this.confirmButton = confirmButton;
        this.inputLayout = inputLayout;
        this.previewImage = previewImage;
        this.commonProgress = commonProgress;
        this.container = container;
    }

    public abstract void setSummaryData(FeedSetUserNameCallbacks summaryData);

    public abstract void setDetailData(FeedSetUserNameState detailData);

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root right away; the return value
        // is still this binding, not the parent.
        return ViewDataBinding.<PickerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.set_feed_user_name_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The detached form has no parent and no attach, for callers that place the view
        // themselves.
        return ViewDataBinding.<PickerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.set_feed_user_name_dialog, null, false, component);
    }

    public static PickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (PickerBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.set_feed_user_name_dialog);
    }
}
