package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for com.elyeproj.loaderviewlibrary.LoaderTextView: a grey bar shows while it has no text. */
public class LoaderTextView extends TextView {
    final Paint paint = new Paint();

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
    }

    /** Back to the loading bar. */
    public void resetLoader() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getText().length() == 0) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
