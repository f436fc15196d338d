// Stand-in for the builder's RuntimeErrorAlert: shows a block error in a dialog whose one button
// ends the screen.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class RuntimeErrorAlert {
    public static void alert(Object activity, String message, String title, String buttonText) {
        final Activity screen = (Activity) activity;
        new AlertDialog.Builder(screen)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    screen.finish();
                }
            })
            .show();
    }
}
