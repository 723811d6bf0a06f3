/*
 * Shows a drop-down menu under an anchor view that offers to submit a post or a video. show builds
 * the popup from its layout each time and routes both entries to onClick. onClick calls the
 * matching listener when one is set, then dismisses the popup. The two listeners are independent
 * and optional, but show must run before any click because onClick dismisses the window that show
 * created. The back key and outside touches also close the menu.
 */
package forum.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvenix.pellanix.forum.R;

public class ForumSubmitPopup implements View.OnClickListener {

    private Context context;

    private PopupWindow popupWindow;

    private TextView postView;
    private TextView videoView;

    private PostListener postListener;
    private VideoListener videoListener;

    public ForumSubmitPopup(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A missing listener is skipped, but the popup still closes.
        if (id == R.id.tv_action_submit_post) {
            if (postListener != null) {
                postListener.onSubmitPost();
            }
            popupWindow.dismiss();
        } else if (id == R.id.tv_action_submit_video) {
            if (videoListener != null) {
                videoListener.onSubmitVideo();
            }
            popupWindow.dismiss();
        }
    }

    public void show(View v) {
        View view = LayoutInflater.from(context).inflate(R.layout.pup_forum_action_submit, null);
        postView = view.findViewById(R.id.tv_action_submit_post);
        videoView = view.findViewById(R.id.tv_action_submit_video);
        postView.setOnClickListener(this);
        videoView.setOnClickListener(this);
        // Built unfocusable; focus is granted below before the window is shown.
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
        // This background works with setOutsideTouchable so that taps outside close the menu.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Focus is what delivers the back key to the content view's key listener.
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Drops below v's bottom-left corner. A repeat call builds a fresh window and overwrites
        // the field.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    public void setPostListener(PostListener postListener) {
        this.postListener = postListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public interface PostListener {
        void onSubmitPost();
    }

    public interface VideoListener {
        void onSubmitVideo();
    }
}
