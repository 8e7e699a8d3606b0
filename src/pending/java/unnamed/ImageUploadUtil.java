/*
 * Builds a unique PNG object key and submits an upload of a Uri through a lazily created uploader.
 * The key and both callbacks go into the UploadCallback that reports the outcome.
 */
package unnamed;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ImageUploadUtil {
    public static final SynchronizedLazy uploaderLazy = LazyFactory.create(new ProviderFactory(11));

    public static String createImageFileName() {
        String str = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Key shape is image/android/<local date>/<random UUID>_<epoch millis>.png, so two uploads
        // on the same day still get distinct keys.
        return "image/android/" + str + "/" + (UUID.randomUUID().toString() + "_" + System.currentTimeMillis()) + ".png";
    }

    public static void uploadImage(Uri uri, Function1 success, Function0 fail) {
        // A null uri throws NullPointerException here, before a key is built or anything is
        // uploaded.
        uri.getClass();
        String fileName = createImageFileName();
        UploadRequest request = new UploadRequest();
        request.folder = "";
        request.objectKey = fileName;
        request.fileUri = uri;
        request.progressCallback = new ProgressCallback(15);
        ((ResultHolder) uploaderLazy.getValue()).upload(request, new UploadCallback(success, fileName, fail));
    }
}
