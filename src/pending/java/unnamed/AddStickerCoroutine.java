/*
 * Adds an image from a Uri as a sticker, either into a template slot not yet filled or as a free
 * sticker placed on the canvas. Slots come from the view model's pendingIndices; a free one is
 * chosen, sized and positioned to that slot, otherwise the image gets a fixed width and a centred,
 * jittered position. Both paths save the image through CacheFileHelper first and change nothing if
 * that returns null, then write the StickerState into diyStateFlow's stickers, set an
 * IndexSelection on uiStateFlow, and mark the view model dirty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalsaren.worldroid.ui.diy.entity.StickerState;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.MoreInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AddStickerCoroutine extends SuspendLambda implements Function2 {
    public final String $path;
    public final Uri $uri;
    public final DiyEditorViewModel this$0;

    /**
     * The 2 given to SuspendLambda is the arity matching invoke's scope and continuation
     * arguments.
     */
    public AddStickerCoroutine(DiyEditorViewModel diyEditorViewModel, Context context, Uri uri, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = diyEditorViewModel;
        this.$context = context;
        this.$uri = uri;
        this.$path = str;
    }

    public final Context $context;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured view model, context, uri and path into a new instance bound to the
        // given continuation; the first argument is not kept.
        return new AddStickerCoroutine(this.this$0, this.$context, this.$uri, this.$path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        // Each invoke builds a fresh instance and runs the body with Unit as its starting result.
        return ((AddStickerCoroutine) create(coroutineScope2, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateFlow2 stateFlow2 = this.this$0.uiStateFlow;
        StateFlow2 stateFlow22 = this.this$0.diyStateFlow;
        // Slots already marked haveAdd are dropped; whether this filtered list is empty decides
        // which branch runs.
        ArrayList iterable = this.this$0.pendingIndices;
        ArrayList collectionArrayList = new ArrayList();
        for (Object obj3 : iterable) {
            if (!((XmlElement.Sticker) obj3).getHaveAdd()) {
                collectionArrayList.add(obj3);
            }
        }
        if (!collectionArrayList.isEmpty()) {
            ArrayList list = collectionArrayList;
            Analytics template = this.this$0.template;
            MoreInfo moreInfo;
            XmlElement.Sticker sticker;
            // Without a template, a moreInfo, or randomlyAdd set, the first free slot in
            // pendingIndices order is used.
            if (template == null || (moreInfo = template.moreInfo) == null || !moreInfo.getRandomlyAdd()) {
                sticker = (XmlElement.Sticker) list.get(0);
            } else {
                Iterator it = list.iterator();
                if (!it.hasNext()) {
                    Failures.throwEmpty();
                    return null;
                }
                // Finds the smallest randomlyAddLayoutIndex among free slots, then keeps every
                // slot sharing it. Example: free slots with indices 4, 2, 2 give minimum 2 and two
                // candidates.
                int minLayoutIndex = ((XmlElement.Sticker) it.next()).getRandomlyAddLayoutIndex();
                while (it.hasNext()) {
                    int randomlyAddLayoutIndex = ((XmlElement.Sticker) it.next()).getRandomlyAddLayoutIndex();
                    if (minLayoutIndex > randomlyAddLayoutIndex) {
                        minLayoutIndex = randomlyAddLayoutIndex;
                    }
                }
                ArrayList arrayList = new ArrayList();
                for (Object obj4 : list) {
                    if (((XmlElement.Sticker) obj4).getRandomlyAddLayoutIndex() == minLayoutIndex) {
                        arrayList.add(obj4);
                    }
                }
                // The candidates and RandomHolder.Default are passed to CollectionsKt.W to pick
                // the slot.
                sticker = (XmlElement.Sticker) CollectionsKt.W(arrayList, RandomHolder.Default);
            }
            // haveAdd is set only after the save returns a path, so a failed save leaves the slot
            // free and no state changes.
            String strSaveDiyImage = CacheFileHelper.saveDiyImage(this.$context, this.$uri, 8);
            if (strSaveDiyImage != null) {
                sticker.setHaveAdd(true);
                // The sticker box is the slot size plus 26dp in each dimension.
                int iDpToPx = WidgetRenderer.dpToPx(26.0f);
                int width = sticker.getWidth() + iDpToPx;
                int height = sticker.getHeight() + iDpToPx;
                float x = sticker.getX();
                float y = sticker.getY();
                // position packed as two float bit patterns: x in the high word, y in the low word
                long packedValue = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                long offsetXBits;
                int offsetYBits;
                // The offset built here is passed with the slot position to OffsetMath.minus. When
                // the slot is wider than canvasSize.d, the x offset is (canvasSize.d - slot width)
                // / 2, which is negative: canvas value 1000 with slot width 1200 gives -100.0f,
                // and y stays half the padding. Otherwise both offsets are half the padding.
                if (sticker.getWidth() > ((Number) this.this$0.canvasSize.d).intValue()) {
                    offsetXBits = Float.floatToRawIntBits((((Number) this.this$0.canvasSize.d).intValue() - sticker.getWidth()) / 2.0f);
                    offsetYBits = Float.floatToRawIntBits(iDpToPx / 2.0f);
                } else {
                    float f = iDpToPx / 2.0f;
                    offsetXBits = Float.floatToRawIntBits(f);
                    offsetYBits = Float.floatToRawIntBits(f);
                }
                long packedValue2 = OffsetMath.minus(packedValue, offsetXBits << 32 | offsetYBits & 0xffffffffL);
                // The bitmap is loaded sampled to the slot size, then rescaled to the padded box;
                // if loading returns null, the StickerState is built with a null bitmap.
                Bitmap bitmapLoadSampledBitmap = ResultKt.loadSampledBitmap(this.$uri, this.$context, sticker.getWidth(), sticker.getHeight());
                if (bitmapLoadSampledBitmap != null) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapLoadSampledBitmap, width, height, false);
                    bitmapLoadSampledBitmap = scaledBitmap;
                }
                Integer angle = sticker.getAngle();
                // A missing angle becomes 0; the sticker takes the slot's layoutIndex.
                float fFloatValue = angle != null ? angle.intValue() : 0.0f;
                int layoutIndex = sticker.getLayoutIndex();
                StickerState stickerState = new StickerState(bitmapLoadSampledBitmap, this.$path, strSaveDiyImage, width, height, packedValue2, 0.0f, fFloatValue, layoutIndex, null, 576, null);
                // Each pass rebuilds the sticker list from the current diyStateFlow value, so a
                // concurrent change is not overwritten; the same StickerState is reused on every
                // pass.
                while (true) {
                    Object value = stateFlow22.getValue();
                    BackgroundUiState backgroundUiState = (BackgroundUiState) value;
                    ArrayList arrayListI0 = CollectionsKt.i0(backgroundUiState.stickers);
                    Iterator it2 = arrayListI0.iterator();
                    Iterator it3 = it2;
                    // Finds the first existing sticker whose layoutIndex is below the new one and
                    // not -1; the new sticker goes just before it. Example: existing 5, 2, -1 with
                    // new index 3 stops at position 1, giving 5, 3, 2, -1.
                    int i = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            i = -1;
                            break;
                        }
                        StickerState stickerState2 = (StickerState) it3.next();
                        if (stickerState2.getLayoutIndex() < sticker.getLayoutIndex() && stickerState2.getLayoutIndex() != -1) {
                            break;
                        }
                        i++;
                    }
                    // If no such sticker exists, i is -1 and the new sticker goes to the front:
                    // existing 5, 4 with new 3 gives 3, 5, 4.
                    if (i < 0 || i >= arrayListI0.size()) {
                        arrayListI0.add(0, stickerState);
                        i = 0;
                    } else {
                        arrayListI0.add(i, stickerState);
                    }
                    Object value2;
                    // The selection is written to uiStateFlow before the sticker list is
                    // committed, and written again on each retry with that pass's index.
                    do {
                        value2 = stateFlow2.getValue();
                    } while (!stateFlow2.compareAndSet(value2, DiyUiState.copy((DiyUiState) value2, false, false, null, null, null, false, false, false, new IndexSelection(i), false, null, 1791)));
                    // Only a successful compare-and-set on diyStateFlow ends the loop and marks
                    // the view model dirty.
                    if (stateFlow22.compareAndSet(value, BackgroundUiState.copy(backgroundUiState, null, null, arrayListI0, null, false, 59))) {
                        this.this$0.dirty = true;
                        return Unit.INSTANCE;
                    }
                }
            }
        } else {
            // No free slot: the image is saved, then loaded sampled with canvasSize.d and
            // canvasSize.e as size arguments; a null from either step changes nothing.
            String strSaveDiyImage2 = CacheFileHelper.saveDiyImage(this.$context, this.$uri, 8);
            if (strSaveDiyImage2 != null) {
                Bitmap bitmapLoadSampledBitmap2 = ResultKt.loadSampledBitmap(this.$uri, this.$context, ((Number) this.this$0.canvasSize.d).intValue(), ((Number) this.this$0.canvasSize.e).intValue());
                if (bitmapLoadSampledBitmap2 != null) {
                    int iDpToPx2 = WidgetHelpers.dpToPx(this.$context, 150);
                    // Width is fixed at 150dp and height keeps the bitmap's aspect ratio by
                    // integer division: if 150dp is 450px, an 800x600 bitmap gives 600*450/800 =
                    // 337. Both then gain 26dp of padding.
                    int height2 = (bitmapLoadSampledBitmap2.getHeight() * iDpToPx2) / bitmapLoadSampledBitmap2.getWidth();
                    int iDpToPx3 = WidgetRenderer.dpToPx(26.0f);
                    int i2 = iDpToPx2 + iDpToPx3;
                    int i3 = height2 + iDpToPx3;
                    Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapLoadSampledBitmap2, i2, i3, false);
                    int iDpToPx4 = WidgetHelpers.dpToPx(this.$context, 6);
                    int iDpToPx5 = WidgetHelpers.dpToPx(this.$context, -5);
                    RandomHolder randomHolder = RandomHolder.defaultRandom;
                    // Each axis gets a jitter from nextInRange between the pixel values of -5dp
                    // and 6dp.
                    float jitterX = randomHolder.nextInRange(iDpToPx5, iDpToPx4);
                    float jitterY = randomHolder.nextInRange(iDpToPx5, iDpToPx4);
                    long jOffset = (long) Float.floatToRawIntBits(jitterX) << 32 | Float.floatToRawIntBits(jitterY) & 0xffffffffL;
                    float centerX = (((Number) this.this$0.canvasSize.d).intValue() - i2) / 2.0f;
                    float centerY = (((Number) this.this$0.canvasSize.e).intValue() - i3) / 2.0f;
                    long centerXBits = Float.floatToRawIntBits(centerX);
                    // The base position is (canvasSize.d - box width) / 2 and (canvasSize.e - box
                    // height) / 2, packed x high and y low, and OffsetMath.plus combines it with
                    // the jitter.
                    long position = OffsetMath.plus(Float.floatToRawIntBits(centerY) & 0xffffffffL | centerXBits << 32, jOffset);
                    StickerState stickerState3 = new StickerState(bitmapCreateScaledBitmap, this.$path, strSaveDiyImage2, i2, i3, position, 0.0f, 0.0f, 0, null, 960, null);
                    Object value3;
                    BackgroundUiState backgroundUiState2;
                    do {
                        value3 = stateFlow22.getValue();
                        backgroundUiState2 = (BackgroundUiState) value3;
                    } while (!stateFlow22.compareAndSet(value3, BackgroundUiState.copy(backgroundUiState2, null, null, CollectionsKt.U(ItemListUtils.listOf(stickerState3), backgroundUiState2.stickers), null, false, 59)));
                    Object value4;
                    do {
                        value4 = stateFlow2.getValue();
                    } while (!stateFlow2.compareAndSet(value4, DiyUiState.copy((DiyUiState) value4, false, false, null, null, null, false, false, false, new IndexSelection(0), false, null, 1791)));
                    this.this$0.dirty = true;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
