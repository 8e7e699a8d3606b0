/*
 * Declares the calls of an Android binder interface (it extends IInterface) for an event and
 * property service: logging and encoding events, reading and setting user and conditional
 * properties, lifecycle steps such as register, start, refresh, sync, reset, flush and clear,
 * batch submission and app instance ID lookup. Most calls carry an UploadRequest. Results come
 * back either directly as lists, byte arrays or strings, or through callback objects passed in, as
 * with submitBatch, registerCallback and requestResults.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface EventService extends IInterface {
    void logEvent(ListenerBinder event, UploadRequest request);

    List getProperties(String str, String str2, String str3, boolean z);

    List getConditionalProperties(String str, String str2, UploadRequest request);

    void register(UploadRequest request);

    void refresh(UploadRequest request);

    void recordTimestamp(String str, String str2, long j, String str3);

    void reset(UploadRequest request);

    void setConditionalProperty(ConsentConfig consentConfig, UploadRequest request);

    void flush(UploadRequest request);

    byte[] encodeEvent(String str, ListenerBinder event);

    void sync(UploadRequest request);

    void clear(UploadRequest request);

    void setParameters(Bundle bundle, UploadRequest request);

    void submitBatch(UploadRequest request, BatchInfo info, BatchResult callback);

    void setUserProperty(UserProperty userProperty, UploadRequest request);

    List getUserProperties(String str, String str2, boolean z, UploadRequest request);

    void registerCallback(UploadRequest request, CallbackHolder holder);

    void start(UploadRequest request);

    List getStoredProperties(String str, String str2, String str3);

    AppInstanceIdHolder fetchInstanceId(UploadRequest request);

    void requestResults(UploadRequest request, Bundle bundle, ResultCallback3 resultCallback3);

    String getAppInstanceId(UploadRequest request);
}
