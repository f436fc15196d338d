/*
 * Draws a bitmap as one receipt item whose height is the bitmap's height. Its top sits at the
 * given y, and its horizontal position follows the text alignment stored in the item's own Paint.
 */
package nara.narisoft.kuszab86.drawreceipt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

public class BitmapItem implements ReceiptItem {
    private Paint paint;
    private Bitmap bitmap;

    public BitmapItem(Bitmap bmp){
        paint = new Paint();
        bitmap = bmp;
    }

    public void setAlign(Align a){
        paint.setTextAlign(a);
    }

    public Align getAlign(){
        return paint.getTextAlign();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas, float x, float y) {
        canvas.drawBitmap(bitmap, computeX(canvas, x), computeBaseline(y), paint);
    }

    private float computeBaseline(float y) {
        // The bitmap's top sits at y, so it fills exactly the getHeight() rows below y.
        return y;
    }

    /**
     * LEFT keeps x as given. CENTER adds half of the canvas width the bitmap leaves free, using
     * integer division: a 384-wide canvas and a 200-wide bitmap give x + 92. RIGHT adds all of
     * that spare width, so with x at 0 the bitmap's right edge meets the canvas edge.
     */
    private float computeX(Canvas canvas, float x) {
        float posX = x;
        if (paint.getTextAlign().equals(Align.CENTER)){
            posX += ((canvas.getWidth() - bitmap.getWidth())/2);
        } else if (paint.getTextAlign().equals(Align.RIGHT)){
            posX += canvas.getWidth() - bitmap.getWidth();
        }

        return posX;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }
}
