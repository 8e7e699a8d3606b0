package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class BitmapLoader {

    public static final BitmapCache BITMAP_CACHE;

    public static Bitmap loadBitmap(String fileName, int maximumSize, int override) {
        final ResourceLocation location = ResourceLocation.sandboxFolder;

        if ((override & 4) != 0) {
            maximumSize = 1024;
        }

        fileName.getClass();

        Bitmap result = null;

        try {
            // Generate cache key
            String cacheKey = fileName + "-" + location.name();

            // First, check if the bitmap is in the cache
            result = BITMAP_CACHE.get(cacheKey);
            if (result != null) {
                return result; // Return cached bitmap if found
            }

            // If not in cache, load the bitmap from the specified location
            int ordinal = location.ordinal();

            switch (ordinal) {
                case 1: {
                    InputStream assetStream = WidgetUtils3
                            .getApplication()
                            .getApplicationContext()
                            .getAssets()
                            .open(fileName);

                    assetStream.getClass();

                    result = BitmapFactory.decodeStream(assetStream);
                    break;
                }

                case 3: {
                    String path = WidgetUtils3.getApplication().getFilesDir().getPath()
                            + File.separator + fileName;

                    result = BitmapFactory.decodeStream(new FileInputStream(path));
                    break;
                }

                case 5: {
                    result = loadExternalBitmap(maximumSize, fileName);
                    break;
                }
            }

            // Store the loaded bitmap in the cache
            if (result != null) {
                BITMAP_CACHE.put(cacheKey, result);
            }

        } catch (Exception e) {
            // Handle exception (e.g., log the error)
            e.printStackTrace();
            return null;
        }

        return result; // Return the loaded bitmap (null if it could not be decoded)
    }

    public static Bitmap loadExternalBitmap(int maxSize, String filePath) {
        filePath.getClass();

        Bitmap result = null;

        try {
            // Get the external files directory
            File externalFilesDir = WidgetUtils3.getApplication().getExternalFilesDir(null);

            // Build the path inside the external files directory
            String externalPath = (externalFilesDir != null ? externalFilesDir.getPath() : null)
                    + File.separator + filePath;

            InputStream boundsStream = new FileInputStream(externalPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int scale = 1;
            options.inJustDecodeBounds = true; // Decode bitmap dimensions only
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();

            int width = options.outWidth;

            // Calculate the scaling factor
            if (width > maxSize || options.outHeight > maxSize) {
                int widthHalf = width / 2;
                int heightHalf = options.outHeight / 2;

                // Keep doubling the scale while both halved dimensions still reach the desired size
                while (widthHalf / scale >= maxSize && heightHalf / scale >= maxSize) {
                    scale *= 2; // Double the scale
                }
            }

            // Load the final scaled bitmap
            File finalFilesDir = WidgetUtils3.getApplication().getExternalFilesDir(null);

            String finalPath = (finalFilesDir != null ? finalFilesDir.getPath() : null)
                    + File.separator + filePath;

            InputStream finalInputStream = new FileInputStream(finalPath);
            BitmapFactory.Options finalOptions = new BitmapFactory.Options();
            finalOptions.inSampleSize = scale; // Set the calculated scale factor
            result = BitmapFactory.decodeStream(finalInputStream, null, finalOptions);
            finalInputStream.close();

        } catch (Exception e) {
            // Handle exception (e.g., log the error)
            e.printStackTrace();
            return null;
        }

        return result; // Return the loaded bitmap (null if it could not be decoded)
    }

    static {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        int cacheSize = maxMemory / 8;

        BITMAP_CACHE = new BitmapCache(cacheSize);
    }
}
