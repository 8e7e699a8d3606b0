/*
 * Reads the SDK extension versions for several platform levels once, when the class is first
 * initialised, and exposes them as constants on a singleton. Each query runs only on API 30 or
 * newer; older devices get 0 for every field.
 */
package unnamed;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class SdkVersions {
   @NotNull
   public static final SdkVersions INSTANCE;
   public static final int sdkExtLevelR;
   public static final int sdkExtLevelS;
   public static final int sdkExtLevelT;
   public static final int sdkExtLevelAdServices;

   private SdkVersions() {
   }

   static {
      SdkVersions instance = new SdkVersions();
      INSTANCE = instance;
      byte noExtension = 0;
      int levelR;
      // getExtensionVersion exists only from API level 30 on. The argument is the level whose
      // extension version is read: 30, 31 and 33 for the R, S and T fields.
      if (Build.VERSION.SDK_INT >= 30) {
         SdkExtensionsApi30 extensionsR = SdkExtensionsApi30.INSTANCE;
         levelR = extensionsR.getExtensionVersion(30);
      } else {
         levelR = 0;
      }

      sdkExtLevelR = levelR;
      int levelS;
      if (Build.VERSION.SDK_INT >= 30) {
         SdkExtensionsApi30 extensionsS = SdkExtensionsApi30.INSTANCE;
         levelS = extensionsS.getExtensionVersion(31);
      } else {
         levelS = 0;
      }

      sdkExtLevelS = levelS;
      int levelT;
      if (Build.VERSION.SDK_INT >= 30) {
         SdkExtensionsApi30 extensionsT = SdkExtensionsApi30.INSTANCE;
         levelT = extensionsT.getExtensionVersion(33);
      } else {
         levelT = 0;
      }

      sdkExtLevelT = levelT;
      // Starts from the byte 0 and keeps it unless the device runs API 30 or newer.
      int levelAdServices = noExtension;
      if (Build.VERSION.SDK_INT >= 30) {
         SdkExtensionsApi30 extensionsAdServices = SdkExtensionsApi30.INSTANCE;
         levelAdServices = extensionsAdServices.getExtensionVersion(1000000);
      }

      sdkExtLevelAdServices = levelAdServices;
   }
}
