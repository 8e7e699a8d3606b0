/*
 * Downloads a URL into a file in the background and tells a listener once the file is written.
 * doInBackground delegates to downloadFile. That returns TRUE on success and FALSE on any
 * Exception. It returns null when the task is in ErrorReporter.failedObjects or a throwable was
 * reported. onPostExecute calls the listener only for TRUE. Each step first checks failedObjects
 * and sends throwables to ErrorReporter.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Set;
import kotlin.io.ByteStreamsKt;

public final class FileDownloadTask extends AsyncTask {
   public final String url;
   public final File file;
   public final DownloadCallback3 listener;

   public FileDownloadTask(String url, File file, DownloadCallback3 listener) {
      this.url = url;
      this.file = file;
      this.listener = listener;
   }

   public final Boolean downloadFile(String... strings) {
      Set failedObjects = ErrorReporter.failedObjects;
      if (failedObjects.contains(this)) {
         return null;
      }
      try {
         if (failedObjects.contains(this)) {
            return null;
         }
         // Buffer sized to the reported content length; an unknown length (-1, a chunked
         // response) reads the stream to its end instead
         try {
            URL url = new URL(this.url);
            // The connection opened here only supplies the length; openStream below opens a second
            // connection for the body.
            int contentLength = url.openConnection().getContentLength();
            DataInputStream input = new DataInputStream(url.openStream());

            byte[] buffer;
            if (contentLength < 0) {
               buffer = ByteStreamsKt.readBytes(input);
            } else {
               buffer = new byte[contentLength];
               // readFully blocks until the whole declared length arrives and throws EOFException
               // if the stream ends early, which the catch turns into FALSE.
               input.readFully(buffer);
            }
            input.close();

            // The whole body is held in memory before the file is opened, so a download that fails
            // earlier leaves the file untouched.
            DataOutputStream output = new DataOutputStream(new FileOutputStream(this.file));
            output.write(buffer);
            output.flush();
            output.close();
            return Boolean.TRUE;
         } catch (Exception e) {
            return Boolean.FALSE;
         }
      } catch (Throwable throwable) {
         ErrorReporter.report(this, throwable);
         return null;
      }
   }

   @Override
   public final Object doInBackground(Object[] params) {
      Set failedObjects = ErrorReporter.failedObjects;
      if (failedObjects.contains(this)) {
         return null;
      }
      try {
         if (failedObjects.contains(this)) {
            return null;
         }
         try {
            return this.downloadFile((String[]) params);
         } catch (Throwable throwable) {
            ErrorReporter.report(this, throwable);
            return null;
         }
      } catch (Throwable throwable) {
         ErrorReporter.report(this, throwable);
         return null;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      Set failedObjects = ErrorReporter.failedObjects;
      if (failedObjects.contains(this)) {
         return;
      }
      try {
         if (failedObjects.contains(this)) {
            return;
         }
         try {
            // A null result throws NullPointerException on unboxing, and the catch below reports
            // it.
            boolean success = (Boolean) result;
            if (failedObjects.contains(this) || failedObjects.contains(this) || !success) {
               return;
            }
            try {
               // Runs on the main thread, since AsyncTask delivers onPostExecute there.
               this.listener.onFileDownloaded(this.file);
            } catch (Throwable throwable) {
               ErrorReporter.report(this, throwable);
            }
         } catch (Throwable throwable) {
            ErrorReporter.report(this, throwable);
         }
      } catch (Throwable throwable) {
         ErrorReporter.report(this, throwable);
      }
   }
}
