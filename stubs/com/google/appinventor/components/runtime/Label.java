// Stand-in for the builder's Label component: a TextView.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Shows Text as plain text only; App Inventor's Label can render HTML via HTMLFormat.
 */
public class Label extends AndroidViewComponent {

    private final TextView view;

    public Label(ComponentContainer container) {
        super(container);
        view = new TextView(container.$context());
        view.setTextColor(Color.BLACK);
        view.setTextSize(14.0f);
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int color) {
        view.setTextColor(color);
    }

    /**
     * Size in scaled pixels (sp).
     */
    public void FontSize(float size) {
        view.setTextSize(size);
    }

}
