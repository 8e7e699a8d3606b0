/*
 * Callback contract for resume, pause and destroy events, none returning a value.
 */
package unnamed;

public interface LifecycleCallbacks3 {
   void onResume();

   void onPause();

   void onDestroy();
}
