/*
 * Binds a CameraController to a FlowHolder's lifecycle: start and stop attach and detach it,
 * resume and pause flip the camera's resumed flag, and destroy removes every use case. pause() and
 * resume() hold the controller detached whatever the lifecycle does, and start and stop events are
 * ignored while paused. addSessionConfig merges use cases into a pending config, copies effects
 * and frame-rate range into the controller, schedules a Callback2 on the config's executor, then
 * adds the use cases.
 */
package unnamed;

import android.util.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import androidx.camera.view.CameraController;

public final class CameraLifecycleMonitor implements LifecycleObserver, CameraControlProvider
{
    public final FlowHolder lifecycleOwner;
    /**
     * Guards paused and pendingConfig; synchronized is reentrant, so pause() and resume() can call
     * onStop and onStart while already holding it.
     */
    public final Object lock;
    public final CameraController cameraController;
    public boolean paused;
    /**
     * Starts null; each addSessionConfig appends its use cases here and replaces the effects with
     * the newest ones.
     */
    public SessionConfig pendingConfig;

    public CameraLifecycleMonitor(FlowHolder generatedMessage, CameraController cameraController)
    {
        lock = new Object();
        paused = false;
        pendingConfig = null;

        lifecycleOwner = generatedMessage;
        this.cameraController = cameraController;
        // STARTED or later, including RESUMED, attaches at construction; any earlier state
        // detaches.
        if (generatedMessage.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0)
        {
            cameraController.attach();
        }
        else
        {
            cameraController.detach();
        }
        generatedMessage.getLifecycle().addObserver(this);
    }

    public final FlowHolder getCameraLifecycle()
    {
        synchronized (lock)
        {
            return lifecycleOwner;
        }
    }

    public final List getAttachedUseCases()
    {
        synchronized (lock)
        {
            return Collections.unmodifiableList(cameraController.getUseCases());
        }
    }

    @OnLifecycleEvent(LifecycleEvent2.ON_DESTROY)
    public void onDestroy(FlowHolder FlowHolder)
    {
        synchronized (lock)
        {
            CameraController cameraController = this.cameraController;
            // The cast requires getUseCases to return an ArrayList, otherwise a ClassCastException
            // is thrown.
            cameraController.removeUseCases((ArrayList) cameraController.getUseCases());
        }
    }

    @OnLifecycleEvent(LifecycleEvent2.ON_PAUSE)
    public void onPause(FlowHolder FlowHolder)
    {
        // Neither locked nor gated by paused, so the resumed flag follows the lifecycle even while
        // paused.
        cameraController.camera.setResumed(false);
    }

    @OnLifecycleEvent(LifecycleEvent2.ON_RESUME)
    public void onResume(FlowHolder FlowHolder)
    {
        cameraController.camera.setResumed(true);
    }

    @OnLifecycleEvent(LifecycleEvent2.ON_START)
    public void onStart(FlowHolder FlowHolder)
    {
        synchronized (lock)
        {
            if (!paused)
            {
                cameraController.attach();
            }
        }
    }

    @OnLifecycleEvent(LifecycleEvent2.ON_STOP)
    public void onStop(FlowHolder FlowHolder)
    {
        synchronized (lock)
        {
            if (!paused)
            {
                cameraController.detach();
            }
        }
    }

    public final void pause()
    {
        synchronized (lock)
        {
            if (!paused)
            {
                // onStop must run before paused is set, because onStop skips the detach once
                // paused is true.
                onStop(lifecycleOwner);
                paused = true;
            }
        }
    }

    public final void resume()
    {
        synchronized (lock)
        {
            if (paused)
            {
                // Cleared before onStart for the same reason; if the lifecycle is below STARTED,
                // the controller stays detached until the next ON_START.
                paused = false;
                if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0)
                {
                    onStart(lifecycleOwner);
                }
            }
        }
    }

    @Override
    public final CameraControlImpl getCameraControl()
    {
        return cameraController.camera.cameraControl;
    }

    public final void addSessionConfig(SessionConfig sessionConfig) throws CameraException
    {
        synchronized (lock)
        {
            SessionConfig sessionConfigLocal = pendingConfig;
            // Example: pending holds use cases [A] and the new config brings [B] with effects E2;
            // pending becomes [A, B] with E2.
            if (sessionConfigLocal == null)
            {
                pendingConfig = sessionConfig;
            }
            else
            {
                ArrayList arrayList = new ArrayList<>((List) pendingConfig.useCases);
                arrayList.addAll((List) sessionConfig.useCases);
                pendingConfig = new SessionConfig(arrayList, (List) sessionConfig.effects);
            }
            synchronized (this.cameraController.lock) {}
            CameraController cameraController = this.cameraController;
            List effects = (List) sessionConfig.effects;
            synchronized (cameraController.lock){
                cameraController.effects = effects;
            }
            synchronized (this.cameraController.lock) {}
            CameraController cameraController2 = this.cameraController;
            Range range = (Range) sessionConfig.frameRateRange;
            synchronized (cameraController2.lock){
                cameraController2.frameRateRange = range;
            }
            CameraControlImpl cameraControl = (CameraControlImpl) getCameraControl();
            // getClass throws NullPointerException here if there is no camera control.
            cameraControl.getClass();

            ScopeCounter scopeCounter = StubConstants.resolveFeatureGroup(cameraControl, sessionConfig);

            ((ScheduledExecutorService) sessionConfig.executor).execute(new Callback2(19, scopeCounter, sessionConfig));

            // Use cases are added last, after pendingConfig, effects and frame-rate range are
            // updated, so a CameraException here leaves those updates in place.
            this.cameraController.addUseCases((List) sessionConfig.useCases, scopeCounter);
        }
    }
}
