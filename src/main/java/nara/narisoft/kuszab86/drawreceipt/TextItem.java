/*
 * Draws one string as a receipt item, with its own Paint holding the color, size, typeface and
 * alignment. It reports the text size as its height only when newLine is set, and 0 otherwise.
 */
package nara.narisoft.kuszab86.drawreceipt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;

public class TextItem implements ReceiptItem {
    private String text;
    private Paint paint;
    /**
     * Defaults to false, so a new item reports a height of 0 until setNewLine(true) is called.
     */
    private boolean newLine;

    public TextItem(String txt){
        paint = new Paint();
        text = txt;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas, float x, float y) {
        canvas.drawText(text,computeX(canvas, x), computeBaseline(y),paint);
    }

    /**
     * Converts the top y given by the caller into the text baseline. With an ascent of -22, text
     * drawn at y 100 gets baseline 122, so the tops of the glyphs sit near y.
     */
    private float computeBaseline(float y) {
        float baseline = -paint.ascent(); // ascent() is negative
        return baseline + y;
    }

    /**
     * Unlike the line and bitmap items, CENTER and RIGHT ignore x here and return the canvas
     * middle or right edge. Paint's own alignment then centers the text on that point or ends it
     * there.
     */
    private float computeX(Canvas canvas, float x) {
        float posX = x;
        if (paint.getTextAlign().equals(Align.CENTER)){
            posX = canvas.getWidth() / 2;
        } else if (paint.getTextAlign().equals(Align.RIGHT)){
            posX = canvas.getWidth();
        }

        return posX;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeight() {
        // The height is the text size truncated to int, so 24.7 gives 24.
        if(newLine){
            return (int)getTextSize();
        }
        return 0;

    }

    public String getText(){
        return text;
    }

    public void setText(String txt){
        text = txt;
    }

    public int getColor(){
        return paint.getColor();
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public float getTextSize(){
       return paint.getTextSize();
    }

    public void setTextSize(float size){
        paint.setTextSize(size);
    }

    public Typeface getTypeface(){
         return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface){
         paint.setTypeface(typeface);
    }

    public void setAlign(Align a){
        paint.setTextAlign(a);
    }

    public Align getAlign(){
        return paint.getTextAlign();
    }

    public void setNewLine(boolean newLn){
        newLine = newLn;
    }

    public boolean isNewLine(){
        return newLine;
    }
}
