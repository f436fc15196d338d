/*
 * attach connects a ScaleGestureDetector to the view through its touch listener, replacing any
 * listener set before. Each pinch step multiplies the current scale by the gesture factor, and
 * applyScale clamps the result and writes it to the view.
 */
package nara.narisoft.kuszab86.drawreceipt;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch-zooms a view by changing its scaleX/scaleY, kept between 1 and the max zoom.
 */
public class ViewZoomer {
    private final View view;
    private float maxZoom = 2;
    private float scale = 1;

    private ViewZoomer(View view) {
        this.view = view;
    }

    public static ViewZoomer attach(View view) {
        final ViewZoomer zoomer = new ViewZoomer(view);
        final ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        // Scales compound: at 1.8, a factor of 1.25 gives 2.25, which is clamped
                        // to the default max of 2.
                        zoomer.applyScale(zoomer.scale * d.getScaleFactor());
                        return true;
                    }
                });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // Consumed so the view keeps receiving the rest of the gesture.
                return true;
            }
        });
        return zoomer;
    }

    public ViewZoomer setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        // Re-clamps at once: at scale 2, setMaxZoom(1.5) shrinks the view to 1.5. A max below 1
        // still leaves the scale at 1.
        applyScale(scale);
        return this;
    }

    private void applyScale(float newScale) {
        scale = Math.max(1f, Math.min(newScale, maxZoom));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
