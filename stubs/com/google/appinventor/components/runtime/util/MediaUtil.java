// Stand-in for the builder's MediaUtil: loads an image named the way the blocks name media files.
package com.google.appinventor.components.runtime.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.google.appinventor.components.runtime.Form;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaUtil {
    /**
     * "file:///x" is that file, "//name" or a bare name is the app's asset, "/x" is x on external
     * storage. A missing or undecodable image throws IOException.
     */
    @SuppressWarnings("deprecation")
    public static BitmapDrawable getBitmapDrawable(Form form, String path) throws IOException {
        InputStream in;
        if (path.startsWith("file:///")) {
            in = new FileInputStream(path.substring(7));
        } else if (path.startsWith("//")) {
            in = form.getAssets().open(path.substring(2));
        } else if (path.startsWith("/")) {
            in = new FileInputStream(Environment.getExternalStorageDirectory().getPath() + path);
        } else {
            in = form.getAssets().open(path);
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        return new BitmapDrawable(form.getResources(), bitmap);
    }
}
