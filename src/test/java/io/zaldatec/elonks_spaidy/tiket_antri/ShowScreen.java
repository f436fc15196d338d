/*
 * Builds one activity chosen by the screen system property and lets its main looper run pending
 * work. It then prints the visible texts, any dialog that is showing, the last toast and the next
 * started activity, and saves a PNG of the window. Native graphics mode makes the drawing produce
 * real pixels.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts one screen under Robolectric (-Dscreen=about or printer), prints what it shows and writes
 * target/SCREEN.png. Not a test: the normal test run skips it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        String screen = System.getProperty("screen", "about");
        // The property must be the exact simple class name of a class in this package, such as
        // about or printer; any other value fails in Class.forName or asSubclass.
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Idling runs the work posted during setup, so the printout reflects it.
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("screen: " + screen + ", title: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shown = shadowOf(dialog);
            System.out.println("dialog: " + shown.getTitle() + ": " + shown.getMessage());
        }
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent started by component prints its class name; an implicit one prints its action.
        System.out.println("opened: " + (next == null ? "nothing" : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction()));
        View root = activity.getWindow().getDecorView();
        // Both sides are at least 1 because createBitmap throws on a zero size, which a decor view
        // that has not been laid out can have.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist; try-with-resources closes the stream even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/" + screen + ".png");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
