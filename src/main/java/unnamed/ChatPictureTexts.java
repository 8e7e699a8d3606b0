package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Written (the first commit constructs these row contents and has no body for them): the chat-picture
 * place's text picture (BitmapContent kind 10), and its send date (kind 1) or time (kind 0) picture after
 * the chum photograph's date or time icon of the template's image size (BitmapBoxContent).
 */
final class ChatPictureTexts {
    private ChatPictureTexts() {
    }

    static void picture(Bitmap bitmap, Composer composer) {
        GlanceCalls.image(ImageKt.ImageProvider(bitmap), null, GlanceModifier.Companion, 1, composer, 0, 0);
    }
}

final class BitmapContent implements Function3<Object, Composer, Integer, Unit> {
    public final int kind;
    public final Bitmap bitmap;

    BitmapContent(int kind, Bitmap bitmap) {
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public Unit invoke(Object rowScope, Composer composer, Integer changed) {
        ChatPictureTexts.picture(bitmap, composer);
        return Unit.INSTANCE;
    }
}

final class BitmapBoxContent implements Function3<Object, Composer, Integer, Unit> {
    public final float imageSize;
    public final Bitmap bitmap;
    public final int kind;

    BitmapBoxContent(float imageSize, Bitmap bitmap, int kind) {
        this.imageSize = imageSize;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object rowScope, Composer composer, Integer changed) {
        int icon = kind == 1 ? R.drawable.ic_chum_photograph_add_date : R.drawable.ic_chum_photograph_add_time;
        GlanceModifier size = GlanceCalls.size(GlanceModifier.Companion, imageSize, imageSize);
        GlanceCalls.image(ImageKt.ImageProvider(icon), null, size, 1, composer, 0, 0);
        ChatPictureTexts.picture(bitmap, composer);
        return Unit.INSTANCE;
    }
}
