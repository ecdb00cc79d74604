/*
 * Abstract binding for a swipe-to-refresh layout holding a content frame, an included progress
 * blocker and a recycler view, with two variables: handler, typed StreakLeaderBoardState, and
 * state, typed CountryPicker. A subclass implements the two abstract setters and maps the views,
 * which the constructor stores. The static overloads inflate or bind this one layout through
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

import app.streak.leaderboard.CountryPicker;
import app.streak.leaderboard.StreakLeaderBoardState;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    public static final int RESERVED = 0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final BlockerBinding progressBlocker;
    @NonNull
    public final RecyclerView recyclerView;
    public StreakLeaderBoardState handler;
    public CountryPicker state;
    public RefreshRecyclerBinding(final Object _bindingComponent, final View _root, final SwipeRefreshLayout refreshLayout, final FrameLayout contentFrame, final BlockerBinding progressBlocker, final RecyclerView recyclerView) {
        // Passes 1 as the local field count, so one observable field slot is reserved.
        super(_bindingComponent, _root, 1);
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.progressBlocker = progressBlocker;
        this.recyclerView = recyclerView;
    }

    /**
     * Only declared here; the concrete binding decides how a new handler reaches the views.
     */
    public abstract void setHandler(StreakLeaderBoardState handler);

    public abstract void setState(CountryPicker state);

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<RefreshRecyclerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_streak_leader_board, root, attachToRoot, component);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root stays detached.
        return ViewDataBinding.<RefreshRecyclerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_streak_leader_board, null, false, component);
    }

    public static RefreshRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RefreshRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast to this type; the view must come from this same layout.
        return (RefreshRecyclerBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_streak_leader_board);
    }
}
