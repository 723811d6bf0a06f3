/*
 * Renders one reply in a comment thread as a single line of styled text, with optional icons drawn
 * over its first characters. bindReply escapes the user names and content with escapeHtml, fills a
 * comment or reply format string and turns it into a Spanned through CommonUtils.toSpanned. It
 * then picks the decoration from whether the reply's user id matches the given userId, whether the
 * tag is 3, and the VIP level. applyIconSpans and getVipLevelDrawable supply the image spans, and
 * setCustomerReply writes a simpler formatted line for a given name into the same TextView.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.comment.ReplyListInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import app.widget.common.CenteredImageSpan;
import app.download.okhttp.CommonUtils;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplyItemView extends LinearLayout {
    @Nullable
    public TextView tvReplyContent;

    public ReplyItemView(@Nullable Context context) {
        super(context);
        initViews();
    }

    public ReplyItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReplyItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.bm_details_reply, this);
        this.tvReplyContent = (TextView) findViewById(R.id.tv_reply_content);
    }

    public final void setCustomerReply(@Nullable String customerName) {
        TextView textView = this.tvReplyContent;
        if (textView != null) {
            CommonUtils commonUtils = CommonUtils.INSTANCE;
            String format = getContext().getString(R.string.customer_reply);
            // The name is HTML-encoded, so characters such as < or & are entity-escaped before the
            // formatted string goes to toSpanned.
            String format2 = String.format(format, Arrays.copyOf(new Object[]{escapeHtml(customerName)}, 1));
            textView.setText(commonUtils.toSpanned(format2));
        }
    }

    public final void bindReply(int userId, @NotNull ReplyListInfo replyContent) {
        // Nothing is written when ObjectUtils reports the reply empty, so the view keeps its
        // earlier text.
        if (!ObjectUtils.Companion.isEmpty(replyContent)) {
            Spanned spanned = null;
            // No reply-to name selects the two-argument comment format; otherwise the
            // three-argument reply format also includes the name being replied to.
            if (TextUtils.isEmpty(replyContent.getReplayUserName())) {
                CommonUtils commonUtils = CommonUtils.INSTANCE;
                String format = getContext().getString(R.string.game_comment);
                String format2 = String.format(format, Arrays.copyOf(new Object[]{escapeHtml(replyContent.getUserName() + ": "), escapeHtml(replyContent.getContent())}, 2));
                spanned = commonUtils.toSpanned(format2);
            } else {
                CommonUtils commonUtils2 = CommonUtils.INSTANCE;
                String format3 = getContext().getString(R.string.game_reply);
                String format4 = String.format(format3, Arrays.copyOf(new Object[]{escapeHtml(replyContent.getUserName() + ": "), escapeHtml(replyContent.getReplayUserName() + "："), escapeHtml(replyContent.getContent())}, 3));
                spanned = commonUtils2.toSpanned(format4);
            }
            // An own reply with tag 3 gets landlord_chosen_icon and any other own reply gets
            // landlord_icon, both with VIP level 0 so no badge. Another user's tag-3 reply gets
            // chosen_icon plus a badge for its VIP level, and the rest fall to the badge-or-trim
            // branch below.
            if (userId == replyContent.getUserId()) {
                if (replyContent.getTag() == 3) {
                    if (spanned != null && spanned.length() > 0) {
                        applyIconSpans(spanned, R.drawable.landlord_chosen_icon, this.tvReplyContent, 0);
                        return;
                    }
                    return;
                }
                if (spanned != null && spanned.length() > 0) {
                    applyIconSpans(spanned, R.drawable.landlord_icon, this.tvReplyContent, 0);
                }
            } else if (replyContent.getTag() == 3) {
                if (spanned != null && spanned.length() > 0) {
                    applyIconSpans(spanned, R.drawable.chosen_icon, this.tvReplyContent, replyContent.getVipLevel());
                }
            } else if (spanned != null && spanned.length() > 2) {
                if (replyContent.getVipLevel() > 0) {
                    // With a VIP level, the whole text is kept and the badge is laid over its
                    // first character.
                    SpannableString spannableString = new SpannableString(spanned);
                    if (getVipLevelDrawable(replyContent.getVipLevel()) != null) {
                        Drawable vipLevelDrawable = getVipLevelDrawable(replyContent.getVipLevel());
                        if (vipLevelDrawable != null) {
                            vipLevelDrawable.setBounds(0, 0, vipLevelDrawable.getMinimumWidth(), vipLevelDrawable.getMinimumHeight());
                        }
                        spannableString.setSpan(new CenteredImageSpan(vipLevelDrawable), 0, 1, 1);
                    }
                    TextView textView = this.tvReplyContent;
                    if (textView != null) {
                        textView.setText(spannableString);
                        return;
                    }
                    return;
                }
                TextView replyContentView = this.tvReplyContent;
                if (replyContentView != null) {
                    // With no VIP level, the first two characters are dropped, so a 10-character
                    // text shows characters 2 through 9.
                    replyContentView.setText(spanned.subSequence(2, spanned.length()));
                }
            }
        }
    }

    private static String escapeHtml(@Nullable String text) {
        // Null passes through unchanged instead of being encoded.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    // Puts the icon over the first character and, if there is a VIP badge, the badge over the second.
    private final void applyIconSpans(Spanned spanned, int iconResId, TextView view, int vipLevel) {
        // A mutable copy is made because Spanned itself offers no way to add spans.
        SpannableString spannable = new SpannableString(spanned);
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        spannable.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);
        // Level 0 or below gets no badge, leaving only the icon.
        if (getVipLevelDrawable(vipLevel) != null) {
            Drawable drawable2 = getVipLevelDrawable(vipLevel);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            }
            spannable.setSpan(new CenteredImageSpan(drawable2), 1, 2, 1);
        }
        if (view != null) {
            view.setText(spannable);
        }
    }

    /**
     * Maps levels 1 to 9 onto the vip_label_level drawables at index level minus 1, so level 3
     * reads index 2, vip_label_level3. Level 0 or below returns null.
     */
    private final Drawable getVipLevelDrawable(int vipLevel) {
        if (vipLevel > 0) {
            int[] levelDrawables = {R.drawable.vip_label_level1, R.drawable.vip_label_level2, R.drawable.vip_label_level3, R.drawable.vip_label_level4, R.drawable.vip_label_level5, R.drawable.vip_label_level6, R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9};
            return ContextCompat.getDrawable(getContext(), levelDrawables[vipLevel - 1]);
        }
        return null;
    }
}
