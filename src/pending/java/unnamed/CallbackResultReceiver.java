/*
 * ResultReceiver that drops the result code and bundle and calls the ResultCallback with null each
 * time; delivery runs on the given Handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver
{
    public final ResultCallback callback;

    public CallbackResultReceiver(Handler handler, ResultCallback callback)
    {
        super(handler);

        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData)
    {
        callback.onResult(null);
    }
}
