/*
 * Plugs a SmallAppWidget into ReceiverHolder by overriding createAppWidget, which returns a fresh
 * instance on every call.
 */
package com.dalsaren.worldroid.receiver;

import com.dalsaren.worldroid.widget.appwidget.CommonAppWidget;
import com.dalsaren.worldroid.widget.appwidget.SmallAppWidget;

import unnamed.ReceiverHolder;

public final class SmallAppWidgetReceiver extends ReceiverHolder {
    @Override
    public final CommonAppWidget createAppWidget() {
        return new SmallAppWidget();
    }
}
