// Stand-in for the builder's side menu layout: a vertical panel with a header image followed by
// clickable item rows.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.IOException;

public class MakeroidSideMenuLayout extends AndroidViewComponent {

    private static final String LOG_TAG = "MakeroidSideMenuLayout";

    private final LinearLayout panel;
    private final ImageView header;

    public MakeroidSideMenuLayout(ComponentContainer container) {
        super(container);
        panel = new LinearLayout(container.$context());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        header = new ImageView(container.$context());
        panel.addView(header);
        container.$add(this);
    }

    @Override
    public View getView() {
        return panel;
    }

    public void BackgroundColor(int color) {
        panel.setBackgroundColor(color);
    }

    /**
     * Shows the image at path in the header; a missing image is logged and leaves the header as
     * it was.
     */
    public void HeaderBackgroundImage(String path) {
        try {
            header.setImageDrawable(MediaUtil.getBitmapDrawable(container.$form(), path));
        } catch (IOException e) {
            Log.e(LOG_TAG, "HeaderBackgroundImage: unable to load " + path);
        }
    }

    /**
     * Adds a row with the title and, on its left, the image at the given path. The two flags and
     * the number are accepted as the screen passes them but not used by this stand-in.
     */
    public void AddItem(final String title, String image, boolean flag1, boolean flag2, int number) {
        TextView row = new TextView(container.$context());
        row.setText(title);
        try {
            BitmapDrawable icon = MediaUtil.getBitmapDrawable(container.$form(), image);
            row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } catch (IOException e) {
            Log.e(LOG_TAG, "AddItem: unable to load " + image);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnMenuItemClick(title);
            }
        });
        panel.addView(row);
    }

    public void OnMenuItemClick(String title) {
        EventDispatcher.dispatchEvent(this, "OnMenuItemClick", title);
    }
}
