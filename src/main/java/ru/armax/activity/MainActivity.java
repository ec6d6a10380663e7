package ru.armax.activity;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The app screen whose helper copies a bundled asset (the printer font) to a file. */
public class MainActivity extends Activity {

    /** Copies the asset to destPath, making its folder; false when the asset or the file cannot be had. */
    public static boolean copyFromAssets(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        File folder = dest.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
