/*
 * Tracks one binding to a service for its host and passes connection events on to every registered
 * ServiceConnection. bindService starts the bind and posts a timeout message. The connect and
 * disconnect callbacks cancel that message, update the binder and state under the host lock, and
 * notify each registered connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceBinding implements ServiceConnection {
    public final ServiceHost owner;
    public final BindingKey key;
    public final HashMap connections;
    public boolean bound;
    /**
     * Starts at 2, becomes 3 while a bind is in progress, 1 after a connection and 2 again after a
     * disconnect or a failed bind.
     */
    public int state;
    public ComponentName componentName;
    public IBinder binder;

    public ServiceBinding(ServiceHost serviceHost, BindingKey bindingKey) {
        this.owner = serviceHost;
        this.key = bindingKey;
        this.connections = new HashMap<>();
        this.state = 2;
    }

    /**
     * An intent that cannot be built returns the exception's result without changing the state. On
     * API 31 and above, the bind runs under a relaxed VM policy, and the original policy is
     * restored in finally. A successful bind posts message 1 keyed by this binding, to fire after
     * the host's timeout. A failed bind resets the state, unbinds while ignoring
     * IllegalArgumentException, and returns result code 16.
     */
    public final BindResult bindService(String str, Executor executor) {
        Intent intent;
        try {
            intent = IntentFactory.createIntent(this.owner.context, this.key);
        } catch (BindException e) {
            return e.result;
        }
        this.state = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(VmPolicyFactory.wrap(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            ServiceHost serviceHost = this.owner;
            boolean b = serviceHost.connector.bind(serviceHost.context, str, intent, this, 4225, executor);
            this.bound = b;
            if (b) {
                Message message = serviceHost.handler.obtainMessage(1, this.key);
                serviceHost.handler.sendMessageDelayed(message, serviceHost.timeout);
                return BindResult.SUCCESS;
            }
            this.state = 2;
            try {
                serviceHost.connector.unbind(serviceHost.context, this);
            } catch (IllegalArgumentException e) {
            }
            return new BindResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    /**
     * A binding that has died is handled exactly like a disconnect.
     */
    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceHost serviceHost = this.owner;
        synchronized (serviceHost.lock) {
            // Removing the pending message 1 cancels the bind timeout, so it cannot fire after a
            // connection.
            serviceHost.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceHost serviceHost = this.owner;
        synchronized (serviceHost.lock) {
            serviceHost.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
