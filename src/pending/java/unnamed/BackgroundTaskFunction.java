/*
 * Bundles many unrelated no-argument callbacks into one class, where the index fixed at
 * construction picks the branch that invoke runs. Some branches only act and return Unit: they
 * show a toast, mark the download as failed, or push a tap to the accessibility service's overlay.
 * Others build and return a value: a mutable state holding false, a network API interface, a
 * database DAO, or a vertex or index buffer. Several indexes do nothing but return Unit.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.db.resource.ResourceDatabase;
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundTaskFunction implements Function0 {
    /**
     * Set once at construction; invoke switches on it, and any value outside 0 to 28 falls to the
     * default branch.
     */
    public final int index;

    public BackgroundTaskFunction(int index) {
        this.index = index;
    }

    /**
     * The argument is not stored, so an instance built this way behaves the same as one from the
     * one-argument constructor.
     */
    public BackgroundTaskFunction(int index, Object argument) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                ControlCenterAccessibilityService current = ControlCenterAccessibilityService.instance;
                ControlCenterAccessibilityService s = ControlCenterAccessibilityService.instance;
                // The service instance, its overlay and the current request may each be null; any
                // null skips the work, and the branch still returns Unit.
                if (s != null) {
                    OverlayController overlay = s.overlay;
                    if (overlay != null) {
                        String request = Offset.currentRequest(overlay.service);
                        if (request != null) {
                            overlay.requestLoad(request);
                            overlay.processEvent(TapEvent.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 to 4 are identical: each returns whatever createMutableState gives for
                // false.
                Boolean b = Boolean.FALSE;
                return WidgetUtils7.createMutableState(b);
            }
            case 2: {
                Boolean b = Boolean.FALSE;
                return WidgetUtils7.createMutableState(b);
            }
            case 3: {
                Boolean b = Boolean.FALSE;
                return WidgetUtils7.createMutableState(b);
            }
            case 4: {
                Boolean b = Boolean.FALSE;
                return WidgetUtils7.createMutableState(b);
            }
            case 5: {
                Animator2.showToast(R.string.download_wallpaper_fail);
                return Unit.INSTANCE;
            }
            case 6: {
                Animator2.showToast(R.string.control_apply_failed);
                return Unit.INSTANCE;
            }
            case 7: {
                Animator2.showToast(R.string.set_wallpaper_success);
                return Unit.INSTANCE;
            }
            case 8: {
                return Unit.INSTANCE;
            }
            case 9: {
                Animator2.showToast(R.string.set_wallpaper_fail);
                return Unit.INSTANCE;
            }
            case 10: {
                Animator2.showToast(R.string.download_failed);
                return Unit.INSTANCE;
            }
            case 11: {
                // Unlike the nearby failure cases, this one shows no toast; it sets the shared
                // download state to FAILED.
                DownloadStateHolder.state.setValue(ResourceItem.FAILED);
                return Unit.INSTANCE;
            }
            case 12: {
                return Unit.INSTANCE;
            }
            case 13: {
                return Unit.INSTANCE;
            }
            case 14: {
                return Unit.INSTANCE;
            }
            case 15: {
                // Sets a base address, the DEFAULT executor and a JSON converter built on a
                // default JsonConfig, then creates a CutoutApi implementation from the built
                // instance.
                ThemeInstallScope builder = new ThemeInstallScope(6);
                builder.setBaseUrl("https://graphics.app.example");
                builder.setExecutor(ExecutorHolder.DEFAULT);
                JsonCodec codec = new JsonCodec(new JsonConfig());
                builder.addConverterFactory(new JsonConverterFactory(codec));
                return builder.build().create(CutoutApi.class);
            }
            case 16: {
                return Unit.INSTANCE;
            }
            case 17: {
                return Unit.INSTANCE;
            }
            case 18: {
                return Unit.INSTANCE;
            }
            case 19: {
                ResourceDatabaseCompanion companion = ResourceDatabase.Companion;
                // Cases 19 and 20 return different DAOs from the same resource database obtained
                // through DatabaseProvider.
                return DatabaseProvider.resourceDatabase().resourceDao();
            }
            case 20: {
                ResourceDatabaseCompanion companion = ResourceDatabase.Companion;
                return DatabaseProvider.resourceDatabase().wallpaperDao();
            }
            case 21: {
                return Unit.INSTANCE;
            }
            case 22: {
                ThemeInstallScope builder2 = new ThemeInstallScope(6);
                builder2.setBaseUrl("https://www.google.com");
                // Unlike case 15, this builder gets no executor or converter, only a new
                // ClientConfig, before it creates the DownloadService implementation.
                builder2.clientConfig = new ClientConfig();
                return builder2.build().create(DownloadService.class);
            }
            case 23: {
                return true;
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                return Unit.INSTANCE;
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                float[] fx = {-1.0F, 1.0F, 0.0F, -1.0F, -1.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F};
                // Twelve floats at 4 bytes each need 48 bytes. The direct buffer uses native byte
                // order, so native readers see the floats exactly as written. The values are the
                // x, y, z of four corners of the square from -1 to 1, all at z 0.
                ByteBuffer bb = ByteBuffer.allocateDirect(fx.length * 4);
                bb.order(ByteOrder.nativeOrder());
                FloatBuffer fb = bb.asFloatBuffer();
                fb.put(fx);
                ((Buffer) fb).position(0);
                ((Buffer) fb).position(0);
                // put moved the position to 12, so it is reset to 0 for readers to start at the
                // first float.
                return fb;
            }
            default: {
                // The six indices form two triangles, 0-1-2 and 0-2-3, over four vertices such as
                // the corners from case 28. put moves the position to 6, so it is reset to 0.
                IntBuffer buf = IntBuffer.allocate(6).put(new int[]{0, 1, 2, 0, 2, 3});
                ((Buffer) buf).position(0);
                return buf;
            }
        }
    }
}
