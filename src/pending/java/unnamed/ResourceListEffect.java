/*
 * Runs one of several bodies from a single Function1 that carries six untyped slots and a caseId;
 * invoke casts the slots back to the types its case expects. Cases 0, 3, 5 and 6 register header
 * and per-entry content on a b35 list. Case 1 positions children through s90.d, and case 2 loads
 * album carousel images into a view. Case 4 routes a point to the first of three lists that
 * reports a hit. Cases 7, 8 and the default build a fresh handler per call and delegate to it. The
 * typed constructors fix caseId and put each value in the slot its case reads.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo;
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResourceListEffect implements Function1 {
    /**
     * Selects the body run by invoke; any value outside 0 to 8 falls to the default branch.
     */
    public final int caseId;
    /**
     * The six slots have no fixed meaning. Each case decides the type it casts each one to, and a
     * wrong type fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Generic form for cases without a typed constructor. Arguments must follow the slot order the
     * case reads; for example, case 7 takes the CoroutineScope from fifth and the MutableState
     * from fourth.
     */
    public ResourceListEffect(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Case 5: slots do not follow parameter order. The Long goes to third and the Function1 to
     * second, matching the casts in case 5.
     */
    public ResourceListEffect(List list, Long l, ElementLoader elementLoader, Function1 function1, CoroutineScope coroutineScope2, DiyState diyState) {
        this.caseId = 5;
        this.first = list;
        this.third = l;
        this.fourth = elementLoader;
        this.second = function1;
        this.fifth = coroutineScope2;
        this.sixth = diyState;
    }

    /**
     * Case 3: the two ParcelableIntState values land in third and fourth, the scope in fifth and
     * the DiyState in sixth.
     */
    public ResourceListEffect(List list, Function1 function1, CoroutineScope coroutineScope2, DiyState diyState, ParcelableIntState parcelableIntState, ParcelableIntState parcelableIntState2) {
        this.caseId = 3;
        this.first = list;
        this.second = function1;
        this.fifth = coroutineScope2;
        this.sixth = diyState;
        this.third = parcelableIntState;
        this.fourth = parcelableIntState2;
    }

    /**
     * Case 4: parameters come as supplier and callback pairs (function0, function1), (function02,
     * function12) and (function03, function13), and their slots are arranged so that case 4 checks
     * the pairs in that order.
     */
    public ResourceListEffect(Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function0 function03, Function1 function13) {
        this.caseId = 4;
        this.third = function0;
        this.second = function1;
        this.first = function02;
        this.fourth = function12;
        this.fifth = function03;
        this.sixth = function13;
    }

    /**
     * Case 1: the list must hold at least as many entries as dragStates, because case 1 reads it
     * at the same positions.
     */
    public ResourceListEffect(DragState[] dragStates, List list, PagedQuery pagedQuery, n27 intRef, n27 intRef2, u90 measurePolicy) {
        this.caseId = 1;
        this.second = dragStates;
        this.first = list;
        this.third = pagedQuery;
        this.fourth = intRef;
        this.fifth = intRef2;
        this.sixth = measurePolicy;
    }

    @Override
    public final Object invoke(Object argument) {
        String str = null;
        int i = this.caseId;
        // unit stays null only in case 2 with no photos. The null check at the return still yields
        // Unit, so every case ends in Unit or in a delegate's result.
        Unit unit = null;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        // Each case is a separate lambda body, selected by caseId.
        switch (i) {
            // Case 0 passes a header built from function1 and an action entry built from function0
            // to b35.b0. It then registers list.size() entries keyed by ItemKeyFunction over the
            // same list.
            case 0:
                List list = (List) first;
                Function1 function1 = (Function1) second;
                Function0 function0 = (Function0) third;
                String str2 = (String) fourth;
                CoroutineScope coroutineScope2 = (CoroutineScope) fifth;
                DiyState state = (DiyState) sixth;
                b35 LazyColumn = (b35) argument;
                HeaderItemLambda headerItem = new HeaderItemLambda(function1, 1);
                p41 composableLambdaImpl = new p41(headerItem, true, -773114396);
                b35.b0(LazyColumn, null, composableLambdaImpl, 3);
                ActionItemLambda actionItem = new ActionItemLambda(0, function0);
                p41 composableLambdaImpl2 = new p41(actionItem, true, 1760066971);
                b35.b0(LazyColumn, null, composableLambdaImpl2, 3);
                int size = list.size();
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction(0, list);
                // ListItemContent captures the same list used for the count, plus the string, the
                // callback, the scope and the DiyState.
                ListItemContent itemContent = new ListItemContent(list, str2, function1, coroutineScope2, state, 0);
                p41 composableLambdaImpl3 = new p41(itemContent, true, 2039820996);
                LazyColumn.c0(size, null, itemKeyFunction, composableLambdaImpl3);
                return Unit.INSTANCE;
            case 1:
                DragState[] dragStates = (DragState[]) second;
                List list2 = (List) first;
                PagedQuery pagedQuery = (PagedQuery) third;
                n27 intRef = (n27) fourth;
                n27 intRef2 = (n27) fifth;
                u90 measurePolicy = (u90) sixth;
                LayoutPlacement layout = (LayoutPlacement) argument;
                // i2 walks list2 in step with dragStates; the layout direction and both n27 d
                // values are read again on every pass.
                int i2 = 0;
                for (DragState dragState : dragStates) {
                    s90.d(layout, dragState, (Codec) list2.get(i2), pagedQuery.getLayoutDirection(), intRef.d, intRef2.d, measurePolicy.a);
                    i2++;
                }
                return Unit.INSTANCE;
            case 2:
                AlbumPlaceEntity albumPlaceEntity = (AlbumPlaceEntity) first;
                AlbumConfig albumConfig = (AlbumConfig) second;
                CarouselType carouselType = (CarouselType) third;
                Map map = (Map) fourth;
                Size size2 = (Size) fifth;
                EditWidgetPlaceInfo editWidgetPlaceInfo = (EditWidgetPlaceInfo) sixth;
                View view = (View) argument;
                // With an empty photo list nothing is loaded, no click runnable is posted and the
                // result is Unit.
                List<String> photoPaths = albumPlaceEntity.getPhotoPaths();
                if (!photoPaths.isEmpty()) {
                    int curIndex = albumConfig.getCurIndex();
                    int size3 = photoPaths.size();
                    Size imageSize = albumPlaceEntity.getImageSize();
                    String itemOverlay = albumPlaceEntity.getItemOverlay();
                    // str stays null when there is no overlay. Otherwise it is the overlay's entry
                    // in map, or the raw overlay string when map has no entry for it.
                    if (itemOverlay != null && (str = (String) map.get(itemOverlay)) == null) {
                        str = itemOverlay;
                    }
                    // NEXT fills three image and overlay pairs, and any other type fills two.
                    // Every photo path is translated through map before loading, and overlays use
                    // the size from fifth instead of the album's imageSize.
                    if (carouselType == CarouselType.NEXT) {
                        ImageView imageView = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv1);
                        ImageView imageView2 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv_overlay1);
                        ImageView imageView3 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv2);
                        ImageView imageView4 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv_overlay2);
                        ImageView imageView5 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv3);
                        ImageView imageView6 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv_overlay3);
                        AdapterBase.loadImage(imageView, imageSize, (String) map.get(photoPaths.get(CarouselIndexWrapper.wrapIndex(-1, size3, curIndex, size3, size3))));
                        AdapterBase.loadImage(imageView2, size2, str);
                        // Adding size3 before the modulo keeps the index non-negative for curIndex
                        // down to -size3. Example: with 5 photos and curIndex 4, this slot shows
                        // index 4 and the next shows (1 + 4 + 5) % 5 = 0, wrapping to the first
                        // photo. With one photo, 1 % 1 is 0, so every slot shows that photo.
                        AdapterBase.loadImage(imageView3, imageSize, (String) map.get(photoPaths.get(((0 % size3) + curIndex + size3) % size3)));
                        AdapterBase.loadImage(imageView4, size2, str);
                        AdapterBase.loadImage(imageView5, imageSize, (String) map.get(photoPaths.get(((1 % size3) + curIndex + size3) % size3)));
                        AdapterBase.loadImage(imageView6, size2, str);
                    } else {
                        ImageView imageView7 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv1);
                        ImageView imageView8 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv_overlay1);
                        ImageView imageView9 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv2);
                        ImageView imageView10 = (ImageView) view.findViewById(com.dalsaren.worldroid.R.id.iv_overlay2);
                        AdapterBase.loadImage(imageView7, imageSize, (String) map.get(photoPaths.get(CarouselIndexWrapper.wrapIndex(0, size3, curIndex, size3, size3))));
                        AdapterBase.loadImage(imageView8, size2, str);
                        AdapterBase.loadImage(imageView9, imageSize, (String) map.get(photoPaths.get(((1 % size3) + curIndex + size3) % size3)));
                        AdapterBase.loadImage(imageView10, size2, str);
                    }
                    // The click setup is posted to the view's message queue rather than run
                    // inline, and only when a click event is configured.
                    if (albumConfig.getClickEvent() != null) {
                        view.post(new PlaceInfoRunnable(editWidgetPlaceInfo, 4));
                    }
                    unit = Unit.INSTANCE;
                }
                return unit == null ? Unit.INSTANCE : unit;
            // Case 3 adds one header built by SwitchingContentLambda and then list3.size() entries
            // via d0. Both lambdas share the same callback, scope, DiyState and pair of int
            // states.
            case 3:
                List list3 = (List) first;
                Function1 function12 = (Function1) second;
                CoroutineScope coroutineScope22 = (CoroutineScope) fifth;
                DiyState state2 = (DiyState) sixth;
                ParcelableIntState parcelableIntState = (ParcelableIntState) third;
                ParcelableIntState parcelableIntState2 = (ParcelableIntState) fourth;
                b35 LazyColumn2 = (b35) argument;
                SwitchingContentLambda switchingContentLambda = new SwitchingContentLambda(function12, coroutineScope22, state2, parcelableIntState, parcelableIntState2, 2);
                p41 composableLambdaImpl4 = new p41(switchingContentLambda, true, -1105220709);
                b35.b0(LazyColumn2, null, composableLambdaImpl4, 3);
                int size4 = list3.size();
                ContentLambda2 contentLambda2 = new ContentLambda2(list3, function12, coroutineScope22, state2, parcelableIntState, parcelableIntState2, 2);
                p41 composableLambdaImpl5 = new p41(contentLambda2, true, -108213902);
                b35.d0(LazyColumn2, size4, null, composableLambdaImpl5, 6);
                return Unit.INSTANCE;
            case 4:
                Function0 function02 = (Function0) third;
                Function1 function13 = (Function1) second;
                Function0 function03 = (Function0) first;
                Function1 function14 = (Function1) fourth;
                Function0 function04 = (Function0) fifth;
                Function1 function15 = (Function1) sixth;
                m76 point = (m76) argument;
                // Each list is fetched fresh from its supplier. The second and third suppliers are
                // invoked only if the earlier lists report no hit.
                List list4 = (List) function02.invoke();
                long j = point.a;
                // A hit is any index other than -1. Only the callback of the first list that hits
                // is called, with that index; a miss in all three calls no callback.
                int index1 = Log2.findFirstHit(j, list4);
                if (index1 != -1) {
                    function13.invoke(Integer.valueOf(index1));
                    unit = Unit.INSTANCE;
                } else {
                    int index2 = Log2.findSecondHit(j, (List) function03.invoke());
                    if (index2 != -1) {
                        function14.invoke(Integer.valueOf(index2));
                        unit = Unit.INSTANCE;
                    } else {
                        int index3 = Log2.findThirdHit(j, (List) function04.invoke());
                        if (index3 != -1) {
                            function15.invoke(Integer.valueOf(index3));
                        }
                        unit = Unit.INSTANCE;
                    }
                }
                return unit == null ? Unit.INSTANCE : unit;
            case 5:
                List list5 = (List) first;
                Long l = (Long) third;
                ElementLoader elementLoader = (ElementLoader) fourth;
                Function1 function16 = (Function1) second;
                CoroutineScope coroutineScope23 = (CoroutineScope) fifth;
                DiyState state3 = (DiyState) sixth;
                b35 LazyColumn3 = (b35) argument;
                // Case 5 has no header: it registers list5.size() entries keyed by ItemKeyFunction
                // case 9, with content that also receives the Long and the ElementLoader.
                int size5 = list5.size();
                ItemKeyFunction itemKeyFunction2 = new ItemKeyFunction(9, list5);
                ResourceListContent resourceListContent = new ResourceListContent(list5, l, elementLoader, function16, coroutineScope23, state3);
                p41 composableLambdaImpl6 = new p41(resourceListContent, true, 2039820996);
                LazyColumn3.c0(size5, null, itemKeyFunction2, composableLambdaImpl6);
                return Unit.INSTANCE;
            case 6:
                List list6 = (List) first;
                Context context = (Context) second;
                ParcelableIntState parcelableIntState3 = (ParcelableIntState) third;
                ParcelableIntState parcelableIntState4 = (ParcelableIntState) fourth;
                MutableState mutableStateHolder = (MutableState) fifth;
                MutableState mutableStateHolder2 = (MutableState) sixth;
                b35 LazyColumn4 = (b35) argument;
                // Case 6 follows the same header-then-entries shape as case 3, with the Context
                // and two MutableState holders in place of the callback, scope and DiyState.
                SwitchingContentLambda switchingContentLambda2 = new SwitchingContentLambda(context, parcelableIntState3, parcelableIntState4, mutableStateHolder, mutableStateHolder2, 7);
                p41 composableLambdaImpl7 = new p41(switchingContentLambda2, true, 1983073231);
                b35.b0(LazyColumn4, null, composableLambdaImpl7, 3);
                int size6 = list6.size();
                ContentLambda2 contentLambda22 = new ContentLambda2(list6, context, parcelableIntState3, parcelableIntState4, mutableStateHolder, mutableStateHolder2, 3);
                p41 composableLambdaImpl8 = new p41(contentLambda22, true, 1112685656);
                b35.d0(LazyColumn4, size6, null, composableLambdaImpl8, 6);
                return Unit.INSTANCE;
            case 7:
                // A new WallpaperSetAction is built on every call from the stored slots; the scope
                // is read from fifth and the MutableState from fourth.
                return new WallpaperSetAction((WallpaperViewModel2) first, (ConcurrentHashMap) second, (PagerState) third, (CoroutineScope) fifth, (MutableState) fourth, (Context) sixth).invoke(argument);
            case 8:
                // The slots pass, untyped and in their stored order, to a fresh
                // StickerGridContent.
                return new StickerGridContent(first, second, third, fourth, fifth, sixth).invoke(argument);
            // Here the key string is read from fourth, while the launch resource, content and view
            // model come from first to third.
            default:
                // Case 9 (the home widget tab's charging click) moved out: ChargingClickHandler.
                return new ChargingClickHandler((String) fourth, (CatalogLaunchResource) first, (CatalogContent) second, (CatalogMenuViewModel) third, (CoroutineScope) fifth, (NavHostController) sixth).invoke(argument);
        }
    }
}
