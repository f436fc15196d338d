package nara.narisoft.kuszab86.drawreceipt;

import android.graphics.Canvas;

/**
 * One element of a receipt: it draws itself at (x, y) and reports its vertical height.
 */
public interface ReceiptItem {
    /**
     * Method to get the height of this receipt item
     */
    public int getHeight();

    /**
     * Method for drawing the receipt item
     * @param canvas the canvas to draw on
     * @param x the xposition on the canvas
     * @param y the yposition on the canvas
     */
    public void draw(Canvas canvas, float x, float y);
}
