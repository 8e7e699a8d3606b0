/*
 * Composable that draws an FPS chart as a lazy grid with fixed padding and two borders. It first
 * records which of its seven arguments changed into a dirty bit set, and skips the body when the
 * mask shows nothing to redo. Otherwise it remembers an FpsChartCallback built from the arguments
 * and passes it to MathUtil.lazyGrid. After the group ends, it registers an FpsChartRecorder
 * holding the same arguments, so the composer can rerun this call.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnScope;

public abstract class FpsChartKt {

    public static final void FpsChart(ColumnScope scope, SelectionHandler state,
                                      long timeBucketMs, List entries, int frameRate, boolean enabled,
                                      CoroutineScope coroutineScope, Composer composer, int i
    ) {

        scope.getClass();
        state.getClass();
        coroutineScope.getClass();

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1965157527);

        int param1 = i;
        // Each argument adds one of two bits: the higher one when the composer reports it changed,
        // the lower one otherwise. For example, scope adds 4 or 2, and state adds 32 or 16.
        int cost1 = composerImpl.changed(scope) ? 4 : 2;
        int param3 = param1 | cost1;
        int cost2 = composerImpl.changed(state) ? 32 : 16;
        param3 |= cost2;
        int cost3 = composerImpl.changed(timeBucketMs) ? 256 : 128;
        param3 |= cost3;
        int cost4 = composerImpl.changed(entries) ? 2048 : 1024;
        param3 |= cost4;
        int cost5 = composerImpl.changed(frameRate) ? 16384 : 8192;
        param3 |= cost5;
        int cost6 = composerImpl.changed(enabled) ? 131072 : 65536;
        param3 |= cost6;
        int cost7 = composerImpl.changed(coroutineScope) ? 1048576 : 524288;
        param3 |= cost7;
        int dirty = param3;

        // 599187 masks each argument's lower bit (2, 16, 128, 1024, 8192, 65536, 524288) plus bit
        // 0. The body is skipped only when the masked value equals 599186, that is, all those
        // lower bits are set and bit 0 is clear, subject to shouldExecute.
        if (composerImpl.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {

            FpsChartAxes axes = new FpsChartAxes(3);
            SizeModifier fillModifier = SizeModifiers.fillMaxSize;
            // Grid state is taken per frame rate, so frameRate shapes the grid but is not captured
            // by the callback below.
            GridState gridState = state.gridStateFor(frameRate);

            PaddingValuesImpl padding = new PaddingValuesImpl(17.0F, 4.0F, 17.0F, 50F);
            CardBorder border1 = new CardBorder(7.0F, true, new Unreachable(25));
            CardBorder border2 = new CardBorder(7.0F, true, new Unreachable(25));

            // The callback is rebuilt when entries, state, coroutineScope or scope changed, or
            // when the enabled field (0x70000 equal to 131072) or the timeBucketMs field (0x380
            // equal to 0x100) marks a change; frameRate alone does not rebuild it.
            boolean tmpCheck = composerImpl.changed(entries) | (dirty & 0x70000) == 131072 | (dirty & 0x380) == 0x100 |
                    composerImpl.changed(state) | composerImpl.changed(coroutineScope) | composerImpl.changed(scope);

            Object tmp = composerImpl.rememberedValue();
            // EMPTY marks a slot that was never written, so the first composition always creates
            // the callback.
            if (tmpCheck || tmp == ComposerKt.EMPTY) {
                Function1 callback = new FpsChartCallback(entries, enabled,
                        timeBucketMs, state, coroutineScope,
                        scope);
                composerImpl.updateRememberedValue(callback);
                tmp = callback;
            }
            MathUtil.lazyGrid(axes, fillModifier, gridState, padding, border1, border2, null, false, null, (Function1) tmp, composerImpl, 1772592, 912);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // A non-null record means the group can be restarted; the recorder repeats this call with
        // the same arguments and the original i.
        ScopeUpdateRecord record = composerImpl.endRestartGroup();
        if (record != null) {
            FpsChartRecorder recorder = new FpsChartRecorder(
                    scope, state, timeBucketMs, entries, frameRate, enabled, coroutineScope, i);

            record.updateScope = recorder;
        }

    }
}
