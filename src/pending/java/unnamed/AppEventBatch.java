/*
 * Buffers app events tied to one set of attribution identifiers and one event name, and writes
 * them into request payloads. addEvent fills events; populateRequest moves all of them into
 * pendingEvents and serializes those. finalizeBatch later clears the pending list, first appending
 * it back to events when given true. Buffered plus pending events are capped at 1000; overflow is
 * only counted in numSkipped and reported as num_skipped_events. Methods that touch the lists
 * synchronize on the instance. Each method returns early while CrashGuard.disabledObjects contains
 * the instance and passes caught Throwables to CrashGuard.report.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class representing events to be sent.
 */
public final class AppEventBatch {

    public final AttributionIdentifiers attributionIdentifiers;
    public final String eventName;
    /**
     * Accepted events not yet in a request; drainEvents replaces this list rather than clearing
     * it, so the list it returns is no longer written here.
     */
    public ArrayList events;
    /**
     * Events refused by the 1000 cap since the last finalizeBatch.
     */
    public int numSkipped;
    /**
     * Events taken into the latest request; they count toward the cap until finalizeBatch clears
     * them.
     */
    public final ArrayList pendingEvents;

    public AppEventBatch(AttributionIdentifiers attributionIdentifiers, String eventName) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.eventName = eventName;
        this.events = new ArrayList();
        this.pendingEvents = new ArrayList();
    }

    public final synchronized void addEvent(AppEvent event) {
        if (CrashGuard.disabledObjects.contains(this)) {
            return;
        }
        try {
            // For example, 600 buffered plus 400 pending gives 1000, so the event is dropped and
            // numSkipped rises by one.
            int total = this.events.size() + this.pendingEvents.size();

            // Events beyond the buffer limit are only counted.
            if (total < 1000) {
                this.events.add(event);
                return;
            }

            this.numSkipped++;
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
        }
    }

    public final synchronized void finalizeBatch(boolean result) {
        if (CrashGuard.disabledObjects.contains(this)) {
            return;
        }
        try {
            // true puts the pending events back at the end of the buffer, after any added since
            // the request was built; numSkipped is reset either way.
            if (result) {
                this.events.addAll(this.pendingEvents);
            }
            this.pendingEvents.clear();
            this.numSkipped = 0;
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
        }
    }

    /**
     * Hands over the current buffer and starts an empty one; pending events are not included, and
     * null comes back when disabled or on failure.
     */
    public final synchronized List drainEvents() {
        if (CrashGuard.disabledObjects.contains(this)) {
            return null;
        }
        try {
            ArrayList eventsCopy = this.events;
            this.events = new ArrayList();
            return eventsCopy;
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
            return null;
        }
    }

    /**
     * Populates a request object with the appropriate data for this batch, and returns the
     * number of app events that have been added to the request.
     */
    public final int populateRequest(RequestBuilder request, Context applicationContext, boolean isImplicit, boolean limitFlag) {
        if (CrashGuard.disabledObjects.contains(this)) {
            return 0;
        }
        try {
            int skipped;
            JSONArray events;
            JSONArray params;
            synchronized (this) {
                skipped = this.numSkipped;
                ListUtils.checkElements(this.events);
                // Every buffered event moves to pending, including implicit ones the filter below
                // leaves out, so those stay pending until finalizeBatch.
                this.pendingEvents.addAll(this.events);
                this.events.clear();
                events = new JSONArray();
                params = new JSONArray();
                Iterator iterator = this.pendingEvents.iterator();

                while (iterator.hasNext()) {
                    AppEvent event = (AppEvent) iterator.next();
                    if (!isImplicit && event.isImplicit) {
                        continue;
                    }
                    events.put(event.eventJson);
                    params.put(event.paramsJson);
                }

                // Returning 0 here still leaves the moved events in pendingEvents.
                if (events.length() == 0) {
                    return 0;
                }
            }

            // Runs outside the lock, using the skip count read under it.
            attachCustomParams(request, applicationContext, skipped, events, params, limitFlag);
            // For example, 5 pending events with 2 implicit and isImplicit false give 3.
            return events.length();
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
            return 0;
        }
    }

    public final void attachCustomParams(RequestBuilder request, Context applicationContext, int numSkipped, JSONArray events, JSONArray params, boolean limitFlag) {
        if (CrashGuard.disabledObjects.contains(this)) {
            return;
        }
        boolean superLimitFlag;
        try {
            // If the feature lookup throws, the request is left untouched.
            superLimitFlag = FeatureChecker.isEnabled(FeatureKey.AndroidAdvertisingIDReliability);
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
            return;
        }
        AttributionIdentifiers attributionIdentifiers = this.attributionIdentifiers;

        try {
            AttributionIdentifiers selectedIdentifiers;
            if (superLimitFlag) {
                if (!CrashGuard.disabledObjects.contains(this)) {
                    try {
                        // With the flag on, fresh identifiers win unless they are missing, or lack
                        // an attributionId that the stored ones have; if the fetch throws, null
                        // identifiers are used.
                        AttributionIdentifiers superAttributionIdentifiers = AdapterBase.getAttributionIdentifiers(applicationContext);
                        // Fall back to the stored identifiers unless the fresh ones are usable.
                        if (superAttributionIdentifiers == null
                                || (superAttributionIdentifiers.attributionId == null
                                && attributionIdentifiers.attributionId != null)) {
                            superAttributionIdentifiers = attributionIdentifiers;
                        }

                        selectedIdentifiers = superAttributionIdentifiers;
                    } catch (Throwable throwable) {
                        CrashGuard.report(this, throwable);
                        selectedIdentifiers = null;
                    }
                } else {
                    selectedIdentifiers = null;
                }
            } else {
                selectedIdentifiers = attributionIdentifiers;
            }

            JSONObject customParams;
            try {
                customParams = EventParams.buildParams(EventType.CUSTOM_APP_EVENTS, selectedIdentifiers, this.eventName, limitFlag, applicationContext);
                if (numSkipped > 0) {
                    customParams.put("num_skipped_events", numSkipped);
                }
            } catch (JSONException jsonException) {
                // A JSONException from building the params or adding the skip count leaves an
                // empty object, so num_skipped_events is not sent.
                customParams = new JSONObject();
            }

            request.customParams = customParams;
            Bundle parameters = request.parameters;
            String superEvents = events.toString();
            parameters.putString("custom_events", superEvents);
            if (FeatureChecker.isEnabled(FeatureKey.IapLoggingLib5To7)) {
                parameters.putString("operational_parameters", params.toString());
            }

            // eventsJson carries the same string as the custom_events parameter.
            request.eventsJson = superEvents;
            request.parameters = parameters;
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
        }
    }
}
