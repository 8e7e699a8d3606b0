/*
 * Holds the arguments of one control-item composable and replays them when called as a
 * two-argument function with a Composer and a changed-flags value. The kind field picks the
 * target: 0 brightness, 1 a generic control item, 2 media title text, anything else volume. Each
 * branch casts the stored entity and state to the types its target takes, derives flags from the
 * stored changed value, and returns Unit. The second constructor fixes kind 2 for media entries.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.BrightnessEntity;
import com.dalsaren.worldroid.control.entity.MediaControlItemEntity;
import com.dalsaren.worldroid.control.entity.VolumeEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ControlItemInvoker implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own targets, and any other value falls
     * through to the volume branch.
     */
    public final int kind;

    public final BaseControlItemEntity entity;
    public final double value;
    /**
     * Holds a ControlContext for kinds other than 2 and a ControlMediaState for kind 2; invoke
     * casts it to match, so a mismatch throws ClassCastException.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public ControlItemInvoker(BaseControlItemEntity entity, double value, ControlContext context, Modifier modifier, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.entity = entity;
        this.value = value;
        this.state = context;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        BaseControlItemEntity entity = this.entity;
        int changed = this.changed;
        Object state = this.state;
        switch (kind) {
            case 0: {
                BrightnessEntity brightnessEntity = (BrightnessEntity)entity;
                ControlContext context = (ControlContext)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Flags come from the stored changed value with its lowest bit set, not from the
                // argument just unboxed.
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                BitmapSlotBinder.bind(brightnessEntity, this.value, context, this.modifier, this.enabled, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ControlContext context = (ControlContext)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ControlItemComposable.compose(this.entity, this.value, context, this.modifier, this.enabled, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                MediaControlItemEntity mediaEntity = (MediaControlItemEntity)entity;
                ControlMediaState mediaState = (ControlMediaState)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                SharedUtils.MediaTitleText(mediaEntity, mediaState, this.enabled, this.value, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so the entity must be a VolumeEntity or
            // the cast throws.
            default: {
                VolumeEntity volumeEntity = (VolumeEntity)entity;
                ControlContext context = (ControlContext)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                VolumeComposable.compose(volumeEntity, this.value, context, this.modifier, this.enabled, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a kind-2 invoker; its argument order differs from the general constructor, with state
     * and enabled coming before value.
     */
    public ControlItemInvoker(MediaControlItemEntity entity, ControlMediaState mediaState, boolean enabled, double value, Modifier modifier, int changed) {
        this.kind = 2;
        this.entity = entity;
        this.state = mediaState;
        this.enabled = enabled;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }
}
