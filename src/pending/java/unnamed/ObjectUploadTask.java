/*
 * Sends one HTTP request for a RequestMessage and retries it according to how it failed. doRequest
 * validates the bucket name and object key and lets the request's preparer finish it. It then
 * builds an HTTP request with headers and, for uploads, a body taken from bytes, a content URI or
 * a stream, executes it on a RealCall and turns the response into a RawResult with buildResult. A
 * success goes to callback and then to the config's listener. A failure becomes a ClientException
 * or ServiceException and is classified as give up, back-off retry or clock-corrected retry; each
 * retry re-enters doRequest recursively, and retryCount is shared across attempts.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.concurrent.Callable;
import java.util.zip.CheckedInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ObjectUploadTask implements Callable {
   /**
    * Receives the RawResult of a successful response; an IOException thrown from it counts as a
    * failed attempt.
    */
   public ResourceApi callback;
   public RequestMessage request;
   /**
    * Only getClass is called on it, as a null check before retry classification and back-off.
    */
   public CanvasUtils handler;
   public ClientConfig call;
   public BundleStorage config;
   /**
    * Retries already made, counting both back-off and clock-corrected retries; no retry is chosen
    * once it reaches 2, so a task makes at most three attempts.
    */
   public int retryCount;

   /**
    * Copies each header into a map and then into result.headers, and adds the status, the content
    * length and the body as a stream for the callback to read. A repeated header name keeps only
    * its last value, because HashMap.put replaces the earlier one.
    */
   public static RawResult buildResult(RequestMessage message, Response response) {
      RawResult result = new RawResult();
      result.response = response;
      HashMap map = new HashMap<>();
      HeaderList headers = response.headers;
      ResponseContent body = response.body;
      for (int i = 0; i < headers.size(); i++) {
         map.put(WidgetUtils7.nameAt(headers, i), WidgetUtils7.valueAt(headers, i));
      }
      // result.headers is emptied first so that only this response's headers remain.
      HashMap resultHeaders = result.headers;
      if (resultHeaders.size() > 0) {
         resultHeaders.clear();
      }
      resultHeaders.putAll(map);
      result.statusCode = response.code;
      result.contentLength = body.contentLength();
      result.content = body.source().inputStream();
      return result;
   }

   /**
    * Makes one attempt and, on failure, may sleep and call itself again. It returns normally only
    * after a success; otherwise it notifies the listener and throws the final error.
    */
   public final void doRequest() {
      Request2 httpRequest = null;
      RealCall realCall = null;
      InputStream uriStream = null;
      RawResult result;
      Throwable error;
      try {
         if ((Context) this.config.context != null) {
            int constant = Constants2.value;
            String release = Build.VERSION.RELEASE;
            String model = Build.MODEL;
         }
         RequestMessage message = this.request;
         int constant = Constants2.value;
         String bucketName = message.bucketName;
         // The bucket must be 3 to 63 characters of lowercase letters, digits or dashes, starting
         // and ending with a letter or digit. For example "my-bucket" passes, while "My_Bucket",
         // "ab" and null fail.
         if (bucketName == null ? true : !bucketName.matches("^[a-z0-9][a-z0-9\\-]{1,61}[a-z0-9]$")) {
            throw new IllegalArgumentException("The bucket name is invalid. \nA bucket name must: \n1) be comprised of lower-case characters, numbers or dash(-); \n2) start with lower case or numbers; \n3) be between 3-63 characters long. ");
         }
         String objectKey = message.objectKey;
         boolean validKey = false;
         // The key length is counted in chars and must be 1 to 1023. The key must not start with a
         // slash or backslash and may hold no control character below space other than tab, so
         // "a/b.txt" passes while "/a" or a key containing a newline fails.
         if (objectKey != null && objectKey.length() > 0 && objectKey.length() <= 1023) {
            try {
               objectKey.getBytes("utf-8");
               char[] chars = objectKey.toCharArray();
               char first = chars[0];
               if (first != '/' && first != '\\') {
                  validKey = true;
                  for (char c : chars) {
                     // control characters other than tab are not allowed
                     if (c != '\t' && c < ' ') {
                        validKey = false;
                        break;
                     }
                  }
               }
            } catch (UnsupportedEncodingException e) {
               validKey = false;
            }
         }
         if (!validKey) {
            throw new IllegalArgumentException("The object key is invalid. \nAn object name should be: \n1) between 1 - 1023 bytes long when encoded as UTF-8 \n2) cannot contain LF or CR or unsupported chars in XML1.0, \n3) cannot begin with \"/\" or \"\\\".");
         }

         // The preparer runs before the URL and headers are read below, so whatever it changes on
         // the request is reflected in the HTTP request.
         this.request.preparer.prepare(this.request);
         ((Defaults3) this.config.defaults).getClass();
         BundleStorage builder = new BundleStorage(20);
         builder.url(this.request.url());
         for (String name : (Set<String>) this.request.headers.keySet()) {
            builder.addHeader(name, (String) this.request.headers.get(name));
         }
         String contentType = (String) this.request.headers.get("Content-Type");
         // The ordinal picks the HTTP method: 0 is DELETE with an empty body, 1 is GET, 2 is HEAD,
         // and 3 or 4 is an upload that needs a body and a Content-Type. Other values set no
         // method here.
         int methodIndex = FlashModeMapper.ordinal(this.request.method);
         if (methodIndex == 0) {
            builder.method("DELETE", ValueTimeline.EMPTY);
         } else if (methodIndex == 1) {
            builder.method("GET", null);
         } else if (methodIndex == 2) {
            builder.method("HEAD", null);
         } else if (methodIndex == 3 || methodIndex == 4) {
            if (contentType == null) {
               throw new IllegalArgumentException("Content type can't be null when upload!");
            }
            InputStream stream;
            long length;
            RequestMessage upload = this.request;
            // The body source is chosen in order: in-memory bytes first, then a content URI, then
            // an existing stream. For a URI the length is the file descriptor's stat size, and the
            // descriptor is closed whether or not reading the size succeeds.
            if (upload.uploadData != null) {
               byte[] data = this.request.uploadData;
               stream = new ByteArrayInputStream(data);
               length = this.request.uploadData.length;
            } else if (upload.uploadUri != null) {
               stream = ((Context) this.config.context).getContentResolver().openInputStream(this.request.uploadUri);
               // Kept so that the finally block closes this stream even if a later step throws.
               uriStream = stream;
               ParcelFileDescriptor parcelFileDescriptor = null;
               try {
                  parcelFileDescriptor = ((Context) this.config.context).getContentResolver().openFileDescriptor(this.request.uploadUri, "r");
                  length = parcelFileDescriptor.getStatSize();
               } finally {
                  if (parcelFileDescriptor != null) {
                     parcelFileDescriptor.close();
                  }
               }
            } else {
               stream = upload.content;
               if (stream == null) {
                  length = 0L;
                  stream = null;
               } else {
                  length = upload.contentLength;
               }
            }

            if (stream != null) {
               // With checkCrc the stream is wrapped so that a checksum, starting from 0, is
               // computed as the body is read.
               if (upload.checkCrc) {
                  StreamChecksum checksum = new StreamChecksum();
                  checksum.value = 0L;
                  stream = new CheckedInputStream(stream, checksum);
               }
               // The possibly wrapped stream and its length are written back into the request, so
               // the request and the body refer to the same stream.
               RequestMessage target = this.request;
               target.content = stream;
               target.contentLength = length;
               String methodName = JsonParser.methodName(target.method);
               BundleStorage cfg = this.config;
               // Besides the stream, type and length, the body carries the config's progress
               // callback and request.
               ProgressStreamBody body = new ProgressStreamBody();
               body.stream = stream;
               body.contentType = contentType;
               body.contentLength = length;
               body.progressCallback = (ProgressCallback) cfg.progressCallback;
               body.request = (ClientRequest) cfg.request;
               builder.method(methodName, body);
            } else {
               String methodName = JsonParser.methodName(upload.method);
               byte[] bytes = new byte[0];
               RequestContent emptyContent = ValueTimeline.EMPTY;
               RangeChecks.checkBounds(0L, 0L, 0L);
               builder.method(methodName, new ByteArrayBody(null, 0, bytes));
            }
         }

         httpRequest = new Request2(builder);
         ClientConfig client = this.call;
         client.getClass();
         realCall = new RealCall(client, httpRequest);
         ((Defaults3) this.config.defaults).getClass();
         // execute blocks until a response arrives, and buildResult receives it whatever its
         // status; the status is checked afterwards.
         Response response = realCall.execute();
         result = buildResult(this.request, response);
         error = null;
      } catch (Exception e) {
         e.toString();
         error = new ClientException(e.getMessage(), e);
         result = null;
      } finally {
         if (uriStream != null) {
            try {
               uriStream.close();
            } catch (IOException ignored) {
            }
         }
      }

      if (error == null) {
         int status = result.statusCode;
         // Status 203 counts as a failure along with every status of 300 or more, so 200 and 204
         // succeed while 203 and 404 do not.
         if (status == 203 || status >= 300) {
            // turn the error response into a ServiceException from its headers and XML body
            boolean isHead = ((String) httpRequest.method).equals("HEAD");
            int statusCode = result.statusCode;
            Response response = result.response;
            response.getClass();
            String requestId = Response.header(response, "x-oss-request-id");
            Response.header(response, "x-oss-ec");
            String date = Response.header(response, "Date");
            String rawMessage = null;
            String errorMessage = null;
            String hostId = null;
            String errorCode = null;
            String partNumber = null;
            String partEtag = null;
            String recommendDoc = null;
            // HEAD responses carry no body, so their ServiceException holds only the status and
            // header values.
            if (!isHead) {
               try {
                  rawMessage = result.response.body.string();
                  ByteArrayInputStream input = new ByteArrayInputStream(rawMessage.getBytes());
                  XmlPullParser parser = Xml.newPullParser();
                  parser.setInput(input, "utf-8");
                  int eventType = parser.getEventType();
                  // Walks the XML events and takes the text of each recognised element. A later
                  // duplicate element overwrites an earlier value, and a RequestId element
                  // replaces the header value.
                  while (eventType != XmlPullParser.END_DOCUMENT) {
                     if (eventType == XmlPullParser.START_TAG) {
                        if ("Code".equals(parser.getName())) {
                           errorCode = parser.nextText();
                        } else if ("Message".equals(parser.getName())) {
                           errorMessage = parser.nextText();
                        } else if ("RequestId".equals(parser.getName())) {
                           requestId = parser.nextText();
                        } else if ("HostId".equals(parser.getName())) {
                           hostId = parser.nextText();
                        } else if ("PartNumber".equals(parser.getName())) {
                           partNumber = parser.nextText();
                        } else if ("PartEtag".equals(parser.getName())) {
                           partEtag = parser.nextText();
                        } else if ("EC".equals(parser.getName())) {
                           parser.nextText();
                        } else if ("RecommendDoc".equals(parser.getName())) {
                           recommendDoc = parser.nextText();
                        }
                     }
                     // A TEXT event directly after the current one is skipped, so the loop resumes
                     // at the next tag.
                     eventType = parser.next();
                     if (eventType == XmlPullParser.TEXT) {
                        eventType = parser.next();
                     }
                  }
               } catch (IOException e) {
                  error = new ClientException(e.getMessage(), e);
               } catch (XmlPullParserException e) {
                  error = new ClientException(e.getMessage(), e);
               }
            }
            // If reading or parsing the body failed, that ClientException takes the place of the
            // ServiceException, and the attempt is then classified as a client error.
            if (error == null) {
               ServiceException serviceException = new ServiceException(errorMessage);
               serviceException.statusCode = statusCode;
               serviceException.errorCode = errorCode;
               serviceException.requestId = requestId;
               serviceException.hostId = hostId;
               serviceException.rawMessage = rawMessage;
               TextUtils.isEmpty(partEtag);
               TextUtils.isEmpty(partNumber);
               TextUtils.isEmpty(recommendDoc);
               // serverDate feeds the clock-skew check during retry classification.
               if (!TextUtils.isEmpty(date)) {
                  serviceException.serverDate = date;
               }
               error = serviceException;
            }
         }
      }

      // On success the listener's onComplete runs after onResult and the method returns; an
      // IOException from onResult falls through to the failure handling below.
      if (error == null) {
         try {
            this.callback.onResult(result);
            BundleStorage cfg = this.config;
            ListUpdateTask2 listener = (ListUpdateTask2) cfg.listener;
            if (listener != null) {
               listener.onComplete((ClientRequest) cfg.request);
            }
            return;
         } catch (IOException e) {
            error = new ClientException(e.getMessage(), e);
         }
      }

      // A cancelled call is rewrapped as a cancelled ClientException that keeps the cause, which
      // makes the classifier below give up instead of retrying.
      if (realCall != null && realCall.canceled) {
         Throwable cause = error.getCause();
         Boolean canceled = Boolean.TRUE;
         error = new ClientException("Task is cancelled!", cause, canceled);
      } else {
         ((Defaults3) this.config.defaults).getClass();
      }

      // 1 = give up, 2 = retry after a back-off, 3 = correct the clock offset and retry
      CanvasUtils retryHandler = this.handler;
      int attempts = this.retryCount;
      retryHandler.getClass();
      int retryType;
      // Once retryCount reaches 2, every error gives up.
      if (attempts < 2) {
         if (!(error instanceof ClientException)) {
            if (error instanceof ServiceException) {
               ServiceException serviceException = (ServiceException) error;
               String errorCode = serviceException.errorCode;
               // RequestTimeTooSkewed always leads to a clock-corrected retry.
               if (errorCode == null || !errorCode.equalsIgnoreCase("RequestTimeTooSkewed")) {
                  // An InvalidArgument error with the signing-date message gets a clock-corrected
                  // retry only when the local clock plus clockOffset differs from serverDate by
                  // more than 900000 ms (15 minutes). A missing or unparsable date gives up.
                  if (errorCode == null || serviceException.getMessage() == null || !errorCode.equalsIgnoreCase("InvalidArgument")
                        || !serviceException.getMessage().equalsIgnoreCase("Invalid signing date in Authorization header.")) {
                     // Other service errors retry with back-off only at 500 or above, so 503
                     // retries and 403 gives up.
                     if (serviceException.statusCode >= 500) {
                        retryType = 2;
                     } else {
                        retryType = 1;
                     }
                  } else {
                     try {
                        String serverDate = serviceException.serverDate;
                        if (serverDate == null) {
                           retryType = 1;
                        } else {
                           Locale locale = Locale.US;
                           DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                           format.setTimeZone(new SimpleTimeZone(0, "GMT"));
                           long time = format.parse(serverDate).getTime();
                           long skew = System.currentTimeMillis() + WidgetUiUtils.clockOffset - time;
                           if (skew <= 900000L && skew >= -900000L) {
                              retryType = 1;
                           } else {
                              retryType = 3;
                           }
                        }
                     } catch (ParseException e) {
                        retryType = 1;
                     }
                  }
               } else {
                  retryType = 3;
               }
            } else {
               retryType = 1;
            }
         } else if (!((ClientException) error).canceled) {
            Exception cause = (Exception) error.getCause();
            // A client error is retried after back-off unless its cause is an
            // IllegalArgumentException, or an InterruptedIOException that is not a
            // SocketTimeoutException. So a socket timeout retries, while an interrupted read or an
            // invalid bucket name does not.
            if ((!(cause instanceof InterruptedIOException) || cause instanceof SocketTimeoutException)
                  && !(cause instanceof IllegalArgumentException)) {
               error.toString();
               error.getCause().printStackTrace();
               retryType = 2;
            } else {
               retryType = 1;
            }
         } else {
            retryType = 1;
         }
      } else {
         retryType = 1;
      }

      if (retryType != 1 && retryType != 2 && retryType != 3) {
         throw null;
      }
      if (retryType == 2) {
         int attempt = ++this.retryCount;
         try {
            this.handler.getClass();
            // The wait is 200 ms times 2 to the power of the attempt number when
            // FlashModeMapper.ordinal gives 1 for the type, so the first retry waits 400 ms and
            // the second 800 ms; for any other result there is no wait.
            Thread.sleep(FlashModeMapper.ordinal(retryType) != 1 ? 0L : (long) Math.pow(2.0, attempt) * 200L);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
         }
         // The retry runs inside this same call, so its success or thrown error becomes this
         // method's outcome.
         doRequest();
         return;
      }
      if (retryType == 3) {
         if (result != null) {
            String date = (String) result.headers.get("Date");
            try {
               Locale locale = Locale.US;
               DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
               format.setTimeZone(new SimpleTimeZone(0, "GMT"));
               // The server's Date header sets the shared clockOffset to server time minus local
               // time. For example, a server 1000 ms ahead gives +1000, which the skew check above
               // adds to the local clock. The write is synchronized on WidgetUiUtils.class.
               long time = format.parse(date).getTime();
               synchronized (WidgetUiUtils.class) {
                  WidgetUiUtils.clockOffset = time - System.currentTimeMillis();
               }
               // The retry carries the server's own date in the request's Date header.
               this.request.headers.put("Date", date);
            } catch (Exception e) {
               // an unreadable server date leaves the clock offset as it is
            }
         }
         // The count rises even when the date could not be read, so this retry still counts toward
         // the limit of 2.
         this.retryCount++;
         doRequest();
         return;
      }

      // On final failure the listener gets the error in either the ClientException or the
      // ServiceException slot, with the other slot null, and the error is then thrown out of
      // doRequest.
      boolean isClientError = error instanceof ClientException;
      BundleStorage cfg = this.config;
      ListUpdateTask2 listener = (ListUpdateTask2) cfg.listener;
      if (isClientError) {
         if (listener != null) {
            listener.onFailure((ClientRequest) cfg.request, (ClientException) error, null);
         }
      } else if (listener != null) {
         listener.onFailure((ClientRequest) cfg.request, null, (ServiceException) error);
      }
      throw sneakyThrow(error);
   }

   /**
    * Runs the request with all its retries on the calling thread and returns null on success; a
    * final failure propagates as the thrown error.
    */
   @Override
   public final Object call() {
      this.doRequest();
      return null;
   }

   /**
    * T is erased, so the Throwable is thrown unchanged while the compiler treats it as unchecked;
    * the method never returns.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
