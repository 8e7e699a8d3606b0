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

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import kotlin.Pair;

import unnamed.OverlayController;
import unnamed.WidgetViews;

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
                OverlayController instance = OverlayController.INSTANCE;
                String percentText = batteryPct + "%";
                // The label is updated only while the softly held views still exist.
                SoftReference softReference = OverlayController.overlayRef;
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
        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(ChargingWindowWorker.class);
        Pair[] pairArr = {new Pair("action", action)};
        Data.Builder inputDataBuilder = new Data.Builder();
        Pair pair = pairArr[0];
        String key = (String) pair.getFirst();
        // The action string is stored under the key "action".
        inputDataBuilder.put(key, pair.getSecond());
        Data inputData = inputDataBuilder.build();
        workRequestBuilder.setInputData(inputData);
        OutOfQuotaPolicy expeditedMode = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        // Requested as expedited; when the expedited quota is used up, the out-of-quota policy
        // runs the request as ordinary work instead of dropping it.
        workRequestBuilder.setExpedited(expeditedMode);
        OneTimeWorkRequest workRequest = workRequestBuilder.build();
        // REPLACE under the fixed name lets a new power event take the place of any pending one,
        // so a quick connect followed by a disconnect leaves only the remove request.
        WorkManager.getInstance(context).enqueueUniqueWork("ChargingWindowWork", ExistingWorkPolicy.REPLACE, workRequest);
    }
}
