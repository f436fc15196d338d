/*
 * Lays out a receipt as a vertical list of items, then paints them onto one bitmap. The style
 * setters only affect items added after them. The background colour and both margins are read when
 * buildBitmap runs, except that line widths use the left/right margin current at add time, so
 * setMargin should come before addLine or addThickLine. buildBitmap sizes the bitmap from the item
 * heights, fills the background, then draws each item just below the previous one.
 */
package nara.narisoft.kuszab86.drawreceipt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects receipt items top to bottom and renders them into one bitmap. Each item takes the
 * typeface, colour, size and alignment that are current when it is added.
 */
public class ReceiptCanvas {
    private final int width;
    private final List<ReceiptItem> items = new ArrayList<>();
    private Typeface typeface = Typeface.DEFAULT;
    private int fontColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    private float textSize = 16;
    private Align align = Align.LEFT;
    private int marginTopBottom = 0;
    private int marginLeftRight = 0;

    public ReceiptCanvas(int width) {
        this.width = width;
    }

    public ReceiptCanvas setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public ReceiptCanvas setFontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public ReceiptCanvas setTextSize(float size) {
        this.textSize = size;
        return this;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public void setMargin(int marginTopBottom, int marginLeftRight) {
        this.marginTopBottom = marginTopBottom;
        this.marginLeftRight = marginLeftRight;
    }

    public void addText(String text, boolean newLine) {
        TextItem item = new TextItem(text);
        item.setTypeface(typeface);
        item.setColor(fontColor);
        item.setTextSize(textSize);
        item.setAlign(align);
        item.setNewLine(newLine);
        items.add(item);
    }

    public void addParagraph() {
        // The gap is the current text size truncated to whole pixels; 16.7 gives 16.
        items.add(new SpaceItem((int) textSize));
    }

    public void addBlankSpace(int height) {
        items.add(new SpaceItem(height));
    }

    public void addLine() {
        // Width excludes both side margins as they are now: a width of 384 with margin 10 gives
        // 364. Changing the margin later does not resize the line.
        LineItem item = new LineItem(width - marginLeftRight * 2);
        item.setColor(fontColor);
        item.setAlign(align);
        items.add(item);
    }

    public void addThickLine(int thickness) {
        // Thickness must be positive and margins under half the width, since Bitmap.createBitmap
        // rejects a zero or negative size.
        Bitmap bar = Bitmap.createBitmap(width - marginLeftRight * 2, thickness, Bitmap.Config.ARGB_8888);
        bar.eraseColor(fontColor);
        addBitmap(bar);
    }

    public void addBitmap(Bitmap bitmap) {
        BitmapItem item = new BitmapItem(bitmap);
        item.setAlign(align);
        items.add(item);
    }

    public Bitmap buildBitmap() {
        int height = marginTopBottom * 2;
        for (ReceiptItem item : items) {
            height += item.getHeight();
        }
        // Height is both top and bottom margins plus every item height. With no items and margin 0
        // it is 0, raised to 1 because createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        // Drawing starts below the top margin, at the left margin, and each item advances y by its
        // own height, matching the sum used for the bitmap size.
        float y = marginTopBottom;
        for (ReceiptItem item : items) {
            item.draw(canvas, marginLeftRight, y);
            y += item.getHeight();
        }
        return bitmap;
    }
}
