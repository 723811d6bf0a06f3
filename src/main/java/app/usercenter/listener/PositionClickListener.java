/*
 * Forwards a view click to a shared handler together with a position fixed at construction.
 */
package app.usercenter.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    /**
     * Final, so each listener reports only the position it was built with.
     */
    public final int position;
    public final PositionClickListener.OnPositionClickListener callback;

    public PositionClickListener(PositionClickListener.OnPositionClickListener cb, int position) {
        this.callback = cb;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public interface OnPositionClickListener {
        void onItemClick(int position, View view);
    }
}
