/*
 * Shows a small dropdown popup offering pass and reject for one item, then forwards the chosen
 * result to one of two callback types. Either constructor stores the context, the item id and the
 * audit type. showAuditPopup must run before any click, because onClick dismisses popupWindow,
 * which is only created there. submitAudit routes by audit type: "1" goes to the AuditTarget, "3"
 * goes to the AuditCallback, and "2" goes to whichever is set, preferring the AuditTarget.
 */
package app.forum.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvenix.pellanix.forum.R;

import app.forum.post.publish.AuditCallback;
import app.forum.post.publish.AuditTarget;

public class AuditPopup implements View.OnClickListener {

    /**
     * Result codes handed to the callbacks: a pass sends "0" and a reject sends "1".
     */
    public static final String AUDIT_PASS = "0";
    public static final String AUDIT_REJECT = "1";

    /**
     * Built anew on each showAuditPopup call and null before the first one.
     */
    public PopupWindow popupWindow;
    public Context context;
    /**
     * Drives the routing in submitAudit; only "1", "2" and "3" can reach a callback, and any other
     * value sends nothing.
     */
    public String auditType;
    public String targetId;
    public AuditTarget callback;
    public AuditCallback auditCallback;

    /**
     * Sets only callback and leaves auditCallback null, so a type "3" audit built this way sends
     * nothing.
     */
    public AuditPopup(Context context, AuditTarget callback, String id, String type) {
        this.context = context;
        this.callback = callback;
        this.targetId = id;
        this.auditType = type;
    }

    /**
     * Sets only auditCallback and leaves callback null, so a type "1" audit built this way sends
     * nothing.
     */
    public AuditPopup(Context context, AuditCallback auditCallback, String targetId, String type) {
        this.context = context;
        this.auditCallback = auditCallback;
        this.targetId = targetId;
        this.auditType = type;
    }


    public void showAuditPopup(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dz_popup_audit_layout, null);

        TextView tvPass = (TextView) contentView.findViewById(R.id.tv_audit_pass);
        TextView tvReject = (TextView) contentView.findViewById(R.id.tv_audit_no_pass);

        tvPass.setOnClickListener(this);
        tvReject.setOnClickListener(this);

        // The value -2 is the platform's WRAP_CONTENT, so the popup sizes to its content; it
        // starts non-focusable and is made focusable further down.
        popupWindow = new PopupWindow(contentView, -2, -2, false);

        // On key-down of Back while the popup is showing, it dismisses the popup and consumes the
        // event; any other key returns false and passes through.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)
                        && AuditPopup.this.popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Returns false for every touch, so each touch continues to the popup's normal handling.
        this.popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // The background drawable is set so that outside-touch dismissal works on older Android
        // versions as well as newer ones.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        // Anchors below the given view, shifted 80 pixels to the left with no vertical offset.
        this.popupWindow.showAsDropDown(view, -80, 0);
    }

    /**
     * Both buttons submit first and then dismiss; a click on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_audit_pass) {
            submitAudit(AUDIT_PASS);
            this.popupWindow.dismiss();
        } else if (vId == R.id.tv_audit_no_pass) {
            submitAudit(AUDIT_REJECT);
            this.popupWindow.dismiss();
        }
    }

    /**
     * Example: with auditType "2" and only auditCallback set, a reject calls
     * onAuditResult(targetId, "2", "1"). With auditType "1" and callback null, nothing is sent.
     */
    private void submitAudit(String auditResult) {
        if (callback != null && TextUtils.equals("1", auditType)) {
            callback.onAudit(targetId, auditType, auditResult);
        } else if (TextUtils.equals("2", auditType)) {
            if (callback != null) {
                callback.onAudit(targetId, auditType, auditResult);
            } else {
                if (auditCallback != null) {
                    auditCallback.onAuditResult(targetId, auditType, auditResult);
                }
            }
        } else if (auditCallback != null && TextUtils.equals("3", auditType)) {
            auditCallback.onAuditResult(targetId, auditType, auditResult);
        }
    }
}
