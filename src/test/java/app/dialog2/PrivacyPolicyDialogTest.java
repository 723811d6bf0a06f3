/*
 * Robolectric tests for the privacy dialog, built through the FACTORY chain that sets title,
 * content, confirm and cancel texts and a listener recording each reported choice. Tapping
 * tv_confirm or tv_cancel must report CLICK_CONFIRM or CLICK_CANCEL and dismiss the dialog. Back
 * must neither dismiss nor report. The content view must use a LinkMovementMethod so that spans
 * inside the text respond to taps.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torvenix.btgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The privacy dialog's rules: each button reports its choice and closes it; Back does not. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyDialogTest {

    /**
     * Receives the which value from the listener, one entry per reported click.
     */
    private final List<Integer> choices = new ArrayList<>();

    private PrivacyPolicyDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The chain's result is the dialog itself, fully configured before show is called.
        PrivacyPolicyDialog dialog = PrivacyPolicyDialog.FACTORY.create(activity)
                .setTitleText("标题")
                .setContent(new SpannableStringBuilder("内容"))
                .setConfirm(new SpannableStringBuilder("同意并继续"))
                .setCancel(new SpannableStringBuilder("不同意并退出"))
                .setOnDialogClickListener((d, which) -> choices.add(which));
        dialog.show();
        return dialog;
    }

    @Test
    public void agreeReportsConfirmAndCloses() {
        PrivacyPolicyDialog dialog = show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Exactly one CLICK_CONFIRM: the listener fires once per tap.
        assertEquals(List.of(PrivacyPolicyDialog.CLICK_CONFIRM), choices);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void declineReportsCancelAndCloses() {
        PrivacyPolicyDialog dialog = show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of(PrivacyPolicyDialog.CLICK_CANCEL), choices);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backKeepsItOpenAndLinksAreTappable() {
        PrivacyPolicyDialog dialog = show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Back reports nothing, so choices stays empty.
        assertTrue(choices.isEmpty());
        TextView content = dialog.findViewById(R.id.tv_content);
        // LinkMovementMethod is what lets clickable spans in the content react to touches.
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
    }
}
