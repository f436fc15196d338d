/*
 * Reserves blank vertical space in a receipt. It draws nothing and reports the height passed to
 * its constructor.
 */
package nara.narisoft.kuszab86.drawreceipt;

import android.graphics.Canvas;

public class SpaceItem implements ReceiptItem {
    private int blankSpace;
    public SpaceItem(int blank){
        blankSpace = blank;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas, float x, float y) {
        // do not draw anything
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeight() {
        return blankSpace;

    }
}
