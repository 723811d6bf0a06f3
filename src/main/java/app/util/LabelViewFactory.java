package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The title labels shown after a user's name: one picture each, 14dp high, its width from the
 * picture.
 */
public final class LabelViewFactory {

    private LabelViewFactory() {
    }

    public static View createLabelView(Context context, String url) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView label = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (14 * density));
        params.leftMargin = (int) (4 * density);
        label.setLayoutParams(params);
        label.setAdjustViewBounds(true);
        ImageLoaderUtils.loadUrl(context, url, label);
        return label;
    }
}
