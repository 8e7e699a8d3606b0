/*
 * A two-argument suspend lambda that uses Gson to turn a ChargingSaveSetting into JSON and writes
 * it into DataStore MutablePreferences under DataStores.CHARGING_SETTING_KEY. invoke is the entry
 * point. It calls create to get a fresh copy that holds the first argument as receiver, then runs
 * invokeSuspend on that copy with Unit as the starting result. invokeSuspend casts receiver to
 * MutablePreferences, so it relies on create having set it first. Each of the four switchIndex
 * branches performs the same write and returns Unit.INSTANCE without suspending.
 */
package unnamed;

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ChargingSaveSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in create, invokeSuspend and invoke; 0, 1 and 2 have their own cases, and
     * any other value falls to default.
     */
    public final int switchIndex;
    /**
     * The lambda's first argument, filled in only on copies made by create; invokeSuspend reads it
     * as MutablePreferences, so it must hold one by then.
     */
    public Object receiver;
    public final ChargingSaveSetting setting;


    public ChargingSaveSettingCoroutine(ChargingSaveSetting setting, Continuation completion, int i) {
        // Arity 2 matches the Function2 interface; completion is the continuation resumed when the
        // lambda finishes.
        super(2, completion);
        switchIndex = i;
        this.setting = setting;
    }

    /**
     * Returns a new instance each time and leaves this one's receiver untouched; for example,
     * switchIndex 7 reaches default, and the copy gets index 3, which also lands in default
     * everywhere.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {

        int switchIndex = this.switchIndex;
        ChargingSaveSetting setting = this.setting;

        switch (switchIndex) {
            case 0: {
                ChargingSaveSettingCoroutine instance = new ChargingSaveSettingCoroutine(setting, completion, 0);
                instance.receiver = value;
                return instance;
            }
            case 1: {
                ChargingSaveSettingCoroutine instance = new ChargingSaveSettingCoroutine(setting, completion, 1);
                instance.receiver = value;
                return instance;
            }
            case 2: {
                ChargingSaveSettingCoroutine instance = new ChargingSaveSettingCoroutine(setting, completion, 2);
                instance.receiver = value;
                return instance;
            }
            default: {
                ChargingSaveSettingCoroutine instance = new ChargingSaveSettingCoroutine(setting, completion, 3);
                instance.receiver = value;
                return instance;
            }
        }

    }

    // Stores the setting as JSON in the preferences.
    @Override
    public final Object invokeSuspend(Object result) {

        int switchIndex = this.switchIndex;
        ChargingSaveSetting setting = this.setting;
        // Cast of the argument captured by create; a receiver that is not MutablePreferences
        // throws ClassCastException here.
        MutablePreferences preferences = (MutablePreferences) this.receiver;

        switch (switchIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure carried by result, if any, before the preferences are
                // touched.
                ResultKt.throwOnFailure(result);
                Preferences.Key key = DataStores.CHARGING_SETTING_KEY;
                // The whole setting is serialized again on each run and replaces any JSON already
                // stored under the key.
                preferences.set(key, new Gson().toJson(setting));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = DataStores.CHARGING_SETTING_KEY;
                preferences.set(key, new Gson().toJson(setting));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = DataStores.CHARGING_SETTING_KEY;
                preferences.set(key, new Gson().toJson(setting));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                preferences.set(DataStores.CHARGING_SETTING_KEY, new Gson().toJson(setting));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Runs the write synchronously through create and invokeSuspend; since no branch suspends, the
     * value returned is Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object preferences, Object completion) {
        int switchIndex = this.switchIndex;
        switch (switchIndex) {
            case 0:
                return ((ChargingSaveSettingCoroutine) this.create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ChargingSaveSettingCoroutine) this.create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ChargingSaveSettingCoroutine) this.create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChargingSaveSettingCoroutine) this.create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
