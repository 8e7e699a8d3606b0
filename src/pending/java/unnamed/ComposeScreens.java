package unnamed;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.VolumeEntity;
import com.dalsaren.worldroid.ui.ctm.service.ControlMediaNotificationListenerService;
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams;
import com.dalsaren.worldroid.ui.recommend.SavedResultType;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCircleProgressEntity;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.CircleProgressPlaceEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Being abstract, the class cannot be instantiated on its own; its static members are called as
 * plain functions, and the abstract methods at the end are the only part a subclass has to supply.
 */
public abstract class ComposeScreens {
    /**
     * Volatile, so a reference written by one thread is seen by later reads on every other thread
     * without a lock; no method in this class assigns it.
     */
    public static volatile kmb instance;
    public static final x71 contentLambda;
    public static final x71 itemLambda;
    public static final qgc defaultConfig;

    static {
        // The static initializer runs once, when the class is first initialized, so contentLambda,
        // itemLambda and defaultConfig are shared by every caller and are already set before any
        // static method here can read them; each x71 pairs its content object with a fixed integer
        // key and false.
        d81 firstContent = new d81();
        contentLambda = new x71(-1571120048, firstContent, false);
        k81 itemContent = new k81(10);
        itemLambda = new x71(-1455401925, itemContent, false);
        defaultConfig = new qgc(4);
    }

    /**
     * Hands ds.a the f68.c and zm5.j values and a q49.U wrapper around a c26 that captures
     * horizontalGap and content. Only horizontalGap is compared: its field is 4 when comp.d
     * reports a difference and 2 otherwise, ORed into changed; content is never compared here and
     * only its field from changed takes part in the skip test.
     */
    public static final void SpacedContent(float horizontalGap, x71 content, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(-1455144270);
        int dirty = (comp.d(horizontalGap) ? 4 : 2) | changed;
        // The mask 0x13 keeps bit 0 and the low bit of the first two fields, and 18 is 0x12.
        // Example: changed = 16 with an unchanged gap gives dirty = 2 | 16 = 18, so the comp.b0()
        // branch runs; changed = 0 gives dirty = 2, which is not 18, so the layout is built.
        if (comp.Y(dirty & 1, (dirty & 0x13) != 18)) {
            ds.a(f68.c, zm5.j, q49.U(891419420, new c26(horizontalGap, content, 2), comp), comp, 3126, 4);
        } else {
            comp.b0();
        }
        // This step runs on both paths; when comp.w() returns an object, its d field gets a qv1
        // with the same horizontalGap and content and the caller's changed value, never the
        // computed dirty mask.
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new qv1(horizontalGap, content, changed);
        }
    }

    /**
     * Hands ol8.a a modifier made from f68.c(z06.a, 1.0F) and nz1.Q with 9.6F, the vk7.b(19.2F)
     * value and q31.t0, and an oo7 content block that receives every argument plus a text style
     * and q31.f. The seven arguments occupy fields 0 to 6 of dirty in parameter order.
     */
    public static final void ActionTextRow(x71 lambda, String title, Function0 onTitleClick, String text1,
            Function0 onText1Click, Function0 onText2Click, x71 actions, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(397904654);
        int dirty;
        // A field that is already nonzero in changed is copied as it is and not compared again;
        // only zero fields are filled, with 4 or 2 for the first argument, 32 or 16 for the
        // second, 256 or 128 for the third, and so on, each pair eight times the previous one.
        if ((changed & 6) == 0) {
            dirty = (comp.i(lambda) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.g(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.i(onTitleClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.g(text1) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.i(onText1Click) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.i(onText2Click) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= comp.i(actions) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the lowest bit of each of the seven fields; 599186 is 0x92492,
        // the value when all seven low bits are set and bit 0 is clear. A field holding 4, 32, 256
        // and so on has its low bit clear, so any differing argument makes the test true and the
        // body runs.
        if (comp.Y(dirty & 1, (0x92493 & dirty) != 599186)) {
            long textColor = q31.f;
            uk7 shape = vk7.b(19.2F);
            qu8 baseStyle = ((vd9) comp.k(xd9.a)).n;
            zl3 fontFamily = yl3.a;
            // The text style is a copy of the theme style n, read from xd9.a, with a font size of
            // 17 and a line height of 20 from dae.u and the yl3.a family; the same qu8.a pattern
            // with other sizes recurs in the permission composables below.
            long fontSize = dae.u(17);
            long lineHeight = dae.u(20);
            qu8 textStyle = qu8.a(baseStyle, 0L, fontSize, wm3.f, null, fontFamily, 0L, null, lineHeight, null, null,
                    16646105);
            long borderColor;
            ol8.a(nz1.Q(f68.c(z06.a, 1.0F), 9.6F, shape, borderColor = q31.t0, borderColor, 4), shape, q31.a,
                    textColor, 0.0F, 0.0F, null,
                    q49.U(777087187, new oo7(actions, textStyle, lambda, onTitleClick, textColor, onText2Click,
                            onText1Click, text1, title), comp),
                    comp, 12586368, 112);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new po7(lambda, title, onTitleClick, text1, onText1Click, onText2Click, actions, changed);
        }
    }

    /**
     * Resolves the battery-optimization title and description strings and forwards them, with
     * isEnabled and onClick, to PermissionCard, using z06.a for all three modifier slots.
     */
    public static final void BatteryOptimizationDialog(boolean isEnabled, Function0 onClick, pc1 composer,
            int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(1603723903);
        int dirty = (comp.h(isEnabled) ? 4 : 2) | changed | (comp.i(onClick) ? 32 : 16);
        if (comp.Y(dirty & 1, (dirty & 0x13) != 18)) {
            String title = vy.z(R.string.control_permission_battery_optimization, comp);
            String description = vy.z(R.string.control_permission_battery_optimization_description, comp);
            // Shifting dirty left by 6 moves isEnabled's field from bits 1-3 to bits 7-9 (0x380)
            // and onClick's from bits 4-6 to bits 10-12 (0x1c00), the slots PermissionCard gives
            // its third and fourth parameters; a differing isEnabled field of 4 becomes 256 there,
            // PermissionCard's own code for a differing enabled value.
            int shifted = dirty << 6;
            z06 base = z06.a;
            PermissionCard(title, description, isEnabled, onClick, base, base, base, comp,
                    shifted & 0x380 | 0x1b6000 | shifted & 0x1c00);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new xz(isEnabled, onClick, changed, 1);
        }
    }

    /**
     * Builds a c8 from the dialog state and the four handlers and hands it to zr.o as the content
     * function, with f68.c, a ul6 of 16, 10, 16 and 8, and an hu arrangement of 10.
     */
    public static final void ActionRow(ll1 permissionDialogState, Function0 onSettingsClick, Function0 onCloseClick,
            Function0 onConfirmClick, Function0 onShizukuClick, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(1298089487);
        int dirty = changed | (comp.g(permissionDialogState) ? 4 : 2) | (comp.i(onSettingsClick) ? 32 : 16)
                | (comp.i(onCloseClick) ? 256 : 128) | (comp.i(onConfirmClick) ? 2048 : 1024)
                | (comp.i(onShizukuClick) ? 16384 : 8192);
        if (comp.Y(dirty & 1, (dirty & 0x2493) != 9362)) {
            xe3 fillMaxWidth = f68.c;
            ul6 padding = new ul6(16.0F, 10.0F, 16.0F, 8.0F);
            hu arrangement = new hu(10.0F, true, new iu2(25));
            // inputsChanged is 1 when any of the five fields holds the code a differing comparison
            // writes (4, 32, 256, 2048 or 16384); only then is a new c8 built, otherwise the
            // stored one is reused and zr.o receives the same function instance as before.
            int inputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object remembered = comp.T();
            if (inputsChanged != 0 || remembered == oc1.a) {
                remembered = new c8(permissionDialogState, onSettingsClick, onCloseClick, onConfirmClick,
                        onShizukuClick, 3);
                comp.s0(remembered);
            }
            zr.o(fillMaxWidth, null, padding, arrangement, null, null, false, null, (Function1) remembered, comp,
                    24582, 490);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new qn1(permissionDialogState, onSettingsClick, onCloseClick, onConfirmClick, onShizukuClick,
                    changed, 4);
        }
    }

    /**
     * Picks an image source from themeContent and draws it with NetworkImage, or, for a source
     * matching ".zip", through a kl5 loader and a progress value passed to SpacedContent, with a
     * static cover used when the loader's h flag is true.
     */
    public static final void ThemeThumbnail(ThemeContent themeContent, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(-2022739653);
        int dirty = (comp.i(themeContent) ? 4 : 2) | changed;
        u87 scope;
        mo7 update;
        if (comp.Y(dirty & 1, (dirty & 3) != 2)) {
            String thumbnail = themeContent.getThumbnail();
            String staticCover = null;
            // The source is chosen in order: the thumbnail when it is non-null and StringsKt.H
            // returns false for it, otherwise cover_pic under the same test. When both fail,
            // thumbnail ends up null and the early return below is taken.
            resolve: {
                if (thumbnail != null) {
                    if (StringsKt.H(thumbnail)) {
                        thumbnail = null;
                    }
                    if (thumbnail != null) {
                        break resolve;
                    }
                }
                thumbnail = themeContent.getCover_pic();
                if (thumbnail == null || StringsKt.H(thumbnail)) {
                    thumbnail = null;
                }
            }
            // With no usable source nothing is composed: an mo7 built with 0 goes into scope.d and
            // the method returns, so the mo7 built with 1 at the end is not reached.
            if (thumbnail == null) {
                scope = comp.w();
                if (scope != null) {
                    update = new mo7(themeContent, changed, 0);
                    scope.d = update;
                    return;
                }
                return;
            }
            // The source is passed through StringsKt.X with '?' and then with '#', and
            // kotlin.text.c.i compares the result with ".zip", with true as the last argument; a
            // match takes the kl5 branch, and any other source goes straight to NetworkImage.
            if (kotlin.text.c.i(StringsKt.X(StringsKt.X(thumbnail, '?'), '#'), ".zip", true)) {
                comp.i0(-1045675713);
                // The lifecycle state comes from the owner in rg5.a through lda.q and is handed to
                // the ao1 block below together with the loader and progress.
                a66 lifecycleState = lda.q(((tb5) comp.k(rg5.a)).getLifecycle().c(), comp, 0);
                boolean sourceChanged = comp.f(themeContent.getId()) | comp.g(thumbnail);
                Object remembered = comp.T();
                s21 empty = oc1.a;
                if (sourceChanged || remembered == empty) {
                    remembered = new kl5(themeContent.getId(), thumbnail);
                    comp.s0(remembered);
                }
                // zipLoader is rebuilt when comp.f reports a different theme id or comp.g a
                // different source string; the same pair keeps the existing kl5 and its state
                // across passes.
                kl5 zipLoader = (kl5) remembered;
                eo6 showFallback = zipLoader.h;
                String coverPic = themeContent.getCover_pic();
                // staticCover is cover_pic only when that string passes the same StringsKt.H test
                // and does not match ".zip"; the static image is drawn only when zipLoader.h holds
                // true and such a cover exists, otherwise the progress path runs.
                if (coverPic != null && !StringsKt.H(coverPic)
                        && !kotlin.text.c.i(StringsKt.X(StringsKt.X(coverPic, '?'), '#'), ".zip", true)) {
                    staticCover = coverPic;
                }
                if ((Boolean) showFallback.getValue() && staticCover != null) {
                    comp.i0(-1045303279);
                    NetworkImage(staticCover, comp, 0);
                    comp.r(false);
                } else {
                    comp.i0(-1045229995);
                    boolean idChanged = comp.f(themeContent.getId());
                    boolean progressChanged = comp.g(thumbnail) | idChanged;
                    // progress starts at 0 and is rebuilt when the theme id or the source differs,
                    // so switching themes restarts it from 0; its g() value becomes
                    // SpacedContent's horizontalGap.
                    Object progressHolder = comp.T();
                    if (progressChanged || progressHolder == empty) {
                        progressHolder = new ao6(0.0F);
                        comp.s0(progressHolder);
                    }
                    ao6 progress = (ao6) progressHolder;
                    SpacedContent(progress.g(), q49.U(-748502522, new ao1(5, zipLoader, progress, lifecycleState), comp),
                            comp, 48);
                    comp.r(false);
                }
                comp.r(false);
            } else {
                comp.i0(-1044738180);
                NetworkImage(thumbnail, comp, 0);
                comp.r(false);
            }
        } else {
            comp.b0();
        }
        scope = comp.w();
        if (scope == null) {
            return;
        }
        // Reached after both branches and after the skip path; this mo7 carries 1 as its last
        // argument, where the early return above uses 0.
        update = new mo7(themeContent, changed, 1);
        scope.d = update;
    }

    /**
     * Reads id, background, foreground and icon from volume, gets a level from uya.J watching
     * Settings.System.CONTENT_URI with an an1 reader over the AudioManager, and passes these with
     * type, zoom, modifier and enabled to ud9.i.
     */
    public static final void VolumeSlider(VolumeEntity volume, double zoom, vj1 type, c16 modifier, boolean enabled,
            pc1 composer, int changed) {
        // type and modifier are null-checked through getClass(), so a null for either throws
        // NullPointerException before composing; volume is not checked this way, but getId() below
        // fails the same way on null.
        type.getClass();
        modifier.getClass();
        pu3 comp = (pu3) composer;
        comp.k0(-1271183065);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(volume) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.c(zoom) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 of changed chooses how type is compared, comp.g when clear and comp.i when
            // set; either result maps to 256 or 128 in type's field.
            dirty |= ((changed & 0x200) == 0 ? comp.g(type) : comp.i(type)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.g(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.h(enabled) ? 16384 : 8192;
        }
        if (comp.Y(dirty & 1, (dirty & 0x2493) != 9362)) {
            String id = volume.getId();
            String background = volume.getBackground();
            String foreground = volume.getForeground();
            String icon = volume.getIcon();
            Context context = (Context) comp.k(AndroidCompositionLocals_androidKt.b);
            Object remembered = comp.T();
            s21 empty = oc1.a;
            // The AudioManager is fetched from the "audio" system service only on the first pass
            // and reused afterwards; getClass() makes a null service fail with
            // NullPointerException before the cast.
            if (remembered == empty) {
                Object systemService = context.getSystemService("audio");
                systemService.getClass();
                remembered = (AudioManager) systemService;
                comp.s0(remembered);
            }
            AudioManager audioManager = (AudioManager) remembered;
            Uri uri = Settings.System.CONTENT_URI;
            uri.getClass();
            boolean managerChanged = comp.i(audioManager);
            Object volumeReader = comp.T();
            if (managerChanged || volumeReader == empty) {
                volumeReader = new an1(audioManager, 1);
                comp.s0(volumeReader);
            }
            // The value from uya.J is read as a Number and converted to float, and ud9.i receives
            // it together with true as the next argument.
            float volumeLevel = ((Number) uya.J(uri, (Function0) volumeReader, comp).getValue()).floatValue();
            Object onChange = comp.T();
            // onChange is fixed to dq9.h on the first pass and never rebuilt, so ud9.i always
            // receives the same handler object.
            if (onChange == empty) {
                onChange = dq9.h;
                comp.s0(onChange);
            }
            // The two masks rearrange dirty into ud9.i's layout: dirty << 24 & 0x70000000 moves
            // zoom's field from bits 4-6 to bits 28-30, dirty << 18 & 0xe000000 moves type's from
            // bits 7-9 to bits 25-27, and dirty >> 9 & 0x7e brings modifier and enabled from bits
            // 10-15 down to bits 1-6.
            ud9.i(id, background, foreground, icon, volumeLevel, true, null, (Function1) (nv4) onChange, type, zoom,
                    modifier, enabled, comp, dirty << 24 & 0x70000000 | (dirty << 18 & 0xe000000 | 0xdb0000),
                    dirty >> 9 & 0x7e);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new nd0(volume, zoom, type, modifier, enabled, changed, 3);
        }
    }

    /**
     * Accepted capacities are zero or more, -2 and -1, the values the message names BUFFERED and
     * CONFLATED. Any other negative value sends the message to q00.l and returns null. An et3 flow
     * goes through hf0.A, any other flow is wrapped in a new xt0, both with the capacity and
     * overflow mode.
     */
    public static gi3 withBufferSize(gi3 flow, int capacity) {
        ve0 overflow = ve0.SUSPEND;
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            q00.l(zk8.n(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        }
        // -1 is rewritten to capacity 0 with DROP_OLDEST, so withBufferSize(flow, -1) reaches
        // hf0.A or xt0 with (0, DROP_OLDEST), while -2 passes through unchanged with SUSPEND.
        if (capacity == -1) {
            overflow = ve0.DROP_OLDEST;
            capacity = 0;
        }
        if (flow instanceof et3) {
            return hf0.A((et3) flow, null, capacity, overflow, 1);
        }
        return new xt0(flow, null, capacity, overflow, 2);
    }

    /**
     * Rounds toward positive infinity: Math.ceil yields a whole number first and Math.round only
     * converts it. 2.1 gives 3, -2.7 gives -2, NaN gives 0, and values beyond the int range
     * saturate at Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public static final int roundUpToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * Returns 0 for granted and -1 for denied, the PackageManager values. Every permission other
     * than POST_NOTIFICATIONS, and POST_NOTIFICATIONS itself from API 33 on, is checked against
     * this process's pid and uid.
     */
    public static int checkPermissionCompat(Context context, String permission) {
        if (permission != null) {
            // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the answer comes
            // from areNotificationsEnabled on the a field of a new rd6 built from context.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (new rd6(context).a.areNotificationsEnabled()) {
                    return 0;
                }
                return -1;
            }
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        // A null permission is reported through kh1.a and the method then returns 0.
        kh1.a("permission must be non-null");
        return 0;
    }

    /**
     * Closes the resource by its type and turns any Throwable from that into an unchecked throw
     * through sneakyThrow; a null resource does nothing.
     */
    public static final void closeQuietly(em7 resource, Throwable cause) {
        try {
            if (resource != null) {
                // When cause is non-null, the resource goes to yk0.r instead of the type checks
                // below, and any Throwable from that call is handed to f63.a together with cause
                // rather than propagating.
                if (cause != null) {
                    try {
                        yk0.r(resource);
                        return;
                    } catch (Throwable closeError) {
                        f63.a(cause, closeError);
                        return;
                    }
                }
                // The checks run in order, so a resource that is AutoCloseable is only closed,
                // even if it is also an ExecutorService.
                if (resource instanceof AutoCloseable) {
                    resource.close();
                } else if (resource instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) resource;
                    // ForkJoinPool.commonPool() is never shut down here; any other executor that
                    // is not yet terminated is shut down and then awaited in one-day slices until
                    // awaitTermination reports true.
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            int interrupted = 0;
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    // The first interrupt escalates to shutdownNow and is
                                    // remembered; later interrupts are ignored and waiting goes
                                    // on, and once the pool has terminated the thread's interrupt
                                    // flag is set again so callers can still see it.
                                    if (interrupted == 0) {
                                        service.shutdownNow();
                                        interrupted = 1;
                                    }
                                }
                            }
                            if (interrupted != 0) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else {
                    // A resource that is neither AutoCloseable, ExecutorService nor TypedArray
                    // goes to s77.b() and the method returns; a TypedArray is recycled.
                    if (!(resource instanceof TypedArray)) {
                        s77.b();
                        return;
                    }
                    ((TypedArray) resource).recycle();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave through sneakyThrow without a throws clause on this method,
            // so callers receive the original Throwable object.
            throw sneakyThrow(thrown);
        }
    }

    public static final c16 withClickHandler(c16 modifier, lg3 handler) {
        return modifier.d(new cf9(handler));
    }

    /**
     * Chooses the blend argument 3 when bit 0x20 of flags is set and 7 otherwise, and always uses
     * style ve3.g. A zj6 goes to scope.I with its rect packed into longs, an ak6 goes to scope.g
     * when it has a path and to scope.Y otherwise, a yj6 hands its path to scope.g, and any other
     * type reaches iu2.b().
     */
    public static void drawShape(ot2 scope, bk6 outline, long color, int flags) {
        ve3 style = ve3.g;
        int blendMode = (flags & 0x20) != 0 ? 3 : 7;
        if (outline instanceof zj6) {
            g97 rect = ((zj6) outline).a;
            float left = rect.a;
            float top = rect.b;
            long packedLeft = Float.floatToRawIntBits(left);
            // Left goes into the high 32 bits and top into the low 32 bits as raw float bits; left
            // 10f and top 20f give 0x41200000 and 0x41A00000. The & 0xffffffffL keeps a negative
            // top's sign extension out of the high word.
            scope.I(color, Float.floatToRawIntBits(top) & 0xffffffffL | packedLeft << 32, packSize(rect), 1.0F, style,
                    blendMode);
            return;
        }
        if (outline instanceof ak6) {
            ak6 rounded = (ak6) outline;
            gj path = rounded.b;
            if (path != null) {
                scope.g(path, color, style, blendMode);
                return;
            }
            qk7 roundRect = rounded.a;
            float top = roundRect.b;
            float left = roundRect.a;
            // Only the high 32 bits of roundRect.h are read; that float fills both halves of the
            // radius argument, so the low half of h is not used.
            float radius = Float.intBitsToFloat((int) (roundRect.h >> 32));
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            // Width and height are taken as right minus left and bottom minus top; a rect from
            // (10, 20) to (110, 70) gives a 100 by 50 size, packed with width high and height low.
            float width = roundRect.c - left;
            float height = roundRect.d - top;
            scope.Y(color, topLeft,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, style,
                    blendMode);
            return;
        }
        if (outline instanceof yj6) {
            scope.g(((yj6) outline).a, color, style, blendMode);
            return;
        }
        iu2.b();
    }

    /**
     * Returns flow unchanged when context equals kotlin.coroutines.g.a; otherwise wraps it with
     * that context, capacity 0 and no overflow mode, through hf0.A for an et3 or a new xt0 for any
     * other flow.
     */
    public static final gi3 flowOnContext(gi3 flow, CoroutineContext context) {
        // A context in which b08.g is found is rejected: pw4.s receives it with the "cannot
        // contain job" message and null is returned.
        if (context.f(b08.g) == null) {
            if (context.equals(kotlin.coroutines.g.a)) {
                return flow;
            }
            if (flow instanceof et3) {
                return hf0.A((et3) flow, context, 0, null, 6);
            }
            return new xt0(flow, context, 0, null, 12);
        }
        pw4.s(context, "Flow context cannot contain job in it. Had ");
        return null;
    }

    /**
     * Builds a q54 from the keys of the dz1 returned by ds.u(u62.class, activity), the owner, and
     * a vr over the component's a and b fields. Objects.requireNonNull throws NullPointerException
     * for a null owner before the q54 exists.
     */
    public static q54 createViewModel(x60 activity, ao9 owner) {
        dz1 component = (dz1) (u62) ds.u(u62.class, activity);
        b55 keys = component.a();
        vr factory = new vr(10, component.a, component.b);
        return new q54(keys, Objects.requireNonNull(owner), factory);
    }

    /**
     * Caches results in ch7's static fields, grouped per bh7 key of resources and theme and then
     * per id in a SparseArray, with every access under the ch7.c lock. On a miss the value is read
     * with resolveRefs true; anything outside the color-int types is parsed from XML by c41.a and
     * cached, and when that gives nothing the call falls back to resources.getColorStateList(id,
     * theme), which is not cached.
     */
    public static ColorStateList resolveColorStateList(int id, Context context) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        bh7 key = new bh7(resources, theme);
        Object lock;
        lock = ch7.c;
        ColorStateList list;
        ColorStateList cached;
        lookup: {
            synchronized (lock) {
                // ch7.b is a WeakHashMap, so an entry can disappear once its bh7 key is no longer
                // strongly referenced; it is read and written only while ch7.c is held.
                SparseArray entries = (SparseArray) ch7.b.get(key);
                list = null;
                if (entries != null && entries.size() > 0) {
                    ah7 entry = (ah7) entries.get(id);
                    if (entry != null) {
                        // An entry is reused only while its stored configuration equals the
                        // current one and its theme code matches: 0 for a null theme, else
                        // theme.hashCode(). A mismatch removes the entry so the next lookup parses
                        // again.
                        if (entry.b.equals(resources.getConfiguration())
                                && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                            cached = entry.a;
                            break lookup;
                        }
                        entries.remove(id);
                    }
                }
                cached = null;
            }
        }
        if (cached != null) {
            return cached;
        }
        ThreadLocal typedValueHolder = ch7.a;
        // The TypedValue is kept per thread in the ch7.a ThreadLocal and reused, so each thread
        // allocates one at most once and concurrent calls never share it.
        TypedValue value = (TypedValue) typedValueHolder.get();
        if (value == null) {
            value = new TypedValue();
            typedValueHolder.set(value);
        }
        resources.getValue(id, value, true);
        int type = value.type;
        // Plain color values are resolved by the framework; only XML resources are inflated here
        if (type < 28 || type > 31) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                // Any exception while parsing is swallowed and list stays null, which sends the
                // call to the getColorStateList fallback and leaves the cache untouched.
                list = c41.a(resources, xml, theme);
            } catch (Exception e) {}
        }
        if (list != null) {
            Object cacheLock;
            cacheLock = ch7.c;
            synchronized (cacheLock) {
                WeakHashMap cache = ch7.b;
                SparseArray entries = (SparseArray) cache.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    cache.put(key, entries);
                }
                // append stores the entry under id with the configuration read from key.a at this
                // moment and the current theme, the values the check above later compares against.
                entries.append(id, new ah7(list, key.a.getConfiguration(), theme));
            }
        } else {
            list = resources.getColorStateList(id, theme);
        }
        return list;
    }

    /**
     * Chooses one of five layouts per direction by inclusive upper bounds 500, 1500, 4000 and
     * 10000: 1200 with clockwise true gives type2, 4000 gives type3, 4001 gives type4 and anything
     * over 10000 gives type5. Zero or negative values fall into type1, and clockwise false picks
     * the reverse layout at the same rank.
     */
    public static final int rotateImageLayout(int duration, boolean clockwise) {
        if (clockwise) {
            if (duration <= 500) {
                return R.layout.layout_widget_rotate_image_type1;
            }
            if (duration <= 1500) {
                return R.layout.layout_widget_rotate_image_type2;
            }
            if (duration <= 4000) {
                return R.layout.layout_widget_rotate_image_type3;
            }
            if (duration <= 10000) {
                return R.layout.layout_widget_rotate_image_type4;
            }
            return R.layout.layout_widget_rotate_image_type5;
        }
        if (duration <= 500) {
            return R.layout.layout_widget_rotate_image_reverse_type1;
        }
        if (duration <= 1500) {
            return R.layout.layout_widget_rotate_image_reverse_type2;
        }
        if (duration <= 4000) {
            return R.layout.layout_widget_rotate_image_reverse_type3;
        }
        if (duration <= 10000) {
            return R.layout.layout_widget_rotate_image_reverse_type4;
        }
        return R.layout.layout_widget_rotate_image_reverse_type5;
    }

    /**
     * Returns the nested Bundle stored under key. Bundle.getBundle yields null when the key is
     * absent, holds null or holds another type, and then the message built by ua1.k goes to q00.i
     * and null is returned.
     */
    public static final Bundle requireSavedBundle(Bundle bundle, String key) {
        Bundle saved = bundle.getBundle(key);
        if (saved != null) {
            return saved;
        }
        q00.i(ua1.k("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * True only when the collection carries an ordering equal to comparator: a SortedSet's
     * comparator, or a qg4's d field. Any other collection returns false without comparing, and a
     * null argument fails the getClass() checks with NullPointerException.
     */
    public static boolean isComparatorEqual(Comparator comparator, Collection collection) {
        comparator.getClass();
        collection.getClass();
        Comparator collectionComparator;
        if (collection instanceof SortedSet) {
            collectionComparator = ((SortedSet) collection).comparator();
            // A SortedSet reports null for natural ordering, so z76.a takes its place before the
            // equals call.
            if (collectionComparator == null) {
                collectionComparator = z76.a;
            }
        } else {
            if (!(collection instanceof qg4)) {
                return false;
            }
            collectionComparator = ((qg4) collection).d;
        }
        return comparator.equals(collectionComparator);
    }

    /**
     * True for NaN and for magnitudes below 0.5, such as 0.49f or -0.3f; 0.5f, -0.5f and both
     * infinities return false.
     */
    public static final boolean isNearZero(float f) {
        return Float.isNaN(f) || Math.abs(f) < 0.5F;
    }

    /**
     * Fills a Bundle with the current wall-clock time in milliseconds under "1_timestamp_ms",
     * logId under "0_auth_logger_id", and empty strings under the method, result, error code,
     * error message and extras keys, so all seven keys are always present.
     */
    public static Bundle buildAuthLoggerBundle(String logId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", logId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }

    public static final c16 withCallback(c16 modifier, Function1 callback) {
        return modifier.d(new nh1(callback));
    }

    /**
     * Registers receiver with flags in which 2 is RECEIVER_EXPORTED and 4 is
     * RECEIVER_NOT_EXPORTED, as the messages name them. Exactly one of the two must be set;
     * otherwise q00.i receives the matching message and null is returned.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        int exported = flags & 2;
        if (exported == 0 && (flags & 4) == 0) {
            q00.i("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
            return null;
        }
        if (exported != 0 && (flags & 4) != 0) {
            q00.i("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
            return null;
        }
        // From API 33 the platform overload takes the flags as given, with a null scheduler
        // handler.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        // Before API 33, a not-exported receiver with no permission of its own is registered under
        // a package-scoped permission: the name built from
        // getApplicationContext().getPackageName() is tried first, then the one from
        // getOpPackageName(), each checked with uee.j. If neither gives 0, v5a.g receives the
        // manifest message and null is returned.
        if ((flags & 4) != 0 && permission == null) {
            String receiverPermission = context.getApplicationContext().getPackageName()
                    + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (uee.j(context, receiverPermission) != 0) {
                receiverPermission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                if (uee.j(context, receiverPermission) != 0) {
                    v5a.g(ua1.k("Permission ", receiverPermission,
                            " is required by your application to receive broadcasts, please add it to your manifest"));
                    return null;
                }
            }
            return context.registerReceiver(receiver, filter, receiverPermission, null);
        }
        // Every remaining case, an exported receiver or one with an explicit permission, registers
        // with the given permission and flag 0.
        return context.registerReceiver(receiver, filter, permission, null, 0);
    }

    /**
     * Requests a rebind of ControlMediaNotificationListenerService, but only when this app's
     * package is in the set from rd6.a(service). Throwables from both steps are caught and wrapped
     * in a th7: a failed lookup counts as not enabled, and a failed rebind is only read through
     * getMessage() and then dropped.
     */
    public static void checkNotificationRebind(Service service) {
        Object listenerEnabled;
        try {
            sh7 companion = uh7.b;
            Set enabledPackages = rd6.a(service);
            String packageName = service.getPackageName();
            listenerEnabled = ((HashSet) enabledPackages).contains(packageName);
        } catch (Throwable e) {
            sh7 companion = uh7.b;
            listenerEnabled = new th7(e);
        }
        Throwable failure = uh7.a(listenerEnabled);
        if (failure != null) {
            failure.getMessage();
        }
        Boolean fallback = Boolean.FALSE;
        // listenerEnabled is either a Boolean or a th7; a th7 is read as false, so the rebind is
        // tried only after a successful lookup that found the package.
        if ((Boolean) (listenerEnabled instanceof th7 ? fallback : listenerEnabled)) {
            Object rebindResult;
            try {
                NotificationListenerService.requestRebind(new ComponentName(service,
                        ControlMediaNotificationListenerService.class));
                rebindResult = Unit.INSTANCE;
            } catch (Throwable e) {
                sh7 companion = uh7.b;
                rebindResult = new th7(e);
            }
            if (!(rebindResult instanceof th7)) {
                Unit unit = (Unit) rebindResult;
            }
            Throwable rebindFailure = uh7.a(rebindResult);
            if (rebindFailure != null) {
                rebindFailure.getMessage();
            }
        }
    }

    /**
     * Width is c - a and height is d - b; the width's raw float bits go into the high 32 bits and
     * the height's into the low 32. A 100 by 50 rect gives 0x42C80000 and 0x42480000, and the
     * 0xffffffffL mask keeps a negative height's sign out of the high word.
     */
    public static final long packSize(g97 rect) {
        float width = rect.c - rect.a;
        float height = rect.d - rect.b;
        long packedWidth = Float.floatToRawIntBits(width);
        return Float.floatToRawIntBits(height) & 0xffffffffL | packedWidth << 32;
    }

    /**
     * Builds a continuation with un4.a from block, receiver and completion, passes it through
     * un4.b, and resumes it with Unit through se2.a.
     */
    public static final void runFlowSafely(Function2 block, z0 receiver, z0 completion) {
        try {
            ej1 continuation = un4.b(un4.a(receiver, completion, block));
            sh7 companion = uh7.b;
            se2.a(continuation, Unit.INSTANCE);
            return;
        } catch (Throwable e) {
            sh7 companion = uh7.b;
            // On a Throwable, completion is first resumed with a th7 wrapping the error and the
            // same error is then rethrown, so the caller sees it as well.
            completion.resumeWith(new th7(e));
            throw e;
        }
    }

    /**
     * Always throws IllegalArgumentException naming a parameter and a method, both chosen by
     * index. Index 5 gives "subtype" and "assertSubtype", 9 gives "typeProjection" and "capture",
     * 0 gives "a" with "assertEqualTypes", and 3 gives "a" with "assertEqualTypeConstructors".
     */
    public static void throwArgumentNullException(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        // The class path is the same for every index, so only the parameter name and the method
        // name vary in the message.
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static final c16 withDragHandler(c16 modifier, mz9 handler) {
        return modifier.d(new ok4(handler));
    }

    /**
     * Overlays a full-area layer holding a card with the disclosure title, a body whose
     * privacy-policy phrase is a link whose listener calls onLinkClick, and a row of two buttons
     * driven by onAgreeClick and onTermsClick. The four layout nodes are each started with
     * comp.m0() and matched by the four comp.r(true) calls at the end.
     */
    public static final void PrivacyPolicyText(Function0 onAgreeClick, Function0 onTermsClick, Function0 onLinkClick,
            pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(1049467077);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.i(onAgreeClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(onTermsClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.i(onLinkClick) ? 256 : 128;
        }
        if (comp.Y(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = comp.T();
            s21 empty = oc1.a;
            // interactionSource comes from qj0.f(comp) when comp.T() yields oc1.a and is reused
            // otherwise; it goes to fc7.o with the outer layer's click handler.
            a56 interactionSource = (a56) (remembered == empty ? qj0.f(comp) : remembered);
            Object[] formatArgs = new Object[1];
            String policyText = vy.z(R.string.control_accessibility_disclosure_privacy_policy, comp);
            formatArgs[0] = policyText;
            String body = vy.A(R.string.control_accessibility_disclosure_body, formatArgs, comp);
            // policyStart comes from StringsKt.G(body, policyText, 0, false, 6); a negative result
            // appends the whole body with no link. A non-negative one splits it: with policyStart
            // 9 and a 14-character phrase, characters 0-8 come first, then the phrase inside the
            // link and style ranges, then the rest from index 23.
            int policyStart = StringsKt.G(body, policyText, 0, false, 6);
            uk7 buttonShape = vk7.b(25.0F);
            comp.i0(-779434821);
            fo builder = new fo();
            StringBuilder text = builder.a;
            if (policyStart < 0) {
                text.append(body);
            } else {
                text.append(body.substring(0, policyStart));
                // The dl1 listener is rebuilt only when onLinkClick's field is 256; it is wrapped
                // in an xc5 tagged "privacy_policy", which the link range starts at the current
                // text length.
                int linkChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object linkListener = comp.T();
                if (linkChanged != 0 || linkListener == empty) {
                    linkListener = new dl1(onLinkClick);
                    comp.s0(linkListener);
                }
                dl1 listener = (dl1) linkListener;
                xc5 link = new xc5("privacy_policy", null, listener);
                eo linkRange = new eo(link, text.length(), 0, 12);
                ArrayList styleStack = builder.b;
                styleStack.add(linkRange);
                ArrayList annotations = builder.c;
                annotations.add(linkRange);
                int linkIndex = styleStack.size() - 1;
                StringBuilder appended;
                // Each range is added to both builder.b and builder.c, and its index in builder.b
                // is passed to builder.b(int) in a finally block, the style index before the link
                // index, so both calls happen even when the append throws.
                try {
                    wa8 linkStyle = new wa8(q31.F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, or8.c,
                            null, 61438);
                    eo styleRange = new eo(linkStyle, text.length(), 0, 12);
                    styleStack.add(styleRange);
                    annotations.add(styleRange);
                    int styleIndex = styleStack.size() - 1;
                    try {
                        appended = text.append(policyText);
                    } finally {
                        builder.b(styleIndex);
                    }
                } finally {
                    builder.b(linkIndex);
                }
                // StringBuilder.append returns the same builder, so the suffix lands after the
                // phrase and outside both ranges.
                appended.append(body.substring(policyText.length() + policyStart));
            }
            ho annotated = builder.c();
            comp.r(false);
            xe3 fillMaxSize = f68.c;
            long darkColor = m31.b;
            c16 scrim = f12.g(fillMaxSize, m31.c(darkColor, 0.32F), r9a.c_3);
            // The el1(0) handler is created once and never rebuilt; fc7.o pairs it with the
            // interaction source on the outer layer, so that layer's click handler is not any of
            // the arguments.
            Object onScrimClick = comp.T();
            if (onScrimClick == empty) {
                onScrimClick = new el1(0);
                comp.s0(onScrimClick);
            }
            c16 scrimModifier = fc7.o(scrim, interactionSource, null, false, null, (Function0) onScrimClick, 28);
            js5 boxPolicy = xc0.c(zm5.j, false);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, scrimModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            // comp.S selects comp.l(nodeFactory) or comp.v0() before the five mr.P and mr.O
            // updates for the policy, locals, key hash, composite hash and modifier; the card,
            // column and row below repeat the same sequence, the later ones through ua1.p.
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            bk setMeasurePolicy = gc1.f;
            mr.P(comp, boxPolicy, setMeasurePolicy);
            bk setLocals = gc1.e;
            mr.P(comp, localScope, setLocals);
            Integer keyHashValue = keyHash;
            bk setKeyHash = gc1.g;
            mr.P(comp, keyHashValue, setKeyHash);
            j7 setCompositeHash = gc1.h;
            mr.O(comp, setCompositeHash);
            bk setModifier = gc1.d;
            mr.P(comp, materialized, setModifier);
            z06 base = z06.a;
            c16 cardModifier = s9a.t(f68.c(f68.o(pn4.O(base, 30.0F, 0.0F, 2), 0.0F, 420.0F, 1), 1.0F),
                    vk7.b(23.0F));
            js5 cardPolicy = xc0.c(zm5.f, false);
            int cardKeyHash = Long.hashCode(comp.T);
            pq6 cardScope = comp.m();
            c16 cardMaterialized = d60.G(comp, cardModifier);
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, cardPolicy, setMeasurePolicy);
            mr.P(comp, cardScope, setLocals);
            ua1.p(cardKeyHash, comp, setKeyHash, comp, setCompositeHash);
            mr.P(comp, cardMaterialized, setModifier);
            // The disclosure background drawable goes to oca.g with the card's kd0.a.b alignment
            // and qi1.g, before the column so the column is placed after it inside the card box.
            oca.g(zbd.t(R.drawable.bg_control_accessibility_disclosure, comp, 0), null, kd0.a.b(base), null, qi1.g,
                    0.0F, null, comp, 24632, 104);
            c16 contentModifier = pn4.P(f68.c(base, 1.0F), 30.0F, 27.0F, 30.0F, 27.0F);
            j41 columnPolicy = h41.a(ku.c, zm5.r, comp, 0);
            int columnKeyHash = Long.hashCode(comp.T);
            pq6 columnScope = comp.m();
            c16 columnMaterialized = d60.G(comp, contentModifier);
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, columnPolicy, setMeasurePolicy);
            mr.P(comp, columnScope, setLocals);
            ua1.p(columnKeyHash, comp, setKeyHash, comp, setCompositeHash);
            mr.P(comp, columnMaterialized, setModifier);
            String title = vy.z(R.string.control_accessibility_disclosure_title, comp);
            c16 titleModifier = f68.c(base, 1.0F);
            eq8 textAlign = new eq8(3);
            cw2 typography = xd9.a;
            qt8.b(title, titleModifier, darkColor, 0L, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                    qu8.a(((vd9) comp.k(typography)).n, 0L, dae.u(18), null, null, null, 0L, null, dae.u(24), null,
                            null, 16646141),
                    comp, 432, 0, 130040);
            xrb.l(comp, f68.e(base, 20.0F));
            long textColor = q31.f;
            qt8.c(annotated, null, textColor, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    qu8.a(((vd9) comp.k(typography)).n, 0L, dae.u(15), null, null, null, 0L, null, dae.u(24), null,
                            null, 16646141),
                    comp, 384);
            c16 rowModifier = f68.e(f68.c(pn4.Q(base, 0.0F, 20.0F, 0.0F, 0.0F, 13), 1.0F), 43.0F);
            kl7 rowPolicy = jl7.a(new hu(10.0F, true, new iu2(25)), zm5.o, comp, 6);
            int rowKeyHash = Long.hashCode(comp.T);
            pq6 rowScope = comp.m();
            c16 rowMaterialized = d60.G(comp, rowModifier);
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, rowPolicy, setMeasurePolicy);
            mr.P(comp, rowScope, setLocals);
            ua1.p(rowKeyHash, comp, setKeyHash, comp, setCompositeHash);
            mr.P(comp, rowMaterialized, setModifier);
            c16 firstButtonModifier = f68.e(ll7.a(base, 1.0F), 43.0F);
            cc0 border = or.a(q31.m, 1.0F);
            ul6 contentPadding = sg0.a;
            long primaryColor = q31.a;
            // The agree button receives dirty & 0xe, onAgreeClick's field, while the terms button
            // receives dirty >> 3 & 0xe, which moves onTermsClick's field from bits 4-6 down to
            // bits 1-3; each pn4.e call thus sees its own click handler's field in its first slot.
            pn4.e(onAgreeClick, firstButtonModifier, false, buttonShape, sg0.a(primaryColor, q31.j, 0L, 0L, comp, 12),
                    null, border, null, ngb.a, comp, dirty & 0xe | 0x30180000, 420);
            pn4.e(onTermsClick, f68.e(ll7.a(base, 1.0F), 43.0F), false, buttonShape,
                    sg0.a(textColor, primaryColor, 0L, 0L, comp, 12), null, null, null, ngb.b, comp,
                    dirty >> 3 & 0xe | 0x30000000, 484);
            // One comp.r(true) for each comp.m0() above, closing the row, column, card and outer
            // layer in that order.
            comp.r(true);
            comp.r(true);
            comp.r(true);
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new fl1(onAgreeClick, onTermsClick, onLinkClick, changed);
        }
    }

    /**
     * Forwards the accessibility title and description to PermissionCard with isEnabled and
     * onClick; when mergeSemantics is true the card's modifier slot gets a k01 over a once-made
     * rw0(18), otherwise z06.a.
     */
    public static final void AccessibilityPermissionDialog(boolean isEnabled, Function0 onClick,
            boolean mergeSemantics, pc1 composer, int changed, int defaults) {
        pu3 comp = (pu3) composer;
        comp.k0(1859497216);
        int dirty = (comp.h(isEnabled) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(onClick) ? 32 : 16;
        }
        // When bit 4 of defaults is set, mergeSemantics gets the fixed field 0x180 and is never
        // compared, and inside the body it is replaced by false; the stored tk1 then carries false
        // and the caller's defaults.
        int semanticsDefault = defaults & 4;
        if (semanticsDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= comp.h(mergeSemantics) ? 256 : 128;
        }
        if (comp.Y(dirty & 1, (dirty & 0x93) != 146)) {
            if (semanticsDefault != 0) {
                mergeSemantics = false;
            }
            z06 base = z06.a;
            c16 itemModifier;
            if (mergeSemantics) {
                comp.i0(270435064);
                Object remembered = comp.T();
                if (remembered == oc1.a) {
                    remembered = new rw0(18);
                    comp.s0(remembered);
                }
                Function1 properties = (Function1) remembered;
                AtomicInteger idCounter = tx7.a;
                k01 semantics = new k01(properties);
                comp.r(false);
                itemModifier = semantics;
            } else {
                comp.i0(270436008);
                comp.r(false);
                itemModifier = base;
            }
            String title = vy.z(R.string.control_permission_accessibility_mode, comp);
            String description = vy.z(R.string.control_permission_accessibility_description, comp);
            int shifted = dirty << 6;
            // 0x1b0000 leaves PermissionCard's modifier field (0x6000) at zero so itemModifier is
            // compared there, whereas BatteryOptimizationDialog passes 0x1b6000 with that field
            // filled.
            PermissionCard(title, description, isEnabled, onClick, itemModifier, base, base, comp,
                    shifted & 0x380 | 0x1b0000 | shifted & 0x1c00);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new tk1(isEnabled, onClick, mergeSemantics, changed, defaults);
        }
    }

    /**
     * When visible, passes kr.c a y00 over confirm, qd2(true, false, false) and a t51 body with
     * messageRes, confirm, onDismiss and confirmTextRes; when not visible only comp.i0 and
     * comp.r(false) run. Both handlers are null-checked through getClass() first.
     */
    public static final void AlertDialogBlock(boolean visible, int messageRes, int confirmTextRes, Function0 confirm,
            Function0 onDismiss, pc1 composer, int changed, int defaults) {
        confirm.getClass();
        onDismiss.getClass();
        pu3 comp = (pu3) composer;
        comp.k0(-496221080);
        // confirmTextRes is compared only while bit 4 of defaults is clear; with it set the field
        // is 128 and the value is replaced by R.string.ok below. onDismiss is compared on every
        // call, whatever its field in changed.
        int dirty = (comp.h(visible) ? 4 : 2) | changed | (comp.e(messageRes) ? 32 : 16)
                | ((defaults & 4) == 0 && comp.e(confirmTextRes) ? 256 : 128);
        dirty = ((changed & 0xc00) == 0 ? dirty | (comp.i(confirm) ? 2048 : 1024) : dirty)
                | (comp.i(onDismiss) ? 16384 : 8192);
        if (comp.Y(dirty & 1, (dirty & 0x2493) != 9362)) {
            comp.d0();
            // When bit 0 of changed is set and comp.E() returns false, the given confirmTextRes is
            // kept but its field is still cleared; on the other path an omitted value becomes
            // R.string.ok.
            if ((changed & 1) != 0 && !comp.E()) {
                comp.b0();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                dirty &= ~0x380;
                confirmTextRes = R.string.ok;
            }
            comp.s();
            if (visible) {
                comp.i0(355571277);
                qd2 properties = new qd2(true, false, false);
                // The y00 given to kr.c is rebuilt only when confirm's field is 2048, the code a
                // differing confirm writes.
                int confirmChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object onDismissRequest = comp.T();
                if (confirmChanged != 0 || onDismissRequest == oc1.a) {
                    onDismissRequest = new y00(18, confirm);
                    comp.s0(onDismissRequest);
                }
                kr.c((Function0) onDismissRequest, properties,
                        q49.U(-655553290, new t51(messageRes, confirm, onDismiss, confirmTextRes, 0), comp), comp, 432);
                comp.r(false);
            } else {
                comp.i0(359464474);
                comp.r(false);
            }
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new u51(visible, messageRes, confirmTextRes, confirm, onDismiss, changed, defaults);
        }
    }

    /**
     * Always passes kr.c qd2(true, false, false) and a v51 body of contentPadding, message,
     * confirm, onDismiss and buttonTextRes; unlike AlertDialogBlock there is no visibility flag,
     * and message, confirm and onDismiss are null-checked first.
     */
    public static final void DialogMessage(String message, int buttonTextRes, Function0 confirm, Function0 onDismiss,
            float contentPadding, pc1 composer, int changed) {
        message.getClass();
        confirm.getClass();
        onDismiss.getClass();
        pu3 comp = (pu3) composer;
        comp.k0(-1541488310);
        // Only message, buttonTextRes and onDismiss are compared here, in fields 1, 2 and 4; the
        // other low bits that 0x12493 tests, including confirm's and contentPadding's, must
        // already be set in changed for the body to be skipped.
        int dirty = changed | (comp.g(message) ? 32 : 16) | (comp.e(buttonTextRes) ? 256 : 128)
                | (comp.i(onDismiss) ? 16384 : 8192);
        if (comp.Y(dirty & 1, (0x12493 & dirty) != 74898)) {
            comp.d0();
            if ((changed & 1) != 0 && !comp.E()) {
                comp.b0();
            }
            comp.s();
            comp.i0(-687550033);
            qd2 properties = new qd2(true, false, false);
            boolean confirmChanged = comp.i(confirm);
            Object onDismissRequest = comp.T();
            // The y00 over confirm is rebuilt whenever comp.i reports a different confirm, so it
            // holds the confirm passed on the latest pass.
            if (confirmChanged || onDismissRequest == oc1.a) {
                onDismissRequest = new y00(19, confirm);
                comp.s0(onDismissRequest);
            }
            kr.c((Function0) onDismissRequest, properties,
                    q49.U(-258054312, new v51(contentPadding, message, confirm, onDismiss, buttonTextRes), comp), comp,
                    432);
            comp.r(false);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new v51(message, buttonTextRes, confirm, onDismiss, contentPadding, changed);
        }
    }

    /**
     * Passes list to a pu0 content block inside syb.i, with a full-width modifier and hu
     * arrangements of 8 (aligned by zm5.s) and 6.
     */
    public static final void ThemeColorRow(List list, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(338799712);
        int dirty = (comp.i(list) ? 4 : 2) | changed;
        if (comp.Y(dirty & 1, (dirty & 3) != 2)) {
            c16 rowModifier = f68.c(z06.a, 1.0F);
            t90 alignment = zm5.s;
            syb.i(rowModifier, new hu(8.0F, true, new d8(2, alignment)), new hu(6.0F, true, new iu2(25)), null, 0, 0,
                    q49.U(1325453723, new pu0(15, list), comp), comp, 1573302);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new aj(list, changed, 27);
        }
    }

    /**
     * True for every signed byte from -64 to 127 and false for -128 to -65, the unsigned range
     * 0x80 to 0xBF; 0x41 gives true and 0xA0 (-96) gives false.
     */
    public static boolean isUtf8Continuation(byte b) {
        return b > -65;
    }

    /**
     * Stacks a column: PermissionDialogHeader with onExtractFile, PermissionChecklist fed from the
     * pager, PermissionPager with the state and six handlers, and a bottom pn4.e button. The w42
     * pager state comes from um6.b with 0 and a once-made el1(1), and two effects go to hf0.p: jy0
     * keyed on pagerState and nv0 keyed on permissionDialogState.b.
     */
    public static final void PermissionDialog(ll1 permissionDialogState, Function0 onAccessibilityClick,
            Function0 onStabilityClick, Function0 onSuggestedAppClick, Function0 onRestoreSelect,
            Function0 onRestoreCancel, Function0 onRestoreClose, Function0 onExtractFile, Function0 onDismiss,
            c16 testTag, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(-1654184989);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(permissionDialogState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(onAccessibilityClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.i(onStabilityClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.i(onSuggestedAppClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.i(onRestoreSelect) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.i(onRestoreCancel) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= comp.i(onRestoreClose) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= comp.i(onExtractFile) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= comp.i(onDismiss) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= comp.g(testTag) ? 536870912 : 268435456;
        }
        // Ten fields occupy bits 1-30; 306783378 is 0x12492492, the value when the lowest bit of
        // every field is set and bit 0 is clear, so any differing argument runs the body.
        if (comp.Y(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            Object remembered = comp.T();
            s21 empty = oc1.a;
            if (remembered == empty) {
                remembered = new el1(1);
                comp.s0(remembered);
            }
            w42 pagerState = um6.b(0, 390, 2, comp, (Function0) remembered);
            Object scopeHolder = comp.T();
            if (scopeHolder == empty) {
                scopeHolder = hf0.y(kotlin.coroutines.g.a, comp);
                comp.s0(scopeHolder);
            }
            xr1 coroutineScope = (xr1) scopeHolder;
            int currentPage = pagerState.q();
            Object expandedHolder = comp.T();
            if (expandedHolder == empty) {
                // expandedState is seeded once from permissionDialogState.b and not reseeded when
                // that flag later changes; the nv0 effect keyed on the flag receives it together
                // with the pager and scrollingState.
                expandedHolder = gga.C(permissionDialogState.b);
                comp.s0(expandedHolder);
            }
            a66 expandedState = (a66) expandedHolder;
            Object scrollingHolder = comp.T();
            if (scrollingHolder == empty) {
                scrollingHolder = gga.C(Boolean.FALSE);
                comp.s0(scrollingHolder);
            }
            a66 scrollingState = (a66) scrollingHolder;
            boolean pagerChanged = comp.g(pagerState);
            Object pageEffect = comp.T();
            if (pagerChanged || pageEffect == empty) {
                pageEffect = new jy0(pagerState, scrollingState, null, 1);
                comp.s0(pageEffect);
            }
            hf0.p(comp, pagerState, (Function2) pageEffect);
            Boolean expandedKey = permissionDialogState.b;
            // (dirty & 0xe) == 4 marks a differing permissionDialogState; that or a differing
            // pagerState rebuilds the nv0 effect.
            boolean stateChanged = (dirty & 0xe) == 4 | comp.g(pagerState);
            Object stateEffect = comp.T();
            if (stateChanged || stateEffect == empty) {
                stateEffect = new nv0(permissionDialogState, pagerState, expandedState, scrollingState, null);
                comp.s0(stateEffect);
            }
            hf0.p(comp, expandedKey, (Function2) stateEffect);
            c16 dialogModifier = s9a.F(s9a.t(testTag, vk7.c(12, 22.0F, 22.0F)),
                    zbd.t(R.drawable.bg_control_permission_dialog, comp, 0), null, qi1.g, 0.0F, null, 54);
            j41 columnPolicy = h41.a(ku.c, zm5.r, comp, 0);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, dialogModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, columnPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            // dirty >> 21 & 0xe moves onExtractFile's field from bits 22-24 down to bits 1-3, the
            // header's only slot.
            PermissionDialogHeader(onExtractFile, comp, dirty >> 21 & 0xe);
            int pageIndex = pagerState.k();
            boolean expanded = permissionDialogState.b;
            boolean tabChanged = comp.i(coroutineScope) | comp.g(pagerState);
            Object onTabClick = comp.T();
            if (tabChanged || onTabClick == empty) {
                onTabClick = new a00(coroutineScope, scrollingState, pagerState, 9);
                comp.s0(onTabClick);
            }
            // The value of pagerState.k() goes to PermissionChecklist as its step, while
            // currentPage, read earlier from pagerState.q(), feeds the bottom button; the a00 tab
            // handler is rebuilt when the coroutine scope or pager differs.
            PermissionChecklist(pageIndex, expanded, (Function1) onTabClick, comp, 0);
            z06 base = z06.a;
            c16 pagerModifier = f68.c(base, 1.0F);
            boolean pagerExpanded = permissionDialogState.b;
            // dirty << 3 & 0x70 moves permissionDialogState's field into PermissionPager's second
            // slot, and shifted moves the six handler fields, onAccessibilityClick through
            // onRestoreClose, up two slots into slots 3-8. pagerState and expanded get zero fields
            // and are compared by PermissionPager itself, and 0x30000000 fills the modifier slot.
            int shifted = dirty << 6;
            PermissionPager(pagerState, permissionDialogState, pagerExpanded, onAccessibilityClick, onStabilityClick,
                    onSuggestedAppClick, onRestoreSelect, onRestoreCancel, onRestoreClose, pagerModifier, comp,
                    shifted & 0xe000000 | (shifted & 0x1c00 | (dirty << 3 & 0x70 | 0x30000000) | 0xe000 & shifted
                            | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted));
            boolean buttonEnabled = permissionDialogState.b;
            c16 buttonModifier = f68.e(f68.c(pn4.P(base, 36.0F, 10.0F, 36.0F, 16.0F), 1.0F), 52.0F);
            uk7 buttonShape = vk7.b(26.0F);
            ul6 contentPadding = sg0.a;
            long textColor = q31.f;
            long primaryColor = q31.a;
            rg0 colors = sg0.a(textColor, primaryColor, q31.J, primaryColor, comp, 0);
            // The hl1 click handler captures currentPage, so every page change builds a new one;
            // (dirty & 0xe000000) == 67108864 adds a differing onDismiss to the rebuild
            // conditions.
            boolean clickChanged = comp.e(currentPage) | comp.i(coroutineScope) | comp.g(pagerState)
                    | (dirty & 0xe000000) == 67108864;
            Object onButtonClick = comp.T();
            if (clickChanged || onButtonClick == empty) {
                onButtonClick = new hl1(currentPage, coroutineScope, onDismiss, scrollingState, pagerState);
                comp.s0(onButtonClick);
            }
            // The button's enabled argument is permissionDialogState.b, and its label is an s51
            // built from currentPage.
            pn4.e((Function0) onButtonClick, buttonModifier, buttonEnabled, buttonShape, colors, null, null, null,
                    q49.U(1208863037, new s51(currentPage, 2), comp), comp, 805306368, 480);
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new sj2(permissionDialogState, onAccessibilityClick, onStabilityClick, onSuggestedAppClick,
                    onRestoreSelect, onRestoreCancel, onRestoreClose, onExtractFile, onDismiss, testTag, changed);
        }
    }

    public static final void setFlag(a66 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Keeps an ll1 from pt0.R(context) in an a66 and builds a zk1 refresher over context and that
     * state; the refresher goes to bl1, the result callback of the ngb.I launcher, and to the l0
     * observer passed to hf0.k with the lifecycle owner. It then composes PermissionDialog over a
     * full-size layer and, when showDisclosure is true, PrivacyPolicyText after it.
     */
    public static final void PermissionScreen(boolean showDisclosure, Function0 onAccessibilityClick,
            Function0 onDisclosureAgree, Function0 onDisclosureCancel, Function0 onPrivacyPolicyClick,
            Function0 onClose, Function0 onDone, c16 modifier, pc1 composer, int changed) {
        // The six handlers are null-checked through getClass(); a null one throws
        // NullPointerException before any composer call.
        onAccessibilityClick.getClass();
        onDisclosureAgree.getClass();
        onDisclosureCancel.getClass();
        onPrivacyPolicyClick.getClass();
        onClose.getClass();
        onDone.getClass();
        pu3 comp = (pu3) composer;
        comp.k0(-1487158120);
        int dirty = changed | (comp.h(showDisclosure) ? 4 : 2) | (comp.i(onAccessibilityClick) ? 32 : 16)
                | (comp.i(onDisclosureAgree) ? 256 : 128) | (comp.i(onDisclosureCancel) ? 2048 : 1024)
                | (comp.i(onPrivacyPolicyClick) ? 16384 : 8192) | (comp.i(onClose) ? 131072 : 65536)
                | (comp.i(onDone) ? 1048576 : 524288);
        if (comp.Y(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Context context = (Context) comp.k(AndroidCompositionLocals_androidKt.b);
            tb5 lifecycleOwner = (tb5) comp.k(rg5.a);
            boolean contextChanged = comp.g(context);
            Object remembered = comp.T();
            s21 empty = oc1.a;
            // permissionState is rebuilt, running pt0.R again, only when comp.g reports a
            // different context.
            if (contextChanged || remembered == empty) {
                remembered = gga.C(pt0.R(context));
                comp.s0(remembered);
            }
            a66 permissionState = (a66) remembered;
            boolean refreshChanged = comp.g(permissionState) | comp.i(context);
            Object refreshHolder = comp.T();
            if (refreshChanged || refreshHolder == empty) {
                refreshHolder = new zk1(context, permissionState, 0);
                comp.s0(refreshHolder);
            }
            Function0 refreshPermissions = (Function0) refreshHolder;
            p7 contract = new p7(3);
            boolean callbackChanged = comp.g(refreshPermissions);
            Object resultHolder = comp.T();
            if (callbackChanged || resultHolder == empty) {
                resultHolder = new bl1(0, refreshPermissions);
                comp.s0(resultHolder);
            }
            nn5 launcher = ngb.I(contract, (Function1) resultHolder, comp);
            boolean observerChanged = comp.g(refreshPermissions) | comp.i(lifecycleOwner);
            Object observerHolder = comp.T();
            if (observerChanged || observerHolder == empty) {
                observerHolder = new l0(16, lifecycleOwner, refreshPermissions);
                comp.s0(observerHolder);
            }
            hf0.k(lifecycleOwner, context, (Function1) observerHolder, comp);
            // The ab back handler captures showDisclosure, onDisclosureAgree and onClose and is
            // rebuilt when any of those three fields differs; gnb.a receives it with false.
            int backChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object backHolder = comp.T();
            if (backChanged != 0 || backHolder == empty) {
                backHolder = new ab(showDisclosure, onDisclosureAgree, onClose);
                comp.s0(backHolder);
            }
            gnb.a(false, (Function0) backHolder, comp, 0, 1);
            Object sourceHolder = comp.T();
            a56 interactionSource = (a56) (sourceHolder == empty ? qj0.f(comp) : sourceHolder);
            c16 scrim = f12.g(modifier.d(f68.c), m31.c(m31.b, 0.32F), r9a.c_3);
            Object scrimClick = comp.T();
            if (scrimClick == empty) {
                scrimClick = new x7(29);
                comp.s0(scrimClick);
            }
            c16 scrimModifier = fc7.o(scrim, interactionSource, null, false, null, (Function0) scrimClick, 28);
            js5 boxPolicy = xc0.c(zm5.f, false);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, scrimModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, boxPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            ll1 dialogState = (ll1) permissionState.getValue();
            boolean stabilityChanged = comp.i(context);
            Object stabilityHolder = comp.T();
            if (stabilityChanged || stabilityHolder == empty) {
                // Four ay0 actions are built over the same context with 2, 3, 4 and 5 as their
                // second argument, each rebuilt when the context differs.
                stabilityHolder = new ay0(context, 2);
                comp.s0(stabilityHolder);
            }
            Function0 stabilityAction = (Function0) stabilityHolder;
            boolean suggestedChanged = comp.i(context);
            Object suggestedHolder = comp.T();
            if (suggestedChanged || suggestedHolder == empty) {
                suggestedHolder = new ay0(context, 3);
                comp.s0(suggestedHolder);
            }
            Function0 suggestedAction = (Function0) suggestedHolder;
            boolean selectChanged = comp.i(context);
            Object selectHolder = comp.T();
            if (selectChanged || selectHolder == empty) {
                selectHolder = new ay0(context, 4);
                comp.s0(selectHolder);
            }
            Function0 restoreSelectAction = (Function0) selectHolder;
            boolean cancelChanged = comp.i(context);
            Object cancelHolder = comp.T();
            if (cancelChanged || cancelHolder == empty) {
                cancelHolder = new ay0(context, 5);
                comp.s0(cancelHolder);
            }
            Function0 restoreCancelAction = (Function0) cancelHolder;
            // restoreCloseAction is a qz over the launcher rather than an ay0, and is rebuilt
            // whenever comp.i reports a different launcher.
            boolean launcherChanged = comp.i(launcher);
            Object launchHolder = comp.T();
            if (launcherChanged || launchHolder == empty) {
                launchHolder = new qz(launcher, 4);
                comp.s0(launchHolder);
            }
            Function0 restoreCloseAction = (Function0) launchHolder;
            z06 base = z06.a;
            v90 bottomCenter = zm5.m;
            c16 dialogModifier = uya.y(f68.p(f68.c(kd0.a.a(base, bottomCenter), 1.0F), 3));
            int shifted = dirty << 6;
            // onAccessibilityClick's field passes unchanged (dirty & 0x70), while onClose and
            // onDone move from fields 5-6 into PermissionDialog's onExtractFile and onDismiss
            // slots; the context-based actions get zero fields and are compared there.
            PermissionDialog(dialogState, onAccessibilityClick, stabilityAction, suggestedAction, restoreSelectAction,
                    restoreCancelAction, restoreCloseAction, onClose, onDone, dialogModifier, comp,
                    dirty & 0x70 | 0x1c00000 & shifted | shifted & 0xe000000);
            // PrivacyPolicyText is composed after PermissionDialog inside the same box, and only
            // while showDisclosure is true.
            if (showDisclosure) {
                comp.i0(-1425627478);
                // dirty >> 6 & 0x3fe lines up onDisclosureAgree, onDisclosureCancel and
                // onPrivacyPolicyClick, fields 2-4 here, with PrivacyPolicyText's first three
                // slots.
                PrivacyPolicyText(onDisclosureAgree, onDisclosureCancel, onPrivacyPolicyClick, comp,
                        dirty >> 6 & 0x3fe);
                comp.r(false);
            } else {
                comp.i0(-1425387228);
                comp.r(false);
            }
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new al1(showDisclosure, onAccessibilityClick, onDisclosureAgree, onDisclosureCancel,
                    onPrivacyPolicyClick, onClose, onDone, modifier, changed);
        }
    }

    /**
     * Passes hf0.p, keyed on active, an ld4 that receives active, an ss1 made on the first pass,
     * the image, rect, outline, layout direction, density and both callbacks.
     */
    public static final void CropperGestureEffect(boolean active, ji image, g97 rect, h97 outline,
            Function0 onComplete, Function1 onUpdate, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(1131537428);
        int dirty = changed | (comp.h(active) ? 4 : 2) | (comp.i(image) ? 32 : 16) | (comp.g(rect) ? 256 : 128)
                | (comp.g(outline) ? 2048 : 1024) | (comp.i(onComplete) ? 16384 : 8192)
                | (comp.i(onUpdate) ? 131072 : 65536) | (comp.g(null) ? 1048576 : 524288);
        if (comp.Y(dirty & 1, (0x92493 & dirty) != 599186)) {
            k82 density = (k82) comp.k(rd1.h);
            v25 layoutDirection = (v25) comp.k(rd1.n);
            Object remembered = comp.T();
            s21 empty = oc1.a;
            if (remembered == empty) {
                remembered = new ss1();
                comp.s0(remembered);
            }
            ss1 mutex = (ss1) remembered;
            Boolean key = active;
            // The ld4 is rebuilt when any of those inputs differs, including comp.e on the layout
            // direction's ordinal and comp.g on the density, and when the seventh field holds
            // 1048576.
            boolean inputsChanged = (dirty & 0xe) == 4 | comp.i(mutex) | comp.i(image) | (dirty & 0x380) == 256
                    | (dirty & 0x1c00) == 2048 | comp.e(layoutDirection.ordinal()) | comp.g(density)
                    | (0x380000 & dirty) == 1048576 | (0xe000 & dirty) == 16384 | (dirty & 0x70000) == 131072;
            Object effect = comp.T();
            if (inputsChanged || effect == empty) {
                ld4 launched = new ld4(active, mutex, image, rect, outline, layoutDirection, density, onComplete,
                        onUpdate, null);
                comp.s0(launched);
                effect = launched;
            }
            hf0.p(comp, key, (Function2) effect);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new dp1(active, image, rect, outline, onComplete, onUpdate, changed);
        }
    }

    /**
     * Chooses the item's modifier from dragState: the index equal to dragState.a() gets
     * s9a.M(base, 1.0F) plus a yn2 over the current offset, the index held in dragState.g gets the
     * same over the previous offset, and every other item gets a k75 of f12.P and two f12.I specs
     * with 400.0F. content is then called inside a row with nl7.a and whether this item is the
     * dragged one.
     */
    public static final void DraggableItem(d65 itemScope, yr2 dragState, int index, x71 content, pc1 composer,
            int changed) {
        dragState.getClass();
        pu3 comp = (pu3) composer;
        comp.k0(1839362617);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(dragState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.e(index) ? 256 : 128;
        }
        int modifierBits = changed & 0xc00;
        z06 base = z06.a;
        if (modifierBits == 0) {
            dirty |= comp.g(base) ? 2048 : 1024;
        }
        dirty = (changed & 0x6000) == 0 ? dirty | (comp.i(content) ? 16384 : 8192) : dirty;
        if (comp.Y(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Both offsets are wrapped by om.b with the labels "current" and "previous";
            // dragState.b() feeds the first and dragState.h.d() the second.
            ge8 currentOffset = om.b(dragState.b(), null, "current", comp, 3072, 22);
            ge8 previousOffset = om.b(((Number) dragState.h.d()).floatValue(), null, "previous", comp, 3072, 22);
            Integer draggingIndex = dragState.a();
            boolean dragging;
            // With dragState.a() null, dragging is false for every index; a value of 3 makes it
            // true only for index 3.
            if (draggingIndex == null || index != draggingIndex.intValue()) {
                dragging = false;
            } else {
                dragging = true;
            }
            s21 empty = oc1.a;
            c16 itemModifier;
            if (dragging) {
                comp.i0(1259471747);
                c16 onTop = s9a.M(base, 1.0F);
                boolean offsetChanged = comp.g(currentOffset);
                Object remembered = comp.T();
                if (offsetChanged || remembered == empty) {
                    remembered = new yn2(currentOffset, 1);
                    comp.s0(remembered);
                }
                itemModifier = dk7.Q(onTop, (Function1) remembered);
                comp.r(false);
            } else {
                // The dragged index takes precedence, so an index equal to both dragState.a() and
                // dragState.g's value uses the current offset.
                Integer previousIndex = (Integer) dragState.g.getValue();
                if (previousIndex == null || index != previousIndex.intValue()) {
                    comp.i0(1259740455);
                    comp.r(false);
                    v99 placementSpec = f12.P(0, 3, zw2.c);
                    Map visibilityThresholds = zp9.a;
                    pc8 appearSpec = f12.I(0.0F, 400.0F, new ml4(4294967297L), 1);
                    pc8 disappearSpec = f12.I(0.0F, 400.0F, null, 5);
                    itemModifier = new k75(placementSpec, appearSpec, disappearSpec);
                } else {
                    comp.i0(1259633474);
                    c16 onTop = s9a.M(base, 1.0F);
                    boolean offsetChanged = comp.g(previousOffset);
                    Object remembered = comp.T();
                    if (offsetChanged || remembered == empty) {
                        remembered = new yn2(previousOffset, 2);
                        comp.s0(remembered);
                    }
                    itemModifier = dk7.Q(onTop, (Function1) remembered);
                    comp.r(false);
                }
            }
            kl7 rowPolicy = jl7.a(ku.a, zm5.o, comp, 0);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, itemModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, rowPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            Boolean isDragging = dragging;
            // contentChanged is 6 for the row-scope slot plus dirty >> 6 & 0x380, which moves
            // content's field from bits 13-15 to bits 7-9; isDragging's middle slot stays zero.
            Integer contentChanged = 6 | dirty >> 6 & 0x380;
            content.i(nl7.a, isDragging, comp, contentChanged);
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new ld0(itemScope, dragState, index, content, changed);
        }
    }

    /**
     * Creates a once-made a66 dragJob, a list state from s95.a, two coroutine scopes and a yr2
     * over the list state, the second scope and onMove, then hands zr.p the list with an ft1
     * pointer handler attached through km8.b and an a00 content function over items, dragState and
     * itemContent.
     */
    public static final void DraggableRow(c16 modifier, sl6 contentPadding, List items, Function2 onMove,
            x71 itemContent, pc1 composer, int changed, int defaults) {
        items.getClass();
        onMove.getClass();
        pu3 comp = (pu3) composer;
        comp.k0(-1564207075);
        // modifier's field is fixed at 6, so it is never compared. When bit value 2 of defaults is
        // set the padding field becomes 0x30 as well and, inside the body, an all-zero ul6
        // replaces contentPadding.
        int dirty = changed | 6;
        int paddingDefault = defaults & 2;
        sl6 padding;
        if (paddingDefault != 0) {
            dirty = changed | 0x36;
            padding = contentPadding;
        } else if ((changed & 0x30) == 0) {
            padding = contentPadding;
            dirty |= comp.g(contentPadding) ? 32 : 16;
        } else {
            padding = contentPadding;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.i(items) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.i(onMove) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.i(itemContent) ? 16384 : 8192;
        }
        c16 usedModifier;
        if (comp.Y(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (paddingDefault != 0) {
                padding = new ul6(0.0F, 0.0F, 0.0F, 0.0F);
            }
            Object remembered = comp.T();
            s21 empty = oc1.a;
            if (remembered == empty) {
                remembered = gga.C(null);
                comp.s0(remembered);
            }
            a66 dragJob = (a66) remembered;
            q95 listState = s95.a(0, comp, 3);
            Object scopeHolder = comp.T();
            if (scopeHolder == empty) {
                scopeHolder = hf0.y(kotlin.coroutines.g.a, comp);
                comp.s0(scopeHolder);
            }
            xr1 coroutineScope = (xr1) scopeHolder;
            listState.getClass();
            Object dragScopeHolder = comp.T();
            if (dragScopeHolder == empty) {
                dragScopeHolder = hf0.y(kotlin.coroutines.g.a, comp);
                comp.s0(dragScopeHolder);
            }
            xr1 dragScope = (xr1) dragScopeHolder;
            boolean stateChanged = comp.g(listState);
            Object dragHolder = comp.T();
            if (stateChanged || dragHolder == empty) {
                // The yr2 is rebuilt only when the list state differs, and it captures onMove at
                // that moment.
                dragHolder = new yr2(listState, dragScope, onMove);
                comp.s0(dragHolder);
            }
            yr2 dragState = (yr2) dragHolder;
            z06 base = z06.a;
            c16 wrapWidth = f68.r(base, 3);
            boolean handlerChanged = comp.i(dragState) | comp.i(coroutineScope);
            Object handlerHolder = comp.T();
            if (handlerChanged || handlerHolder == empty) {
                handlerHolder = new ft1(dragState, dragJob, coroutineScope);
                comp.s0(handlerHolder);
            }
            // draggable starts from f68.r(base, 3), not from the caller's modifier, and the ft1
            // handler is rebuilt when the drag state or the coroutine scope differs.
            c16 draggable = km8.b(wrapWidth, dragState, (PointerInputEventHandler) handlerHolder);
            hu arrangement = new hu(8.0F, true, new iu2(25));
            u90 verticalAlignment = zm5.p;
            boolean contentChanged = comp.i(items) | comp.i(dragState) | (dirty & 0xe000) == 16384;
            Object contentHolder = comp.T();
            if (contentChanged || contentHolder == empty) {
                contentHolder = new a00(28, items, dragState, itemContent);
                comp.s0(contentHolder);
            }
            Function1 listContent = (Function1) contentHolder;
            usedModifier = base;
            zr.p(draggable, listState, padding, arrangement, verticalAlignment, null, false, null, listContent, comp,
                    dirty << 3 & 0x380 | 0x36000, 456);
        } else {
            comp.b0();
            usedModifier = modifier;
        }
        // The dt2 receives z06.a when the body ran and the caller's modifier when it was skipped.
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new dt2(usedModifier, padding, items, onMove, itemContent, changed, defaults);
        }
    }

    /**
     * Wraps the cropper in a full-size box whose f12.g modifier uses backgroundColor and, only
     * when visible, composes CropperContent with the geometry and style arguments. Fifteen
     * parameters need more fields than one 32-bit mask holds, so the last five go into dirty1.
     */
    public static final void CropperOverlay(c16 modifier, boolean visible, ji image, float width, float height,
            int imageWidth, int imageHeight, float handleSize, pt1 cropType, h97 outline, nt1 style, g97 rect,
            long overlayColor, long backgroundColor, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(379235423);
        int dirty = changed | (comp.g(modifier) ? 4 : 2) | (comp.h(visible) ? 32 : 16) | (comp.i(image) ? 256 : 128)
                | (comp.d(width) ? 2048 : 1024);
        int dirtyFull = dirty | (comp.d(height) ? 16384 : 8192) | (comp.e(imageWidth) ? 131072 : 65536)
                | (comp.e(imageHeight) ? 1048576 : 524288) | (comp.d(handleSize) ? 8388608 : 4194304)
                | (comp.e(cropType.ordinal()) ? 67108864 : 33554432) | (comp.g(outline) ? 536870912 : 268435456);
        int dirty1 = (comp.g(style) ? 4 : 2) | (comp.g(rect) ? 32 : 16) | (comp.f(overlayColor) ? 256 : 128)
                | (!comp.f(backgroundColor) ? 1024 : 2048) | (comp.i(null) ? 16384 : 8192);
        // Skipping needs both masks at their all-low-bits pattern: 0x12492492 for the first ten
        // fields and 0x2492 for dirty1.
        if (comp.Y(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            c16 background = f12.g(f68.c, backgroundColor, r9a.c_3);
            js5 boxPolicy = xc0.c(zm5.f, false);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, background);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, boxPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            if (visible) {
                comp.i0(-158376711);
                int shift3 = dirtyFull >> 3;
                int shift6 = dirtyFull >> 6;
                int shift6b = dirty1 >> 6;
                // The masks are rearranged into CropperContent's order, which drops visible, moves
                // handleSize behind cropType and outline, and moves overlayColor and rect into the
                // second int. For example dirtyFull >> 3 & 0x70 moves image from field 2 to field
                // 1, and dirty1 << 27 & 0x70000000 moves style from field 0 to field 9.
                CropperContent(modifier, image, width, height, imageWidth, imageHeight, cropType, outline, handleSize,
                        style, overlayColor, rect, comp,
                        dirtyFull & 0xe | shift3 & 0x70 | shift3 & 0x380 | shift3 & 0x1c00 | 0xe000 & shift3
                                | shift3 & 0x70000 | 0x380000 & shift6 | shift6 & 0x1c00000 | 0xe000000 & dirtyFull << 3
                                | dirty1 << 27 & 0x70000000,
                        dirty1 & 0x70 | shift6b & 0xe | shift6b & 0x380);
                comp.r(false);
            } else {
                comp.i0(-157777047);
                comp.r(false);
            }
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new id4(modifier, visible, image, width, height, imageWidth, imageHeight, handleSize, cropType,
                    outline, style, rect, overlayColor, backgroundColor, changed);
        }
    }

    /**
     * Hands gnb.g the image, cropProperties.c, the string "Image Cropper" and a filter quality,
     * with a gd4 content block holding image, cropProperties, style, crop, the three callbacks and
     * backgroundColor.
     */
    public static final void ImageCropper(c16 modifier, ji image, nt1 style, ht1 cropProperties, int filterQuality,
            boolean crop, long backgroundColor, Function0 onCropStart, Function1 onCropSuccess,
            Function1 onStateChange, pc1 composer, int changed, int changed1) {
        image.getClass();
        cropProperties.getClass();
        onCropStart.getClass();
        onCropSuccess.getClass();
        pu3 comp = (pu3) composer;
        comp.k0(2034883789);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int changedBit = 32;
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(image) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.g("Image Cropper") ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.g(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.g(cropProperties) ? 16384 : 8192;
        }
        // filterQuality is never compared: its field is set to 0x10000 here and cleared again with
        // ~0x70000 in the body.
        if ((0x30000 & changed) == 0) {
            dirty |= 0x10000;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= comp.h(crop) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= comp.f(backgroundColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= comp.i(onCropStart) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= comp.i(onCropSuccess) ? 536870912 : 268435456;
        }
        int dirty1 = changed1 | 6;
        // onStateChange's field is 32 (changedBit) when comp.i reports a difference and 16
        // otherwise, and field 0 of dirty1 is fixed at 6.
        dirty1 = (changed1 & 0x30) == 0 ? dirty1 | (!comp.i(onStateChange) ? 16 : changedBit) : dirty1;
        int quality = 1;
        if (comp.Y(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            comp.d0();
            int adjusted;
            // quality stays 1 unless bit 0 of changed is set and comp.E() returns false, in which
            // case the caller's filterQuality is used; the skip branch also keeps the caller's
            // value for the stored hd4.
            if ((changed & 1) != 0 && !comp.E()) {
                comp.b0();
                adjusted = dirty & ~0x70000;
                quality = filterQuality;
            } else {
                adjusted = dirty & ~0x70000;
            }
            comp.s();
            // adjusted & 0x70 forwards image's field, and adjusted << 6 & 0xe000 moves the field
            // of the constant "Image Cropper" from bits 7-9 to bits 13-15, its slot among gnb.g's
            // arguments.
            gnb.g(s9a.u(modifier), image, null, cropProperties.c, "Image Cropper", 0.0F, quality, false,
                    q49.U(840065915, new gd4(image, cropProperties, style, crop, onCropStart, onCropSuccess,
                            onStateChange, backgroundColor), comp),
                    comp, adjusted & 0x70 | 0x36000000 | 0xe000 & adjusted << 6);
        } else {
            comp.b0();
            quality = filterQuality;
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new hd4(modifier, image, style, cropProperties, quality, crop, backgroundColor, onCropStart,
                    onCropSuccess, onStateChange, changed, changed1);
        }
    }

    /**
     * Inside a box, passes c5a.k the modifier, image and pixel size, then uya.d an f68.j area of
     * width by height with rect, outline, the style's a, c, d and b values, overlayColor, whether
     * cropType is pt1.Dynamic, and handleSize.
     */
    public static final void CropperContent(c16 modifier, ji image, float width, float height, int imageWidth,
            int imageHeight, pt1 cropType, h97 outline, float handleSize, nt1 style, long overlayColor, g97 rect,
            pc1 composer, int changed, int changed1) {
        pu3 comp = (pu3) composer;
        comp.k0(-554818528);
        int dirty = (comp.g(modifier) ? 4 : 2) | changed;
        int unchangedBit = 16;
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(image) ? 32 : 16;
        }
        int unchangedBit2 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= comp.d(width) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.d(height) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.e(imageWidth) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= comp.e(imageHeight) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= comp.e(cropType.ordinal()) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= ((0x1000000 & changed) == 0 ? comp.g(outline) : comp.i(outline)) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= comp.d(handleSize) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= comp.g(style) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (comp.f(overlayColor) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        dirty1 = dirty1 | (comp.g(rect) ? 32 : unchangedBit);
        if ((changed1 & 0x180) == 0) {
            dirty1 |= comp.i(null) ? 256 : unchangedBit2;
        }
        // Both masks must sit at their all-low-bits patterns, 0x12492492 and 0x92, for the body to
        // be skipped.
        if (comp.Y(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            js5 boxPolicy = xc0.c(zm5.j, false);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            z06 base = z06.a;
            c16 materialized = d60.G(comp, base);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, boxPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            int shifted = dirty >> 6;
            // dirty & 0x7e passes modifier and image in their own slots, and shifted moves
            // imageWidth and imageHeight from fields 4-5 down to fields 2-3.
            c5a.k(modifier, image, imageWidth, imageHeight, comp, dirty & 0x7e | shifted & 0x380 | shifted & 0x1c00);
            style.getClass();
            boolean drawOverlay = style.a;
            long strokeColor = style.c;
            long handleColor = style.d;
            boolean dynamic = cropType == pt1.Dynamic;
            float strokeWidth = style.b;
            // Only some fields are forwarded: outline from bits 22-24 to 10-12, dirty1's field 1
            // (rect) to field 2, dirty1's field 0 (overlayColor) to field 5, and in the second int
            // handleSize from bits 25-27 to bits 1-3 and dirty1's field 2 to field 1.
            uya.d(f68.j(base, width, height), rect, outline, drawOverlay, overlayColor, strokeColor, handleColor,
                    strokeWidth, dynamic, handleSize, comp,
                    dirty >> 12 & 0x1c00 | dirty1 << 3 & 0x380 | dirty1 << 15 & 0x70000,
                    dirty >> 24 & 0xe | dirty1 >> 3 & 0x70);
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new jd4(modifier, image, width, height, imageWidth, imageHeight, cropType, outline, handleSize,
                    style, overlayColor, rect, changed, changed1);
        }
    }

    /**
     * Places value in the upper 32 bits of a long and leaves the lower half zero; 3 becomes
     * 0x300000000, and -1 becomes 0xFFFFFFFF00000000 because the int is sign-extended before the
     * shift.
     */
    public static final long toPackedHigh(int value) {
        int baseline = yw4.O;
        return (long) value << 32;
    }

    /**
     * Lays out one permission entry: a row with the title under w45(1.0F, true), an 8-unit spacer
     * and EnableButtonLabel, then the description, and PermissionDivider after a spacer when
     * showDivider is true.
     */
    public static final void PermissionItemContent(String title, String description, boolean enabled,
            Function0 onClick, c16 modifier, boolean showDivider, int overflow, int maxLines, int minLines,
            pc1 composer, int changed, int defaults) {
        pu3 comp = (pu3) composer;
        comp.k0(-1254086277);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.g(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.i(onClick) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        c16 usedModifier;
        // Bit 0x10 of defaults replaces modifier with z06.a and bit 0x20 sets showDivider to
        // false; in both cases the field is fixed so the argument is never compared.
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            usedModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            usedModifier = modifier;
            dirty |= comp.g(modifier) ? 16384 : 8192;
        } else {
            usedModifier = modifier;
        }
        int dividerDefault = defaults & 0x20;
        if (dividerDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= comp.h(showDivider) ? 131072 : 65536;
        }
        // 0x6d80000 fixes the fields of overflow, maxLines and minLines (fields 6 to 8), so those
        // three arguments are never compared.
        int fullDirty = dirty | 0x6d80000;
        if (comp.Y(fullDirty & 1, (0x2492493 & fullDirty) != 38347922)) {
            z06 base = z06.a;
            if (modifierDefault != 0) {
                usedModifier = base;
            }
            if (dividerDefault != 0) {
                showDivider = false;
            }
            c16 columnModifier = f68.c(usedModifier, 1.0F);
            j41 columnPolicy = h41.a(ku.c, zm5.r, comp, 0);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, columnModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            bk setMeasurePolicy = gc1.f;
            mr.P(comp, columnPolicy, setMeasurePolicy);
            bk setLocals = gc1.e;
            mr.P(comp, localScope, setLocals);
            Integer keyHashValue = keyHash;
            bk setKeyHash = gc1.g;
            mr.P(comp, keyHashValue, setKeyHash);
            j7 setCompositeHash = gc1.h;
            mr.O(comp, setCompositeHash);
            bk setModifier = gc1.d;
            mr.P(comp, materialized, setModifier);
            c16 rowModifier = f68.c(base, 1.0F);
            u90 centerVertically = zm5.p;
            kl7 rowPolicy = jl7.a(ku.a, centerVertically, comp, 48);
            int rowKeyHash = Long.hashCode(comp.T);
            pq6 rowScope = comp.m();
            c16 rowMaterialized = d60.G(comp, rowModifier);
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, rowPolicy, setMeasurePolicy);
            mr.P(comp, rowScope, setLocals);
            ua1.p(rowKeyHash, comp, setKeyHash, comp, setCompositeHash);
            mr.P(comp, rowMaterialized, setModifier);
            w45 weight = new w45(1.0F, true);
            long textColor = q31.f;
            cw2 typography = xd9.a;
            qt8.b(title, weight, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    qu8.a(((vd9) comp.k(typography)).n, 0L, dae.u(16), null, null, null, 0L, null, dae.u(20), null,
                            null, 16646141),
                    comp, fullDirty & 0xe | 0x180, 0, 131064);
            xrb.l(comp, f68.m(base, 8.0F));
            // fullDirty >> 6 & 0x7e moves enabled and onClick from fields 2-3 to fields 0-1,
            // EnableButtonLabel's two slots.
            EnableButtonLabel(enabled, onClick, comp, fullDirty >> 6 & 0x7e);
            comp.r(true);
            qu8 descriptionStyle = qu8.a(((vd9) comp.k(typography)).o, 0L, dae.u(12), null, null, null, 0L, null,
                    dae.u(18), null, null, 16646141);
            c16 descriptionModifier = pn4.Q(base, 0.0F, 7.0F, 0.0F, 0.0F, 13);
            int shifted = fullDirty >> 3;
            // The description call passes 1, false, Integer.MAX_VALUE and 1 as fixed values rather
            // than the overflow, maxLines and minLines arguments.
            qt8.b(description, descriptionModifier, textColor, 0L, null, null, 0L, null, null, 0L, 1, false,
                    Integer.MAX_VALUE, 1, descriptionStyle, comp, shifted & 0xe | 0x1b0,
                    fullDirty >> 18 & 0x380 | fullDirty >> 9 & 0xe000 | shifted & 0x70000, 77816);
            if (showDivider) {
                comp.i0(940947792);
                xrb.l(comp, f68.e(base, 10.0F));
                PermissionDivider(0, comp);
                comp.r(false);
            } else {
                comp.i0(941041009);
                comp.r(false);
            }
            comp.r(true);
            // These assignments make the stored xk1 hold 1, Integer.MAX_VALUE and 1 after the body
            // has run, while the skip branch stores the values the caller passed.
            minLines = 1;
            maxLines = Integer.MAX_VALUE;
            overflow = 1;
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new xk1(title, description, enabled, onClick, usedModifier, showDivider, overflow, maxLines,
                    minLines, changed, defaults);
        }
    }

    /**
     * Builds a row holding the control_permission_almost_there text, a 4-unit spacer, the rocket
     * drawable, a w45 spacer and the close drawable; only the close drawable's fc7.p modifier
     * receives onClose, and its second argument is the control_permission_close string.
     */
    public static final void PermissionDialogHeader(Function0 onClose, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(-1016810660);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (comp.i(onClose) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (comp.Y(dirty & 1, (dirty & 3) != 2)) {
            z06 base = z06.a;
            c16 headerModifier = pn4.Q(f68.e(f68.c(base, 1.0F), 52.0F), 16.0F, 0.0F, 14.0F, 0.0F, 10);
            u90 centerVertically = zm5.p;
            kl7 rowPolicy = jl7.a(ku.a, centerVertically, comp, 48);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, headerModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, rowPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            qt8.b(vy.z(R.string.control_permission_almost_there, comp), null, q31.f, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    qu8.a(((vd9) comp.k(xd9.a)).h, 0L, dae.u(18), wm3.h, null, null, 0L, null, 0L, null, null,
                            16777209),
                    comp, 384, 0, 131066);
            xrb.l(comp, f68.m(base, 4.0F));
            oca.g(zbd.t(R.drawable.ic_control_permission_dialog_rocket, comp, 0), null, f68.j(base, 18.0F, 24.0F),
                    null, null, 0.0F, null, comp, 440, 120);
            xrb.l(comp, new w45(1.0F, true));
            oca.g(zbd.t(R.drawable.ic_control_permisson_dialog_close, comp, 0),
                    vy.z(R.string.control_permission_close, comp), fc7.p(f68.i(base, 26.0F), null, false, onClose, 15),
                    null, null, 0.0F, null, comp, 8, 120);
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new il1(onClose, changed, 0);
        }
    }

    /**
     * Takes changed before composer, the reverse of the other composables here, and compares no
     * argument. The rw0(19) function is created once and passed to uya.a with a full-width, 1-high
     * modifier.
     */
    public static final void PermissionDivider(int changed, pc1 composer) {
        pu3 comp = (pu3) composer;
        comp.k0(-1672768122);
        // With no inputs, the second argument to comp.Y is simply whether changed is nonzero.
        if (comp.Y(changed & 1, changed != 0)) {
            c16 dividerModifier = f68.e(f68.c(z06.a, 1.0F), 1.0F);
            Object remembered = comp.T();
            if (remembered == oc1.a) {
                remembered = new rw0(19);
                comp.s0(remembered);
            }
            uya.a(dividerModifier, (Function1) remembered, comp, 54);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new i81(changed, 8);
        }
    }

    /**
     * Builds one cl1 page function from the dialog state, pager state, expanded flag and six
     * handlers and hands it with modifier to rh8.a.
     */
    public static final void PermissionPager(w42 pagerState, ll1 permissionDialogState, boolean expanded,
            Function0 onAccessibilityClick, Function0 onStabilityClick, Function0 onSuggestedAppClick,
            Function0 onRestoreSelect, Function0 onRestoreCancel, Function0 onRestoreClose, c16 modifier,
            pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(1721592493);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(pagerState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.g(permissionDialogState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.h(expanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.i(onAccessibilityClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.i(onStabilityClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.i(onSuggestedAppClick) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= comp.i(onRestoreSelect) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= comp.i(onRestoreCancel) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= comp.i(onRestoreClose) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= comp.g(modifier) ? 536870912 : 268435456;
        }
        if (comp.Y(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // inputsChanged tests each of the nine fields other than modifier against the code a
            // differing comparison writes; any match builds a new cl1, otherwise the stored one is
            // reused.
            int inputsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((0xe000 & dirty) == 16384 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | ((0x380000 & dirty) == 1048576 ? 1 : 0) | ((0x1c00000 & dirty) == 8388608 ? 1 : 0)
                    | ((0xe000000 & dirty) == 67108864 ? 1 : 0);
            Object pages = comp.T();
            if (inputsChanged != 0 || pages == oc1.a) {
                cl1 pageContent = new cl1(permissionDialogState, pagerState, expanded, onAccessibilityClick,
                        onStabilityClick, onSuggestedAppClick, onRestoreSelect, onRestoreCancel, onRestoreClose);
                comp.s0(pageContent);
                pages = pageContent;
            }
            // dirty >> 27 & 0xe moves modifier's field from bits 28-30 down to bits 1-3, rh8.a's
            // first slot.
            rh8.a(modifier, (Function2) pages, comp, dirty >> 27 & 0xe, 0);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new gl1(pagerState, permissionDialogState, expanded, onAccessibilityClick, onStabilityClick,
                    onSuggestedAppClick, onRestoreSelect, onRestoreCancel, onRestoreClose, modifier, changed);
        }
    }

    /**
     * Shows the control_permission_enabled string when enabled and authorize otherwise, using
     * q31.G or q31.F in f12.g accordingly. pn4.w(base, onClick, 6) is chained in only when enabled
     * is false, so onClick is referenced by the label only in that state.
     */
    public static final void EnableButtonLabel(boolean enabled, Function0 onClick, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(-446975161);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.h(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(onClick) ? 32 : 16;
        }
        if (comp.Y(dirty & 1, (dirty & 0x13) != 18)) {
            String label = vy.z(enabled ? R.string.control_permission_enabled : R.string.authorize, comp);
            long textColor = q31.a;
            qu8 labelStyle = qu8.a(((vd9) comp.k(xd9.a)).o, 0L, dae.u(12), null, null, null, 0L, null, 0L, null, null,
                    16777213);
            uk7 shape = vk7.a(50);
            c16 base = z06.a;
            qt8.b(label, pn4.N(f12.g(s9a.t(base, shape), enabled ? q31.G : q31.F, r9a.c_3)
                    .d(!enabled ? pn4.w(base, onClick, 6) : base), 24.0F, 10.0F), textColor, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 1, 0, labelStyle, comp, 384, 24576, 114680);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new yk1(enabled, onClick, changed, 0);
        }
    }

    /**
     * Builds three titles (accessibility, stability, suggested) and three drawables and passes
     * them with currentStep, expanded and onStepClick to an sk1 block inside ds.a with a
     * full-width, 40-high modifier.
     */
    public static final void PermissionChecklist(int currentStep, boolean expanded, Function1 onStepClick,
            pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(359658961);
        int dirty = (comp.e(currentStep) ? 4 : 2) | changed | (comp.h(expanded) ? 32 : 16)
                | (comp.i(onStepClick) ? 256 : 128);
        if (comp.Y(dirty & 1, (dirty & 0x93) != 146)) {
            List titles = d31.h(new String[]{vy.z(R.string.control_permission_accessibility, comp),
                    vy.z(R.string.control_permission_stability, comp),
                    vy.z(R.string.control_permission_suggested, comp)});
            // The first drawable is fixed; the second becomes its check variant when currentStep
            // is at least 1 and the third when it is at least 2, so currentStep 1 gives title1,
            // title2_check and title3_uncheck.
            List backgrounds = d31.h(new Integer[]{R.drawable.bg_control_perm_dialog_title1,
                    currentStep >= 1 ? R.drawable.bg_control_perm_dialog_title2_check
                            : R.drawable.bg_control_perm_dialog_title2_uncheck,
                    currentStep >= 2 ? R.drawable.bg_control_perm_dialog_title3_check
                            : R.drawable.bg_control_perm_dialog_title3_uncheck});
            ds.a(f68.e(f68.c(z06.a, 1.0F), 40.0F), null,
                    q49.U(943305147, new sk1(titles, backgrounds, currentStep, expanded, onStepClick), comp), comp,
                    3078, 6);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new wk1(currentStep, expanded, onStepClick, changed);
        }
    }

    /**
     * Passes a wk5 for "lottie/homerefresh/data.json" to ds.H and hands the composition to syb.n
     * in a 60-unit box. The 66-high, full-width row gets an x51 over refreshingState, the
     * threshold in pixels and the height in pixels through dk7.Q.
     */
    public static final void LottieLoader(d57 refreshingState, float refreshOffset, float refreshThreshold,
            c16 modifier, qu8 textStyle, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(-184937202);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(refreshingState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.d(refreshOffset) ? 32 : 16;
        }
        // textStyle and modifier are never compared: 0xc00 is ORed in and 0xe000 is cleared later.
        // When bit 0 of changed is clear or comp.E() returns true, modifier becomes z06.a and the
        // style a qu8.a copy of qu8.d with m31.c and size 14.
        int dirtyFull = ((changed & 0x180) == 0 ? dirty | (comp.d(refreshThreshold) ? 256 : 128) : dirty) | 0xc00;
        qu8 usedStyle;
        c16 usedModifier;
        if (comp.Y(dirtyFull & 1, (dirtyFull & 0x493) != 1170)) {
            comp.d0();
            z06 base = z06.a;
            int adjusted;
            if ((changed & 1) != 0 && !comp.E()) {
                comp.b0();
                usedStyle = textStyle;
                adjusted = dirtyFull & ~0xe000;
                usedModifier = modifier;
            } else {
                usedStyle = qu8.a(qu8.d, m31.c, dae.u(14), null, null, null, 0L, null, 0L, null, null, 16777212);
                adjusted = dirtyFull & ~0xe000;
                usedModifier = base;
            }
            comp.s();
            cw2 localDensity = rd1.h;
            ((k82) comp.k(localDensity)).k0(refreshOffset);
            float thresholdPx = ((k82) comp.k(localDensity)).k0(refreshThreshold);
            float heightPx = ((k82) comp.k(localDensity)).k0(66.0F);
            c16 boxModifier = f68.e(f68.c(usedModifier, 1.0F), 66.0F);
            // A new x51 is built only when refreshingState's field is 4 or either pixel value
            // differs; refreshOffset's pixel value is computed above but not passed on.
            boolean offsetChanged = (0xe & adjusted) == 4 | comp.d(thresholdPx) | comp.d(heightPx);
            Object remembered = comp.T();
            if (offsetChanged || remembered == oc1.a) {
                remembered = new x51(refreshingState, thresholdPx, heightPx);
                comp.s0(remembered);
            }
            c16 offsetModifier = dk7.Q(boxModifier, (Function1) remembered);
            u90 centerVertically = zm5.p;
            kl7 rowPolicy = jl7.a(ku.d, centerVertically, comp, 54);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, offsetModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, rowPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            vk5 composition = ds.H(new wk5("lottie/homerefresh/data.json"), null, comp, 6, 62);
            zj5 progress = z02.j((nk5) composition.getValue(), refreshingState.b(), Integer.MAX_VALUE, comp, 956);
            nk5 animation = (nk5) composition.getValue();
            c16 animationModifier = f68.i(base, 60.0F);
            // While refreshingState.b() is false the animation is held at progress 0; otherwise
            // the value from z02.j is used.
            syb.n(animation, refreshingState.b() ? ((Number) progress.getValue()).floatValue() : 0.0F,
                    animationModifier, null, comp, 384, 0, 32760);
            comp.r(true);
        } else {
            comp.b0();
            usedModifier = modifier;
            usedStyle = textStyle;
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new a57(refreshingState, refreshOffset, refreshThreshold, usedModifier, usedStyle, changed);
        }
    }

    /**
     * Stacks the illustration2 drawable, an 8-unit spacer and a PermissionItemContent without
     * divider in a padded column. imageModifier goes to the drawable, itemModifier to the item
     * content, and modifier starts the column's modifier chain.
     */
    public static final void PermissionCard(String title, String description, boolean enabled, Function0 onClick,
            c16 modifier, c16 imageModifier, c16 itemModifier, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(1156838438);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.g(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.i(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.g(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.g(imageModifier) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= comp.g(itemModifier) ? 1048576 : 524288;
        }
        if (comp.Y(dirty & 1, (0x92493 & dirty) != 599186)) {
            c16 cardModifier = pn4.Q(f68.p(f68.c(modifier, 1.0F), 3), 16.0F, 10.0F, 16.0F, 0.0F, 8);
            j41 columnPolicy = h41.a(ku.c, zm5.r, comp, 0);
            int keyHash = Long.hashCode(comp.T);
            pq6 localScope = comp.m();
            c16 materialized = d60.G(comp, cardModifier);
            hc1.c9.getClass();
            nd1 nodeFactory = gc1.b;
            comp.m0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.v0();
            }
            mr.P(comp, columnPolicy, gc1.f);
            mr.P(comp, localScope, gc1.e);
            mr.P(comp, keyHash, gc1.g);
            mr.O(comp, gc1.h);
            mr.P(comp, materialized, gc1.d);
            oca.g(zbd.t(R.drawable.ic_control_permission_dialog_illustration2, comp, 0), null,
                    f68.c(imageModifier, 1.0F), null, qi1.d, 0.0F, null, comp, 24632, 104);
            xrb.l(comp, f68.e(z06.a, 8.0F));
            // dirty & 0x1ffe passes title, description, enabled and onClick in the same slots, and
            // dirty >> 6 & 0xe000 moves itemModifier's field from bits 19-21 to slot 4. 480 sets
            // bit 0x20 of defaults, so PermissionItemContent forces showDivider to false itself,
            // while 0x10 is clear and itemModifier is used.
            PermissionItemContent(title, description, enabled, onClick, itemModifier, false, 0, 0, 0, comp,
                    dirty & 0x1ffe | dirty >> 6 & 0xe000, 480);
            comp.r(true);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new uk1(title, description, enabled, onClick, modifier, imageModifier, itemModifier, changed, 0);
        }
    }

    /**
     * Builds a ve4 from a ue4 with the context, model and a new md4, plus an ao6 progress starting
     * at 0, and hands SpacedContent progress.g() as its gap with a bk1 block over the request and
     * progress.
     */
    public static final void NetworkImage(Comparable model, pc1 composer, int changed) {
        pu3 comp = (pu3) composer;
        comp.k0(-1472879591);
        int dirty = (comp.i(model) ? 4 : 2) | changed;
        if (comp.Y(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) comp.k(AndroidCompositionLocals_androidKt.b);
            boolean requestChanged = comp.g(context) | comp.g(model);
            Object remembered = comp.T();
            s21 empty = oc1.a;
            // The request is rebuilt when the context or the model differs; otherwise the same ve4
            // is reused.
            if (requestChanged || remembered == empty) {
                ue4 builder = new ue4(context);
                builder.c = model;
                builder.f = new md4();
                remembered = builder.a();
                comp.s0(remembered);
            }
            ve4 request = (ve4) remembered;
            boolean modelChanged = comp.g(model);
            Object progressHolder = comp.T();
            // progress is rebuilt, back at 0, only when the model differs, so a context change
            // keeps the current progress.
            if (modelChanged || progressHolder == empty) {
                progressHolder = new ao6(0.0F);
                comp.s0(progressHolder);
            }
            ao6 progress = (ao6) progressHolder;
            SpacedContent(progress.g(), q49.U(-454662525, new bk1(18, request, progress), comp), comp, 48);
        } else {
            comp.b0();
        }
        u87 scope = comp.w();
        if (scope != null) {
            scope.d = new aj(model, changed, 28);
        }
    }

    /**
     * Subclasses supply these operations; the two get-and-set methods take a future and return a
     * jsb or wsb, putNext and putThread write into a wsb, and the three cas methods take an
     * expected and an update value and return a boolean.
     */
    public abstract jsb getAndSetListeners(r0c future);

    public abstract wsb getAndSetWaiters(r0c future);

    public abstract void putNext(wsb waiter, wsb next);

    public abstract void putThread(wsb waiter, Thread thread);

    public abstract boolean casListeners(r0c future, jsb expect, jsb update);

    public abstract boolean casValue(atb future, Object expect, Object update);

    public abstract boolean casWaiters(atb future, wsb expect, wsb update);

    /**
     * Rethrows any Throwable, checked ones included, without declaring it: T is inferred as
     * RuntimeException at the call site and the cast is unchecked, so the exception object leaves
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(t);
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
