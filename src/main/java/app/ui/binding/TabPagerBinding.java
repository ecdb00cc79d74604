/*
 * Abstract binding for the streak info screen layout, holding its two buttons, header card, two
 * icons, coordinator root, tab layout, two text views and view pager, plus the handler and state
 * variables. MainTabsBinding is one subclass: it maps the views, passes them to this constructor
 * and implements setHandler and setState. The static overloads inflate or bind this one layout
 * through ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.streakinfo.StreakInfoActions;
import app.streakinfo.StreakInfoState;

public abstract class TabPagerBinding extends ViewDataBinding {
    public static final int RESERVED = 0;
    @NonNull
    public final MaterialButton prevButton;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialCardView headerCard;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Read by the subclass: MainTabsBinding's onClick() calls methods on handler, and its
     * executeBindings() reads state.
     */
    public StreakInfoActions handler;
    public StreakInfoState state;
    public TabPagerBinding(final Object _bindingComponent, final View _root, final MaterialButton prevButton, final MaterialButton nextButton, final MaterialCardView headerCard, final ImageView leftIcon, final ImageView rightIcon, final CoordinatorLayout rootLayout, final TabLayout tabLayout, final TextView titleText, final TextView subtitleText, final ViewPager2 pager) {
        // 0 observable local fields; in MainTabsBinding, new values arrive only through the
        // setters, not through field observers.
        super(_bindingComponent, _root, 0);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.headerCard = headerCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    /**
     * MainTabsBinding's version stores the value, sets a dirty bit and requests a rebind;
     * assigning the field directly skips all three.
     */
    public abstract void setHandler(StreakInfoActions handler);

    public abstract void setState(StreakInfoState state);

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() fills in the missing component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_streak_info, root, attachToRoot, component);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument inflate, so no parent is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached.
        return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_streak_info, null, false, component);
    }

    public static TabPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TabPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from this layout.
        return (TabPagerBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_streak_info);
    }
}
