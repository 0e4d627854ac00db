/*
 * Paints flat light grey while it has no image, without the library's animated placeholder.
 */
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for com.elyeproj.loaderviewlibrary.LoaderImageView: grey while it has no image. */
public class LoaderImageView extends ImageView {
    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            canvas.drawColor(Color.LTGRAY);
        }
        super.onDraw(canvas);
    }
}
