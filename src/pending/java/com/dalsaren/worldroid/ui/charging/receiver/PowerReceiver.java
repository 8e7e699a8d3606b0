/*
 * Reacts to a charger being connected or disconnected by queueing a charging-window worker with a
 * show or remove action. Battery updates write the current percentage into the shared overlay
 * label. Work requests go out under one unique name, so the latest power event is the one that
 * stays queued.
 */
package com.dalsaren.worldroid.ui.charging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalsaren.worldroid.work.ChargingWindowWorker;

import java.lang.ref.SoftReference;

import kotlin.Pair;

import unnamed.ExpeditedMode;
import unnamed.InputDataBuilder;
import unnamed.MainDispatcherHolder;
import unnamed.OneTimeWorkRequestBuilder;
import unnamed.WidgetViews;
import unnamed.SizeCompanionKt;
import unnamed.ExistingWorkPolicy;
import unnamed.WorkInputData;
import unnamed.WorkManager;
import unnamed.WorkRequest;
import unnamed.WorkRequestBuilder;
import unnamed.WorkSpec;

public final class PowerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action;
        int level;
        int batteryPct;
        // A null context, intent or action ends the call with no effect; any other action passes
        // through the switch unhandled.
        if (context == null || intent == null || (action = intent.getAction()) == null) return;
        switch (action) {
            case "android.intent.action.ACTION_POWER_CONNECTED":
                enqueueChargingWindowWork(context, "show");
                break;
            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                enqueueChargingWindowWork(context, "remove");
                break;
            case "android.intent.action.BATTERY_CHANGED":
                level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                // Missing extras default to -1, and a negative level or a scale of zero or less
                // yields 0 instead of dividing by zero. Integer division truncates: level 45 of
                // scale 50 gives 90, and level 37 of scale 99 gives 3700 / 99 = 37.
                batteryPct = (level >= 0 && scale > 0) ? (level * 100 / scale) : 0;
                MainDispatcherHolder instance = MainDispatcherHolder.INSTANCE;
                String percentText = SizeCompanionKt.withSuffix(batteryPct, "%");
                // The label is updated only while the softly held views still exist.
                SoftReference softReference = MainDispatcherHolder.viewsRef;
                if (softReference != null) {
                    WidgetViews views = (WidgetViews) softReference.get();
                    if (views != null) {
                        TextView textView = views.label;
                        textView.setText(percentText);
                    }
                }
                break;
        }
    }
    public static void enqueueChargingWindowWork(Context context, String action) {
        WorkRequestBuilder workRequestBuilder = new OneTimeWorkRequestBuilder(ChargingWindowWorker.class);
        Pair[] pairArr = {new Pair("action", action)};
        InputDataBuilder inputDataBuilder = new InputDataBuilder(9, false);
        Pair pair = pairArr[0];
        String key = (String) pair.getFirst();
        // This builder takes the value first and the key second, so the action string is stored
        // under the key "action".
        inputDataBuilder.put(pair.getSecond(), key);
        WorkInputData inputData = inputDataBuilder.build();
        ((WorkSpec) workRequestBuilder.workSpec).input = inputData;
        ExpeditedMode expeditedMode = ExpeditedMode.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        WorkSpec workSpec = (WorkSpec) workRequestBuilder.workSpec;
        // Requested as expedited; when the expedited quota is used up, the out-of-quota policy
        // runs the request as ordinary work instead of dropping it.
        workSpec.expedited = true;
        workSpec.outOfQuotaPolicy = expeditedMode;
        WorkRequest workRequest = (WorkRequest) workRequestBuilder.build();
        // REPLACE under the fixed name lets a new power event take the place of any pending one,
        // so a quick connect followed by a disconnect leaves only the remove request.
        WorkManager.getInstance(context).enqueueUniqueWork("ChargingWindowWork", ExistingWorkPolicy.REPLACE, workRequest);
    }
}
