/*
 * Checks the DrawReceipt component on the printer screen. Because the licence check refuses, every
 * build call gives an empty result and writes nothing, while the property setters still keep their
 * values. A view passed to RegisView zooms under a two-finger pinch, up to MaxZoom. The pinch
 * helper feeds real MotionEvents through dispatchTouchEvent.
 */
package nara.narisoft.kuszab86.drawreceipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Image;

import io.zaldatec.elonks_spaidy.tiket_antri.printer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawReceiptTest {
    private printer screen;
    private DrawReceipt receipt;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(printer.class).setup().get();
        receipt = screen.DrawReceipt1;
    }

    /**
     * Builds a finger event with one pointer per x value, pointer ids counting up from 0, all at
     * y=300; the trailing zeros and ones are meta state, button state, x and y precision, device
     * id, edge flags, source and flags.
     */
    private static MotionEvent event(long downTime, int action, float... xs) {
        int count = xs.length;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers start 200 px apart around x=500 and spread step by step until they are `spread` apart. */
    private static void pinch(View view, float spread) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 400));
        // The action carries pointer index 1 in its index bits, marking the second finger going
        // down while the first stays at x=400.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 600));
        // The spread grows by 20 px per move. For a spread of 320 that gives spans 220 to 320,
        // which is six moves, ending with the fingers at 340 and 660. The 10 ms sleep moves the
        // clock forward so each move gets a later event time.
        for (float span = 220; span <= spread; span += 20) {
            SystemClock.sleep(10);
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 500 - span / 2, 500 + span / 2));
        }
    }

    @Test
    public void licenceCheckRefusesSoNoReceiptIsMadeAndPropertiesAreKept() {
        assertFalse(receipt.isAuthorized());
        assertEquals(0xFF000000, receipt.FontColor());
        receipt.TextSize(22);
        receipt.FontColor(0xFF212121);
        receipt.BackgroundColor(0xFFFFFFFF);
        receipt.MaxZoom(3);
        receipt.ReceiptBuilder(384);
        receipt.AddText("A-001", true);
        receipt.AddLine(2);
        receipt.AddImageWithMaxWidth("missing.png", 100);
        // Empty strings from both build methods mean nothing was drawn or saved.
        assertEquals("", receipt.ReceiptBuildImage());
        assertEquals("", receipt.SaveReceiptBuildImage("/struk.png"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "struk.png").exists());
        Image image = new Image(screen);
        receipt.ReceiptBuildToView(image);
        assertNull(((ImageView) image.getView()).getDrawable());
        assertEquals(22, receipt.TextSize(), 0);
        assertEquals(0xFF212121, receipt.FontColor());
        assertEquals(0xFFFFFFFF, receipt.BackgroundColor());
        assertEquals(3, receipt.MaxZoom(), 0);
    }

    @Test
    public void regisViewLetsAPinchZoomTheViewUpToMaxZoom() {
        receipt.MaxZoom(3);
        Image wide = new Image(screen);
        receipt.RegisView(wide);
        assertEquals(1, wide.getView().getScaleX(), 0);
        // A 2000 px spread is ten times the starting 200 px span, far above MaxZoom 3, so the
        // scale stops at exactly 3.
        pinch(wide.getView(), 2000);
        assertEquals(3, wide.getView().getScaleX(), 0);
        assertEquals(3, wide.getView().getScaleY(), 0);

        Image small = new Image(screen);
        receipt.RegisView(small);
        // A 320 px spread is 1.6 times the starting span, so the scale lies strictly between 1 and
        // the cap, and is the same on both axes.
        pinch(small.getView(), 320);
        float scale = small.getView().getScaleX();
        assertTrue(scale > 1 && scale < 3);
        assertEquals(scale, small.getView().getScaleY(), 0);
    }
}
