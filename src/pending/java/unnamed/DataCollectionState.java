/*
 * Keeps the application context of the given context, plus optional lower and upper bounds. When a
 * settings object is given, it also copies the settings' collection flag, timestamp, config name
 * and extras-derived default flag into public fields; without settings, collection stays enabled
 * and the other copied fields keep their Java defaults.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionState {
   public final Context appContext;
   public boolean dataCollectionEnabled = true;
   public Boolean defaultEnabled;
   public final Long lowerBound;
   public String configName;
   public MeasurementSettings settings;
   public long timestamp;
   public final Long upperBound;

   public DataCollectionState(Context context, MeasurementSettings settings, Long lowerBound, Long upperBound) {
      UiHelper.checkNotNull(context);
      Context applicationContext = context.getApplicationContext();
      UiHelper.checkNotNull(applicationContext);
      this.appContext = applicationContext;
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
      if (settings != null) {
         this.settings = settings;
         this.dataCollectionEnabled = settings.collectionEnabled;
         this.timestamp = settings.timestamp;
         this.configName = settings.configName;
         BaseBundle metadata = settings.extras;
         if (metadata != null) {
            // getBoolean with a default of true returns true when the key is absent from extras.
            // defaultEnabled therefore stays null only when settings or its extras are null.
            this.defaultEnabled = metadata.getBoolean("dataCollectionDefaultEnabled", true);
         }
      }
   }
}
