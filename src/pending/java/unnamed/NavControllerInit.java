/*
 * A one-argument function whose behaviour depends on mode. Mode 0 ignores its argument and wraps
 * the platform MeasurementManager for the stored Context. Any other mode creates a navigation
 * state holder through VolumeComposable.createController. When given a non-null Bundle, it
 * restores the holder's navigator state, back stack, id pairs, per-navigator back stacks and
 * deep-link flag from fixed keys.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

// Mode 0 wraps the measurement manager; otherwise restores navigation state from a saved bundle.
public final class NavControllerInit extends LambdaBase implements Function1 {

    public final int mode;
    public final Context context;

    public NavControllerInit(Context context, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                MeasurementManager measurementManager = MeasurementManager.get(context);
                // requireNonNull throws NullPointerException when MeasurementManager.get returns
                // null, so the adapter never wraps null.
                return new MeasurementManagerAdapter(Objects.requireNonNull(measurementManager));
            }
            default: {
                Bundle bundle = (Bundle) obj;
                NavStateHolder spark = VolumeComposable.createController(context);
                LinkedHashMap backStackStates = spark.backStackStates;
                // With a null bundle, the newly created holder is returned untouched.
                if (bundle != null) {
                    // The class loader is set before anything is read, so saved parcelables of app
                    // classes can be unmarshalled.
                    bundle.setClassLoader(spark.context.getClassLoader());
                    spark.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState");
                    spark.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack");
                    // Earlier entries are cleared first, so the map ends up holding only the
                    // states restored from this bundle.
                    backStackStates.clear();
                    int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                    ArrayList backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                    // Both arrays must be present. The i-th destination id is paired with the i-th
                    // string id; for example, destIds {7, 9} with ids [a, b] puts 7→a and 9→b.
                    if (destIds != null && backStackIds != null) {
                        int position = 0;
                        for (int destId : destIds) {
                            spark.backStackMap.put(Integer.valueOf(destId), backStackIds.get(position));
                            position++;
                        }
                    }
                    ArrayList<String> stateKeys = (ArrayList<String>) bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                    if (stateKeys != null) {
                        for (String navigatorBackStackKey : stateKeys) {
                            Parcelable[] parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + navigatorBackStackKey);
                            // A key with no saved array is skipped and adds no entry to the map.
                            if (parcelableArray != null) {
                                Objects.requireNonNull(navigatorBackStackKey);
                                // The deque is sized to the array length and filled in array
                                // order, so the first saved entry stays first.
                                EntryDeque backStack = new EntryDeque(parcelableArray.length);
                                int next;
                                for (int index = 0; index < parcelableArray.length; index = next) {
                                    next = index + 1;
                                    Parcelable parcelable;
                                    try {
                                        parcelable = parcelableArray[index];
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        Failures.report(e.getMessage());
                                        return null;
                                    }
                                    // A null element throws NullPointerException, and each element
                                    // must be an ItemState or the cast fails.
                                    Objects.requireNonNull(parcelable);
                                    backStack.addLast((ItemState) parcelable);
                                }
                                backStackStates.put(navigatorBackStackKey, backStack);
                            }
                        }
                    }
                    // getBoolean gives false when the key is absent.
                    spark.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled");
                }
                return spark;
            }
        }
    }
}
