/*
 * Wraps a context whose base becomes the application context, while it remembers the context
 * passed in and, if that context is an Activity, the Activity too. System services are still
 * looked up on the original context. Activity launches go through the remembered Activity when
 * there is one, and otherwise through the application context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityAwareContextWrapper extends MutableContextWrapper {
  public Activity activity;

  public Context appContext;
  public Context originalContext;

  /**
   * The constructor does not fill the three fields. Only setBaseContext sets them, so it must run
   * before getSystemService or either launch method is called.
   */
  public ActivityAwareContextWrapper(Context base) {
    super(base);
  }

  @Override
  public final void setBaseContext(Context newBase) {
    Context context = appContext = newBase.getApplicationContext();
    this.activity = newBase instanceof Activity ? (Activity) newBase : null;
    this.originalContext = newBase;

    // The wrapped base is the application context; system services still come from newBase.
    super.setBaseContext(context);
  }

  @Override
  public final Object getSystemService(String name) {
    return originalContext.getSystemService(name);
  }

  @Override
  public final void startActivity(Intent intent) {
    Activity activity = this.activity;
    if (activity != null) {
      activity.startActivity(intent);
    } else {
      // An application context cannot start an activity without FLAG_ACTIVITY_NEW_TASK. Because
      // setFlags replaces the intent's flags, any flags the caller set are dropped.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      appContext.startActivity(intent);
    }
  }

  public final void launchIntent(Intent intent) {
    if (activity != null) {
      String uriString = String.valueOf(intent.getData());
      AdLog.log(
          new StringBuilder(uriString.length() + 63)
              .append("Starting activity for result with intent: ")
              .append(uriString)
              .append(" and requestCode: 236")
              .toString());
      // The result is delivered to that Activity's onActivityResult with request code 236. Without
      // an Activity, no result comes back.
      activity.startActivityForResult(intent, 236);
    } else {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      appContext.startActivity(intent);
    }
  }
}
