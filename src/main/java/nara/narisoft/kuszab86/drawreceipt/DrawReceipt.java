/*
 * Exposes receipt drawing to App Inventor blocks as a nonvisible component that wraps a
 * ReceiptCanvas builder. ReceiptBuilder creates the canvas and carries over font, color and size
 * settings already stored in fields. The Add* methods then append text, lines, spaces, images and
 * barcodes in call order. ReceiptBuildToView, ReceiptBuild, ReceiptBuildImage and
 * SaveReceiptBuildImage each render a fresh bitmap from that canvas. Path handling switches on
 * inReplForm so that the same block code finds assets both in the live companion and in a compiled
 * app.
 */
package nara.narisoft.kuszab86.drawreceipt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;

import java.io.File;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

@DesignerComponent(version = 1,
        description = "Acme MobFoxAd",
        iconName = "https://assets.example/ext.png",
        nonVisible = true,
        category = ComponentCategory.EXTENSION)
@SimpleObject(external = true)
public class DrawReceipt extends AndroidNonvisibleComponent implements
        Component {
    private static final String TAG = "DrawReceipt";
    protected final ComponentContainer container;
    private Context context;
    /**
     * Null until ReceiptBuilder succeeds; every Add* and setter checks it, so calls made before
     * then are dropped, except that property values kept in fields are applied later.
     */
    private ReceiptCanvas receiptBuilder;
    /**
     * Holds the last bitmap loaded or encoded by an Add* method and is overwritten on each such
     * call.
     */
    private Bitmap image;
    private AndroidViewComponent view;
    private float textSize = 16;
    private float maxZoom = 2;
    private int fontColor = Color.BLACK;
    private int backgroundColor;
    private Typeface typeface;
    /**
     * Set once in the constructor. It selects REPL behaviour in resolvePath, loadBitmap, Font and
     * isAuthorized.
     */
    private boolean inReplForm = false;

    public DrawReceipt(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();
        if (form instanceof ReplForm) {
            inReplForm = true;
        }
    }

    @SimpleFunction
    public void ReceiptBuilder(final int width) {
        // Returns without creating a canvas when the check fails, so every later Add* call is then
        // silently ignored.
        if (isAuthorized()) {
            receiptBuilder = new ReceiptCanvas(width);
            receiptBuilder.setTypeface(typeface)
                    .setFontColor(fontColor)
                    .setTextSize(textSize);
            // Re-applies the stored background color to the new canvas. Alignment is not kept in a
            // field, so SetAlign calls made before this point do not carry over.
            BackgroundColor(backgroundColor);
        }
    }

    @SimpleFunction
    public void ReceiptBuildToView(AndroidViewComponent component) {
        if (isAuthorized()) {
            // An Image component shows the bitmap as its picture. Any other view gets it as a
            // background drawable. Each call builds a fresh bitmap; without a receipt nothing changes.
            if (receiptBuilder == null) return;
            if (component instanceof Image) {
                ((ImageView) component.getView()).setImageBitmap(receiptBuilder.buildBitmap());
            } else {
                component.getView().setBackgroundDrawable(new BitmapDrawable(receiptBuilder.buildBitmap()));
            }
        }
    }

    @SimpleFunction
    public String SaveReceiptBuildImage(String filename) {
        String hasil = "";
        if (receiptBuilder == null) {
            hasil = "";
        } else {
            // The resolved path is both the write target and the return value, so callers learn
            // the absolute location; "" signals that no receipt exists.
            ImageEditor.writeBitmap(receiptBuilder.buildBitmap(), resolvePath(filename));
            hasil = resolvePath(filename);
        }
        return hasil;
    }

    @SimpleFunction
    public void RegisView(AndroidViewComponent component) {
        // Stored for ReceiptBuild. The zoomer is attached with the current maxZoom, so a later
        // MaxZoom change does not reach this view.
        view = component;
        ViewZoomer.attach(view.getView()).setMaxZoom(maxZoom);
    }

    @SimpleFunction
    public void ReceiptBuild() {
        // Does nothing until RegisView has stored a view.
        if (view != null) {
            ReceiptBuildToView(view);
        }
    }

    @SimpleFunction
    public Object ReceiptBuildImage() {
        // "" when no receipt exists, as in SaveReceiptBuildImage.
        return receiptBuilder == null ? "" : receiptBuilder.buildBitmap();
    }

    @SimpleFunction
    public void AddText(String text, boolean newLine) {
        if (receiptBuilder != null) receiptBuilder.addText(text, newLine);
    }

    @SimpleFunction
    public void AddTextWithFont(String text, boolean newLine, String font) {
        // Each AddTextWith* variant calls the setters before AddText so the text uses them, and
        // those settings stay in effect for later text.
        Font(font);
        AddText(text, newLine);
    }

    @SimpleFunction
    public void AddTextWithAlign(String text, boolean newLine, int align) {
        SetAlign(align);
        AddText(text, newLine);
    }

    @SimpleFunction
    public void AddTextWithSize(String text, boolean newLine, float size) {
        TextSize(size);
        AddText(text, newLine);

    }

    @SimpleFunction
    public void AddTextWithSizeAlign(String text, boolean newLine, int align, float size) {
        TextSize(size);
        SetAlign(align);
        AddText(text, newLine);
    }

    @SimpleFunction
    public void AddTextWithSizeFont(String text, boolean newLine, String font, float size) {
        Font(font);
        TextSize(size);
        AddText(text, newLine);
    }

    @SimpleFunction
    public void AddTextWithAlignFont(String text, boolean newLine, String font, int align) {
        Font(font);
        SetAlign(align);
        AddText(text, newLine);
    }

    @SimpleFunction
    public void AddTextWithAlignFontSize(String text, boolean newLine, String font, int align, float size) {
        Font(font);
        SetAlign(align);
        TextSize(size);
        AddText(text, newLine);
    }

    @SimpleFunction
    public void AddParagraph() {
        if (receiptBuilder != null) receiptBuilder.addParagraph();
    }

    @SimpleFunction
    public void AddBlankSpace(int height) {
        if (receiptBuilder != null) receiptBuilder.addBlankSpace(height);
    }

    @SimpleFunction
    public void SetMargin(int marginTopBottom, int marginLeftRight) {
        if (receiptBuilder != null) receiptBuilder.setMargin(marginTopBottom, marginLeftRight);
    }

    @SimpleFunction
    public void AddLine(int width) {
        // A width of zero or less draws the plain line. A positive width draws a thick line of
        // that many units. Without a receipt nothing is added.
        if (receiptBuilder == null)
            return;
        if (width <= 0)
            receiptBuilder.addLine();
        else
            receiptBuilder.addThickLine(width);
    }

    @SimpleFunction
    public void AddImage(String path) {
        String getImgPath = "";
        // Absolute paths pass through. Other names get "//" so that resolvePath and loadBitmap
        // treat them as asset names, for example "logo.png" becomes "//logo.png".
        if (path.startsWith("/")) {
            getImgPath = path;
        } else {
            getImgPath = "//" + path;
        }
        image = loadBitmap(getImgPath);
        if (receiptBuilder != null && image != null) {
            receiptBuilder.addBitmap(image);
        }
    }

    @SimpleFunction
    public void AddImageWithMaxWidth(String path, int width) {
        String getImgPath = "";
        if (path.startsWith("/")) {
            getImgPath = path;
        } else {
            getImgPath = "//" + path;
        }
        image = loadBitmap(getImgPath);
        // Scaling runs only on a decoded bitmap, because a missing file leaves image null.
        if (image != null) image = ImageEditor.scaleToWidth(image, width).getBitmap();
        if (receiptBuilder != null && image != null) {
            receiptBuilder.addBitmap(image);
        }
    }

    @SimpleFunction
    public void AddBarcode(String code, int width, int height, int barcodeFormat) {
        com.google.zxing.BarcodeFormat format = com.google.zxing.BarcodeFormat.CODE_128;
        // 0 gives CODE_39, 1 or any unlisted value gives CODE_128, and 2 gives QR_CODE.
        switch (barcodeFormat) {
            case 0:
                format = com.google.zxing.BarcodeFormat.CODE_39;
                break;
            case 1:
                format = com.google.zxing.BarcodeFormat.CODE_128;
                break;
            case 2:
                format = com.google.zxing.BarcodeFormat.QR_CODE;
                break;
            default:
                format = com.google.zxing.BarcodeFormat.CODE_128;
        }
        try {
            image = encodeBarcode(code,
                    format,
                    width,
                    height);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
            // A failed encoding leaves image null, so no barcode is added.
            image = null;
        }
        if (receiptBuilder != null && image != null) {
            receiptBuilder.addBitmap(image);
        }
    }

    //Property
    @SimpleProperty
    @DesignerProperty(defaultValue = "16",
            editorType = "float")
    public void TextSize(float textSize) {
        // The value is kept even without a canvas so that ReceiptBuilder can apply it later.
        this.textSize = textSize;
        if (receiptBuilder != null) {
            receiptBuilder.setTextSize(textSize);
        }
    }

    @SimpleProperty
    public float TextSize() {
        return this.textSize;
    }

    @SimpleProperty
    @DesignerProperty(defaultValue = "2",
            editorType = "float")
    public void MaxZoom(float val) {
        // Read only by RegisView, so it must be set before the view is registered.
        this.maxZoom = val;
    }

    @SimpleProperty
    public float MaxZoom() {
        return this.maxZoom;
    }

    @SimpleProperty
    @DesignerProperty(defaultValue = "&HFF000000",
            editorType = "color")
    public void FontColor(int val) {
        fontColor = val;
        if (receiptBuilder != null) {
            receiptBuilder.setFontColor(val);
        }
    }

    @SimpleProperty
    public int FontColor() {
        return fontColor;
    }

    @SimpleProperty
    @DesignerProperty(defaultValue = "&H00FFFFFF",
            editorType = "color")
    public void BackgroundColor(final int val) {
        backgroundColor = val;
        if (receiptBuilder != null) {
            receiptBuilder.setBackgroundColor(val);
        }
    }

    @SimpleProperty
    public int BackgroundColor() {
        return backgroundColor;
    }

    @SimpleProperty
    @DesignerProperty(defaultValue = "0",
            editorType = "textalignment")
    public void SetAlign(int alignment) {
        // Values other than 0, 1 and 2 fall back to LEFT, the same as 0.
        switch (alignment) {
            case 0:
                if (receiptBuilder != null) receiptBuilder.setAlign(Paint.Align.LEFT);
                break;
            case 1:
                if (receiptBuilder != null) receiptBuilder.setAlign(Paint.Align.CENTER);
                break;
            case 2:
                if (receiptBuilder != null) receiptBuilder.setAlign(Paint.Align.RIGHT);
                break;
            default:
                if (receiptBuilder != null) receiptBuilder.setAlign(Paint.Align.LEFT);
                break;
        }
    }

    @SimpleProperty
    @DesignerProperty(defaultValue = "",
            editorType = "asset")
    public void Font(String val) {
        // An empty or null name resets to the default typeface instead of trying to load a file.
        if (val == null || val.isEmpty()) {
            typeface = Typeface.DEFAULT;
        } else if (inReplForm) {
            // In the companion, assets sit on external storage, so the name is routed through
            // resolvePath. For "font.ttf" the result is the external storage path followed by
            // /AppInventor/assets/font.ttf.
            val = "//" + val;
            typeface = Typeface.createFromFile(resolvePath(val));
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), val);
        }
        if (receiptBuilder != null)
            receiptBuilder.setTypeface(typeface);
    }

    //helper
    public String resolvePath(String RELA) {
        String RealPath = RELA;
        File storage = Environment.getExternalStorageDirectory();
        if (RELA.startsWith("file:///")) {
            RealPath = RELA.substring(7);
        } else
        if (RELA.startsWith("//")) {
            RELA = RELA.substring(2);
            if (inReplForm) {
                RealPath = Environment.getExternalStorageDirectory().getPath() + "/AppInventor/assets/" + RELA;
            } else {
                RealPath = RELA;
            }
        } else
        if (RELA.startsWith("/")) {
            RealPath = storage + RELA;
        }
        return RealPath;
    }

    public String getAppPackageName() {
        String rslt = "";
        try {
            // Any lookup failure is swallowed and leaves the result "".
            rslt = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {

        }
        return rslt;
    }

    /**
     * In the companion this always returns true. Otherwise it checks the screen Activity's class
     * name.
     */
    public boolean isAuthorized() {
        boolean rslt = false;
        try {
            if (!inReplForm) {
                String pengguna = "exampleuser";
                // Class.toString yields "class " followed by the qualified name, so splitting on
                // dots gives segments such as "class com", "x" and "Screen1". Only whole segments
                // are compared.
                String[] exsplit = (((Activity) this.context).getClass().toString()).split("\\.");
                for (int i = 0; i < exsplit.length; i++) {
                    // Matching ignores case and accepts either the bare name or the name with
                    // "AI_" in front.
                    if (exsplit[i].toUpperCase().equals(pengguna.toUpperCase())) {
                        return true;
                    } else if (exsplit[i].toUpperCase().equals(("AI_" + pengguna).toUpperCase())) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any exception during the check, such as a context that is not an Activity, counts as
            // not authorized.
            return false;
        }
        return rslt;
    }

    public Bitmap loadBitmap(String file) {
        String RealPath = resolvePath(file);
        Bitmap bitmap = null;
        if (file.startsWith("//")) {
            if (inReplForm) {
                File fpic = new File(RealPath);
                if (fpic.exists()) bitmap = BitmapFactory.decodeFile(RealPath);
            } else {
                InputStream ins = null;
                try {
                    // In a compiled app resolvePath has removed the "//", leaving an asset name
                    // for AssetManager.
                    ins = context.getAssets().open(RealPath);
                    bitmap = BitmapFactory.decodeStream(ins);
                    ins.close();
                } catch (Throwable e) {
                    // do nothing
                }
            }
        } else if (file.startsWith("/")) {
            File fpic = new File(RealPath);
            // The existence check avoids decoding a missing file and leaves bitmap null in that
            // case.
            if (fpic.exists()) bitmap = BitmapFactory.decodeFile(RealPath);
        }
        return bitmap;
    }

    Bitmap encodeBarcode(String contentsToEncode,
                         com.google.zxing.BarcodeFormat format,
                         int img_width, int img_height) throws com.google.zxing.WriterException {
        if (contentsToEncode == null) {
            return null;
        }
        // Hints stay null unless the text needs UTF-8, leaving the writer's default character set
        // in place.
        Map<com.google.zxing.EncodeHintType, Object> hints = null;
        String encoding = detectEncoding(contentsToEncode);

        if (encoding != null) {
            hints = new EnumMap<com.google.zxing.EncodeHintType, Object>(com.google.zxing.EncodeHintType.class);
            hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, encoding);
        }

        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();

        com.google.zxing.common.BitMatrix result;
        try {
            result = writer.encode(contentsToEncode, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }

        // Uses the matrix's own dimensions rather than the requested ones, so the pixel array
        // matches what was produced.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row, so the pixel at (x, y) sits at index y * width + x. In
            // a 3-wide matrix, (1, 1) is index 4.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become black and unset ones white, which gives an opaque image on
                // any receipt background.
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns "UTF-8" when any character is above 0xFF. "é" (0xE9) does not trigger it, but "€"
     * (0x20AC) does. Text made only of characters up to 0xFF returns null.
     */
    private static String detectEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
