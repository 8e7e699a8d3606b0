package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The home widgets tab's bulletin banner picture: the bulletin's image from its URL (the bulletin
 * placeholder while it loads and when it fails), filling the banner; loaded turns true once the
 * picture has loaded. Kind 0 of the first commit's LambdaSwitchFunction merged lambda (pending), moved out.
 */
public final class BulletinBannerContent implements Function2 {

    public final int switching_field;

    public final Object imageUrl;

    public final Object loaded;

    public BulletinBannerContent(int mode, Object imageUrl, Object loaded) {
        this.switching_field = mode;
        this.imageUrl = imageUrl;
        this.loaded = loaded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Object empty = ComposeDefaults.EMPTY;
        Object loadedValue = this.loaded;
        Object imageUrlValue = this.imageUrl;
        int mode = this.switching_field;
        switch (mode) {
            case 0: {
                String imageUrl = (String) imageUrlValue;
                MutableState loaded = (MutableState) loadedValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                // Only the low two bits of the flags decide shouldRun: it is false only when they
                // equal 2. For example, 6 gives 2 (false), 7 gives 3 (true), 0 gives 0 (true). The
                // same test recurs in every mode that reads the flags.
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, changedBit)) {
                    Painter placeholderPainter = AdapterBase.painterResource(com.dalsaren.worldroid.R.drawable.ic_bulletin_placeholder, composerImpl, 0);
                    Painter errorPainter = AdapterBase.painterResource(com.dalsaren.worldroid.R.drawable.ic_bulletin_placeholder, composerImpl, 0);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // ComposeDefaults.EMPTY marks a slot that has never been filled. Nothing is
                    // checked for change here, so the lambda is built on the first pass only and
                    // reused after that, even if loaded changes.
                    if (rememberedValue == empty) {
                        rememberedValue = new ValueLambda(4, loaded);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    WidgetUiUtils.ShowIconWithLabel(Animator2.rememberPainter(imageUrl, placeholderPainter, errorPainter, (Function1) rememberedValue, composerImpl, 197184, 984), null, ColorTokens3.defaultModifier, null, ContentScale.Companion.getFillBounds(), 0.0f, null, composerImpl, 25008, 104);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
