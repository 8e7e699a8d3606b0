/*
 * Content callback that renders a chat picture attachment scaled by scale. invoke receives a
 * session and a flags integer and asks shouldRender whether to draw. When it should, it sizes a
 * layout to the scaled dimensions and renders a ChatPictureBodyLambda carrying the message data
 * and text styling. When it should not, it tells the session to skip.
 */
package unnamed;

import android.graphics.Typeface;

import com.dalsaren.worldroid.ui.chum.entity.MessageContent;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.glance.GlanceModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.room.util.CursorUtil;

public final class ChatPictureContentLambda implements Function2 {
    public final Size size;
    public final double scale;
    public final LayoutModifier modifier;
    public final ChatPictureAttachmentPlaceEntity placeEntity;
    public final List items;
    public final int position;
    public final MessageContent content;
    public final float padding;
    public final ArrayList segments;
    public final Typeface typeface;
    public final float textSize;
    public final float lineSpacing;

    public ChatPictureContentLambda(Size size, double scale, LayoutModifier modifier, ChatPictureAttachmentPlaceEntity placeEntity, List items, int position, MessageContent content, float padding, ArrayList segments, Typeface typeface, float textSize, float lineSpacing) {
        this.size = size;
        this.scale = scale;
        this.modifier = modifier;
        this.placeEntity = placeEntity;
        this.items = items;
        this.position = position;
        this.content = content;
        this.padding = padding;
        this.segments = segments;
        this.typeface = typeface;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer sessionContext = (Composer) obj;
        int flags = (Integer) obj2;
        // changed is false only when the low two bits equal 2: flags 2 gives false, while 0, 1 or
        // 3 give true. Bit 0 is passed on separately as firstBit.
        boolean changed = (flags & 3) != 2;
        int firstBit = flags & 1;
        Composer searchSession = sessionContext;
        if (searchSession.shouldExecute(changed, firstBit)) {
            Size size = this.size;
            double width = size.getWidth();
            double d = this.scale;
            // Both sides are multiplied by scale. For example, 200 by 100 at scale 1.5 gives a
            // layout of 300 by 150.
            float height = (float) (size.getHeight() * d);
            GlanceModifier sizedLayout = GlanceCalls.size(GlanceModifier.Companion, (float) (width * d), height);
            // The body lambda receives the unscaled size together with scale, so it does its own
            // scaling inside. The fixed key and the session are passed along to the wrapper.
            ComposableLambda contentBlock = ColorListParser.wrap(1382480742, new ChatPictureBodyLambda(this.placeEntity, d, this.items, this.position, this.content, this.padding, this.segments, this.typeface, this.textSize, size, this.lineSpacing), searchSession);
            CoroutineScopeFactory.render(sizedLayout, this.modifier, contentBlock, searchSession, 384, 0);
        } else {
            // Taken when shouldRender returns false, so nothing is sized or wrapped.
            searchSession.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
