/*
 * Looks up, once at class load, a JobScheduler method taking JobInfo, String, int and String, and
 * a UserHandle method, by reflection; each field stays null when its lookup fails, so callers must
 * check before invoking.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class JobSchedulerCompat {
    public static final Method scheduleAsPackageMethod;
    public static final Method userHandleMethod;

    static {
        Method highestPriority = null;
        Method method;
        try {
            // getDeclaredMethod matches only a method declared on JobScheduler itself with exactly
            // this parameter list.
            method = JobScheduler.class.getDeclaredMethod("scheduleAsPackage",
                    JobInfo.class, String.class, Integer.TYPE, String.class);
        } catch (NoSuchMethodException e) {
            Log.isLoggable("JobSchedulerCompat", 6);
            method = null;
        }

        scheduleAsPackageMethod = method;

        try {
            highestPriority = UserHandle.class.getDeclaredMethod("");
        } catch (NoSuchMethodException e) {
            Log.isLoggable("JobSchedulerCompat", 6);
        }

        userHandleMethod = highestPriority;
    }
}
