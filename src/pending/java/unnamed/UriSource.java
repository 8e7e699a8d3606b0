/*
 * SettingsScreen subtype that carries a single Uri given at construction.
 */
package unnamed;

import android.net.Uri;

public final class UriSource extends SettingsScreen {
   public final Uri uri;

   public UriSource(Uri uri) {
      this.uri = uri;
   }
}
