/*
 * A Drawable that draws an open ring and spins it while its animator runs. The ValueAnimator moves
 * from 0 to 360 at a constant speed and repeats forever. Each update stores the angle and
 * invalidates the drawable, and draw uses that angle as the arc's starting point. wrapView
 * installs a new ring on a view. Nothing turns until start is called.
 */
package nara.narisoft.spinner.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * A loading ring: a 270 degree arc that turns once a second while running.
 */
public class SpinnerView extends Drawable implements Animatable {
    private static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ValueAnimator animator;
    private float angle = 0;

    public SpinnerView() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast to Float matches the float values that ofFloat produces.
                angle = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    /**
     * An ImageView shows the ring as its image; any other view gets it as its background.
     */
    public static SpinnerView wrapView(View view) {
        SpinnerView spinner = new SpinnerView();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(spinner);
        } else {
            view.setBackground(spinner);
        }
        return spinner;
    }

    /**
     * setColor replaces the paint's alpha as well, so it cancels any earlier setAlpha.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void start() {
        // Skipping the call while the animator is already started keeps a second start from
        // restarting the turn at 0 degrees.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Cancelling leaves the angle at its last value, so the ring stays drawn, still, at that
        // position.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        if (size <= 0) {
            return;
        }
        // Example: with 100 px bounds, the stroke is 10, half is 45, and the arc box is 90 px
        // wide. The stroke reaches 5 px past that box, exactly to the 100 px edge.
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float half = (size - stroke) / 2f;
        arcBounds.set(b.exactCenterX() - half, b.exactCenterY() - half,
                b.exactCenterX() + half, b.exactCenterY() + half);
        // Subtracting 90 degrees starts the arc at the top, because the canvas measures 0 degrees
        // at three o'clock.
        canvas.drawArc(arcBounds, angle - 90f, SWEEP, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
