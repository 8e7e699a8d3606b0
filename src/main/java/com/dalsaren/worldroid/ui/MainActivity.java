/*
 * Hosts the main Compose screen and keeps an overlay's views laid out for the current orientation.
 * onCreate first runs base creation and component setup. It then looks up a StartViewModel in the
 * application-wide store, marks a cold start once per process through the application's timer
 * flag, and decodes optional JSON start parameters from the intent for the screen content. The
 * component manager is built lazily behind a lock and shared by generatedComponent,
 * initializeComponent and onDestroy. onConfigurationChanged reads overlay state from
 * OverlayController's statics and re-anchors four cached views for landscape or portrait.
 */
package com.dalsaren.worldroid.ui;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsaren.worldroid.WidgetApplication;

import java.lang.ref.SoftReference;
import java.util.Objects;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AppContextHolder;
import unnamed.AppInitializer;
import unnamed.BackgroundTimer;
import unnamed.ComponentFactory;
import unnamed.ContextCallback;
import unnamed.OverlayController;
import unnamed.StartRouteContent;
import unnamed.StartType;
import unnamed.ThemeStore;
import unnamed.ViewRunnable;
import unnamed.WidgetViews;

public final class MainActivity extends ComponentActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads. It starts null, so read it only through that method.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only by getComponentManager, so that the manager is created at most once.
     */
    public final Object componentLock;
    public boolean injected;

    /**
     * Registers the context listener and prepares the lazy holder at construction, so both exist
     * before any lifecycle callback such as onCreate runs.
     */
    public MainActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ContextCallback(this, 1));
        this.lazyHolder = LazyKt.lazy(new ComponentFactory(2, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        StartType previous;
        // Edge setup runs before initializeComponent, which is where super.onCreate is actually
        // called.
        EdgeToEdge.enable(this);
        // Calls super.onCreate and then initializes the component manager; the rest of onCreate
        // runs only after both.
        initializeComponent(bundle);
        MainStartParams mainStartParams = null;
        Application applicationContext = getApplication();
        Application application = getApplication();
        // A single factory is cached in a static field and reused by every later onCreate. The
        // check-then-assign is unsynchronized and depends on onCreate running on the main thread.
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        // The cast assumes the application object is a WidgetApplication; any other Application
        // fails here with ClassCastException. Using its store scopes StartViewModel to the
        // application rather than to this activity.
        ViewModelStore viewModelStore = ((WidgetApplication) applicationContext).getViewModelStore();
        // Creation extras come from the application when it provides them; otherwise an empty set
        // is used.
        ViewModelProvider viewModelProvider = ViewModelProvider.Companion.create(viewModelStore, viewModelFactory, applicationContext instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) applicationContext).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE);
        KClass modelClass = Reflection.getOrCreateKotlinClass(AppInitializer.class);
        String canonicalName = modelClass.getSimpleName();
        // simpleName is null for local or anonymous classes, which cannot be keyed; that case
        // drops to the failure call at the end of the method.
        if (canonicalName != null) {
            // The key is the fixed prefix followed by the simple name, so every lookup for
            // StartViewModel uses the same key.
            final AppInitializer startViewModel = (AppInitializer) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
            final Application applicationContext2 = getApplication();
            WidgetApplication $this$consumeStartMode = (WidgetApplication) applicationContext2;
            BackgroundTimer timerManager = $this$consumeStartMode.backgroundTimer;
            // The started flag lives on the application's timer and is never reset here, so only
            // the first onCreate in the process yields COLD. A recreated activity sees started as
            // true, previous stays null and no start mode is applied.
            if (timerManager.started) {
                previous = null;
            } else {
                timerManager.started = true;
                previous = StartType.COLD_START;
            }
            if (previous != null) {
                ThemeStore.applyStartMode(previous);
            }
            String extra = getIntent().getStringExtra("main_start_params");
            if (extra != null) {
                Object params;
                try {
                    Result.Companion companion = Result.Companion;
                    // Any decoding error, such as malformed JSON or the wrong shape, is caught and
                    // wrapped as a ResultFailure rather than thrown.
                    params = new Gson().fromJson(extra, TypeToken.get(MainStartParams.class));
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    params = ResultKt.createFailure(th);
                }
                Throwable exception = params instanceof Result.Failure ? ((Result.Failure) params).exception : null;
                if (exception != null) {
                    exception.getMessage();
                }
                // A failed decode yields null params, the same as a missing extra, so the screen
                // then starts without parameters.
                mainStartParams = !(params instanceof Result.Failure) ? (MainStartParams) params : null;
            }
            Objects.toString(mainStartParams);
            if (mainStartParams != null) {
                // Stored in a static field on WidgetApplication, so it lasts for the process and
                // is overwritten only when a later intent carries params that decode.
                WidgetApplication.startType = mainStartParams.getAppStartType();
            }
            // The screen content receives mainStartParams, which may be null.
            ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(279979062, true, new StartRouteContent(mainStartParams, 0, (byte) 0)));
            return;
        }
        // Reached only when the model class has no simple name.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily initialized value created by ComponentFactory
    public final Lazy lazyHolder;

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use if it does not exist yet.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking keeps the common path free of locking. The second check inside
        // the lock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Getting the manager here also creates it if none exists. The timer may be null, in which
        // case nothing is cleared.
        SavedStateHandleHolder timer = getComponentManager().getSavedStateHandleHolder();
        if (timer != null) {
            // Clears the holder's creation extras once the activity has been destroyed.
            timer.clear();
        }
    }

    public final void initializeComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the manager initializes against an activity that has
        // already been created.
        SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;

        // All overlay handling is skipped when the overlay flag is off; only the post at the end
        // still runs.
        if (OverlayController.visibleFlow.getValue()) {
            // Recorded before the views are touched, so it is updated even when the view reference
            // has been cleared.
            OverlayController.orientationState = newOrientation;

            // A popup that is showing is dismissed rather than laid out again.
            PopupWindow popupWindow = OverlayController.popupWindow;
            if (popupWindow != null) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            // The views are held softly and may already have been collected; both a null reference
            // and a null referent skip the re-layout.
            SoftReference softReference = OverlayController.overlayRef;
            if (softReference != null) {
                WidgetViews views = (WidgetViews) softReference.get();
                if (views != null) {
                    // The local names differ from the fields they read: image is views.label,
                    // imageBackground is views.widget and imageGrid is views.sideView.
                    View header = views.header;
                    View image = views.label;
                    View imageBackground = views.widget;
                    View imageGrid = views.sideView;

                    // Adjust layout_marginStart/End and alignment after config change
                    Object lp = imageBackground.getLayoutParams();
                    // The cast requires the widget's parent to produce ConstraintParams; any other
                    // layout parameters throw ClassCastException.
                    ConstraintLayout.LayoutParams constraintLayoutLayoutParams1 = (ConstraintLayout.LayoutParams) lp;
                    // Density comes from the application-wide resources, not from the newConfig
                    // passed in.
                    Resources resources = AppContextHolder.getInstance().getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                    if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        constraintLayoutLayoutParams1.startToStart = 0;
                        constraintLayoutLayoutParams1.topToTop = 0;
                        constraintLayoutLayoutParams1.endToEnd = -1; // detach from right
                        // applyDimension converts dp to pixels and the int cast truncates the
                        // result; at density 2.75, 45dp gives 123.75, which becomes 123 px.
                        constraintLayoutLayoutParams1.setMarginEnd((int) (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 45f, displayMetrics)));
                        constraintLayoutLayoutParams1.topMargin = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics);
                    } else {
                        // Each branch sets the same anchors and margins that the other branch
                        // changes, so switching back and forth leaves no stale value on this view.
                        constraintLayoutLayoutParams1.endToEnd = 0;
                        constraintLayoutLayoutParams1.startToStart = 0;
                        constraintLayoutLayoutParams1.topToTop = 0;
                        constraintLayoutLayoutParams1.topMargin = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 92f, displayMetrics);
                        constraintLayoutLayoutParams1.setMarginEnd(0);
                    }

                    // Setting the changed params back onto the view is what makes it request a new
                    // layout.
                    imageBackground.setLayoutParams(constraintLayoutLayoutParams1);

                    // Update image grid constraints
                    Object lp1 = imageGrid.getLayoutParams();
                    ConstraintLayout.LayoutParams constraintLayoutLayoutParams2 = (ConstraintLayout.LayoutParams) lp1;

                    // sideView gets a 120dp end margin and a 36dp bottom margin in landscape. In
                    // portrait it drops the end margin and sits 156dp above the bottom, and both
                    // branches again reset each other's fields.
                    if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        constraintLayoutLayoutParams2.startToStart = 0;
                        constraintLayoutLayoutParams2.bottomToBottom = 0;
                        constraintLayoutLayoutParams2.endToEnd = -1;
                        constraintLayoutLayoutParams2.setMarginEnd((int) (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 120f, displayMetrics)));
                        constraintLayoutLayoutParams2.bottomMargin = (int) (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 36f, displayMetrics));
                    } else {
                        constraintLayoutLayoutParams2.endToEnd = 0;
                        constraintLayoutLayoutParams2.startToStart = 0;
                        constraintLayoutLayoutParams2.bottomToBottom = 0;
                        constraintLayoutLayoutParams2.bottomMargin = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 156f, displayMetrics);
                        constraintLayoutLayoutParams2.setMarginEnd(0);
                    }

                    imageGrid.setLayoutParams(constraintLayoutLayoutParams2);
                    Object lp11 = image.getLayoutParams();
                    ConstraintLayout.LayoutParams constraintLayoutLayoutParams11 = (ConstraintLayout.LayoutParams) lp11;

                    if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // In landscape the label's top and bottom are tied to sideView's id and
                        // its start follows sideView's end with a 10dp gap, so sideView must have
                        // an id.
                        constraintLayoutLayoutParams11.topToTop = imageGrid.getId();
                        constraintLayoutLayoutParams11.bottomToBottom = imageGrid.getId();
                        constraintLayoutLayoutParams11.startToEnd = imageGrid.getId();

                        constraintLayoutLayoutParams11.endToEnd = -1;   // detach from right
                        constraintLayoutLayoutParams11.startToStart = -1; // detach from left
                        constraintLayoutLayoutParams11.setMarginStart((int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics));

                        constraintLayoutLayoutParams11.bottomMargin = 0;


                    } else {
                        // In portrait the label is released from sideView, tied by its start, end
                        // and bottom to 0, and given a 120dp bottom margin.
                        constraintLayoutLayoutParams11.endToEnd = 0;
                        constraintLayoutLayoutParams11.startToStart = 0;
                        constraintLayoutLayoutParams11.bottomToBottom = 0;

                        constraintLayoutLayoutParams11.topToTop = -1; // detach from top
                        constraintLayoutLayoutParams11.startToEnd = -1;

                        constraintLayoutLayoutParams11.setMarginStart(0);
                        constraintLayoutLayoutParams11.bottomMargin = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 120f, displayMetrics);
                    }

                    image.setLayoutParams(constraintLayoutLayoutParams11);

                    Object lp4 = header.getLayoutParams();
                    ConstraintLayout.LayoutParams constraintLayoutLayoutParams4 = (ConstraintLayout.LayoutParams) lp4;

                    // The two header branches write different margins: landscape sets end 51dp,
                    // start 17dp, top 0 and bottom 0, while portrait sets top 51dp, start 0 and
                    // end 17dp.
                    if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        constraintLayoutLayoutParams4.endToEnd = 0;
                        constraintLayoutLayoutParams4.topToTop = 0;
                        constraintLayoutLayoutParams4.startToStart = -1; // detach from left
                        constraintLayoutLayoutParams4.setMarginEnd((int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 51f, displayMetrics));
                        constraintLayoutLayoutParams4.setMarginStart((int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 17f, displayMetrics));
                        constraintLayoutLayoutParams4.bottomMargin = 0;
                        constraintLayoutLayoutParams4.topMargin = 0;
                    } else {
                        constraintLayoutLayoutParams4.topToTop = 0;
                        constraintLayoutLayoutParams4.startToStart = 0;
                        constraintLayoutLayoutParams4.endToEnd = -1; // detach from right
                        constraintLayoutLayoutParams4.topMargin = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 51f, displayMetrics);
                        constraintLayoutLayoutParams4.setMarginStart(0);
                        constraintLayoutLayoutParams4.setMarginEnd((int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 17f, displayMetrics));
                    }

                    header.setLayoutParams(constraintLayoutLayoutParams4);

                }
            }
        }

        // Posted to the decor view, so the runnable runs later on the UI thread after this
        // callback returns, whether or not the overlay was enabled.
        View root = getWindow().getDecorView();
        root.post(new ViewRunnable(24, this));
    }

    public static final int $stable = 0;
}
