package nara.narisoft.kuszab86.drawreceipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

@DesignerComponent(version = 2,
        description = "Circular Extension by Alex Sample",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://icons.example/ext.png")
@UsesPermissions(permissionNames = "android.permission.READ_EXTERNAL_STORAGE,android.permission.WRITE_EXTERNAL_STORAGE")
public class ImageEditor extends AndroidNonvisibleComponent implements Component {

    public static final int FACTOR_TWO = 2;
    public static final int FACTOR_ONE = 1;
    public static final double DEGREES_FULL = 360.0;
    public static final double DEGREES_HALF = 180.0;
    public static final double PI_APPROX = 3.14159;
    public static final double COLOR_CHANNEL_MAX = 256.0;

    public static final int FACTOR_TWO_REFLECT = 2;
    private static final String TAG = "ImageEditorExtension";

    private int alpha = 255;
    private Context context;
    private String savePath;
    private ComponentContainer container;

    /**
     * Set only in the constructor. When true, '//' asset names are read from AppInventor/assets on
     * external storage instead of from the app's packaged assets.
     */
    public boolean isRepl = false;
    /**
     * Keyed by source Bitmap instance; a cache hit returns the earlier result and ignores the
     * dimens passed. An entry goes once its source bitmap is no longer referenced elsewhere.
     */
    private WeakHashMap<Bitmap, Bitmap> bitmapCache = new WeakHashMap<>();

    /**
     * Records whether the form is a ReplForm, which changes how asset paths resolve. savePath
     * starts as '/NewImage.png', which resolvePath places at the root of external storage.
     */
    public ImageEditor(ComponentContainer container) {
        super(container.$form());
        if (form instanceof ReplForm) {
            isRepl = true;
        }
        this.container = container;
        this.context = container.$context();
        savePath = "/NewImage.png";
        Log.d(TAG, "ImageEditorExtension Created");
    }

    /**
     * Crops the image to a circle, shows it in the Image's ImageView and saves it to savePath when
     * save is true. An image that cannot be loaded leaves the Image unchanged.
     */
    @SimpleFunction(description = "Set a round corner to your image. For example: round = 45")
    public void roundCornerImage(Image image, String imagePath, boolean save)
    {
        Bitmap scaleBitmap = loadBitmap(imagePath);
        ImageView imageView = (ImageView) image.getView();
        if (scaleBitmap != null && scaleBitmap.getWidth() != 0 && scaleBitmap.getHeight() != 0) {
            // The width is used for both sides of the square, so a 300x200 image is stretched to
            // 300x300 before the circle is cut.
            int dimen = scaleBitmap.getWidth();
            Bitmap newBitmap = makeRoundBitmap(scaleBitmap, dimen);
            imageView.setImageBitmap(newBitmap);
            // The image is saved only after it is shown, and a save failure is printed but never
            // reported to the caller.
            if (save)
                saveBitmap(newBitmap, savePath);
        }
    }

    /**
     * Same circle crop as roundCornerImage, but it only saves. Returns the resolved absolute path,
     * or "" for a missing or zero-sized bitmap.
     */
    @SimpleFunction(description = "Set a round corner to your image. For example: round = 45")
    public String roundCornerToFile(String imagePath)
    {
        Bitmap scaleBitmap = loadBitmap(imagePath);
        if (scaleBitmap != null && scaleBitmap.getWidth() != 0 && scaleBitmap.getHeight() != 0) {
            int dimen = scaleBitmap.getWidth();
            Bitmap newBitmap = makeRoundBitmap(scaleBitmap, dimen);
            saveBitmap(newBitmap, savePath);
            // saveBitmap resolves savePath the same way, so the returned string names the file
            // just written: '/NewImage.png' becomes the external storage root followed by
            // '/NewImage.png'.
            return resolvePath(savePath);
        }
        return "";
    }

    /**
     * Scales the image to cover width x height, trims the overflow evenly from both sides, and
     * writes the result as a PNG.
     */
    @SimpleFunction(description = "This methods creates a new scale center crop image")
    public String centerCropToFile(String drawingPath, int height, int width) {
        String targetfile = "";
        try {
            // A null path is treated as an empty string before MediaUtil looks it up.
            if (drawingPath == null) {
                drawingPath = "";
            }
            // The image is loaded through the form by MediaUtil, so this path follows App
            // Inventor's media lookup instead of loadBitmap's rules. A lookup failure lands in the
            // outer IOException catch and leaves the result as "".
            Bitmap bm = MediaUtil.getBitmapDrawable(container.$form(), drawingPath ).getBitmap();
            int sourceWidth = bm.getWidth();
            int sourceHeight = bm.getHeight();

            float xScale = (float) width / sourceWidth;
            float yScale = (float) height / sourceHeight;
            // Taking the larger of the two factors makes the scaled image cover the whole target
            // on both axes, and whatever overflows on one axis is cut off. For example, a 200x100
            // source going into 100x100 gives xScale 0.5 and yScale 1.0, so scale is 1.0.
            float scale = Math.max(xScale, yScale);

            // Now get the size of the source bitmap when scaled
            float scaledWidth = scale * sourceWidth;
            float scaledHeight = scale * sourceHeight;

            // Splits the overflow evenly between the two sides. In the example the scaled size is
            // 200x100, so left is -50 and top is 0, and 50 columns on each side fall outside dest.
            float left = (width - scaledWidth) / 2;
            float top = (height - scaledHeight) / 2;

            RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
            // dest has exactly the requested size and the source's config. A null source rectangle
            // in drawBitmap means the whole source bitmap is drawn.
            Bitmap dest = Bitmap.createBitmap(width, height, bm.getConfig());
            Canvas canvas = new Canvas(dest);
            canvas.drawBitmap(bm, null, targetRect, null);
            ByteArrayOutputStream ostream = new ByteArrayOutputStream();
            // PNG is lossless, so a quality of 0 does not degrade the image. The bytes are
            // buffered in memory first and then written in a single call.
            dest.compress(Bitmap.CompressFormat.PNG, 0, ostream);
            // Unlike saveBitmap, this path is built directly from the storage root and savePath,
            // without resolvePath and without creating any missing folder.
            File file = new File(Environment.getExternalStorageDirectory()+this.savePath);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(ostream.toByteArray());
                targetfile = file.getAbsolutePath();
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            // The path is returned only when the write succeeded; otherwise "".
        } catch (IOException ioe) {
            Log.e("Image", "Unable to load ");
        }
        return targetfile;
    }

    public Bitmap makeRoundBitmap(Bitmap bitmap, int dimens) {
        Bitmap outBitmap = bitmapCache.get(bitmap);
        if (outBitmap == null) {
            Bitmap bm = bitmap;
            // Scales only when the source is not already dimens x dimens. Filtering is off for
            // this scale, and both sides are forced to dimens, so the aspect ratio of a non-square
            // source is not kept.
            if (bitmap.getWidth() != dimens || bitmap.getHeight() != dimens) {
                bm = Bitmap.createScaledBitmap(bitmap, dimens, dimens, false);
            }
            // ARGB_8888 provides an alpha channel, so everything outside the circle stays
            // transparent in the result.
            outBitmap = Bitmap
                    .createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);

            Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            // Clears the canvas to fully transparent before the mask is drawn.
            canvas.drawARGB(0, 0, 0, 0);
            // Only this color's alpha matters. With SRC_IN, the next draw keeps the bitmap's
            // pixels wherever the circle is opaque and drops the circle's own color.
            paint.setColor(Color.parseColor("#BAB399"));
            // The center and radius use integer halves plus small offsets. For a 100x100 square
            // the circle sits at (50.7, 50.7) with radius 50.1, so it reaches every edge, and
            // anti-aliasing softens the rim.
            canvas.drawCircle(bm.getWidth() / 2 + 0.7f, bm.getHeight() / 2 + 0.7f,
                    bm.getWidth() / 2 + 0.1f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bm, rect, rect, paint);
            // The cache is keyed by the unscaled source, so a later call with the same Bitmap
            // object returns this circle.
            bitmapCache.put(bitmap, outBitmap);
        }
        return outBitmap;
    }

    public void saveBitmap(Bitmap bitmap, String path) {

        FileOutputStream out = null;
        // The output goes wherever resolvePath maps the path, so '/x/y.png' lands under the
        // external storage root.
        String filename = resolvePath(path);

        // Everything before the last '/' is taken as the folder and is created if it is absent. A
        // path with no '/' makes substring throw before anything is written.
        File directory = new File(filename.substring(0, filename.lastIndexOf("/")));
        if(!directory.exists())
        {
            directory.mkdirs();
        }
        // Failures to open the file or compress the bitmap are only printed, so the caller gets no
        // signal. The stream is closed in finally either way.
        try {
            out = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same as saveBitmap, but filename is used as given, without resolvePath.
     */
    public static void writeBitmap(Bitmap bitmap, String filename) {

        FileOutputStream out = null;

        // As in saveBitmap, filename must contain a '/' so that its parent folder can be found.
        File directory = new File(filename.substring(0, filename.lastIndexOf("/")));
        if(!directory.exists())
        {
            directory.mkdirs();
        }
        try {
            out = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        String where = "SDCARD", filename = path;

        File sdcard = Environment.getExternalStorageDirectory();

        if (filename.startsWith("file:///")) {
            where = "SDCARD";
            filename = filename.substring(7);
        } else if (filename.startsWith("//")) {
            where = "ASSET";
            // Removes both slashes: '//logo.png' becomes the asset name 'logo.png'.
            filename = filename.substring(2);
        } else if (filename.startsWith("/")) {
            where = "SDCARD";
            if (!filename.startsWith(sdcard.getPath())) {            // Tolerate names that already start with the external storage path
                filename = sdcard + filename;
            }
        } else {
            where = "ASSET";
        }

        // In a ReplForm an asset name is read from external storage instead. For example,
        // 'logo.png' becomes the storage root followed by '/AppInventor/assets/logo.png'.
        if (where == "ASSET" && isRepl) {
            where = "SDCARD";
            filename = sdcard.getPath() + "/AppInventor/assets/" + filename;
        }

        if (where == "SDCARD") {
            File file = new File(filename);
            // A missing file gives null without any attempt to decode it, and decodeFile also
            // returns null for content it cannot decode.
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(filename);
            }
        } else {
            // Any failure while opening or decoding the asset is printed and leaves bitmap as
            // null. try-with-resources closes the stream.
            try (InputStream in = context.getAssets().open(filename)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return bitmap;
    }

    @DesignerProperty(editorType = "string", defaultValue = "/NewImage.png")
    @SimpleProperty(
            description = "Save the new created image to a folder/ name of your choice")
    public void setSavePath(String path) {
        // Makes the path start with a slash, so that resolvePath places it under external storage
        // and saveBitmap can find a folder. Both 'a.png' and '//a.png' become '/a.png', while
        // '/a.png' is kept as is.
        String savePath = path;

        if (savePath.startsWith("//")) {
            savePath = savePath.substring(1);
        } else if (!savePath.startsWith("/")) {
            savePath = "/" + savePath;
        }

        this.savePath = savePath;
    }

    @SimpleProperty(description = "Save the new created image to a folder/ name of your choice")
    public String getSavePath() {
        return savePath;
    }

    /**
     * Checks whether a file or directory or assets exists
     *
     * @param fileName The name of the file
     */
    @SimpleFunction(description = "Checks whether a file or directory exists." +
            "Prefix the filename with / (i.e. relative path) to look for the file " +
            " on the SD card. " +
            "For instance /myFile.txt will look for the file /mnt/sdcard/myFile.txt. " +
            "To read assets packaged with an application (also works for the Companion) " +
            "start the filename with // (two slashes). If a fileOrDirectoryName starts " +
            "with file:/// you can specify a complete path to the file of directory.")
    public boolean fileExists(String fileName) {
        boolean fileExists = false;
        //if asset file
        if (fileName.startsWith("//") && !isRepl) {
            // Outside a ReplForm, a '//' name is looked up among the packaged assets. An asset
            // that opens but reports 0 available bytes counts as absent, and a failure to open it
            // is logged and gives false.
            try (InputStream in = context.getAssets().open(fileName.substring(2))) {
                if (in.available() > 0) {
                    Log.d(TAG, "Exists: file or directory exists");
                    fileExists = true;
                } else {
                    Log.d(TAG, "Exists: file or directory does not exist");
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
                e.printStackTrace();
            }

        } else //if SDCard
            if (new File(resolvePath(fileName)).exists()) {
                // Every other name, and '//' names in a ReplForm, is checked on the file system
                // after resolvePath, so a directory also counts as existing.
                Log.d(TAG, "Exists: file or directory exists");
                fileExists = true;
            } else {
                Log.d(TAG, "Exists: file or directory does not exist");
            }

        return fileExists;
    }
    /**
     * Returns savePath unresolved, unlike the other *ToFile methods, or "" for a missing image.
     */
    @SimpleFunction
    public String reflectToFile(String drawingPath) {
        Bitmap bm0 = loadBitmap(drawingPath);
        if (bm0 == null) return "";
        // saveBitmap resolves savePath when writing, even though the value returned below is not
        // resolved.
        Bitmap bm1 = makeReflection(bm0);

        if (bm1.getWidth() != 0 && bm1.getHeight() != 0) {
            saveBitmap(bm1, savePath);
            return savePath;
        }

        return "";
    }
    /**
     * Builds a mirror image below the source. The bottom half of the source is flipped, placed 4
     * pixels below the original, and faded from partly opaque to fully transparent.
     */
    public Bitmap makeReflection(Bitmap originalImage) {
        final int reflectionGap = 4;

        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        Matrix matrix = new Matrix();
        // preScale(1, -1) flips the image vertically, so the lowest source row becomes the top row
        // of the reflection.
        matrix.preScale(1, -1);

        // Copies the rows from height/2 to the bottom, for example rows 40..79 of a 100x80 image.
        // The source needs a height of at least 2 for this region to be non-empty.
        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0,
                height / 2, width, height / 2, matrix, false);

        // The canvas grows only by height/2, for example from 80 to 120. Because the reflection
        // starts at height + 4 = 84, its last 4 rows fall outside the canvas, and the gap rows
        // 80..83 stay transparent.
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / FACTOR_TWO_REFLECT), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(originalImage, 0, 0, null);
        canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

        Paint paint = new Paint();
        // The gradient runs from the original's bottom edge down past the end of the canvas. With
        // DST_IN, each pixel below height keeps its color while its alpha is multiplied by the
        // gradient's alpha, which falls to 0 toward the bottom.
        LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0,
                bitmapWithReflection.getHeight() + reflectionGap, 0x70ffffff,
                0x00ffffff, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Set the Transfer mode to be porter duff and destination in
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Draw a rectangle using the paint with our linear gradient
        canvas.drawRect(0, height,
                width, bitmapWithReflection.getHeight() + reflectionGap, paint);

        return bitmapWithReflection;
    }

    @SimpleFunction(description = "Set a round corner to your image. For example: round = 45")
    public String resolvePath(String fileName)
    {
        File sdcard = Environment.getExternalStorageDirectory();
        String fileNameResolved = fileName;
        if (fileNameResolved.startsWith("file:///")) {
            fileNameResolved = fileNameResolved.substring(7);
        } else if (fileNameResolved.startsWith("//")) {
            fileNameResolved = fileNameResolved.substring(2);

            if (isRepl) {
                fileNameResolved = Environment.getExternalStorageDirectory().getPath() + "/AppInventor/assets/" + fileNameResolved;
            }
        } else if (fileNameResolved.startsWith("/")) {
            fileNameResolved = sdcard + fileNameResolved;
        }
        return fileNameResolved;
    }

    /**
     * Keeps the aspect ratio: newHeight is height / (width / swidth), truncated to int. For
     * example, scaling 400x300 to width 200 gives a ratio of 2.0 and a height of 150, and both
     * scale factors become 0.5.
     */
    public static BitmapDrawable scaleToWidth(Bitmap image,int swidth) {
        // Determine the image height from the width using
        // the specified scale factor.
        int newHeight = (int) (image.getHeight() / ((double) image.getWidth() / swidth));
        int newWidth = swidth;
        int width = image.getWidth();
        int height = image.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        BitmapDrawable bmd = new BitmapDrawable(Bitmap.createBitmap(image, 0, 0,
                width, height, matrix, false));
        // Bitmap.createBitmap may return the source itself when the matrix leaves the size
        // unchanged, so the drawable can wrap the caller's own bitmap.
        return bmd;
    }

     /**
      * Both bitmaps are recycled after saving and cannot be drawn afterwards. A missing image gives "".
      */
     @SimpleFunction
     public String resizeToFile(String drawingPath, int width) {
     Bitmap bm1 = loadBitmap(drawingPath);
     if (bm1 == null) return "";
     Bitmap bm = scaleToWidth(bm1, width).getBitmap();
     // The bitmap is written before the recycle calls, because a recycled bitmap can no longer be
     // compressed.
     saveBitmap(bm, savePath);
     //recycle bitmaps
     recycleBitmap(bm1);
     recycleBitmap(bm);
     return resolvePath(savePath);
    }

    /**
     * Uses an Image's drawable or another component's background; either must be a BitmapDrawable
     * for the cast. Only the scaled copy is recycled after saving; the bitmap the component
     * displays stays usable.
     */
    @SimpleFunction
    public String resizeComponentImage(AndroidViewComponent component, int width) {
        // An Image is read through its ImageView's drawable, and any other component through its
        // view's background.
        BitmapDrawable bmp;
        if (component instanceof Image) {
            bmp = (BitmapDrawable) ((ImageView) component.getView()).getDrawable();
        } else {
            bmp = (BitmapDrawable) component.getView().getBackground();
        }
        // A component with no image or background gives "" before anything is written.
        if (bmp == null) return "";
        Bitmap bm = scaleToWidth(bmp.getBitmap(), width).getBitmap();
        saveBitmap(bm, savePath);
        // This identity check detects that scaleToWidth handed back the component's own bitmap,
        // which happens when width already matches.
        if (bm != bmp.getBitmap()) recycleBitmap(bm);
        return resolvePath(savePath);
    }

    // recyling bitmaps to free memory
    private static void recycleBitmap(Bitmap bmp) {
        // Ignores null, so a result that failed to load can be passed in as it is.
        if (bmp != null)
            bmp.recycle();
    }
}
