/*
 * Exercises ImageEditor on the printer screen, using native graphics so bitmaps hold real pixels.
 * Inputs come either from assets (paths starting with two slashes) or from PNGs written under
 * external storage. Each edit is read back from the save path set just before it. The tests cover
 * circle cropping, centre cropping, resizing, reflection, resizing a component's image, missing
 * inputs, fileExists and the path forms.
 */
package nara.narisoft.kuszab86.drawreceipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Image;

import io.zaldatec.elonks_spaidy.tiket_antri.printer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {
    private static final int COLOUR = 0xFF4CAF50;
    private static final int EDGE = 0xFFE53935;
    private static final int HOME_BLUE = 0xFF2196F3;
    private static final int LOGO_PURPLE = 0xFF673AB7;
    private printer screen;
    private ImageEditor editor;
    private String storage;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(printer.class).setup().get();
        editor = new ImageEditor(screen);
        storage = Environment.getExternalStorageDirectory().getPath();
    }

    private static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private void put(String name, Bitmap bitmap) throws IOException {
        // Names are relative to storage and start with a slash; parent folders are created so
        // nested names such as /foto/antrian.png can be written.
        new File(storage + name).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(storage + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap read(String path) {
        return BitmapFactory.decodeFile(path);
    }

    private Bitmap asset(String name) throws IOException {
        try (InputStream in = screen.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * A circle fitted to a square leaves the corners transparent, while the centre and a point one
     * eighth down from the top keep the source colour, because both lie inside the circle; for
     * side 160 that point is (80, 20).
     */
    private static void assertCircleOf(Bitmap bitmap, int side, int colour) {
        assertEquals(side, bitmap.getWidth());
        assertEquals(side, bitmap.getHeight());
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(0, Color.alpha(bitmap.getPixel(side - 1, side - 1)));
        assertEquals(colour, bitmap.getPixel(side / 2, side / 2));
        assertEquals(colour, bitmap.getPixel(side / 2, side / 8));
    }

    @Test
    public void roundCornerCropsToACircleShowsAndSavesIt() throws IOException {
        Image image = new Image(screen);
        editor.setSavePath("/round/shown.png");
        // The double slash reads tiketlogo.png from assets; true also shows the result on the
        // Image as well as saving it.
        editor.roundCornerImage(image, "//tiketlogo.png", true);
        assertCircleOf(((BitmapDrawable) ((ImageView) image.getView()).getDrawable()).getBitmap(), 160, LOGO_PURPLE);
        assertCircleOf(read(storage + "/round/shown.png"), 160, LOGO_PURPLE);

        put("/foto/antrian.png", asset("home.png"));
        editor.setSavePath("/bulat/foto.png");
        // The file-based edits return the full storage path of the saved file.
        assertEquals(storage + "/bulat/foto.png", editor.roundCornerToFile("/foto/antrian.png"));
        Bitmap home = read(storage + "/bulat/foto.png");
        assertCircleOf(home, 48, HOME_BLUE);
        assertEquals(HOME_BLUE, asset("home.png").getPixel(6, 6));
        // Pixel (6, 6) is blue in the source, but it lies about 25.5 px from the centre (24, 24)
        // of the 48 px image, beyond the 24 px radius, so the crop clears it.
        assertEquals(0, Color.alpha(home.getPixel(6, 6)));
    }

    @Test
    public void cropResizeAndReflectWriteTheReshapedImage() throws IOException {
        Bitmap banded = solid(40, 20, COLOUR);
        // Columns 0 to 7 and 32 to 39 are painted red, leaving the middle columns 8 to 31 in the
        // test colour.
        for (int x : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 32, 33, 34, 35, 36, 37, 38, 39 }) {
            for (int y = 0; y < 20; y++) {
                banded.setPixel(x, y, EDGE);
            }
        }
        put("/banded.png", banded);
        editor.setSavePath("/crop.png");
        assertEquals(storage + "/crop.png", editor.centerCropToFile("/banded.png", 10, 10));
        Bitmap crop = read(storage + "/crop.png");
        assertEquals(10, crop.getWidth());
        assertEquals(10, crop.getHeight());
        // A centred 10 by 10 crop keeps only the middle of the 40 px width, so every top and
        // bottom pixel is the inner colour, which shows both red bands were cut away.
        for (int x = 0; x < 10; x++) {
            assertEquals(COLOUR, crop.getPixel(x, 0));
            assertEquals(COLOUR, crop.getPixel(x, 9));
        }

        put("/foto/antrian.png", asset("tiketlogo.png"));
        editor.setSavePath("/ubah/f25.png");
        assertEquals(storage + "/ubah/f25.png", editor.resizeToFile("/foto/antrian.png", 25));
        Bitmap resized = read(storage + "/ubah/f25.png");
        assertEquals(25, resized.getWidth());
        // Only the width is given; the height follows the source's aspect ratio, giving 25 by 10
        // here.
        assertEquals(10, resized.getHeight());
        assertEquals(LOGO_PURPLE, resized.getPixel(12, 5));

        // home.png's lower half, flipped, begins with its 4 transparent bottom rows under a 4-row gap.
        editor.setSavePath("/out/reflected.png");
        // This method returns the save path alone, without the storage prefix that the other file
        // methods add.
        assertEquals("/out/reflected.png", editor.reflectToFile("//home.png"));
        Bitmap reflected = read(storage + "/out/reflected.png");
        assertEquals(48, reflected.getWidth());
        // 72 is the 48 px image plus half its height added below it.
        assertEquals(72, reflected.getHeight());
        assertEquals(HOME_BLUE, reflected.getPixel(24, 24));
        assertEquals(HOME_BLUE, reflected.getPixel(24, 43));
        assertEquals(0, Color.alpha(reflected.getPixel(24, 50)));
        assertEquals(0, Color.alpha(reflected.getPixel(24, 55)));
        int near = reflected.getPixel(24, 56);
        int far = reflected.getPixel(24, 71);
        // The reflection fades downward: the row just under the gap has at most 0x70 alpha, and
        // alpha falls with distance but is still above zero at the last row.
        assertTrue(Color.alpha(near) <= 0x70 && Color.alpha(near) > Color.alpha(far) && Color.alpha(far) > 0);
        assertTrue(Color.blue(near) > Color.red(near));

        Image shown = new Image(screen);
        Bitmap displayed = solid(40, 20, COLOUR);
        ((ImageView) shown.getView()).setImageBitmap(displayed);
        editor.setSavePath("/out/component.png");
        assertEquals(storage + "/out/component.png", editor.resizeComponentImage(shown, 20));
        // The resize must not recycle the bitmap that the Image is showing.
        assertFalse(displayed.isRecycled());
        Bitmap component = read(storage + "/out/component.png");
        assertEquals(20, component.getWidth());
        assertEquals(10, component.getHeight());
        assertEquals(COLOUR, component.getPixel(10, 5));
        // An Image with no drawable gives an empty string.
        assertEquals("", editor.resizeComponentImage(new Image(screen), 20));
    }

    @Test
    public void aMissingImageGivesAnEmptyResult() {
        Image image = new Image(screen);
        editor.roundCornerImage(image, "//missing.png", true);
        assertNull(((ImageView) image.getView()).getDrawable());
        assertEquals("", editor.roundCornerToFile("/missing.png"));
        assertEquals("", editor.reflectToFile("//missing.png"));
        assertEquals("", editor.resizeToFile("/missing.png", 25));
    }

    @Test
    public void fileExistsLooksInAssetsForDoubleSlashAndInStorageForOneSlash() throws IOException {
        put("/present.png", solid(4, 4, COLOUR));
        assertTrue(editor.fileExists("//home.png"));
        assertFalse(editor.fileExists("//missing.png"));
        assertTrue(editor.fileExists("/present.png"));
        assertFalse(editor.fileExists("/absent.png"));
    }

    @Test
    public void savePathGetsOneLeadingSlashAndResolvePathMapsEachForm() {
        // The save path before any setSavePath call.
        assertEquals("/NewImage.png", editor.getSavePath());
        editor.setSavePath("//a/b.png");
        assertEquals("/a/b.png", editor.getSavePath());
        editor.setSavePath("c.png");
        assertEquals("/c.png", editor.getSavePath());
        editor.setSavePath("/d.png");
        assertEquals("/d.png", editor.getSavePath());

        assertEquals("/x/y", editor.resolvePath("file:///x/y"));
        assertEquals("a.png", editor.resolvePath("//a.png"));
        assertEquals(storage + "/a.png", editor.resolvePath("/a.png"));
        assertEquals("a.png", editor.resolvePath("a.png"));
    }
}
