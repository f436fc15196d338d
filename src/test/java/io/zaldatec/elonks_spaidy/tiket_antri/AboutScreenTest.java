/*
 * Robolectric tests of the about screen. Each test starts from a fully set-up activity. The tests
 * read the side menu panel's children to check the titles, icons, header and background, then
 * check the web viewer's URL and link handling. Other tests click menu items or press back, and
 * read which activity was started and whether the screen is finishing. The NATIVE graphics mode
 * makes the drawables hold real pixels, so the colour checks can read bitmap pixels.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutScreenTest {
    private static final String PACKAGE = "io.zaldatec.elonks_spaidy.tiket_antri.";
    private about screen;

    @Before
    public void open() {
        // setup() runs the activity through creation up to resumed and visible, so the menu and
        // the web viewer are already built.
        screen = Robolectric.buildActivity(about.class).setup().get();
    }

    /**
     * Keeps only the TextView children, in child order. This skips the header ImageView at index
     * 0, so items.get(i) lines up with the titles.
     */
    private List<TextView> menuItems() {
        ViewGroup panel = (ViewGroup) screen.Side_Menu_Layout1.getView();
        List<TextView> items = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i) instanceof TextView) {
                items.add((TextView) panel.getChildAt(i));
            }
        }
        return items;
    }

    /**
     * Clicks every item whose text equals the title exactly. A title with no match clicks nothing
     * and raises no error.
     */
    private void click(String title) {
        for (TextView item : menuItems()) {
            if (item.getText().toString().equals(title)) {
                item.performClick();
            }
        }
    }

    /**
     * Reading the next started activity removes it from the queue. The result is null when no
     * activity was started.
     */
    private String opened() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Expects a BitmapDrawable. Sampling the centre pixel avoids the edges of the icon.
     */
    private static int centre(android.graphics.drawable.Drawable drawable) {
        android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void openingBuildsTheSideMenuAndTheWebViewer() {
        List<TextView> items = menuItems();
        List<String> titles = new ArrayList<>();
        for (TextView item : items) {
            titles.add(item.getText().toString());
        }
        assertEquals(List.of("Utama", "Pengaturan", "Tentang Aplikasi", "Keluar"), titles);
        // home, tools, information, logout: blue, orange, green and red placeholders, in that order.
        int[] iconColours = { 0xFF2196F3, 0xFFFF9800, 0xFF4CAF50, 0xFFE53935 };
        for (int i = 0; i < 4; i++) {
            assertEquals(iconColours[i], centre(items.get(i).getCompoundDrawables()[0]));
        }
        ImageView header = (ImageView) ((ViewGroup) screen.Side_Menu_Layout1.getView()).getChildAt(0);
        assertEquals(0xFF673AB7, centre(header.getDrawable()));
        // p$buat(-10027009): red, green and blue of 0xFF66FFFF with g$alfa 130 as alpha.
        assertEquals(0x8266FFFF, ((ColorDrawable) screen.Side_Menu_Layout1.getView().getBackground()).getColor());

        WebView web = (WebView) screen.Web_Viewer1.getView();
        assertEquals("http://queue.example/tutor/tut.html", shadowOf(web).getLastLoadedUrl());
        // A true result means the client took over this URL instead of loading it. The next line
        // then finds an ACTION_VIEW intent that was started for it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://queue.example/next.html"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals("about", screen.getTitle().toString());
    }

    @Test
    public void menuItemsCloseAndOpenScreensOrTheApplication() {
        // This is the current screen, so nothing opens and the screen stays open.
        click("Tentang Aplikasi");
        assertNull(opened());
        assertFalse(screen.isFinishing());

        click("Utama");
        assertEquals(PACKAGE + "CEK_LOKET", opened());
        assertTrue(screen.isFinishing());

        // A new activity is built for each remaining click, because the previous one is already
        // finishing.
        screen = Robolectric.buildActivity(about.class).setup().get();
        click("Pengaturan");
        assertEquals(PACKAGE + "Setting", opened());
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(about.class).setup().get();
        // This item finishes the screen without starting another one.
        click("Keluar");
        assertNull(opened());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesTheScreenAndOpensCekLoket() {
        screen.onBackPressed();
        assertEquals(PACKAGE + "CEK_LOKET", opened());
        assertTrue(screen.isFinishing());
        assertNotNull(screen.Decoration1);
    }
}
