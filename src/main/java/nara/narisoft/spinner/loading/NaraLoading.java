/*
 * Provides an App Inventor non-visible extension that shows a loading overlay with a spinner over
 * a layout, formats numbers with configurable separators, and decorates text views with badges.
 * LoadingLayout builds the overlay and stores it in container and label, and Start and Stop then
 * show or hide it while driving the spinner that Component wraps. A separate data path works with
 * a FirebaseDB component and in-memory storage. loadFromFirebase resets the pending state and
 * requests each tag. addItem collects the results, and once the expected count arrives, initData
 * turns them into display rows, saves them to SharedPreferences and fires AfterInitData. The
 * ColorProgress and LabelText setters only store values when the spinner or label does not exist
 * yet, so those values take effect when the views are built later.
 */
package nara.narisoft.spinner.loading;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.graphics.ColorUtils;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.JsonUtil;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

@SimpleObject(external = true)
@DesignerComponent(version = 1,
    description = "Nara MobFoxAd",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://4.bp.blogspot.com/-FMLklFTNPjw/WglDre5jbyI/AAAAAAAABhU/NobecFBTe4UhTEjgd9z6IYJ-Z4RN_bc_gCLcBGAs/s1600/ext.png")
public class NaraLoading extends AndroidNonvisibleComponent implements Component {

    private static final String LOG_TAG = "NaraLoading";
    /**
     * Kept so LoadingLayout can create the overlay arrangement inside the same screen container
     * this component was created with.
     */
    protected final ComponentContainer componentContainer;
    /**
     * Overlay arrangement and its text label, both null until LoadingLayout runs, which is why
     * Start, Stop and UpdateText check them before use.
     */
    VerticalArrangement container;
    Label label;
    private Context context;
    private Typeface typeface;
    private SpinnerView progressRing;
    private int progressColor = Color.WHITE;

    /**
     * Items received since the last loadFromFirebase, kept in arrival order; duplicates by key are
     * still appended here, so they count toward expectedCount.
     */
    List pendingItems = new ArrayList();
    /**
     * Key/value store keyed by tag, read by getValue and getKeys and written to the "OffDB"
     * preferences by saveToPrefs.
     */
    private HashMap<String, Object> dataMap = new HashMap<String, Object>();
    /**
     * True when running inside the live-testing ReplForm, where fonts and assets are read from
     * external storage instead of the packaged assets.
     */
    private boolean replMode = false;


    private int badgeTextColor = Color.WHITE;
    private int badgeBorderWidth = 2;
    private int badgeMargin = 4;
    private int badgeColor = Color.WHITE;
    private float badgeTextSize  = 14f;
    private int labelFontSize  = 14;
    /**
     * Number of tags requested by the last loadFromFirebase; while it is zero, addItem never
     * triggers initData.
     */
    private int expectedCount =0;

    public NaraLoading(ComponentContainer container) {
        super(container.$form());
        componentContainer = container;
        context = container.$context();

        if(form instanceof ReplForm){
            replMode = true;
        }

        // The default symbols use ',' as the decimal separator and '.' for grouping, so "#,###.##"
        // formats 1234567.891 as "1.234.567,89".
        formatSymbols = new DecimalFormatSymbols(Locale.getDefault());
        formatSymbols.setDecimalSeparator(',');
        formatSymbols.setGroupingSeparator('.');
        decimalFormat = new DecimalFormat("#,###.##", formatSymbols);
    }

    @SimpleFunction
    public void Start() {
        // Requires Component (directly or through LoadingLayout) to have run first, since
        // progressRing is only assigned there.
        progressRing.start();
        if(container != null){
            setVisible(container,true);
        }
    }

    @SimpleFunction
    public void Stop() {
        progressRing.stop();
        if(container != null){
            setVisible(container,false);
        }
    }
    @SimpleFunction
    public boolean IsStart(){
        return progressRing.isRunning();
    }
    @SimpleProperty
    public void Component(AndroidViewComponent component) {
        // Turns the given component's view into the spinner and reapplies the stored color, so a
        // ColorProgress set earlier is not lost.
        progressRing = SpinnerView.wrapView(component.getView());
        progressRing.setColor(progressColor);
    }

    /**
     * The default "-1" is the ARGB int for opaque white, matching the initial progressColor.
     */
    @DesignerProperty(defaultValue = "-1", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void ColorProgress(int color) {
        progressColor = color;
        if (progressRing != null) {
            progressRing.setColor(color);
        }
    }
    @SimpleProperty
    public int ColorProgress() {
        return progressColor;
    }

    @DesignerProperty(defaultValue = "14", editorType = PropertyTypeConstants.PROPERTY_TYPE_NON_NEGATIVE_INTEGER)
    @SimpleProperty
    public void LabelText(int fontSize) {
        labelFontSize = fontSize;
        if(label != null) {
            label.FontSize(labelFontSize);
        }
    }
    @SimpleProperty
    public int LabelText() {
        return labelFontSize;
    }

    /**
     * Returns a sorted copy of the keys, so callers can iterate in a stable order and cannot
     * change the map through it.
     */
    public Object getKeys(){
        List<String> keyList = new ArrayList<>();
        keyList.addAll(dataMap.keySet());
        Collections.sort(keyList);
        return keyList;
    }

    /**
     * Expects a YailList whose getString(1) entry is used as the key, so a later item with the
     * same key replaces the earlier one in dataMap. When the pending list reaches the count set by
     * loadFromFirebase, every collected item is passed to initData, for example on the third call
     * after loadFromFirebase with three tags.
     */
    public void addItem(Object valueItem){
        dataMap.put(((YailList)valueItem).getString(1), valueItem);
          pendingItems.add(valueItem);
        if(pendingItems.size() == expectedCount && expectedCount > 0){
            initData(YailList.makeList(pendingItems));
        }
    }

    public void saveToPrefs(){

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {

                // Copies the map first so the loop iterates over a snapshot while other calls may
                // still be changing dataMap. Each value is stored as its JSON text and committed
                // one key at a time.
                HashMap<String, Object>  tmpMap = new HashMap<String, Object>(dataMap);
                SharedPreferences sharedPreferences = context.getSharedPreferences("OffDB", Activity.MODE_PRIVATE);

                for (String tag: tmpMap.keySet() ) {
                    SharedPreferences.Editor sharedPrefsEditor = sharedPreferences.edit();

                    try {
                        sharedPrefsEditor.putString(tag, JsonUtil.getJsonRepresentation(tmpMap.get(tag)));
                        sharedPrefsEditor.commit();
                    } catch (JSONException e) {
                        throw new YailRuntimeError("Value failed to convert to JSON.", "JSON Creation Error.");
                    }

                }
            }
        });

    }


    public Object getValue(String tag, Object valueIfTagNotThere) {
        // A key that is missing and a key stored with a null value both return the caller's
        // default.
        return dataMap.get(tag) == null ? valueIfTagNotThere : dataMap.get(tag);
    }

    public void setDataMap(Object dataMap) {
        // Requires a HashMap argument (otherwise the cast throws ClassCastException). The copy
        // means later changes to the caller's map do not reach this component.
        this.dataMap = new HashMap<String, Object>((HashMap<String, Object>) dataMap);
    }

    public Object getDataMap(){return dataMap;}


    /************** Auto display numbers as Currency *******************/
    DecimalFormatSymbols formatSymbols;
    DecimalFormat decimalFormat;

    @DesignerProperty(defaultValue = ".,", editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty()
    public void Currency(String inputString){
        // The argument must have at least two characters: the first becomes the grouping separator
        // and the second the decimal separator, so the default ".," reproduces the constructor's
        // settings. Only the pattern "#,###.##" is rebuilt here, replacing any pattern set by
        // DecimalPatern.
        formatSymbols.setDecimalSeparator(inputString.charAt(1));
        formatSymbols.setGroupingSeparator(inputString.charAt(0));
        decimalFormat = new DecimalFormat("#,###.##", formatSymbols);
    }

    @DesignerProperty(defaultValue = "#,###.##", editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty
    public void DecimalPatern(String inputString){
        // Uses the current separators, so calling Currency afterwards resets the pattern back to
        // "#,###.##".
        decimalFormat = new DecimalFormat(inputString, formatSymbols);
    }

    @SimpleFunction
    public String getCurrency(String inputValue){

        // Parses the input with Double.valueOf, so non-numeric text throws NumberFormatException;
        // with default settings "1234.5" becomes "1.234,5".
        return decimalFormat.format(Double.valueOf(inputValue));
    }


    public void putValue(String tag, Object value) {
        dataMap.put(tag, value);
    }

    public void loadFromFirebase (final YailList tags, final FirebaseDB dbName)  {
            // Clears the previous results and sets the target count before any request goes out,
            // so addItem can tell when this batch is complete. The GetValue calls themselves run
            // on the UI thread, one per tag.
            pendingItems.clear();
            dataMap.clear();
            expectedCount = tags.size();
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    for (int j = 0; j < tags.size(); j++) {
                        String firestoreDocumentId = (String) tags.getObject(j);
                        dbName.GetValue(firestoreDocumentId, YailList.makeEmptyList());
                    }
                }
            });
    }

    public void initData(final YailList dataAkun){
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                // Unlike decimalFormat, this pattern always prints two decimals, so 1500 becomes
                // "1.500,00" with the default separators.
                DecimalFormat df = new DecimalFormat("#,###.00", formatSymbols);
                List rslt = new ArrayList();
                for (int j = 0; j < dataAkun.size(); j++)
                {
                    List subRslt = new ArrayList();
                    // Each entry must be a YailList with at least 13 fields, because indexes up to
                    // 12 are read below.
                    String[] sData = ((YailList) dataAkun.getObject(j)).toStringArray();

                    // Each output row holds six values in fixed order: a title with field 1 in
                    // parentheses, a two-line detail from fields 4, 5 and 10, the formatted amount
                    // from field 2 with field 8, an icon path, the number 0, and field 3.
                    subRslt.add(sData[9] + "\n(" + sData[1]  + ")" );
                    subRslt.add(sData[4]  + "/" + sData[5]  + " (Frek. Tunggak pokok/bunga)\n" + sData[10] );
                    subRslt.add(df.format(Double.valueOf(sData[2]))+"\n"+ sData[8] );
                    // The icon path is chosen by whether field 12 contains an uppercase "P"; the
                    // "//" prefix is the form resolvePath strips.
                    if(sData[12].contains("P")) {
                        subRslt.add("//icon2.png");
                    }else{
                        subRslt.add("//icon1.png");
                    }
                    subRslt.add(0);
                    subRslt.add(sData[3]);
                    rslt.add(YailList.makeList(subRslt));

                }

                SharedPreferences.Editor sharedPrefsEditor = context.getSharedPreferences("OffDB", Activity.MODE_PRIVATE).edit();

                try {
                    // The rows are saved under "gplist" before the event fires, so a handler of
                    // AfterInitData can already read them from the "OffDB" preferences.
                    sharedPrefsEditor.putString("gplist", JsonUtil.getJsonRepresentation(YailList.makeList(rslt)));
                    sharedPrefsEditor.commit();
                    EventDispatcher.dispatchEvent(NaraLoading.this, "AfterInitData",rslt);

                } catch (JSONException e) {
                    throw new YailRuntimeError("Value failed to convert to JSON.", "JSON Creation Error.");
                }


            }
        });
    }




    @SimpleEvent
    public void LoadLayoutClicked(){
        EventDispatcher.dispatchEvent(this, "LoadLayoutClicked");
    }



    public void setBadgeTextColor(int color){
        this.badgeTextColor = color;
    }

    public void setBadgeColor(int color){
        this.badgeColor = color;
    }

    public void setBadgeTextSize(float size){
        this.badgeTextSize = size;
    }

    public void setBadgeBorderWidth(int size){
        this.badgeBorderWidth = size;
    }

    public void setBadgeMargin(int margin){
        this.badgeMargin = margin;
    }


    public void setFont(String nmFont) {

        if (!"".equals(nmFont) && nmFont != null) {
            if(replMode)
                typeface = Typeface.createFromFile(resolvePath("//"+nmFont));
            else
                typeface = Typeface.createFromAsset(context.getAssets(), nmFont);
        } else {
            typeface = Typeface.DEFAULT;
        }
    }

    public void addBadge(String text,int position,AndroidViewComponent component){

        // Attaches a 25 by 25 badge to the top-right of the component's view using the current
        // badge color, text color and rounded text size.
        BadgeFactory.create(this.context)
                .setColor(this.badgeColor)
                .setSize(25,25)
                .setTextColor(badgeTextColor)
                .setTextSize(Math.round(badgeTextSize))
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setText(text)
                .setPosition(position)
                .setPadding(10, 10)
                .attachTo(component.getView());

    }

    public void setBadgeText(String text,String subText, int position, boolean simple,AndroidViewComponent component) {
        int number = 0;
        // The component's view must be a TextView, or this cast throws ClassCastException.
        TextView tv = (TextView) component.getView();
        CharSequence theText = tv.getText();

        try
        {
            // Non-integer text leaves number at 0, while the text itself is still passed to the
            // badge.
            number = Integer.valueOf(text);
        }
        catch (Exception ex) { }

        // Map the position index to the badge type flag
        switch (position){
            case 0:
                position = 1;
                break;
            case 1:
                position = 2;
                break;
            case 2:
                position = 4;
                break;
            case 3:
                position = 8;
                break;
            default:
                position = 1;
        }
        // The remapped position is a power of two (1, 2, 4 or 8), so out-of-range indexes fall
        // back to the first badge type.
        Badge badge = new Badge.BadgeBuilder()
                .setType(position)
                .setNumber(number)
                .setText(text)
                .setSubText(subText)
                .setTypeface(typeface)
                .setTextColor(this.badgeTextColor)
                .setBorderWidth(this.badgeBorderWidth)
                .setMargin(this.badgeMargin)
                .setColor(this.badgeColor)
                .setTextSize(badgeTextSize)
                .build();

        // The view's tag stores the text without a badge. When a tag exists and the current text
        // still contains it, the tag replaces the current text, so repeated calls swap the badge
        // instead of adding another; simple mode always treats the current text as the base.
        if (simple || component.getView().getTag() == null) {
            component.getView().setTag(theText);
        } else {
            if (theText.toString().contains((CharSequence)component.getView().getTag())) {
                theText = (CharSequence)component.getView().getTag();
            } else {
                component.getView().setTag(theText);
            }
        }


        CharSequence result = TextUtils.concat(theText, " ", badge.toCharSequence());
        tv.setText(new SpannableString(result));
    }


    @SimpleFunction
    public void DisableEnableControls(boolean enable, HVArrangement lay) {
        setChildrenEnabled(enable, (ViewGroup)lay.getView());
    }

    /**
     * Sets the enabled state of the children of a container.
     *
     * @param enable {@code true} enables the children, {@code false} disables them
     * @param container the container to enumerate
     */
    private void setChildrenEnabled(boolean enable, ViewGroup container) {
        // Walks the whole view tree depth-first, so controls nested at any depth inside inner
        // arrangements are enabled or disabled too.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                setChildrenEnabled(enable, (ViewGroup)child);
            }
        }
    }

    /**
     * Places a layout on top of another layout as a "Progress bar"
     *
     * @param lay a layout object
     * @param imgSize width and height of the progress image
     * @param backColor a back color container argb
     */
    @SimpleFunction
    public void LoadingLayout(HVArrangement lay,int imgSize,final int backColor){
        // Replaces the layout in its parent with a RelativeLayout at the same index and with the
        // same layout params, then puts the layout back inside it so that an overlay can be
        // stacked on top.
        View v= lay.getView();
        ViewGroup parent = (ViewGroup)v.getParent();
        int index = -1;

        if(parent !=null)
        {
            index = parent.indexOfChild(v);
            parent.removeView(v);
        }
        RelativeLayout r = new RelativeLayout(context);
        r.setLayoutParams(v.getLayoutParams());

        if (index != -1)
            parent.addView(r, index);
        else
            parent.addView(r);
        // The layout fills the new RelativeLayout so the overlay, which is added later, covers
        // exactly the same area.
        v.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));
        r.addView(v);

        // The arrangement holds the spinner image and label; Component(image) below makes that
        // image the spinner used by Start and Stop.
        container = new VerticalArrangement(componentContainer);
        container.Width(-2);
        container.Height(-2);
        container.AlignHorizontal(3);
        container.AlignVertical(2);

        Image image = new Image(container);
        image.Width(imgSize);
        image.Height(imgSize);
        Component(image);

        label = new Label(container);

        label.FontSize(labelFontSize);
        label.TextColor(progressColor);

        View overlay = container.getView();
        // Creating the arrangement attached it to the screen container, and a view can have only
        // one parent, so it must be detached before it is added to the RelativeLayout.
        removeFromParent(overlay);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(backColor);
       // The click listener makes the overlay handle taps itself and report them as
       // LoadLayoutClicked.
       overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadLayoutClicked();
            }
        });
        r.addView(container.getView());
        // The overlay is built hidden; Start must be called to show it.
        Stop();


    }

    @SimpleFunction
    public void UpdateText(String newtext){
        if(label != null){
            label.Text(newtext);
        }
    }

    public String resolvePath(String fileName) {
        File sdcard = Environment.getExternalStorageDirectory();
        if (fileName.startsWith("file:///")) {
            // This handles the special case of a path starting with "file:///" which means the path would be
            // such that the first number of characters after the scheme "file://" would be zero.
            fileName = fileName.substring(7);
        } else if (!(fileName.startsWith("//"))) {
            if   (fileName.startsWith("/")) {
                fileName = sdcard + fileName;
            }
        } else {
            fileName = fileName.substring(2);
            if(replMode)
                fileName = Environment.getExternalStorageDirectory().getPath() + "/AppInventor/" + "assets/" + fileName;
        }
        return fileName;
    }

    public void setVisible(AndroidViewComponent component, boolean visible){
        // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
        if(visible)
            component.getView().setVisibility(View.VISIBLE);
        else
            component.getView().setVisibility(View.GONE);
    }

    public String toEncryptedJson (Object object, String pass){
        String tmp ="";
        try{
            // A null or empty password gives plain JSON; otherwise the JSON text is encrypted with
            // JsonCipher. Any failure returns the empty string instead of throwing.
            tmp = (pass == null || pass.equals("")) ?
                JsonUtil.getJsonRepresentation(object) :
                JsonCipher.encrypt(JsonUtil.getJsonRepresentation(object),pass);
        }catch (Exception e){
        }
        return tmp;
    }



    public Object fromEncryptedJson(String jsonString, String pass){

        Object objectValue ="";

        try{
            // Mirrors toEncryptedJson; the password must match the one used for encoding, and any
            // parse or decrypt failure returns the empty string.
            objectValue = (pass == null || pass.equals("")) ?
                JsonUtil.getObjectFromJson(jsonString) :
                JsonUtil.getObjectFromJson(JsonCipher.decrypt(jsonString, pass));
        }catch (Exception e){
        }
        return objectValue;
    }

    public boolean isAvailable() {
        return NetworkChecker.isNetworkAvailable(componentContainer.$context());
    }

    public int withAlpha(int color, int alpha) {
	int newcolor = color;
        try{
            // setAlphaComponent throws for alpha outside 0 to 255, in which case the color is
            // returned unchanged; for example, opaque white with alpha 128 becomes 0x80FFFFFF.
            newcolor = ColorUtils.setAlphaComponent(color, alpha);
        }
        catch (Exception e){
        }
        return newcolor;
    }

    // Helper method to set the visibility of a view
    public void setViewVisible(View view, boolean visible) {
        // Make sure the view exists
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void removeFromParent(View view) {
        // Make sure the view exists
        if (view != null) {
            try{
                // Any failure, such as a view that has no parent, is caught, so detaching a view
                // that is not attached does nothing.
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            catch (Exception e){
            }

        }
    }




}
