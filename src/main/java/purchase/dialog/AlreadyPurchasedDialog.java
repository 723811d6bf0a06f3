/*
 * Builds a dialog from a fixed layout and wires the button to dismiss it. The constructor finds
 * the icon, title, message and button views once. Each setter changes one of those views directly
 * and returns the dialog, so calls chain, as in create(ctx).setTitle(t).setIconVisible(false).
 */
package purchase.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.downloadframework.R;

import app.main.core.widget.dialog.BaseDialog;

public class AlreadyPurchasedDialog extends BaseDialog
{
    public TextView confirmButton;
    public TextView titleView;
    public TextView messageView;
    public ImageView successIcon;
    
    public static AlreadyPurchasedDialog create(Context context){
        return new AlreadyPurchasedDialog(context);
    }
    
    public AlreadyPurchasedDialog(final Context mContext) {
        super(mContext);
        this.mContext = mContext;
        this.mResource = this.mContext.getResources();
        this.contentView = View.inflate(mContext, R.layout.dialog_already_purchased, (ViewGroup)null);
        this.setContentView(this.contentView);
        // These lookups must come after setContentView. Before it, findViewById has no content to
        // search, and the button wiring below would fail.
        successIcon=(ImageView) findViewById(R.id.iv_success);
        confirmButton = (TextView) findViewById(R.id.id_tv_dialog_common_bottomRightButton);
        messageView = (TextView) findViewById(R.id.id_tv_dialog_common_content);
        titleView = (TextView) findViewById(R.id.id_tv_dialog_common_title);
        confirmButton.setOnClickListener(v->dismiss());
    }
    
    public AlreadyPurchasedDialog showPurchaseSuccess(String number){
        // number is inserted into the buy_trumpet_success text with String.format, and the result
        // is parsed as HTML. Markup in the resource therefore renders as styling, and any markup
        // inside number is parsed too.
        messageView.setText(Html.fromHtml(String.format(mContext.getString(R.string.buy_trumpet_success), number)));
        return this;
    }
    
    public AlreadyPurchasedDialog setMessage(String message){
        messageView.setText(message);
        return this;
    }
    
    public AlreadyPurchasedDialog setTitle(String title){
        titleView.setText(title);
        return this;
    }
    
    public AlreadyPurchasedDialog setIconVisible(boolean visible){
        if (visible){
            successIcon.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the icon's space from the layout, whereas INVISIBLE would keep it.
            successIcon.setVisibility(View.GONE);
        }
        return this;
    }

    public AlreadyPurchasedDialog setButtonText(String text){
        confirmButton.setText(text);
        return this;
    }
}
