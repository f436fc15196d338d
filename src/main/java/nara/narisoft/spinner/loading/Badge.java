/*
 * Turns the builder's settings into a one-span SpannableString whose span draws the whole content
 * as a rounded box instead of plain glyphs. BadgeBuilder holds the defaults and setters, and build
 * copies every value into a Badge whose fields never change afterwards. toCharSequence picks the
 * string by type and covers it with a BadgeSpan. The layout calls getSize on that span to reserve
 * width and line height, then calls draw to paint it. Both methods rebuild the same paint and use
 * the same boxWidth, so the reserved width always matches the painted box.
 */
package nara.narisoft.spinner.loading;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * An inline badge: a rounded box in the badge colour, outlined in the text colour, holding the
 * number or text picked by the type. Border and margin are in dp, the text size in sp.
 */
public class Badge {
    /**
     * The type values look like bit flags, but content() only matches them one by one. A combined
     * value such as 3, or any unknown value, shows the number.
     */
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_TEXT_SUBTEXT = 4;
    public static final int TYPE_SUBTEXT = 8;

    private final int type;
    private final int number;
    private final String text;
    private final String subText;
    private final Typeface typeface;
    private final int textColor;
    private final int borderWidth;
    private final int margin;
    private final int color;
    private final float textSize;

    private Badge(BadgeBuilder b) {
        type = b.type;
        number = b.number;
        text = b.text;
        subText = b.subText;
        typeface = b.typeface;
        textColor = b.textColor;
        borderWidth = b.borderWidth;
        margin = b.margin;
        color = b.color;
        textSize = b.textSize;
    }

    /**
     * For the text types, text or subText must not be null when only one of them is shown, because
     * content() then returns that field and isEmpty is called on it.
     */
    public CharSequence toCharSequence() {
        String content = content();
        // A span needs at least one character to cover.
        if (content.isEmpty()) {
            content = " ";
        }
        SpannableString result = new SpannableString(content);
        result.setSpan(new BadgeSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    private String content() {
        switch (type) {
            case TYPE_TEXT:
                return text;
            case TYPE_TEXT_SUBTEXT:
                // With both parts shown, an empty subText still leaves a trailing space inside the
                // box.
                return text + " " + subText;
            case TYPE_SUBTEXT:
                return subText;
            default:
                return String.valueOf(number);
        }
    }

    /**
     * Uses the system-wide display metrics rather than a Context, so sizes follow the device
     * density and the system font scale.
     */
    private static float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    private class BadgeSpan extends ReplacementSpan {

        /**
         * Copies the layout's paint so the badge's size and typeface never change the paint that
         * draws the rest of the text.
         */
        private Paint badgePaint(Paint base) {
            Paint p = new Paint(base);
            p.setAntiAlias(true);
            p.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, textSize));
            if (typeface != null) {
                p.setTypeface(typeface);
            }
            return p;
        }

        // Box width: the text, a third of the text size either side, and the border.
        private float boxWidth(Paint p, CharSequence s, float border) {
            // Example: a 42 px text size with text that measures 30 px and a 3 px border gives 30
            // + 28 + 6 = 64 px.
            return p.measureText(s, 0, s.length()) + p.getTextSize() * 2f / 3f + border * 2f;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = badgePaint(paint);
            float border = toPx(TypedValue.COMPLEX_UNIT_DIP, borderWidth);
            float gap = toPx(TypedValue.COMPLEX_UNIT_DIP, margin);
            // fm is null when the layout asks only for the width, so only the width is computed
            // then.
            if (fm != null) {
                // Make the line tall enough for the box and its margin.
                Paint.FontMetricsInt m = p.getFontMetricsInt();
                // The ascent is negative, so subtracting the border and the margin raises the top.
                fm.ascent = Math.round(m.ascent - border - gap);
                fm.descent = Math.round(m.descent + border + gap);
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }
            // Adds the margin on both sides; draw starts the box one margin to the right of x, so
            // the gap is split evenly.
            return Math.round(boxWidth(p, text.subSequence(start, end), border) + gap * 2f);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                int top, int y, int bottom, Paint paint) {
            Paint p = badgePaint(paint);
            CharSequence s = text.subSequence(start, end);
            float border = toPx(TypedValue.COMPLEX_UNIT_DIP, borderWidth);
            float gap = toPx(TypedValue.COMPLEX_UNIT_DIP, margin);
            Paint.FontMetrics m = p.getFontMetrics();
            float left = x + gap;
            // The box runs from the font ascent to the descent around the baseline y, with the
            // border added outside both.
            RectF box = new RectF(left, y + m.ascent - border, left + boxWidth(p, s, border), y + m.descent + border);
            // Half the height as the radius makes both ends fully round.
            float radius = box.height() / 2f;

            p.setStyle(Paint.Style.FILL);
            p.setColor(color);
            canvas.drawRoundRect(box, radius, radius, p);
            if (border > 0) {
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(border);
                p.setColor(textColor);
                // The inset by half the border keeps the whole stroke inside the filled box. The
                // radius shrinks by the same amount so the outline follows the fill's curve.
                box.inset(border / 2f, border / 2f);
                canvas.drawRoundRect(box, radius - border / 2f, radius - border / 2f, p);
            }
            p.setStyle(Paint.Style.FILL);
            p.setColor(textColor);
            // The one third of the text size added after the border matches the padding that
            // boxWidth reserves on each side.
            canvas.drawText(s, 0, s.length(), left + border + p.getTextSize() / 3f, y, p);
        }
    }

    public static class BadgeBuilder {
        private int type = TYPE_NUMBER;
        private int number = 0;
        private String text = "";
        private String subText = "";
        private Typeface typeface;
        private int textColor = Color.WHITE;
        private int borderWidth = 0;
        private int margin = 0;
        private int color = Color.RED;
        private float textSize = 14f;

        public BadgeBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public BadgeBuilder setNumber(int number) {
            this.number = number;
            return this;
        }

        public BadgeBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public BadgeBuilder setSubText(String subText) {
            this.subText = subText;
            return this;
        }

        public BadgeBuilder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public BadgeBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public BadgeBuilder setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public BadgeBuilder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public BadgeBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public BadgeBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Badge build() {
            return new Badge(this);
        }
    }
}
