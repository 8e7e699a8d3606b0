/*
 * Acts in one of three roles, depending on which interface method is called, and first and second
 * are cast differently for each role. As a listener action it passes a position change to a
 * PlayerListener. As a transform it turns a list of request items into capture configs, reusing
 * the capture result of a buffered zero-shutter-lag image where one can be queued for
 * reprocessing. It submits all configs in one call and returns a future that combines one future
 * per request. As an executable it sends a request on to the next index of a dispatcher.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CaptureStage implements Transform, Action, Executable {
   public final int index;
   /**
    * Stored untyped: PositionInfo values for invoke, a StageContext and an item list for apply, a
    * DispatchStep and a Request for execute.
    */
   public final Object first;
   public final Object second;

   /**
    * Stores the same fields as the other constructor; only the declared argument types differ.
    */
   public CaptureStage(int index, PositionInfo first, PositionInfo second) {
      this.index = index;
      this.first = first;
      this.second = second;
   }

   public CaptureStage(int index, Object first, Object second) {
      this.first = first;
      this.second = second;
      this.index = index;
   }

   /**
    * Passes index and the two positions to onPositionDiscontinuity unchanged.
    */
   @Override
   public void invoke(Object listener) {
      ((PlayerListener) listener).onPositionDiscontinuity(this.index, (PositionInfo) this.first, (PositionInfo) this.second);
   }

   @Override
   public ResultFuture apply(Object input) throws Exception {
      StageContext context = (StageContext) this.first;
      ArrayList items = (ArrayList) this.second;
      TotalCaptureResult result = (TotalCaptureResult) input;
      CameraControl camera = context.camera;
      ZslController zsl = camera.zsl;
      ArrayList futures = new ArrayList<>();
      ArrayList configs = new ArrayList<>();

      for (RequestItem item : (ArrayList<RequestItem>) items) {
         RequestBuilder builder = new RequestBuilder(item);
         int type = item.type;
         CaptureResultData captureResult;
         // A buffered image is tried only for items of type 5, and only while zsl is neither
         // suppressed nor paused.
         if (type == 5 && !zsl.suppressed && !zsl.paused) {
            ZslImage zslImage;
            try {
               // An empty queue and a NoSuchElementException both leave zslImage null, which takes
               // the no-image branch.
               zslImage = (ZslImage) zsl.zslQueue.poll();
            } catch (NoSuchElementException ex) {
               WidgetUtils4.logError("ZslControlImpl");
               zslImage = null;
            }

            if (zslImage != null) {
               ImageReprocessor reprocessor = zsl.reprocessor;
               // Hand the buffered image to the reprocessing writer before reusing its capture result.
               boolean queued = false;
               if (reprocessor != null) {
                  Image image = zslImage.getImage();
                  // The writer is used only while the reprocessor's active flag is set; otherwise
                  // queued stays false.
                  if (((AtomicBoolean) reprocessor.active).get()) {
                     ImageWriter writer = (ImageWriter) reprocessor.writer;
                     if (writer != null && image != null) {
                        try {
                           writer.queueInputImage(image);
                           ImageWriter releaseWriter = (ImageWriter) reprocessor.writer;
                           ReleasedImage released = new ReleasedImage(zslImage);
                           ImageReleaseCallback releaseCallback = (ImageReleaseCallback) reprocessor.releaseListener;
                           // After queuing, a release listener wrapping this zslImage is set on
                           // the writer and runs on the main handler.
                           releaseWriter.setOnImageReleasedListener(new ImageReleaseHandler(releaseCallback, released), Handlers.main());
                           queued = true;
                        } catch (IllegalStateException ex) {
                           ex.getMessage();
                           WidgetUtils4.logError("ZslControlImpl");
                        }
                     }
                  }
               }

               if (queued) {
                  FrameInfo frameInfo = zslImage.getFrameInfo();
                  // A capture result is reused only when the frame info is a CaptureFrameInfo.
                  if (frameInfo instanceof CaptureFrameInfo) {
                     captureResult = ((CaptureFrameInfo) frameInfo).captureResult;
                  } else {
                     captureResult = null;
                  }
               } else {
                  WidgetUtils4.logError("Camera2CapturePipeline");
                  captureResult = null;
               }

               // The image is closed whenever no capture result was taken from it, including after
               // it was queued to the writer.
               if (captureResult == null) {
                  zslImage.close();
               }
            } else {
               WidgetUtils4.isLoggable(3, "Camera2CapturePipeline");
               captureResult = null;
            }
         } else {
            captureResult = null;
         }

         if (captureResult != null) {
            builder.captureResult = captureResult;
         } else {
            // Example: a context templateType of 3 without flash gives 4 for any item. Otherwise
            // items of type -1 or 5 get 2, and other types get -1, which leaves the builder's
            // template as it was.
            int templateType;
            if (context.templateType == 3 && !context.flashRequired) {
               templateType = 4;
            } else if (type != -1 && type != 5) {
               templateType = -1;
            } else {
               templateType = 2;
            }

            if (templateType != -1) {
               builder.templateType = templateType;
            }

            WidgetUtils4.isLoggable(3, "Camera2CapturePipeline");
         }

         CaptureOptions options = context.options;
         // Only the stage with index 0 adds the override of CONTROL_AE_MODE to 3, and only when
         // both aeEnabled and flashEnabled are set.
         if (options.aeEnabled && this.index == 0 && options.flashEnabled) {
            MutableOptions mutableOptions = MutableOptions.create();
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
            Integer aeMode = 3;
            mutableOptions.put(ParameterEntry.optionFor(key), aeMode);
            builder.addOptions(new ParameterEntry(6, FrozenOptions.copyOf(mutableOptions)));
         }

         // Each request gets its own future, completed through CompletionCallback. If adding the
         // callback throws, that future fails at once but is still added, so the combined future
         // sees the failure.
         FutureCompleter completer = new FutureCompleter();
         completer.cancellation = new SettableResult();
         CompleterFuture future = new CompleterFuture(completer);
         completer.future = future;
         completer.tag = StillCapturePipeline.class;
         try {
            builder.addCallback(new CompletionCallback(completer, 0));
            completer.tag = "submitStillCapture";
         } catch (Exception ex) {
            future.fail(ex);
         }

         futures.add(future);
         configs.add(builder.build());
      }

      // All configs go to the camera in one call after the loop, in item order; futures are kept
      // in the same order.
      camera.submitConfigs(configs);
      // Built from a copy of the futures list with a direct executor, so later changes to futures
      // do not reach it.
      return new CombinedFuture(new ArrayList<>(futures), true, InlineExecutors.direct());
   }

   /**
    * Hands the request to the dispatcher at index + 1, so the chain goes on with the next step;
    * always returns null.
    */
   @Override
   public Object execute() {
      DispatchStep step = (DispatchStep) this.first;
      Request request = (Request) this.second;
      ((ChainDispatcher) step.dispatcher).dispatch(request, this.index + 1, false);
      return null;
   }
}
