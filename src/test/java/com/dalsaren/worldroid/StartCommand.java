package com.dalsaren.worldroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;

/**
 * The README's start command, not a test: starts the app as Android does (the application from the
 * manifest, then the launcher activity from the launcher intent, with an optional main_start_params
 * JSON as a widget tap or a notification gives it), lets the main looper run, writes a screenshot of
 * the window and prints the texts on screen. The stubs/ server answers the app's servers meanwhile.
 *
 *   mvn -B test -Dtest=StartCommand [-Dstart.params='{"appStartType":"HOME"}'] [-Dstart.seconds=5]
 *       [-Dstart.png=target/start/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartCommand {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Every device has an ANDROID_ID (the app's article requests send it); Robolectric sets none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        String params = System.getProperty("start.params");
        if (params != null && !params.isEmpty()) {
            intent.putExtra("main_start_params", params);
        }
        // An exception that escapes onto the main looper (as from a screen's effect) stops Compose
        // there: no later frame runs, so the window stays as it was (a navigation's fade half done).
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (thread == android.os.Looper.getMainLooper().getThread()) {
                crashes.add(error);
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
        Activity activity = launch(intent, Long.getLong("start.seconds", 5));
        Thread.setDefaultUncaughtExceptionHandler(previous);
        File png = new File(System.getProperty("start.png", "target/start/screen.png"));
        screenshot(activity, png);
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("screenshot: " + png.getAbsolutePath());
        System.out.println("texts on screen:");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        for (Throwable crash : crashes) {
            System.out.println("uncaught (the app would crash here; the window froze at it): " + crash);
        }
    }

    /** Starts the intent's activity and runs the main looper for the given seconds of clock time. */
    public static Activity launch(Intent intent, long seconds) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The clock and real time advance together, so work on background threads (network,
        // timeouts) gets its time too.
        for (long i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            layOut(activity.getWindow().getDecorView());
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Lays out each Compose root as a frame would: Robolectric draws no frame, and Compose lays out
     * what came after the first layout (a lazy list's items, and with them their image loads) only in
     * one.
     */
    private static void layOut(View view) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOut(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts a user sees: TextViews and the text of every Compose semantics node. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> found) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString line : text) {
                found.add(line.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, found);
        }
    }
}
