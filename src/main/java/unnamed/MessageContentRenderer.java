/*
 * Compose content lambda for one part of a chat message, chosen by variant. Variants 0 and 1 draw
 * a date or time stamp from a stored Double. Variant 2 draws a MessageContent's text, send date or
 * send time according to state. invoke receives the Composer and the Integer changed flags from
 * the Compose runtime. The Double variants call the stamp directly with flags derived from state,
 * while variant 2 first checks whether it may skip and wraps each branch in its own replace group.
 */
package unnamed;

import android.graphics.Typeface;

import com.dalsaren.worldroid.ui.chum.entity.MessageContent;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MessageContentRenderer implements Function2 {
    /**
     * Fixed at 2 by the first constructor; the second constructor takes it from the caller.
     */
    public final int variant;
    /**
     * In variant 2 it selects what to draw: 1 is text, 2 is date, 3 is time. In variants 0 and 1
     * it is the base of the changed flags passed to the stamp.
     */
    public final int state;
    /**
     * Holds a MessageContent for variant 2 and a Double stamp for variants 0 and 1. invoke casts
     * it to match the variant, so a mismatch throws ClassCastException.
     */
    public final Object messageContent;
    public final float fontSize;
    public final ArrayList colors;
    public final Typeface typeface;
    public final float padding;
    public final Size size;
    public final double scale;
    public final float contentSize;

    public MessageContentRenderer(int state, MessageContent messageContent, float fontSize, ArrayList colors, Typeface typeface, float padding, Size size, double scale, float contentSize) {
        this.variant = 2;
        this.state = state;
        this.messageContent = messageContent;
        this.fontSize = fontSize;
        this.colors = colors;
        this.typeface = typeface;
        this.padding = padding;
        this.size = size;
        this.scale = scale;
        this.contentSize = contentSize;
    }

    /**
     * This overload holds a timestamp Double; contentSize comes before size here, unlike in the
     * other constructor.
     */
    public MessageContentRenderer(Double stamp, float fontSize, ArrayList colors, Typeface typeface, float padding, float contentSize, Size size, double scale, int state, int variant) {
        this.variant = variant;
        this.messageContent = stamp;
        this.fontSize = fontSize;
        this.colors = colors;
        this.typeface = typeface;
        this.padding = padding;
        this.contentSize = contentSize;
        this.size = size;
        this.scale = scale;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        float contentSize = this.contentSize;
        Object messageContent = this.messageContent;
        int state = this.state;
        switch (variant) {
            case 0:
                Double date = (Double) messageContent;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of state before WidgetRenderUtils.interleaveBits derives the
                // flags for the nested call.
                MessageStamps.DateStamp(date, this.fontSize, this.colors, this.typeface, this.padding, contentSize, this.size, this.scale, (Composer) composerArg, WidgetRenderUtils.interleaveBits(state | 1));
                return Unit.INSTANCE;
            case 1:
                Double time = (Double) messageContent;
                ((Integer) changedArg).intValue();
                MessageStamps.TimeStamp(time, this.fontSize, this.colors, this.typeface, this.padding, contentSize, this.size, this.scale, (Composer) composerArg, WidgetRenderUtils.interleaveBits(state | 1));
                return Unit.INSTANCE;
            default:
                MessageContent content = (MessageContent) messageContent;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // shouldRun is false only when the low two bits equal 2; for example 2 and 6 give
                // false, 3 gives true.
                boolean shouldRun = (changed & 3) != 2;
                Composer composerImpl = composer;
                // When shouldExecute returns false, the body is skipped through skipToGroupEnd and
                // the content composed earlier is kept.
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    float fontSize = this.fontSize;
                    ArrayList colors = this.colors;
                    Typeface typeface = this.typeface;
                    float padding = this.padding;
                    Size size = this.size;
                    double scale = this.scale;
                    // Each branch opens and ends its own replace group under a distinct key, so a
                    // change of state replaces the previous branch's content instead of matching
                    // its slots. Every start call must stay paired with its end call.
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                // Any state other than 1, 2 or 3 emits an empty group and draws
                                // nothing.
                                composerImpl.startReplaceGroup(-2066760386);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(-2067251054);
                                Double sendTime = content.getSendTime();
                                // Throws NullPointerException on a null typeface before anything
                                // is drawn.
                                typeface.getClass();
                                MessageStamps.TimeStamp(sendTime, fontSize, colors, typeface, padding, contentSize, size, scale, composerImpl, 0);
                                composerImpl.endReplaceGroup();
                            }
                        } else {
                            composerImpl.startReplaceGroup(-2067765902);
                            Double sendDate = content.getSendDate();
                            typeface.getClass();
                            MessageStamps.DateStamp(sendDate, fontSize, colors, typeface, padding, contentSize, size, scale, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.startReplaceGroup(-2068227895);
                        String text = content.getText();
                        typeface.getClass();
                        // The text variant takes no contentSize, unlike the date and time variants.
                        MessageStamps.MessageText(text, fontSize, colors, typeface, padding, size, scale, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
