package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.streak.leaderboard.CountryPicker;
import app.streak.leaderboard.StreakLeaderBoardState;

/**
 * Refresh layout around a list, with the included progress bar held as a BlockerBinding.
 */
public abstract class RefreshRecyclerBinding extends D1.e_2 {
    public static final int RESERVED = 0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final BlockerBinding progressBlocker;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Both variables are null until the abstract setters assign them. Unlike the views, they are
     * not final.
     */
    public StreakLeaderBoardState handler;
    public CountryPicker state;
    public RefreshRecyclerBinding(final Object _bindingComponent, final View _root, final SwipeRefreshLayout refreshLayout, final FrameLayout contentFrame, final BlockerBinding progressBlocker, final RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.progressBlocker = progressBlocker;
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(StreakLeaderBoardState handler);

    public abstract void setState(CountryPicker state);
}
