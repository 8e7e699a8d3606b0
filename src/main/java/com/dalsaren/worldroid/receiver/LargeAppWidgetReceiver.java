/*
 * Plugs a LargeAppWidget into ReceiverHolder by overriding createAppWidget, which returns a fresh
 * instance on every call.
 */
package com.dalsaren.worldroid.receiver;

import com.dalsaren.worldroid.widget.appwidget.CommonAppWidget;
import com.dalsaren.worldroid.widget.appwidget.LargeAppWidget;

import unnamed.ReceiverHolder;

public final class LargeAppWidgetReceiver extends ReceiverHolder {
    @Override
    public final CommonAppWidget createAppWidget() {
        return new LargeAppWidget();
    }
}
