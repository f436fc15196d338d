/*
 * Draws a horizontal line of fixed width as a receipt item that takes 6 pixels of height. The
 * line's color and alignment live in its Paint, and alignment only moves the line's starting x.
 */
package nara.narisoft.kuszab86.drawreceipt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

public class LineItem implements ReceiptItem {

    private int lineWidth;
    private Paint paint;

    public LineItem(int width){
        paint = new Paint();
        lineWidth = width;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas, float x, float y) {
        // text align needs to be considered
        float posX = computeX(canvas, x);

        // The line runs lineWidth pixels from the aligned start, 5 pixels below y, which keeps it
        // inside the 6 pixels that getHeight reports.
        canvas.drawLine(posX,y+5,posX+lineWidth,y+5,paint);
    }

    /**
     * CENTER adds half of the canvas width the line leaves free, using integer division, and RIGHT
     * adds all of it. LEFT leaves x as given.
     */
    private float computeX(Canvas canvas, float x) {
        float posX = x;
        if (paint.getTextAlign().equals(Align.CENTER)){
            posX += ((canvas.getWidth() - lineWidth)/2);
        } else if (paint.getTextAlign().equals(Align.RIGHT)){
            posX += canvas.getWidth() - lineWidth;
        }

        return posX;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeight() {
        return 6;

    }

    public int getColor(){
        return paint.getColor();
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public void setAlign(Align a){
        paint.setTextAlign(a);
    }

    public Align getAlign(){
        return paint.getTextAlign();
    }

}
