/*
 * Read-only view of one camera capture: white balance, focus, timestamp, exposure time, flash
 * state and sensor info. The raw CaptureResult defaults to null. writeExif turns the flash state
 * into the Exif Flash tag and, when the flash fired, a LightSource tag.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;

public interface CaptureMetadata {
   WhiteBalanceInfo getWhiteBalanceInfo();

   FocusInfo getFocusInfo();

   TimestampInfo getTimestamp();

   long getExposureTime();

   int getFlashState();

   SensorInfo getSensorInfo();

   default CaptureResult getCaptureResult() {
      return null;
   }

   default void writeExif(ExifTagSink exifData) {
      ArrayList fields = exifData.attributes;
      int flashState = this.getFlashState();
      // Flash state 1 writes no tags.
      if (flashState != 1) {
         // The mapped mode picks the Exif value; modes other than 1 to 3 fall through to per-state
         // handling.
         int mode = FlashModeMapper.map(flashState);
         // Exif flash value; bit 0 set means the flash fired
         int flashValue;
         switch (mode) {
            case 1:
               // Exif value for no flash function.
               flashValue = 32;
               break;
            case 2:
               flashValue = 0;
               break;
            case 3:
               flashValue = 1;
               break;
            default:
               // With an unmapped mode, states 2 to 4 run a warning-level log check and write
               // nothing; any other state throws NullPointerException.
               switch (flashState) {
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                     StaticHelpers.isLoggable(5, "ExifData");
                     return;
                  default:
                     throw null;
               }
         }

         // LightSource 4 is the Exif code for flash, written only when bit 0 shows the flash
         // fired.
         if ((flashValue & 1) == 1) {
            exifData.setAttribute("LightSource", String.valueOf(4), fields);
         }

         exifData.setAttribute("Flash", String.valueOf(flashValue), fields);
      }
   }
}
