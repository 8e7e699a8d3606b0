package unnamed;

import android.os.IInterface;

/**
 * Binder callback that receives file, status and ETA per upload notification.
 */
public interface IUploadCallback extends IInterface {
   void notifyUpload(FileInfo fileInfo, UploadStatus status, UploadEta eta);
}
