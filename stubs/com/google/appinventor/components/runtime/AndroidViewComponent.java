// Stand-in for the builder's AndroidViewComponent: base of components shown as an Android view,
// with the Width and Height properties every visible component has.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
    /**
     * Property value for a size that fills the parent.
     */
    private static final int FILL_PARENT = -2;

    protected final ComponentContainer container;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
    }

    public abstract View getView();

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container.$form();
    }

    public void Width(int px) {
        ViewGroup.LayoutParams params = layoutParams();
        params.width = toLayoutSize(px);
        getView().setLayoutParams(params);
    }

    public void Height(int px) {
        ViewGroup.LayoutParams params = layoutParams();
        params.height = toLayoutSize(px);
        getView().setLayoutParams(params);
    }

    /**
     * The view's own params, or new wrap-content ones when it has none yet (a parent that needs
     * its own params type converts these when the view is added).
     */
    private ViewGroup.LayoutParams layoutParams() {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }

    /**
     * -2 fills the parent, any other negative size is automatic, 0 and up are pixels.
     */
    private static int toLayoutSize(int px) {
        if (px == FILL_PARENT) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return (px < 0) ? ViewGroup.LayoutParams.WRAP_CONTENT : px;
    }
}
