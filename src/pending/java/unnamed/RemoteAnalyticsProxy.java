/*
 * Implements the analytics SDK interface by submitting task objects to a MeasurementClient.
 * Setters and event calls are fire-and-forget: each builds a task and returns. Getters put a
 * BundleReceiver inside the task, block in await with a per-call timeout, then unwrap the bundle
 * to the expected type, with a fallback where one is coded. getTimestamp is the only call answered
 * directly by the client.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Forwards analytics calls to the measurement client and waits for their results.
 */
public final class RemoteAnalyticsProxy implements MeasurementSdk {

    /**
     * Executes every task built here, and is also passed into each task.
     */
    public final MeasurementClient service;

    public RemoteAnalyticsProxy(MeasurementClient service) {
        this.service = service;
    }



    @Override
    public final void setUserId(String userId) {
        MeasurementClient a = this.service;
        a.execute(new StringArgumentTask(a, userId, 0));
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        MeasurementClient a = this.service;
        a.execute(new EventDispatchTask(a, bundle, 1));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        MeasurementClient a = this.service;
        a.execute(new EventCallTask(a, origin, name, params, true));
    }

    @Override
    public final void clearUserProperty(String name) {
        MeasurementClient a = this.service;
        a.execute(new StringArgumentTask(a, name, 1));
    }

    /**
     * Task code 3 with a false flag; waits with a timeout of 500.
     */
    @Override
    public final String getAppInstanceId() {
        BundleReceiver receiver = new BundleReceiver();
        MeasurementClient a = this.service;
        a.execute(new MeasurementCallTask(a, receiver, 3, false));

        BaseBundle receivedBundle = receiver.await(500L);
        Object bundleVal = BundleReceiver.unwrap(receivedBundle, String.class);

        return (String) bundleVal;
    }

    /**
     * Uses the shortest wait in this class, 50, against 500 for the instance id and screen
     * queries.
     */
    @Override
    public final String getGmpAppId() {
        BundleReceiver receiver = new BundleReceiver();
        MeasurementClient a = this.service;
        a.execute(new MeasurementCallTask(a, receiver, 1));
        return (String) BundleReceiver.unwrap(receiver.await(50L), String.class);
    }

    @Override
    public final long getTimestamp() {
        return service.currentTimestamp();
    }

    @Override
    public final String getCurrentScreenName() {
        BundleReceiver receiver = new BundleReceiver();
        MeasurementClient a = this.service;
        a.execute(new MeasurementCallTask(a, receiver, 4, false));
        return (String) BundleReceiver.unwrap(receiver.await(500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        BundleReceiver receiver = new BundleReceiver();
        MeasurementClient a = this.service;
        a.execute(new MeasurementCallTask(a, receiver, 0));
        return (String) BundleReceiver.unwrap(receiver.await(500L), String.class);
    }

    /**
     * Same fire-and-forget pattern, using ConditionalPropertyTask code 0; the list query below
     * uses code 1 with a receiver.
     */
    @Override
    public final void logEventInternal(String origin, String name, Bundle params) {
        MeasurementClient a = this.service;
        a.execute(new ConditionalPropertyTask(a, origin, name, params, 0));
    }

    /**
     * Waits up to 5000; a null unwrapped value becomes the shared empty list, so callers never
     * receive null.
     */
    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        BundleReceiver receiver = new BundleReceiver();
        MeasurementClient a = this.service;
        a.execute(new ConditionalPropertyTask(a, origin, name, receiver, 1));
        BaseBundle invokedBundle = receiver.await(5000L);
        Object invokedArray = BundleReceiver.unwrap(invokedBundle, List.class);
        return invokedArray == null ? (List) Collections.EMPTY_LIST : (List) invokedArray;
    }

    /**
     * Waits up to 10000, the longest here; without an integer result it returns 25.
     */
    @Override
    public final int getMaxUserProperties(String origin) {
        BundleReceiver receiver = new BundleReceiver();
        MeasurementClient a = this.service;
        a.execute(new OriginQueryTask(a, origin, receiver, 1));

        BaseBundle bridgeResult = receiver.await(10000L);
        Object cast = BundleReceiver.unwrap(bridgeResult, Integer.class);
        return cast == null ? 25 : (Integer) cast;
    }

    /**
     * Waits up to 5000 and copies only Double, Long and String entries into a new map sized to the
     * bundle. A null or empty bundle returns the shared empty map; a bundle whose entries are all
     * filtered out returns an empty HashMap.
     */
    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        BundleReceiver receiver = new BundleReceiver();
        MeasurementClient a = this.service;
        a.execute(new EventCallTask(a, origin, prefix, includeInternal, receiver));
        BaseBundle bridgeResult = receiver.await(5000L);
        if (bridgeResult != null) {
            int size = bridgeResult.size();
            if (size != 0) {
                HashMap userProperties = new HashMap<>(size);
                Iterator iterator = bridgeResult.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = bridgeResult.get(key);
                    // only numeric and string values are kept
                    if (value instanceof Double || value instanceof Long || value instanceof String) {
                        userProperties.put(key, value);
                    }
                }
                return userProperties;
            }
        }
        return Collections.EMPTY_MAP;
    }


}
