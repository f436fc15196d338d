/*
 * Tests NaraLoading on the printer screen: its overlay and spinner, the ring it draws around
 * another view, currency formatting, enabling and disabling controls, and the in-memory key-value
 * store with its Firebase and SharedPreferences paths. It also covers badges, encrypted JSON, the
 * network check, and the alpha, font and path helpers. Work that NaraLoading posts to the main
 * looper shows only after the looper is idled, and stored results are read from the OffDB
 * preferences file. recordingLoader replaces the event dispatcher so that raised events can be
 * counted.
 */
package nara.narisoft.spinner.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.util.YailList;

import io.zaldatec.elonks_spaidy.tiket_antri.printer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NaraLoadingTest {
    private printer screen;
    private final List<Object[]> events = new ArrayList<>();

    @Before
    public void open() {
        screen = Robolectric.buildActivity(printer.class).setup().get();
    }

    /** The overlay LoadingLayout stacked over Vertical_Arrangement1. */
    private ViewGroup overlay() {
        // Index 0 is Vertical_Arrangement1 and index 1 is the overlay stacked over it in the
        // RelativeLayout.
        return (ViewGroup) ((ViewGroup) screen.Vertical_Arrangement1.getView().getParent()).getChildAt(1);
    }

    private TextView overlayLabel() {
        // Child 0 of the overlay is the spinner image and child 1 is the text label.
        return (TextView) overlay().getChildAt(1);
    }

    /** A loader on the screen whose events are recorded as {name, args}. */
    private NaraLoading recordingLoader() {
        // The anonymous subclass swaps in its own dispatch delegate, which refuses named events
        // and records generic events, such as AfterInitData, together with their arguments.
        return new NaraLoading(screen) {
            @Override
            public HandlesEventDispatching getDispatchDelegate() {
                return new HandlesEventDispatching() {
                    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
                        return false;
                    }

                    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
                        events.add(new Object[] { eventName, args });
                    }
                };
            }
        };
    }

    /**
     * Thirteen fields: key at 1, amount at 2, code at 3, two counts at 4 and 5, status at 8, name
     * at 9, note at 10 and kind at 12; the row test traces them into the stored row.
     */
    private static YailList item(String key, String kind) {
        return YailList.makeList(new Object[] { "id", key, "1234.5", "K-03", "2", "1", "f6", "f7",
            "Lancar", "Budi", "catatan", "f11", kind });
    }

    private SharedPreferences offDb() {
        return screen.getSharedPreferences("OffDB", Context.MODE_PRIVATE);
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void theScreensOverlayShowsTurnsLabelsAndHides() {
        NaraLoading loading = screen.NaraLoading1;
        assertTrue(screen.Vertical_Arrangement1.getView().getParent() instanceof RelativeLayout);
        assertTrue(((ImageView) overlay().getChildAt(0)).getDrawable() instanceof SpinnerView);
        assertEquals(Color.WHITE, overlayLabel().getCurrentTextColor());
        assertFalse(loading.IsStart());
        assertEquals(View.GONE, overlay().getVisibility());

        loading.Start();
        assertTrue(loading.IsStart());
        assertEquals(View.VISIBLE, overlay().getVisibility());
        loading.UpdateText("Mencari printer");
        assertEquals("Mencari printer", overlayLabel().getText().toString());
        loading.LabelText(20);
        // LabelText takes sp, so 20 sp is converted to pixels with the screen's display metrics
        // before comparing.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
            screen.getResources().getDisplayMetrics()), overlayLabel().getTextSize(), 0.01f);

        loading.Stop();
        assertFalse(loading.IsStart());
        assertEquals(View.GONE, overlay().getVisibility());
    }

    @Test
    public void componentWrapsAnotherViewInARingOfTheProgressColor() {
        NaraLoading loading = new NaraLoading(screen);
        loading.ColorProgress(Color.GREEN);
        Image image = new Image(screen);
        loading.Component(image);
        View view = image.getView();
        // A fixed 40 by 40 layout allows fixed pixels to be sampled: (38, 20) on the right edge
        // and, later, (20, 38) on the bottom edge both lie on the ring.
        view.layout(0, 0, 40, 40);
        assertTrue(((ImageView) view).getDrawable() instanceof SpinnerView);
        assertEquals(Color.GREEN, loading.ColorProgress());
        assertEquals(Color.GREEN, draw(view).getPixel(38, 20));

        loading.ColorProgress(Color.BLUE);
        // A new progress colour shows on the next draw without wrapping the view again.
        assertEquals(Color.BLUE, draw(view).getPixel(20, 38));
        loading.Start();
        assertTrue(loading.IsStart());
        loading.Stop();
        assertFalse(loading.IsStart());
    }

    @Test
    public void getCurrencyFollowsTheSeparatorsAndPattern() {
        NaraLoading loading = new NaraLoading(screen);
        // The default separators are a dot for thousands and a comma for decimals, with at most
        // two decimals, so .891 rounds to ,89.
        assertEquals("1.234.567,89", loading.getCurrency("1234567.891"));
        loading.Currency(",.");
        assertEquals("1,234,567.89", loading.getCurrency("1234567.891"));
        loading.DecimalPatern("#,###.00");
        // The .00 pattern forces two decimals, so 1234.5 prints as 1,234.50.
        assertEquals("1,234.50", loading.getCurrency("1234.5"));
        loading.Currency(".,");
        // The trailing zero is gone after Currency is set again, so this call does not keep the
        // .00 pattern.
        assertEquals("1.234,5", loading.getCurrency("1234.5"));
        assertThrows(NumberFormatException.class, () -> loading.getCurrency("Rp 10"));
    }

    @Test
    public void disableEnableControlsSwitchesEveryViewInsideTheArrangement() {
        View arrangement = screen.Horizontal_Scroll_Arrangement1.getView();
        screen.NaraLoading1.DisableEnableControls(false, screen.Horizontal_Scroll_Arrangement1);
        assertFalse(screen.Button1.getView().isEnabled());
        assertFalse(screen.List_Picker1.getView().isEnabled());
        // Only the children change; the arrangement itself stays enabled.
        assertTrue(arrangement.isEnabled());

        screen.NaraLoading1.DisableEnableControls(true, screen.Horizontal_Scroll_Arrangement1);
        assertTrue(screen.Button1.getView().isEnabled());
        assertTrue(screen.List_Picker1.getView().isEnabled());
    }

    @Test
    public void offlineDataKeepsValuesAndHandsOutCopies() {
        NaraLoading loading = screen.NaraLoading1;
        loading.putValue("b", "2");
        loading.putValue("a", "1");
        // A null value keeps its key, as getKeys shows below, but getValue falls back to the
        // default for it.
        loading.putValue("c", null);
        assertEquals("1", loading.getValue("a", "none"));
        assertEquals("none", loading.getValue("c", "none"));
        assertEquals("none", loading.getValue("x", "none"));

        @SuppressWarnings("unchecked")
        List<String> keys = (List<String>) loading.getKeys();
        // Keys come back sorted, not in the order they were put.
        assertEquals(List.of("a", "b", "c"), keys);
        keys.clear();
        // getKeys hands out a copy, so clearing it leaves the stored data intact.
        assertEquals(List.of("a", "b", "c"), loading.getKeys());

        HashMap<String, Object> map = new HashMap<>();
        map.put("z", "26");
        loading.setDataMap(map);
        // setDataMap copies the map, so a later put on the caller's map is not seen.
        map.put("y", "25");
        assertEquals("26", loading.getValue("z", "none"));
        assertEquals("none", loading.getValue("y", "none"));
        assertEquals(List.of("z"), loading.getKeys());
    }

    @Test
    public void loadFromFirebaseClearsTheDataAndAsksForEachTag() {
        NaraLoading loading = screen.NaraLoading1;
        loading.putValue("old", "1");
        final List<String> asked = new ArrayList<>();
        FirebaseDB db = new FirebaseDB(screen) {
            @Override
            public void GetValue(String tag, Object valueIfTagNotThere) {
                asked.add(tag);
            }
        };
        loading.loadFromFirebase(YailList.makeList(new Object[] { "A-001", "A-002", "A-003" }), db);
        // The GetValue calls run from the main looper, so it is idled before they are checked; the
        // old value is gone afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("A-001", "A-002", "A-003"), asked);
        assertEquals(List.of(), loading.getKeys());
    }

    @Test
    public void aFullBatchIsStoredAsRowsAndSentWithAfterInitData() throws Exception {
        NaraLoading loading = recordingLoader();
        // Loading two tags sets the batch size to two, and each addItem then counts toward it.
        loading.loadFromFirebase(YailList.makeList(new Object[] { "A-001", "A-002" }), new FirebaseDB(screen));
        loading.addItem(item("A-001", "P1"));
        loading.addItem(item("A-002", "K1"));
        shadowOf(Looper.getMainLooper()).idle();

        JSONArray rows = new JSONArray(offDb().getString("gplist", "[]"));
        assertEquals(2, rows.length());
        JSONArray first = rows.getJSONArray(0);
        // The row columns come from the item: the name with the key in brackets; the two counts
        // with a fixed label plus the note; the amount formatted by getCurrency plus the status;
        // an icon; 0; and the code.
        assertEquals("Budi\n(A-001)", first.getString(0));
        assertEquals("2/1 (Frek. Tunggak pokok/bunga)\ncatatan", first.getString(1));
        assertEquals("1.234,50\nLancar", first.getString(2));
        // Kind P1 maps to icon2 and kind K1 maps to icon1.
        assertEquals("//icon2.png", first.getString(3));
        assertEquals(0, first.getInt(4));
        assertEquals("K-03", first.getString(5));
        assertEquals("//icon1.png", rows.getJSONArray(1).getString(3));

        assertEquals(1, events.size());
        assertEquals("AfterInitData", events.get(0)[0]);
        List<?> sent = (List<?>) ((Object[]) events.get(0)[1])[0];
        assertEquals(2, sent.size());
        assertEquals("Budi\n(A-001)", ((List<?>) sent.get(0)).get(0));
        // After the batch, the keys are the loaded tags.
        assertEquals(List.of("A-001", "A-002"), loading.getKeys());
    }

    @Test
    public void initDataRunsOnlyWhenTheBatchCountIsReachedExactly() {
        NaraLoading loading = recordingLoader();
        loading.addItem(item("A-000", "P"));
        shadowOf(Looper.getMainLooper()).idle();
        // Items added before any loadFromFirebase call never complete a batch.
        assertFalse(offDb().contains("gplist"));

        loading.loadFromFirebase(YailList.makeList(new Object[] { "A-001", "A-002" }), new FirebaseDB(screen));
        loading.addItem(item("A-001", "P"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offDb().contains("gplist"));
        assertTrue(events.isEmpty());

        loading.addItem(item("A-002", "P"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offDb().contains("gplist"));
        assertEquals(1, events.size());

        // Removing the list proves that a third item, past the count of two, does not save again;
        // only an exact match triggers the save.
        offDb().edit().remove("gplist").commit();
        loading.addItem(item("A-003", "P"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offDb().contains("gplist"));
        assertEquals(1, events.size());
    }

    @Test
    public void saveToPrefsStoresEachKeyAsJson() throws Exception {
        NaraLoading loading = screen.NaraLoading1;
        loading.putValue("antrian", YailList.makeList(new Object[] { "A-001", 3 }));
        loading.putValue("loket", "Loket 2");
        loading.saveToPrefs();
        shadowOf(Looper.getMainLooper()).idle();
        JSONArray antrian = new JSONArray(offDb().getString("antrian", "[]"));
        assertEquals("A-001", antrian.getString(0));
        assertEquals(3, antrian.getInt(1));
        // Strings are stored JSON-encoded with their quotes, and lists are stored as JSON arrays.
        assertEquals("\"Loket 2\"", offDb().getString("loket", null));
    }

    @Test
    public void addBadgeDrawsTheBadgeInTheTopRightCorner() {
        NaraLoading loading = screen.NaraLoading1;
        loading.setBadgeColor(Color.RED);
        View view = screen.Label1.getView();
        view.layout(0, 0, 200, 200);
        // Before addBadge the top-right sample point is not red, so the later check proves the
        // badge drew there.
        assertNotEquals(Color.RED, draw(view).getPixel(168, 22));

        loading.addBadge("5", 1, screen.Label1);
        Bitmap drawn = draw(view);
        // On the 200 px view, (168, 22) lies near the top-right corner inside the badge, while
        // (30, 170) near the bottom-left stays unpainted.
        assertEquals(Color.RED, drawn.getPixel(168, 22));
        assertNotEquals(Color.RED, drawn.getPixel(30, 170));
    }

    private String labelText() {
        return ((TextView) screen.Label1.getView()).getText().toString();
    }

    @Test
    public void setBadgeTextReplacesTheBadgeInsteadOfStacking() {
        NaraLoading loading = screen.NaraLoading1;
        loading.setBadgeText("5", "", 0, false, screen.Label1);
        assertEquals("Status 5", labelText());
        loading.setBadgeText("7", "", 0, false, screen.Label1);
        // Each call replaces the earlier badge after the label text instead of adding another one.
        assertEquals("Status 7", labelText());
        loading.setBadgeText("baru", "", 0, false, screen.Label1);
        // A non-numeric badge with no extra text and mode 0 shows 0.
        assertEquals("Status 0", labelText());
        loading.setBadgeText("baru", "info", 2, false, screen.Label1);
        assertEquals("Status baru info", labelText());
    }

    @Test
    public void encryptedJsonComesBackOnlyWithTheSamePass() {
        NaraLoading loading = screen.NaraLoading1;
        YailList values = YailList.makeList(new Object[] { "A-001", 3, true });
        String sealed = loading.toEncryptedJson(values, "rahasia");
        // With a pass, the plain text does not appear in the output.
        assertFalse(sealed.contains("A-001"));
        assertEquals(values, loading.fromEncryptedJson(sealed, "rahasia"));
        // A wrong pass gives an empty string instead of throwing.
        assertEquals("", loading.fromEncryptedJson(sealed, "salah"));

        String plain = loading.toEncryptedJson(values, "");
        // An empty pass leaves the value as plain JSON, and decoding it needs the same empty pass.
        assertEquals("[\"A-001\",3,true]", plain);
        assertEquals(values, loading.fromEncryptedJson(plain, ""));
    }

    @Test
    public void isAvailableFollowsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(screen.NaraLoading1.isAvailable());
        // With no active network info, isAvailable returns false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(screen.NaraLoading1.isAvailable());
    }

    @Test
    public void withAlphaReplacesOnlyAnAlphaInRange() {
        NaraLoading loading = screen.NaraLoading1;
        assertEquals(0x80FF0000, loading.withAlpha(0xFFFF0000, 128));
        // 256 is outside the range 0 to 255, so the colour comes back unchanged.
        assertEquals(0xFFFF0000, loading.withAlpha(0xFFFF0000, 256));
    }

    @Test
    public void setFontTakesTheDefaultForEmptyAndThrowsForAMissingAsset() {
        NaraLoading loading = screen.NaraLoading1;
        // A new String instance is used instead of the literal, so the empty case is checked by
        // content; this call must not throw.
        loading.setFont(new String(""));
        // A font name with no matching asset throws.
        assertThrows(RuntimeException.class, () -> loading.setFont("tidakada.ttf"));
    }

    @Test
    public void resolvePathHandlesItsFourForms() {
        NaraLoading loading = screen.NaraLoading1;
        assertEquals("/x", loading.resolvePath("file:///x"));
        assertEquals("a", loading.resolvePath("//a"));
        assertEquals(Environment.getExternalStorageDirectory() + "/a", loading.resolvePath("/a"));
        assertEquals("a", loading.resolvePath("a"));
    }
}
