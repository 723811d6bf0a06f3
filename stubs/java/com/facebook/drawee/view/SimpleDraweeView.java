// Stand-in for Fresco (com.facebook.fresco; its image pipeline needs native libraries, which a JVM
// cannot load): SimpleDraweeView, an image view that shows its controller's image, loaded with Glide
// (animated images play when the controller says so).
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends AppCompatImageView {
    private DraweeController mController;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DraweeController getController() {
        return mController;
    }

    public void setController(DraweeController controller) {
        mController = controller;
        Glide.with(this).clear(this);
        if (!(controller instanceof AbstractDraweeController)
                || ((AbstractDraweeController) controller).getUri() == null) {
            setImageDrawable(null);
            return;
        }
        AbstractDraweeController drawee = (AbstractDraweeController) controller;
        if (drawee.isAutoPlayAnimations()) {
            Glide.with(this).load(drawee.getUri()).into(this);
        } else {
            Glide.with(this).asBitmap().load(drawee.getUri()).into(this);
        }
    }
}
