/*
 * Decides whether a prompt of a given type may be shown, using a static AdConfig and the
 * attribution user type, and launches background work with itself as the coroutine scope. The
 * static initializer installs an enabled config with all counters at zero and launches a startup
 * task, and saveConfig launches a task built from a given config. canShowPrompt applies global
 * limits first, then a per-type count threshold that is higher for organic or unknown users on
 * every type except ordinal 6.
 */
package unnamed;

import com.dalsaren.worldroid.utils.af.AFUserType;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class AdPolicyManager implements CoroutineScope {
    /**
     * INSTANCE is declared before the static block, so it is already set when that block passes it
     * to Coroutines.launch.
     */
    public static final AdPolicyManager INSTANCE = new AdPolicyManager();
    public static AFUserType userType = AFUserType.UNKNOWN;
    public static AdConfig config;

    public AdPolicyManager() {
    }

    public final void saveConfig(AdConfig config) {
        // Concurrent calls are serialized on this object while each launch is issued.
        synchronized (this) {
            Coroutines.launch(INSTANCE, WorkDispatchers.background, null, new WallpaperSuspendLambda(config, null, 0), 2);
        }
    }

    public static boolean canShowPrompt(PromptType type) {
        AdConfig current = config;
        // Global gates come before any per-type check: a disabled config, or three or more prompts
        // already counted, returns false at once.
        if (current.disabled) {
            return false;
        } else if (current.promptCount >= 3) {
            return false;
        } else {
            // at least one day must have passed since the last prompt
            if (System.currentTimeMillis() - config.lastPromptTime < 86400000L) {
                return false;
            } else {
                // The switch uses the enum's ordinal, so reordering PromptType changes which
                // counter each type reads; e.g. ordinal 0 for a non-organic user with countA 3
                // returns true, while an organic or unknown user needs 4.
                switch (type.ordinal()) {
                    case 0:
                        if (userType == AFUserType.ORGANIC || userType == AFUserType.UNKNOWN) {
                            return config.countA >= 4;
                        }

                        return config.countA >= 3;
                    case 1:
                        if (userType == AFUserType.ORGANIC || userType == AFUserType.UNKNOWN) {
                            return config.countB >= 3;
                        }

                        return config.countB >= 2;
                    case 2:
                        if (userType == AFUserType.ORGANIC || userType == AFUserType.UNKNOWN) {
                            return config.countD >= 3;
                        }

                        return config.countD >= 2;
                    case 3:
                        if (userType == AFUserType.ORGANIC || userType == AFUserType.UNKNOWN) {
                            return config.countC >= 3;
                        }

                        return config.countC >= 2;
                    case 4:
                        if (userType == AFUserType.ORGANIC || userType == AFUserType.UNKNOWN) {
                            return config.countE >= 2;
                        }

                        return config.countE >= 1;
                    case 5:
                        if (userType == AFUserType.ORGANIC || userType == AFUserType.UNKNOWN) {
                            return config.countF >= 2;
                        }

                        return config.countF >= 1;
                    // Both branches require at least one, so for ordinal 6 the user type makes no
                    // difference.
                    case 6:
                        if (userType == AFUserType.ORGANIC || userType == AFUserType.UNKNOWN) {
                            return config.countG >= 1;
                        }

                        return config.countG >= 1;
                    // An ordinal beyond 6 reaches SwitchErrors.noBranchMatched; false is returned
                    // only if that call comes back normally.
                    default:
                        SwitchErrors.noBranchMatched();
                        return false;
                }
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // JobFactory.newJob is called on every call, and its result is passed with
        // AppDispatchers.defaultDispatcher to build the returned context.
        DefaultDispatcher dispatcher = AppDispatchers.defaultDispatcher;
        JobHandle job = JobFactory.newJob();
        return kotlin.coroutines.e.c(dispatcher, job);
    }

    static {
        // lastPromptTime 0 lets the one-day gate pass at once, but with every counter at zero all
        // count thresholds fail until a counter grows.
        AdConfig initial = new AdConfig();
        initial.disabled = false;
        initial.promptCount = 0;
        initial.lastPromptTime = 0L;
        initial.countA = 0;
        initial.countB = 0;
        initial.countC = 0;
        initial.countD = 0;
        initial.countE = 0;
        initial.countF = 0;
        initial.countG = 0;
        config = initial;
        DefaultDispatcher dispatcher = AppDispatchers.defaultDispatcher;
        Coroutines.launch(INSTANCE, WorkDispatchers.background, null, new WidgetStartupTask(2, null, 22), 2);
    }
}
