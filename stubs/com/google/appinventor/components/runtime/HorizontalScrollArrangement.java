// Stand-in for the builder's horizontal scroll arrangement: a horizontal HVArrangement inside a
// HorizontalScrollView.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalScrollArrangement extends HVArrangement {

    public HorizontalScrollArrangement(ComponentContainer container) {
        super(container, LinearLayout.HORIZONTAL, true);
    }
}
