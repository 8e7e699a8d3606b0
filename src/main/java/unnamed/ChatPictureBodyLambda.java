package unnamed;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;

import com.dalsaren.worldroid.ui.chum.entity.MessageContent;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written (ChatPictureContentLambda constructs it; the first commit has no body for it): the
 * chat-picture place's bubble (ChatPictureBubble: its background colours, height and rounding at
 * scale) holding the message's text, send date or send time as the first commit's
 * MessageContentRenderer draws it.
 */
public final class ChatPictureBodyLambda implements Function2<Composer, Integer, Unit> {
    public final ChatPictureAttachmentPlaceEntity place;
    public final double scale;
    public final List backgroundColors;
    public final int kind;
    public final MessageContent content;
    public final float textSize;
    public final ArrayList textColors;
    public final Typeface typeface;
    public final float paddingX;
    public final Size size;
    public final float imageSize;

    public ChatPictureBodyLambda(ChatPictureAttachmentPlaceEntity place, double scale, List backgroundColors, int kind, MessageContent content,
                                 float textSize, ArrayList textColors, Typeface typeface, float paddingX, Size size, float imageSize) {
        this.place = place;
        this.scale = scale;
        this.backgroundColors = backgroundColors;
        this.kind = kind;
        this.content = content;
        this.textSize = textSize;
        this.textColors = textColors;
        this.typeface = typeface;
        this.paddingX = paddingX;
        this.size = size;
        this.imageSize = imageSize;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        MessageContentRenderer text = new MessageContentRenderer(kind, content, textSize, textColors, typeface, paddingX, size, scale, imageSize);
        ChatPictureBubble.bubble(place, scale, backgroundColors, text, composer, 0);
        return Unit.INSTANCE;
    }
}
