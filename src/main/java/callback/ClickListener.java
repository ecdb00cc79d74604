package callback;

import android.view.View;

/**
 * Click listener that the bindings attach to their views. It forwards each click, with the
 * callback id it was built with, to the binding that owns it.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(callbackArg_0, mSourceId);
    }

    public interface ClickHandler {
        void onClick(View view, int sourceId);
    }
}
