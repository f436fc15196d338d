// Stand-in for the builder's arrangement base: a LinearLayout that holds child components,
// inside a HorizontalScrollView when scrollable.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class HVArrangement extends AndroidViewComponent implements ComponentContainer {

    private final LinearLayout layout;
    private final ViewGroup view;
    private int backgroundColor = Color.TRANSPARENT;
    private int horizontalGravity = Gravity.LEFT;
    private int verticalGravity = Gravity.TOP;

    /**
     * @param orientation LinearLayout.HORIZONTAL or LinearLayout.VERTICAL
     * @param scrollable true wraps the layout in a HorizontalScrollView
     */
    public HVArrangement(ComponentContainer container, int orientation, boolean scrollable) {
        super(container);
        Activity context = container.$context();
        layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setGravity(horizontalGravity | verticalGravity);
        if (scrollable) {
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.addView(layout);
            view = scrollView;
        } else {
            view = layout;
        }
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public Activity $context() {
        return container.$context();
    }

    /**
     * Adds the child's view to the inner layout, sized to its content until the child sets
     * Width or Height.
     */
    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView(), new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void BackgroundColor(int color) {
        backgroundColor = color;
        view.setBackgroundColor(color);
    }

    public int BackgroundColor() {
        return backgroundColor;
    }

    /**
     * 1 left, 2 right, 3 center; other values are ignored.
     */
    public void AlignHorizontal(int alignment) {
        switch (alignment) {
            case 1:
                horizontalGravity = Gravity.LEFT;
                break;
            case 2:
                horizontalGravity = Gravity.RIGHT;
                break;
            case 3:
                horizontalGravity = Gravity.CENTER_HORIZONTAL;
                break;
            default:
                return;
        }
        layout.setGravity(horizontalGravity | verticalGravity);
    }

    /**
     * 1 top, 2 center, 3 bottom; other values are ignored.
     */
    public void AlignVertical(int alignment) {
        switch (alignment) {
            case 1:
                verticalGravity = Gravity.TOP;
                break;
            case 2:
                verticalGravity = Gravity.CENTER_VERTICAL;
                break;
            case 3:
                verticalGravity = Gravity.BOTTOM;
                break;
            default:
                return;
        }
        layout.setGravity(horizontalGravity | verticalGravity);
    }
}
