/*
 * Declares the typed view fields of the activity_my_account_setting layout and the static ways to
 * obtain them, while a subclass finds the views. inflate and bind hand the layout id to
 * ViewDataBinding, which creates the matching subclass instance. That subclass passes each mapped
 * view into the long constructor, which only stores them. No variables or observed fields are
 * declared, and every field is final, so the views are fixed for the binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Account summary card: rows of label and value texts, each row in its own LinearLayout so that
 * it can be hidden as a whole.
 */
public abstract class CardSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final LinearLayout titleRow;
    @NonNull
    public final LinearLayout llDeleteAccountContainer;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final LinearLayout amountRow;
    @NonNull
    public final LinearLayout dateRow;
    @NonNull
    public final LinearLayout statusRow;
    @NonNull
    public final LinearLayout notesRow;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView txtDeleteAccount;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialTextView txtManageSubscription;
    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialTextView noteText;
    @NonNull
    public final MaterialTextView valueText;
    @NonNull
    public final MaterialTextView countText;

    /**
     * Arguments are matched by position, and ten of them share the type MaterialTextView and seven
     * LinearLayout, so every call must follow this parameter list exactly.
     */
    public CardSummaryBinding(Object _bindingComponent, View _root, ImageView icon, MaterialCardView card, LinearLayout titleRow, LinearLayout llDeleteAccountContainer, LinearLayout footerRow, LinearLayout amountRow, LinearLayout dateRow, LinearLayout statusRow, LinearLayout notesRow, ProgressBar progressBar, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView txtDeleteAccount, MaterialTextView footerText, MaterialTextView txtManageSubscription, MaterialTextView amountText, MaterialTextView labelText, MaterialTextView noteText, MaterialTextView valueText, MaterialTextView countText) {
        // Zero local fields, so this binding observes no objects for changes.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.card = card;
        this.titleRow = titleRow;
        this.llDeleteAccountContainer = llDeleteAccountContainer;
        this.footerRow = footerRow;
        this.amountRow = amountRow;
        this.dateRow = dateRow;
        this.statusRow = statusRow;
        this.notesRow = notesRow;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.txtDeleteAccount = txtDeleteAccount;
        this.footerText = footerText;
        this.txtManageSubscription = txtManageSubscription;
        this.amountText = amountText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.valueText = valueText;
        this.countText = countText;
    }

    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters. With true, the new view is
        // added to it.
        return ViewDataBinding.<CardSummaryBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_my_account_setting, root, attachToRoot, component);
    }

    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form of inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root to a view tree
        // itself.
        return ViewDataBinding.<CardSummaryBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_my_account_setting, null, false, component);
    }

    public static CardSummaryBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_my_account_setting, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding that ViewDataBinding returns is cast to this abstract type, whichever
        // subclass was built.
        return (CardSummaryBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_my_account_setting);
    }
}
