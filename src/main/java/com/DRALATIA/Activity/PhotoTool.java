/*
 * Starts the camera or the gallery picker for a result, then, when the host forwards its
 * onActivityResult here, copies the picture into a new file under the app's files directory and
 * reports the outcome to the listener. Create must run first, because every other method uses the
 * activity and listener it stores.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Takes a photo with the camera or picks one from the gallery, and saves it in the app's own storage. */
public class PhotoTool {
    /**
     * Results with other request codes pass through onActivityResult untouched, so the host may
     * forward every result here.
     */
    public static final int REQUEST_CAMERA = 2048;
    public static final int REQUEST_GALLERY = 2049;

    public interface PhotoListener {
        /**
         * result is 0 with the saved path, or -1 with a null path; flag is the request code.
         */
        void OnResult(int result, int flag, String imagepath);
    }

    private Activity m_activity;
    private PhotoListener m_listener;

    public void Create(Activity activity, PhotoListener listener) {
        m_activity = activity;
        m_listener = listener;
    }

    public void takePhoto() {
        // With no output uri, the camera answers with a small bitmap in the "data" extra, which
        // save reads.
        m_activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void choosePhoto() {
        m_activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            path = save(requestCode, data);
        }
        // Called for every camera or gallery result, including a cancel or a failed save.
        m_listener.OnResult(path == null ? -1 : 0, requestCode, path);
    }

    /** The camera gives its picture as the "data" extra, the gallery as a content uri. */
    private String save(int requestCode, Intent data) {
        // Each save gets a fresh name from the current time in milliseconds.
        File file = new File(m_activity.getFilesDir(), "photo_" + System.currentTimeMillis());
        try (OutputStream out = new FileOutputStream(file)) {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
            } else {
                try (InputStream in = m_activity.getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return file.getPath();
        } catch (Exception e) {
            Log.e("PhotoTool", "save photo failed: " + e);
            return null;
        }
    }
}
