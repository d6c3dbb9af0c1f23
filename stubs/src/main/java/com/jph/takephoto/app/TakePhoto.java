// Stand-in for TakePhoto (not served); starts the system gallery or camera, no crop or compression
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhoto {
    private static final int REQUEST_GALLERY = 6701;
    private static final int REQUEST_CAPTURE = 6702;

    private final Activity activity;
    private final TakeResultListener listener;
    /**
     * This is kept only in this object, while the library also saves it in onSaveInstanceState, so
     * here it is lost if the activity is recreated.
     */
    private Uri captureUri;

    TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** The camera writes the photo to outPutUri (a file: or content: Uri). */
    public void onPickFromCapture(Uri outPutUri) {
        captureUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        TResult result = new TResult(new ArrayList<TImage>());
        String path;
        try {
            path = toPath(requestCode == REQUEST_CAPTURE ? captureUri : data.getData());
        } catch (Exception e) {
            listener.takeFail(result, e.toString());
            return;
        }
        // Each result holds one image, since the library's multiple-pick methods are not offered
        // here.
        result.getImages().add(new TImage(path));
        listener.takeSuccess(result);
    }

    /** Copies the picked or taken image to a .jpg file in the cache dir. */
    private String toPath(Uri uri) throws IOException {
        File file = new File(activity.getCacheDir(), "take_" + System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        out.close();
        return file.getPath();
    }

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeCancel();

        void takeFail(TResult result, String msg);
    }
}
