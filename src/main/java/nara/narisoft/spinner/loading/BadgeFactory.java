/*
 * Converts badge settings given in dp and sp into pixels and adds a drawable badge to a view's
 * overlay. The fluent setters only store values. attachTo reads the context's display metrics,
 * works out the size and offsets, and creates a BadgeDrawable. It then places the badge once and
 * registers it as a layout listener, so the badge is placed again each time the view's layout
 * changes. Every call to attachTo adds a further badge and listener, so calling it twice on one
 * view draws two badges.
 */
package nara.narisoft.spinner.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/**
 * Builds a small round badge with a text and pins it to a corner of a view through the view's
 * overlay. Sizes and padding are in dp, the text size in sp.
 */
public class BadgeFactory {
    private final Context context;
    private int color = Color.RED;
    private int width = 20;
    private int height = 20;
    private int textColor = Color.WHITE;
    private int textSize = 12;
    private int gravity = Gravity.TOP | Gravity.END;
    private String text = "";
    /**
     * A value of 1 is the default, which keeps the badge inside the view.
     */
    private int position = 1;
    private int paddingX = 0;
    private int paddingY = 0;

    private BadgeFactory(Context context) {
        this.context = context;
    }

    public static BadgeFactory create(Context context) {
        return new BadgeFactory(context);
    }

    public BadgeFactory setColor(int color) {
        this.color = color;
        return this;
    }

    public BadgeFactory setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BadgeFactory setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public BadgeFactory setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public BadgeFactory setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BadgeFactory setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Position 0 centres the badge on the point `padding` in from the gravity's edges; any other
     * value keeps the whole badge inside the view, `padding` in from those edges.
     */
    public BadgeFactory setPosition(int position) {
        this.position = position;
        return this;
    }

    public BadgeFactory setPadding(int paddingX, int paddingY) {
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        return this;
    }

    /**
     * Sizes are rounded to whole pixels, but the text size is passed unrounded as a float.
     */
    public void attachTo(View view) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = dp(width, metrics);
        int h = dp(height, metrics);
        int xAdj = dp(paddingX, metrics);
        int yAdj = dp(paddingY, metrics);
        // Example: with 20 dp at density 2, w is 40, so xAdj becomes -20. With TOP and END gravity
        // in a left-to-right layout, Gravity.apply then sets the right edge at width + 20 and the
        // top at -20. The badge is therefore centred on the corner.
        if (position == 0) {
            xAdj -= w / 2;
            yAdj -= h / 2;
        }
        BadgeDrawable badge = new BadgeDrawable(text, color, textColor,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics),
                gravity, w, h, xAdj, yAdj);
        // Placing the badge before the listener fires covers a view that is already laid out. A
        // view not yet laid out gets an empty box here, and the layout listener corrects it later.
        badge.updateBounds(view);
        view.getOverlay().add(badge);
        view.addOnLayoutChangeListener(badge);
    }

    private static int dp(int value, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics));
    }

    /**
     * A filled rounded shape (a circle when square) with the text centred, placed by gravity in
     * the host view's bounds and re-placed whenever the view is laid out again.
     */
    private static class BadgeDrawable extends Drawable implements View.OnLayoutChangeListener {
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF shape = new RectF();
        private final String text;
        private final int gravity;
        private final int width;
        private final int height;
        private final int xAdj;
        private final int yAdj;

        BadgeDrawable(String text, int color, int textColor, float textSizePx, int gravity,
                int width, int height, int xAdj, int yAdj) {
            this.text = text;
            this.gravity = gravity;
            this.width = width;
            this.height = height;
            this.xAdj = xAdj;
            this.yAdj = yAdj;
            fill.setColor(color);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSizePx);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * The container starts at 0,0 because overlay drawables use the view's own coordinates.
         * Passing the layout direction lets START and END resolve to the correct side in
         * right-to-left layouts.
         */
        void updateBounds(View view) {
            Rect container = new Rect(0, 0, view.getWidth(), view.getHeight());
            Rect out = new Rect();
            Gravity.apply(gravity, width, height, container, xAdj, yAdj, out, view.getLayoutDirection());
            setBounds(out);
            invalidateSelf();
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            updateBounds(v);
        }

        @Override
        public void draw(Canvas canvas) {
            shape.set(getBounds());
            // The radius is half the shorter side, so the shape is a circle when width equals
            // height and a pill otherwise.
            float radius = Math.min(shape.width(), shape.height()) / 2f;
            canvas.drawRoundRect(shape, radius, radius, fill);
            if (text != null && !text.isEmpty()) {
                Paint.FontMetrics m = textPaint.getFontMetrics();
                // Centres the glyph box vertically. For example, an ascent of -12 and a descent of
                // 4 put the baseline 4 px below the centre. Horizontal centring comes from the
                // CENTER alignment set in the constructor.
                float baseline = shape.centerY() - (m.ascent + m.descent) / 2f;
                canvas.drawText(text, shape.centerX(), baseline, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Both paints share the alpha, so the fill and the text fade together.
            fill.setAlpha(alpha);
            textPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
