/*
 * Shows a drop-down menu under an anchor view with share and complain actions for one video. show
 * inflates the layout, wires both entries to onClick and builds a focusable PopupWindow that
 * closes on back or an outside touch. onClick hands share to the listener and turns complain into
 * a routed report screen carrying the video id and state, then dismisses the popup. show must run
 * before any click, and setListener before a share tap, because onClick uses both fields.
 */
package forum.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.forum.R;

public class ForumActionPopup implements View.OnClickListener {

    private Context context;
    private String videoId;
    private String state;

    private PopupWindow popupWindow;

    private TextView shareView;
    private TextView complainView;

    private ActionListener listener;

    /**
     * The constructor only stores values; the view and the window are built on each show call.
     */
    public ForumActionPopup(Context context, String videoId, String state) {
        this.context = context;
        this.videoId = videoId;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_action_share) {
            listener.onShare();
            popupWindow.dismiss();
        } else if (id == R.id.tv_action_complain) {
            Bundle bundle = new Bundle();
            // String.valueOf turns a null id into the text "null" instead of leaving the key out.
            bundle.putString("video_id", String.valueOf(videoId));
            bundle.putString("state", state);
            ARouter.getInstance().build("/braroRia/VideoReportingActivity").with(bundle).navigation();
            popupWindow.dismiss();
        }
    }

    public void show(View v) {
        View view = LayoutInflater.from(context).inflate(R.layout.pup_forum_action, null);
        shareView = view.findViewById(R.id.tv_action_share);
        complainView = view.findViewById(R.id.tv_action_complain);
        shareView.setOnClickListener(this);
        complainView.setOnClickListener(this);
        // The window is created unfocusable, and setFocusable(true) below switches it before
        // showing so the back key reaches the content view.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 按返回键时关闭弹窗
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                        && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                    return true;
                }
                return false;
            }
        });
        // The non-null background lets outside touches dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Returning false passes every touch on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Anchors the popup at v's bottom-left with no offset. Each show replaces popupWindow, so
        // onClick dismisses the latest window.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onShare();
    }
}
