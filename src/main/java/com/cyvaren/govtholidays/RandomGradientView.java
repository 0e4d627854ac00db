/*
 * Paints a random two-color diagonal gradient as the view's background and, on each draw, scatters
 * 20 circles and rectangles in colors picked from a random five-color list. The constructor sets
 * the background and fills the list; onDraw relies on that list being filled, and since it draws
 * from the same Random, every redraw gives a new layout.
 */
package com.cyvaren.govtholidays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class RandomGradientView extends View {
    public final Random random = new Random();
    /**
     * Palette for onDraw; randomizeColors refills it with exactly five opaque RGB colors.
     */
    public final ArrayList colors = new ArrayList<Integer>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GradientDrawable background = new GradientDrawable();


    public RandomGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
        randomizeColors();
    }

    public final void randomizeColors() {
        colors.clear(); // Clear previous colors
        for (int i = 0; i < 5; i++) {
            int red = random.nextInt(256);
            int green = random.nextInt(256);
            int blue = random.nextInt(256);
            colors.add(Color.rgb(red, green, blue));
        }
    }

    public final void initBackground() {
        // Initialize gradient background with random colors
        int startColor = getRandomColor();
        int endColor = getRandomColor();
        // This local array shadows the colors field, so the gradient does not use the palette
        // list.
        int[] colors = {startColor, endColor};

        background.setColors(colors);
        background.setOrientation(GradientDrawable.Orientation.TL_BR); // Set gradient direction
        this.setBackground(background);
    }

    private int getRandomColor() {
        // Generate a random color
        float[] hsv = new float[3];
        // nextInt(360) gives whole hues 0 through 359; with value fixed, only hue and saturation
        // vary.
        hsv[0] = random.nextInt(360); // Hue: 0 - 360 degrees
        hsv[1] = random.nextFloat(); // Saturation: 0.0 - 1.0
        hsv[2] = 0.8f; // Brightness (value): Fixed at 0.8
        return Color.HSVToColor(hsv);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Draw random shapes
        for (int i = 0; i < 20; i++) {
            // The list holds five entries after construction; if it were empty, nextInt(0) would
            // throw.
            paint.setColor((Integer) colors.get(random.nextInt(colors.size())));
            paint.setStrokeWidth(4);
            switch (random.nextInt(2)) {
                case 0:
                    float cx = random.nextFloat() * width;
                    float cy = random.nextFloat() * height;
                    // Radius falls between 20 and 70 pixels.
                    float radius = 20 + random.nextFloat() * 50;
                    canvas.drawCircle(cx, cy, radius, paint);
                    break;
                case 1:
                    float left = random.nextFloat() * width;
                    float top = random.nextFloat() * height;
                    // Each side runs 50 to 150 pixels from its corner, so a shape may extend past
                    // the view's edges.
                    float right = left + 50 + random.nextFloat() * 100;
                    float bottom = top + 50 + random.nextFloat() * 100;
                    canvas.drawRect(left, top, right, bottom, paint);
                    break;
            }
        }
    }
}
