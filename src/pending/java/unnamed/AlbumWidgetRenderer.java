/*
 * Builds the RemoteViews content of an album photo-carousel widget, using one of five layouts
 * chosen by the variant given at construction. The instance is a Kotlin two-argument function that
 * is invoked with a composer and an int change mask. Each branch either skips its group, or it
 * builds a base layout, picks a carousel layout from the parsed click event, fills image slots
 * with photos around the configured current index, and passes the result to
 * ChannelFactory.renderRemoteViews. Photo paths, overlay keys and mask keys are resolved through
 * the shared imageMap before use, and every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The fields are set once in the constructor and read again on each invoke, so every call rebuilds
 * the views from whatever place and imageMap hold at that moment.
 */
public final class AlbumWidgetRenderer implements Function2
{
    /**
     * Selects the branch of invoke: 0, 1, 2 and 3 each have their own case, and any other value
     * falls through to the stack-layout default branch.
     */
    public final int variant;
    /**
     * Supplies the album config (current index, current type, click event, animation type), the
     * photo path list, the slot sizes, the overlay keys and the mask key.
     */
    public final AlbumPlaceEntity place;
    public final android.content.Context context;
    /**
     * Maps photo paths, overlay keys and mask keys to the strings passed to the image setters.
     * Values are cast to String, so a non-String value fails with ClassCastException, and a
     * missing key yields null.
     */
    public final Map imageMap;

    public AlbumWidgetRenderer(AlbumPlaceEntity albumPlaceEntity, android.content.Context context, Map map, int variant) {
        this.variant = variant;
        this.place = albumPlaceEntity;
        this.context = context;
        this.imageMap = map;
    }

    /**
     * Both arguments are cast without a check: obj must be a WidgetComposerImpl and obj2 a
     * non-null Integer. A wrong type fails with ClassCastException, and a null obj2 fails on
     * unboxing before anything is built.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                WidgetComposer composer = (WidgetComposer) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed drive the skip check. For example, changed = 2 gives
                // shouldCompose(0, false) and changed = 3 gives shouldCompose(1, true). When the
                // check returns false, the branch calls skipGroup and builds nothing.
                if (((WidgetComposerImpl) composer).shouldCompose(changed & 1, (changed & 3) != 2)) {
                    AlbumPlaceEntity albumPlaceEntity = this.place;
                    AlbumConfig config = albumPlaceEntity.getAlbumConfig();
                    // Every branch starts from this same base layout and empties rl_content first,
                    // so the carousel added at the end is the only child of that container.
                    RemoteViews outerView = new RemoteViews(this.context.getPackageName(), R.layout.layout_widget_base_common);
                    outerView.removeAllViews(R.id.rl_content);
                    String anim = config.getAndroidAnimType();
                    if (anim != null) StringsKt.toIntOrNull(anim);

                    String clickEvent = config.getClickEvent();
                    // A null click event means the DEFAULT carousel; otherwise the string is
                    // parsed. The resulting type decides both the layout and how many slots are
                    // filled.
                    CarouselType carouselType = clickEvent != null
                        ? CarouselTypeParser.parse(clickEvent)
                        : CarouselType.DEFAULT;

                    // The layout depends on both the carousel type and the configured current
                    // type, and the slot ids below are set on whichever layout this returns.
                    int layoutRes = WidgetRenderUtils.layoutForAscensionCarousel(carouselType, config.getCurType());
                    android.content.Context ctx = this.context;
                    RemoteViews carouselView = new RemoteViews(ctx.getPackageName(), layoutRes);

                    List<String> paths = albumPlaceEntity.getPhotoPaths();
                    // With no photos, the carousel layout is still added and rendered, just with
                    // no slot images. This guard also keeps the modulo arithmetic below from
                    // dividing by zero.
                    if (!paths.isEmpty()) {
                        int curIndex = config.getCurIndex();
                        int size = paths.size();
                        Size cropSize = albumPlaceEntity.getItemSize();
                        Size mainSize = albumPlaceEntity.getImageSize();
                        String overlay = albumPlaceEntity.getItemOverlay();
                        // The overlay key is replaced by its mapped value when one exists
                        if (overlay != null) {
                            String mappedOverlay = (String)this.imageMap.get(overlay);
                            if (mappedOverlay != null) overlay = mappedOverlay;
                        }

                        // NEXT fills three photo slots: iv1 from wrapIndex with step -1, then the
                        // current photo, then the one after it. All three overlay slots get the
                        // same overlay at cropSize.
                        if (carouselType == CarouselType.NEXT) {
                            int p0 = CarouselIndexWrapper.wrapIndex(-1, size, curIndex, size, size);
                            // A photo path with no entry in imageMap yields null, and that null is
                            // passed to the setter unchanged.
                            Object img0 = this.imageMap.get(paths.get(p0));
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv1, carouselView, mainSize, (String)img0);
                            // The added size keeps the result in range as long as curIndex is at
                            // least -size. For example, with size 5 and curIndex 4, this gives (0
                            // + 4 + 5) % 5 = 4, and the next step gives (1 + 4 + 5) % 5 = 0,
                            // wrapping to the first photo.
                            int p1 = (0 % size + curIndex + size) % size;
                            Object img1 = this.imageMap.get(paths.get(p1));
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv2, carouselView, mainSize, (String)img1);
                            int p2 = (1 % size + curIndex + size) % size;
                            Object img2 = this.imageMap.get(paths.get(p2));
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv3, carouselView, mainSize, (String)img2);
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv_overlay1, carouselView, cropSize, overlay);
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv_overlay2, carouselView, cropSize, overlay);
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv_overlay3, carouselView, cropSize, overlay);
                        } else {
                            // Every other type fills only two slots: iv1 from wrapIndex with step
                            // 0, and iv2 with the photo after curIndex.
                            int p1 = CarouselIndexWrapper.wrapIndex(0, size, curIndex, size, size);
                            Object img1 = this.imageMap.get(paths.get(p1));
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv1, carouselView, mainSize, (String)img1);
                            // With a single photo, 1 % 1 is 0, so both slots show photo 0.
                            int p2 = (1 % size + curIndex + size) % size;
                            Object img2 = this.imageMap.get(paths.get(p2));
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv2, carouselView, mainSize, (String)img2);
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv_overlay1, carouselView, cropSize, overlay);
                            WidgetRenderer.setRemoteImageBitmap(R.id.iv_overlay2, carouselView, cropSize, overlay);
                        }
                    }

                    // The carousel is attached only after its slots are filled. The base layout is
                    // then rendered through the composer with the scope returned by clearPadding.
                    outerView.addView(R.id.rl_content, carouselView);
                    ChannelFactory.renderRemoteViews(outerView, WidgetUtils4.clearPadding(WidgetScope.INSTANCE), (WidgetComposerImpl)composer, 0);
                } else {
                    ((WidgetComposerImpl)composer).skipGroup();
                }
                // Unit is returned whether the group was built or skipped, as the Function2
                // contract needs an Object result.
                return Unit.INSTANCE;
            }
            case 1: {
                WidgetComposer composer1 = (WidgetComposer) obj;
                int changed = (Integer) obj2;
                if (((WidgetComposerImpl) composer1).shouldCompose(changed & 1, (changed & 3) != 2)) {
                    AlbumPlaceEntity placeEntity = this.place;
                    AlbumConfig cfg = placeEntity.getAlbumConfig();
                    RemoteViews root = new RemoteViews(this.context.getPackageName(), R.layout.layout_widget_base_common);
                    root.removeAllViews(R.id.rl_content);
                    String frameStr = cfg.getAndroidAnimType();
                    if (frameStr != null) StringsKt.toIntOrNull(frameStr);

                    String clickEvent = cfg.getClickEvent();
                    CarouselType carouselType = clickEvent != null
                        ? CarouselTypeParser.parse(clickEvent)
                        : CarouselType.DEFAULT;

                    // Here the layout comes straight from the type's ordinal: 1 selects
                    // roll_medium_next, 2 selects roll_medium_pre, and any other ordinal selects
                    // roll_medium.
                    int layoutOrdinal = carouselType.ordinal();
                    int carouselLayoutRes = layoutOrdinal != 1
                        ? layoutOrdinal != 2 ? R.layout.layout_widget_album_carouse_roll_medium
                        : R.layout.layout_widget_album_carouse_roll_medium_pre
                        : R.layout.layout_widget_album_carouse_roll_medium_next;
                    android.content.Context context = this.context;
                    RemoteViews carouselView = new RemoteViews(context.getPackageName(), carouselLayoutRes);

                    // The mask has no fallback: a mask key absent from imageMap leaves mask null,
                    // and then no mask bitmap is loaded.
                    String maskKey = placeEntity.getEntity().getImageMask();
                    String mask = maskKey != null ? (String)this.imageMap.get(maskKey) : null;

                    Size itemSize = placeEntity.getItemSize();
                    List<String> photos = placeEntity.getPhotoPaths();
                    if (!photos.isEmpty()) {
                        int current = cfg.getCurIndex();
                        int total = photos.size();
                        Size mainSize = placeEntity.getImageSize();
                        String overlay = placeEntity.getItemOverlay();
                        // When imageMap has no entry for the overlay key, overlayImg keeps the raw
                        // key, and that key is passed to the overlay setter as is.
                        String overlayImg = overlay;
                        if (overlay != null) {
                            String mappedOverlay = (String)this.imageMap.get(overlay);
                            if (mappedOverlay != null) overlayImg = mappedOverlay;
                        }
                        // The mask is loaded and cropped to mainSize once, and the same bitmap is
                        // shared by every slot. Without a mask, null is passed to each
                        // setMaskedImage call.
                        Bitmap loadedMask = mask != null ? BitmapLoader.loadBitmap(mask, 0, 6) : null;
                        Bitmap maskBitmap = loadedMask != null
                            ? WidgetUtils3.cropToAspect(loadedMask, mainSize)
                            : null;

                        int kind = carouselType.ordinal();
                        // The five-slot layouts shift the visible window by one step
                        int offset = kind != 1 ? (kind != 2 ? 0 : 1) : -1;
                        // Worked offsets: ordinal 1 gives offset -1, so slots iv0 to iv4 read
                        // steps -3, -2, -1, 0 and 1. Ordinal 2 gives offset 1, so they read -1 to
                        // 3. Any other ordinal takes the three-slot path with steps -1, 0 and 1 on
                        // iv1 to iv3.
                        if (kind != 1 && kind != 2) {
                            int idx0 = ChannelFactory.wrapCarouselIndex(current, total, -1);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx0)), R.id.iv1, mainSize);
                            int idx1 = ChannelFactory.wrapCarouselIndex(current, total, 0);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx1)), R.id.iv2, mainSize);
                            int idx2 = ChannelFactory.wrapCarouselIndex(current, total, 1);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx2)), R.id.iv3, mainSize);

                            // Each overlay slot gets the same overlay image at itemSize, while the
                            // photos use mainSize.
                            ChannelFactory.setOverlayImage(R.id.iv_overlay1, carouselView, itemSize, overlayImg);
                            ChannelFactory.setOverlayImage(R.id.iv_overlay2, carouselView, itemSize, overlayImg);
                            ChannelFactory.setOverlayImage(R.id.iv_overlay3, carouselView, itemSize, overlayImg);
                        } else {
                            // Five slots, iv0 to iv4, take steps offset - 2 through offset + 2,
                            // each paired with iv_overlay0 to iv_overlay4.
                            int idx0 = ChannelFactory.wrapCarouselIndex(current, total, offset - 2);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx0)), R.id.iv0, mainSize);
                            int idx1 = ChannelFactory.wrapCarouselIndex(current, total, offset - 1);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx1)), R.id.iv1, mainSize);
                            int idx2 = ChannelFactory.wrapCarouselIndex(current, total, offset);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx2)), R.id.iv2, mainSize);
                            int idx3 = ChannelFactory.wrapCarouselIndex(current, total, offset + 1);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx3)), R.id.iv3, mainSize);
                            int idx4 = ChannelFactory.wrapCarouselIndex(current, total, offset + 2);
                            ChannelFactory.setMaskedImage(carouselView, maskBitmap, (String)this.imageMap.get(photos.get(idx4)), R.id.iv4, mainSize);

                            ChannelFactory.setOverlayImage(R.id.iv_overlay0, carouselView, itemSize, overlayImg);
                            ChannelFactory.setOverlayImage(R.id.iv_overlay1, carouselView, itemSize, overlayImg);
                            ChannelFactory.setOverlayImage(R.id.iv_overlay2, carouselView, itemSize, overlayImg);
                            ChannelFactory.setOverlayImage(R.id.iv_overlay3, carouselView, itemSize, overlayImg);
                            ChannelFactory.setOverlayImage(R.id.iv_overlay4, carouselView, itemSize, overlayImg);
                        }
                    }

                    root.addView(R.id.rl_content, carouselView);
                    // Rendering happens only after every slot has been set, because the carousel
                    // was attached to root just before.
                    ChannelFactory.renderRemoteViews(root, WidgetUtils4.clearPadding(WidgetScope.INSTANCE), (WidgetComposerImpl)composer1, 0);
                } else {
                    ((WidgetComposerImpl)composer1).skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                WidgetComposer composer2 = (WidgetComposer) obj;
                int changed = (Integer) obj2;
                if (((WidgetComposerImpl) composer2).shouldCompose(changed & 1, (changed & 3) != 2)) {
                    AlbumPlaceEntity placeEntity = this.place;
                    AlbumConfig cfg = placeEntity.getAlbumConfig();
                    RemoteViews root = new RemoteViews(this.context.getPackageName(), R.layout.layout_widget_base_common);
                    root.removeAllViews(R.id.rl_content);

                    String frameStr = cfg.getAndroidAnimType();
                    if (frameStr != null) StringsKt.toIntOrNull(frameStr);

                    String clickEvent = cfg.getClickEvent();
                    CarouselType carouselType = clickEvent != null
                        ? CarouselTypeParser.parse(clickEvent)
                        : CarouselType.DEFAULT;

                    // This layout also depends on the current type, which below decides how the
                    // two size and overlay groups are paired.
                    int carouselLayoutRes = WidgetRenderUtils.layoutForRollCarousel(carouselType, cfg.getCurType());
                    android.content.Context context = this.context;
                    RemoteViews carouselView = new RemoteViews(context.getPackageName(), carouselLayoutRes);

                    List<String> photos = placeEntity.getPhotoPaths();
                    if (!photos.isEmpty()) {
                        int current = cfg.getCurIndex();
                        int total = photos.size();
                        int kind = carouselType.ordinal();
                        // Scrolling moves two photos at a time in this layout
                        int offset = kind != 1 ? (kind != 2 ? 0 : 2) : -2;

                        Integer type = cfg.getCurType();
                        // Only a current type equal to 2 enables the alternate pairing; null or
                        // any other value keeps the normal one.
                        boolean isAlternate = type != null && type == 2;

                        // In alternate mode, the item and itemTwo sizes and overlays trade places,
                        // and so do the image and imageTwo sizes. This swaps the sources of group
                        // A (itemSize, overlayImg, cropSizeA) and group B (imgSizeB, overlayBImg,
                        // imgSizeC).
                        Size itemSize = isAlternate ? placeEntity.getItemTwoSize() : placeEntity.getItemSize();
                        String overlay = isAlternate ? placeEntity.getItemTwoOverlay() : placeEntity.getItemOverlay();
                        String overlayImg = overlay;
                        if (overlay != null) {
                            String mappedOverlay = (String)this.imageMap.get(overlay);
                            if (mappedOverlay != null) overlayImg = mappedOverlay;
                        }

                        Size cropSizeA = isAlternate ? placeEntity.getImageTwoSize() : placeEntity.getImageSize();
                        Size imgSizeB = isAlternate ? placeEntity.getItemSize() : placeEntity.getItemTwoSize();
                        String overlayB = isAlternate ? placeEntity.getItemOverlay() : placeEntity.getItemTwoOverlay();
                        String overlayBImg = overlayB;
                        if (overlayB != null) {
                            String mappedOverlayB = (String)this.imageMap.get(overlayB);
                            if (mappedOverlayB != null) overlayBImg = mappedOverlayB;
                        }

                        Size imgSizeC = isAlternate ? placeEntity.getImageSize() : placeEntity.getImageTwoSize();

                        // Slots follow a fixed pattern by id. Slots 1, 2, 5 and 6 use cropSizeA,
                        // with itemSize and overlayImg on the matching overlay. Slots 0, 3, 4 and
                        // 7 use imgSizeC, with imgSizeB and overlayBImg. Only the photos placed in
                        // them change with the carousel type.
                        switch (carouselType.ordinal()) {
                            // Ordinals other than 1 and 2 fill iv2 to iv5 with steps 0 to 3 from
                            // the current index, so four photos are shown.
                            default: {
                                int idx0 = Flows.rollIndex(current, total, 0);
                                Object p0 = this.imageMap.get(photos.get(idx0));
                                Flows.setRollImage(R.id.iv2, carouselView, cropSizeA, (String)p0);

                                int idx1 = Flows.rollIndex(current, total, 1);
                                Object p1 = this.imageMap.get(photos.get(idx1));
                                Flows.setRollImage(R.id.iv3, carouselView, imgSizeC, (String)p1);

                                int idx2 = Flows.rollIndex(current, total, 2);
                                Object p2 = this.imageMap.get(photos.get(idx2));
                                Flows.setRollImage(R.id.iv4, carouselView, imgSizeC, (String)p2);

                                int idx3 = Flows.rollIndex(current, total, 3);
                                Object p3 = this.imageMap.get(photos.get(idx3));
                                Flows.setRollImage(R.id.iv5, carouselView, cropSizeA, (String)p3);

                                Flows.setRollOverlay(R.id.iv_overlay2, carouselView, itemSize, overlayImg);
                                Flows.setRollOverlay(R.id.iv_overlay3, carouselView, imgSizeB, overlayBImg);
                                Flows.setRollOverlay(R.id.iv_overlay4, carouselView, imgSizeB, overlayBImg);
                                Flows.setRollOverlay(R.id.iv_overlay5, carouselView, itemSize, overlayImg);

                            } break;
                            // Ordinal 1 sets offset to -2, so iv2 to iv7 read steps -2, -1, 0, 1,
                            // 2 and 3. The literal 0 for iv4 equals offset + 2 here.
                            case 1: {
                                int idx0 = Flows.rollIndex(current, total, offset);
                                Object p0 = this.imageMap.get(photos.get(idx0));
                                Flows.setRollImage(R.id.iv2, carouselView, cropSizeA, (String)p0);

                                int idx1 = Flows.rollIndex(current, total, offset + 1);
                                Object p1 = this.imageMap.get(photos.get(idx1));
                                Flows.setRollImage(R.id.iv3, carouselView, imgSizeC, (String)p1);

                                int idx2 = Flows.rollIndex(current, total, 0);
                                Object p2 = this.imageMap.get(photos.get(idx2));
                                Flows.setRollImage(R.id.iv4, carouselView, imgSizeC, (String)p2);

                                int idx3 = Flows.rollIndex(current, total, offset + 3);
                                Object p3 = this.imageMap.get(photos.get(idx3));
                                Flows.setRollImage(R.id.iv5, carouselView, cropSizeA, (String)p3);

                                int idx4 = Flows.rollIndex(current, total, offset + 4);
                                Object p4 = this.imageMap.get(photos.get(idx4));
                                Flows.setRollImage(R.id.iv6, carouselView, cropSizeA, (String)p4);

                                int idx5 = Flows.rollIndex(current, total, offset + 5);
                                Object p5 = this.imageMap.get(photos.get(idx5));
                                Flows.setRollImage(R.id.iv7, carouselView, imgSizeC, (String)p5);

                                Flows.setRollOverlay(R.id.iv_overlay2, carouselView, itemSize, overlayImg);
                                Flows.setRollOverlay(R.id.iv_overlay3, carouselView, imgSizeB, overlayBImg);
                                Flows.setRollOverlay(R.id.iv_overlay4, carouselView, imgSizeB, overlayBImg);
                                Flows.setRollOverlay(R.id.iv_overlay5, carouselView, itemSize, overlayImg);
                                Flows.setRollOverlay(R.id.iv_overlay6, carouselView, itemSize, overlayImg);
                                Flows.setRollOverlay(R.id.iv_overlay7, carouselView, imgSizeB, overlayBImg);

                            } break;
                            // Ordinal 2 sets offset to 2, so iv0 to iv5 read steps 0 through 5.
                            // The literal 0 for iv0 equals offset - 2 here.
                            case 2: {
                                int idx0 = Flows.rollIndex(current, total, 0);
                                Object p0 = this.imageMap.get(photos.get(idx0));
                                Flows.setRollImage(R.id.iv0, carouselView, imgSizeC, (String)p0);

                                int idx1 = Flows.rollIndex(current, total, offset - 1);
                                Object p1 = this.imageMap.get(photos.get(idx1));
                                Flows.setRollImage(R.id.iv1, carouselView, cropSizeA, (String)p1);

                                int idx2 = Flows.rollIndex(current, total, offset);
                                Object p2 = this.imageMap.get(photos.get(idx2));
                                Flows.setRollImage(R.id.iv2, carouselView, cropSizeA, (String)p2);

                                int idx3 = Flows.rollIndex(current, total, offset + 1);
                                Object p3 = this.imageMap.get(photos.get(idx3));
                                Flows.setRollImage(R.id.iv3, carouselView, imgSizeC, (String)p3);

                                int idx4 = Flows.rollIndex(current, total, offset + 2);
                                Object p4 = this.imageMap.get(photos.get(idx4));
                                Flows.setRollImage(R.id.iv4, carouselView, imgSizeC, (String)p4);

                                int idx5 = Flows.rollIndex(current, total, offset + 3);
                                Object p5 = this.imageMap.get(photos.get(idx5));
                                Flows.setRollImage(R.id.iv5, carouselView, cropSizeA, (String)p5);

                                Flows.setRollOverlay(R.id.iv_overlay0, carouselView, imgSizeB, overlayBImg);
                                Flows.setRollOverlay(R.id.iv_overlay1, carouselView, itemSize, overlayImg);
                                Flows.setRollOverlay(R.id.iv_overlay2, carouselView, itemSize, overlayImg);
                                Flows.setRollOverlay(R.id.iv_overlay3, carouselView, imgSizeB, overlayBImg);
                                Flows.setRollOverlay(R.id.iv_overlay4, carouselView, imgSizeB, overlayBImg);
                                Flows.setRollOverlay(R.id.iv_overlay5, carouselView, itemSize, overlayImg);
                            } break;
                        }
                    }

                    root.addView(R.id.rl_content, carouselView);
                    // The carousel holds four or six filled photo slots, depending on the type,
                    // when the base layout is rendered.
                    ChannelFactory.renderRemoteViews(root, WidgetUtils4.clearPadding(WidgetScope.INSTANCE), (WidgetComposerImpl)composer2, 0);
                } else {
                    ((WidgetComposerImpl)composer2).skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                WidgetComposer composer3 = (WidgetComposer) obj;
                int changed = (Integer) obj2;
                if (((WidgetComposerImpl) composer3).shouldCompose(changed & 1, (changed & 3) != 2)) {
                    AlbumPlaceEntity placeEntity = this.place;
                    AlbumConfig cfg = placeEntity.getAlbumConfig();
                    RemoteViews root = new RemoteViews(this.context.getPackageName(), R.layout.layout_widget_base_common);

                    root.removeAllViews(R.id.rl_content);
                    String anim = cfg.getAndroidAnimType();
                    // Missing or non-numeric animation types fall back to 1
                    Integer parsedAnim = anim != null ? StringsKt.toIntOrNull(anim) : null;
                    // Here animType is actually consumed: together with the carousel type, it
                    // picks the layout below.
                    int animType = parsedAnim != null ? parsedAnim : 1;

                    String clickEvent = cfg.getClickEvent();
                    CarouselType carouselType = clickEvent != null
                        ? CarouselTypeParser.parse(clickEvent)
                        : CarouselType.DEFAULT;

                    // For example, a missing animation type means this is called with 1 and the
                    // parsed carousel type.
                    int carouselId = WidgetRenderUtils.layoutForScaleCarousel(animType, carouselType);
                    Context ctx = this.context;
                    RemoteViews carouselView = new RemoteViews(ctx.getPackageName(), carouselId);

                    String maskKey = placeEntity.getEntity().getImageMask();
                    // As in branch 1, an unmapped mask key leaves maskImg null, so bmp is null for
                    // every slot.
                    String maskImg = maskKey != null ? (String)this.imageMap.get(maskKey) : null;

                    // This branch sets no overlays. Each slot gets only the masked photo at the
                    // image size sz.
                    List<String> paths = placeEntity.getPhotoPaths();
                    if (!paths.isEmpty()) {
                        int cur = cfg.getCurIndex();
                        int total = paths.size();
                        Size sz = placeEntity.getImageSize();
                        Bitmap loadedMask = maskImg != null ? BitmapLoader.loadBitmap(maskImg, 0, 6) : null;
                        android.graphics.Bitmap bmp = loadedMask != null
                            ? WidgetUtils3.cropToAspect(loadedMask, sz)
                            : null;

                        int kind = carouselType.ordinal();
                        // Ordinal 1 gives step -1 and ordinal 2 gives step 1. In the five-slot
                        // path, iv0 to iv4 then read steps -3 to 1, or -1 to 3.
                        int step = kind != 1 ? (kind != 2 ? 0 : 1) : -1;
                        if (kind == 1 || kind == 2) {
                            int idx0 = BitmapSlotBinder.slotIndex(cur, total, step - 2);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx0)), R.id.iv0, sz);
                            int idx1 = BitmapSlotBinder.slotIndex(cur, total, step - 1);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx1)), R.id.iv1, sz);
                            int idx2 = BitmapSlotBinder.slotIndex(cur, total, step);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx2)), R.id.iv2, sz);
                            int idx3 = BitmapSlotBinder.slotIndex(cur, total, step + 1);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx3)), R.id.iv3, sz);
                            int idx4 = BitmapSlotBinder.slotIndex(cur, total, step + 2);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx4)), R.id.iv4, sz);
                        } else {
                            // The three-slot path ignores step and shows the previous, current and
                            // next positions on iv1 to iv3.
                            int idx0 = BitmapSlotBinder.slotIndex(cur, total, -1);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx0)), R.id.iv1, sz);
                            int idx1 = BitmapSlotBinder.slotIndex(cur, total, 0);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx1)), R.id.iv2, sz);
                            int idx2 = BitmapSlotBinder.slotIndex(cur, total, 1);
                            BitmapSlotBinder.bindSlot(carouselView, bmp, (String)this.imageMap.get(paths.get(idx2)), R.id.iv3, sz);
                        }
                    }

                    root.addView(R.id.rl_content, carouselView);
                    ChannelFactory.renderRemoteViews(root, WidgetUtils4.clearPadding(WidgetScope.INSTANCE), (WidgetComposerImpl)composer3, 0);
                } else {
                    ((WidgetComposerImpl)composer3).skipGroup();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 3 renders the stack carousel.
            default: {
                WidgetComposer composer4 = (WidgetComposer) obj;
                int changed = (Integer) obj2;
                if (((WidgetComposerImpl) composer4).shouldCompose(changed & 1, (changed & 3) != 2)) {
                    AlbumPlaceEntity placeEntity = this.place;
                    AlbumConfig cfg = placeEntity.getAlbumConfig();
                    RemoteViews root = new RemoteViews(this.context.getPackageName(), R.layout.layout_widget_base_common);
                    root.removeAllViews(R.id.rl_content);

                    String anim = cfg.getAndroidAnimType();
                    if (anim != null) StringsKt.toIntOrNull(anim);

                    String clickEvent = cfg.getClickEvent();
                    CarouselType carouselType = clickEvent != null
                        ? CarouselTypeParser.parse(clickEvent)
                        : CarouselType.DEFAULT;

                    int layoutRes;
                    // Only NEXT selects the stack_next layout; every other type, DEFAULT included,
                    // uses the plain stack layout.
                    switch (carouselType) {
                        case NEXT: layoutRes = R.layout.layout_widget_album_carouse_stack_next; break;
                        default: layoutRes = R.layout.layout_widget_album_carouse_stack; break;
                    }

                    android.content.Context context = this.context;
                    RemoteViews carouselView = new RemoteViews(context.getPackageName(), layoutRes);

                    List<String> paths = placeEntity.getPhotoPaths();
                    if (!paths.isEmpty()) {
                        int cur = cfg.getCurIndex();
                        int total = paths.size();
                        Size mainSize = placeEntity.getImageSize();
                        Size itemSize = placeEntity.getItemSize();
                        String overlay = placeEntity.getItemOverlay();
                        String overlayImg = overlay;
                        if (overlay != null) {
                            String mappedOverlay = (String)this.imageMap.get(overlay);
                            if (mappedOverlay != null) overlayImg = mappedOverlay;
                        }

                        // NEXT fills three slots, each immediately followed by its overlay at
                        // itemSize: iv1 from wrapIndex with step -1, then the current photo, then
                        // the next one.
                        if (carouselType == CarouselType.NEXT) {
                            int p0 = CarouselIndexWrapper.wrapIndex(-1, total, cur, total, total);
                            Object img0 = this.imageMap.get(paths.get(p0));
                            ControlItemComposable.setStackImage(R.id.iv1, carouselView, mainSize, (String)img0);
                            ControlItemComposable.setStackImage(R.id.iv_overlay1, carouselView, itemSize, overlayImg);

                            // For example, with total 3 and cur 2, this gives (0 + 2 + 3) % 3 = 2,
                            // and the next step gives (1 + 2 + 3) % 3 = 0, wrapping to the first
                            // photo.
                            int p1 = (0 % total + cur + total) % total;
                            Object img1 = this.imageMap.get(paths.get(p1));
                            ControlItemComposable.setStackImage(R.id.iv2, carouselView, mainSize, (String)img1);
                            ControlItemComposable.setStackImage(R.id.iv_overlay2, carouselView, itemSize, overlayImg);

                            int p2 = (1 % total + cur + total) % total;
                            Object img2 = this.imageMap.get(paths.get(p2));
                            ControlItemComposable.setStackImage(R.id.iv3, carouselView, mainSize, (String)img2);
                            ControlItemComposable.setStackImage(R.id.iv_overlay3, carouselView, itemSize, overlayImg);
                        } else {
                            // Every other type fills two slots: iv1 from wrapIndex with step 0 and
                            // iv2 with the photo after cur, each with its overlay.
                            int p0 = CarouselIndexWrapper.wrapIndex(0, total, cur, total, total);
                            Object img0 = this.imageMap.get(paths.get(p0));
                            ControlItemComposable.setStackImage(R.id.iv1, carouselView, mainSize, (String)img0);
                            ControlItemComposable.setStackImage(R.id.iv_overlay1, carouselView, itemSize, overlayImg);

                            int p1 = (1 % total + cur + total) % total;
                            Object img1 = this.imageMap.get(paths.get(p1));
                            ControlItemComposable.setStackImage(R.id.iv2, carouselView, mainSize, (String)img1);
                            ControlItemComposable.setStackImage(R.id.iv_overlay2, carouselView, itemSize, overlayImg);
                        }
                    }

                    root.addView(R.id.rl_content, carouselView);
                    // As in the other branches, rendering follows the attach, so the stack slots
                    // filled above are included.
                    ChannelFactory.renderRemoteViews(root, WidgetUtils4.clearPadding(WidgetScope.INSTANCE), (WidgetComposerImpl)composer4, 0);
                } else {
                    ((WidgetComposerImpl)composer4).skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
