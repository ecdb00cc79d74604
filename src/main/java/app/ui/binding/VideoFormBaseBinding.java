/*
 * Abstract binding for a form layout that exposes three buttons, a text input layout, a thumbnail
 * image, an included BlockerBinding, four section layouts, a radio group, two text views and a
 * YouTubePlayerView. The constructor stores each argument in its matching field and passes 1 as
 * the local field count. Every static inflate overload calls inflateInternal with one layout
 * resource, and every bind overload calls ViewDataBinding.bind with it. The overloads without a
 * component use DataBindingUtil's default.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView;

public abstract class VideoFormBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is read at run time rather than inlined as a
     * compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView thumbnail;
    /**
     * Holds an included binding rather than a view, so its widgets are reached through that
     * binding's own fields.
     */
    @NonNull
    public final BlockerBinding pagerBinding;
    @NonNull
    public final LinearLayout section1;
    @NonNull
    public final LinearLayout section2;
    @NonNull
    public final LinearLayout section3;
    @NonNull
    public final LinearLayout section4;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final YouTubePlayerView playerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The fourteen views and bindings arrive in the same order in which the fields are declared.
     */
    public VideoFormBaseBinding(final Object _bindingComponent, final View _root, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialButton tertiaryButton, final TextInputLayout inputLayout, final ImageView thumbnail, final BlockerBinding pagerBinding, final LinearLayout section1, final LinearLayout section2, final LinearLayout section3, final LinearLayout section4, final RadioGroup radioGroup, final TextView titleView, final TextView subtitleView, final YouTubePlayerView playerView) {
        // 1 reserves one observed local field slot, unlike the 0 used by ButtonFormBaseBinding and
        // ImageFormBaseBinding.
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.inputLayout = inputLayout;
        this.thumbnail = thumbnail;
        this.pagerBinding = pagerBinding;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.radioGroup = radioGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.playerView = playerView;
    }

    @NonNull
    public static VideoFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
        // parameters, or none when it is null.
        return ViewDataBinding.<VideoFormBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_manage_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static VideoFormBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<VideoFormBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_manage_subscription, null, false, component);
    }

    public static VideoFormBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoFormBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from this layout for the lookup and cast to succeed.
        return (VideoFormBaseBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_manage_subscription);
    }
}
