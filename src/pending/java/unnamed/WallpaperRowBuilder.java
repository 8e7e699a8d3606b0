/*
 * Turns a list of keyed store items into grouped rows and sections inside a coroutine that checks
 * for cancellation on almost every loop step. Items are deduplicated by key and grouped by kind
 * and by size tab, and buildRows cuts each group into rows; widget items also form preview
 * sections capped at a few items each. The result bundles the unique items, the groups, the sizes
 * available per kind, the rows, the sections, the theme and wallpaper detail lists, and a map from
 * theme detail id to position.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WallpaperRowBuilder extends SuspendLambda implements Function2 {
    /**
     * This input list is shared by every instance that create makes; the code here only reads it.
     */
    public final List<KeyedStore> items;

    public WallpaperRowBuilder(List list, CoroutineContinuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        // Each invocation gets a new instance bound to the given continuation, so runs share
        // nothing but the items list.
        return new WallpaperRowBuilder(this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the scope and the second is the continuation; the body runs at
        // once with Unit as the value it resumes with.
        return ((WallpaperRowBuilder) create((CoroutineContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Removes duplicate keys, groups the items by kind and by size and builds the rows of every section.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is thrown before any work starts.
        ResultHelper.throwIfFailure(obj);
        CoroutineContext coroutineContext = this.context;
        HashSet hashSet = new HashSet();
        ItemListBuilder builder = ItemListUtils.createListBuilder();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            KeyedStore keyedStore = (KeyedStore) it.next();
            // Each step checks the coroutine context, so a cancelled job stops with an exception
            // instead of finishing the list.
            CoroutineChecks.ensureActive(coroutineContext);
            // HashSet.add returns false for a repeated key, so the first item with each key is
            // kept and order is preserved: keys a, b, a give items a, b.
            if (hashSet.add(keyedStore.getKey())) {
                builder.add(keyedStore);
            }
        }
        ItemListBuilder uniqueItems = ItemListUtils.build(builder);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj3 : uniqueItems) {
            CoroutineChecks.ensureActive(coroutineContext);
            ThemeKind store = ((KeyedStore) obj3).getStore();
            // LinkedHashMap keeps the kinds in the order they first appear among the unique items.
            Object obj4 = linkedHashMap.get(store);
            if (obj4 == null) {
                obj4 = new ArrayList();
                linkedHashMap.put(store, obj4);
            }
            ((List) obj4).add(obj3);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj5 : uniqueItems) {
            CoroutineChecks.ensureActive(coroutineContext);
            SearchTab config = ((KeyedStore) obj5).getConfig();
            Object obj6 = linkedHashMap2.get(config);
            if (obj6 == null) {
                obj6 = new ArrayList();
                linkedHashMap2.put(config, obj6);
            }
            ((List) obj6).add(obj5);
        }
        // Copies the size groups and overwrites the ALL tab with the widget-kind items, or with an
        // empty list if there are none. This replaces any items whose own size was ALL.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(linkedHashMap2);
        SearchTab themeKind2 = SearchTab.ALL;
        List list = (List) linkedHashMap.get(ThemeKind.WIDGET);
        if (list == null) {
            list = EmptyListImpl.INSTANCE;
        }
        linkedHashMap3.put(themeKind2, list);
        ThemeKindEntries entries = ThemeKind.ENTRIES;
        // Sized from the number of kinds, but never below 16.
        int entriesCapacity = MathUtils.mapCapacity(CollectionUtil.collectionSizeOrDefault(entries));
        if (entriesCapacity < 16) {
            entriesCapacity = 16;
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(entriesCapacity);
        for (Object obj7 : entries) {
            CoroutineChecks.ensureActive(coroutineContext);
            ThemeKind themeKind = (ThemeKind) obj7;
            Collection collection = (Collection) linkedHashMap.get(themeKind);
            Object configs;
            // Kinds with no items map to an empty list. Other kinds list each supported size whose
            // group in linkedHashMap3 is non-empty, so ALL counts whenever widgets exist.
            if (collection != null && !collection.isEmpty()) {
                // Only the sizes of this kind that actually have items
                Iterable supported = ThemeKindSupport.configsFor(themeKind);
                ArrayList arrayList = new ArrayList();
                for (Object obj8 : supported) {
                    List list3 = (List) linkedHashMap3.get((SearchTab) obj8);
                    if (!(list3 == null || list3.isEmpty())) {
                        arrayList.add(obj8);
                    }
                }
                configs = arrayList;
            } else {
                configs = EmptyListImpl.INSTANCE;
            }
            linkedHashMap4.put(obj7, configs);
        }
        // Rows are built for every size group, ALL included.
        LinkedHashMap linkedHashMap5 = new LinkedHashMap(MathUtils.mapCapacity(linkedHashMap3.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            Object key = entry.getKey();
            linkedHashMap5.put(key, buildRows(coroutineContext, (List) entry.getValue(), (SearchTab) entry.getKey()));
        }
        List list4 = (List) linkedHashMap4.get(ThemeKind.WIDGET);
        if (list4 == null) {
            list4 = EmptyListImpl.INSTANCE;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj9 : list4) {
            // ALL gets no widget section; its rows are already in linkedHashMap5.
            if (((SearchTab) obj9) != SearchTab.ALL) {
                arrayList2.add(obj9);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionUtil.collectionSizeOrDefault(arrayList2));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            SearchTab config = (SearchTab) it2.next();
            CoroutineChecks.ensureActive(coroutineContext);
            List configItems = (List) linkedHashMap3.get(config);
            if (configItems == null) {
                configItems = EmptyListImpl.INSTANCE;
            }
            // Preview limit of a widget section
            int i = 6;
            // MEDIUM and LARGE sections show up to 4 items and the others up to 6. The flag is
            // true when a group holds more than that: 7 small items give true, while exactly 4
            // medium items give false.
            if (config == SearchTab.MEDIUM || config == SearchTab.LARGE) {
                i = 4;
            }
            List shown = CollectionsKt.e0(configItems, i);
            arrayList3.add(new SearchWidgetSection(config, buildRows(coroutineContext, shown, config), configItems.size() > i));
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj10 : uniqueItems) {
            CoroutineChecks.ensureActive(coroutineContext);
            KeyedStore keyedStore2 = (KeyedStore) obj10;
            // Only ThemeEntry items contribute, and those with a null detail are skipped.
            WallPaperResp.Content.Detail detail = (!(keyedStore2 instanceof ThemeEntry) ? null : (ThemeEntry) keyedStore2) != null ? ((ThemeEntry) keyedStore2).detail : null;
            if (detail != null) {
                arrayList4.add(detail);
            }
        }
        ArrayList arrayList5 = new ArrayList();
        for (Object obj11 : uniqueItems) {
            CoroutineChecks.ensureActive(coroutineContext);
            KeyedStore keyedStore3 = (KeyedStore) obj11;
            // Does the same for WallpaperEntry items, which builds a separate list.
            WallPaperResp.Content.Detail detail2 = (!(keyedStore3 instanceof WallpaperEntry) ? null : (WallpaperEntry) keyedStore3) != null ? ((WallpaperEntry) keyedStore3).detail : null;
            if (detail2 != null) {
                arrayList5.add(detail2);
            }
        }
        Map itemsByConfig = BaseSpec.toMap(linkedHashMap3);
        // Pairs each theme detail with its position in arrayList4.
        Iterable indexedDetails = CollectionsKt.l0(arrayList4);
        int indexCapacity = MathUtils.mapCapacity(CollectionUtil.collectionSizeOrDefault(indexedDetails));
        if (indexCapacity < 16) {
            indexCapacity = 16;
        }
        LinkedHashMap linkedHashMap6 = new LinkedHashMap(indexCapacity);
        Iterator it3 = indexedDetails.iterator();
        while (true) {
            // The loop reads the iterator through IndexedCursor and its delegate; once the
            // delegate is exhausted, it returns all collected values.
            IndexedCursor indexedCursor = (IndexedCursor) it3;
            if (!indexedCursor.delegate.hasNext()) {
                return new Data2(uniqueItems, itemsByConfig, linkedHashMap4, linkedHashMap5, arrayList3, arrayList4, linkedHashMap6, arrayList5);
            }
            IndexedValue indexedValue = (IndexedValue) indexedCursor.next();
            CoroutineChecks.ensureActive(coroutineContext);
            // Keys are theme_detail_id values; when two details share an id, put overwrites the
            // earlier entry, so the later position wins.
            linkedHashMap6.put(new Long(((WallPaperResp.Content.Detail) indexedValue.b).getTheme_detail_id()), new Integer(indexedValue.a));
        }
    }

    // Splits the items into rows of two or three, depending on the kind of the first item and the size.
    public static final List buildRows(CoroutineContext coroutineContext, List list, SearchTab themeKind2) {
        Iterator chunks;
        // The first item decides the row width; an empty list, or a first item with a null store,
        // gives no rows.
        KeyedStore keyedStore = (KeyedStore) CollectionsKt.firstOrNull(list);
        ThemeKind store = keyedStore != null ? keyedStore.getStore() : null;
        if (store == null) {
            return EmptyListImpl.INSTANCE;
        }
        // THEME rows hold 2 items and WALLPAPER rows hold 3. Other kinds hold 2 on MEDIUM or LARGE
        // and 3 otherwise.
        int i = (store == ThemeKind.THEME || (store != ThemeKind.WALLPAPER && (themeKind2 == SearchTab.MEDIUM || themeKind2 == SearchTab.LARGE))) ? 2 : 3;
        UiHelpers.checkWindowSizeStep(i, i);
        if (list instanceof RandomAccess) {
            int size = list.size();
            // The row count rounds up: 7 items at width 3 give 2 + 1 = 3 rows.
            int i2 = (size / i) + (size % i == 0 ? 0 : 1);
            ArrayList arrayList = new ArrayList(i2);
            ListSlice listSlice = new ListSlice(list);
            int i3 = 0;
            // The i3 >= 0 test also ends the loop if i3 += i ever wraps past Integer.MAX_VALUE.
            while (i3 >= 0 && i3 < size) {
                // The last row may be shorter: with 7 items and i3 = 6, the end is min(3, 1) + 6 =
                // 7.
                int iMin = Math.min(i, size - i3) + i3;
                RangeChecker rangeChecker = RangeChecks.INSTANCE;
                int size2 = listSlice.items.size();
                rangeChecker.getClass();
                RangeChecker.checkRangeIndexes(i3, iMin, size2);
                // One ListSlice is repositioned for each row instead of a new view being allocated
                // every time.
                listSlice.start = i3;
                listSlice.length = iMin - i3;
                CoroutineChecks.ensureActive(coroutineContext);
                // The row id is "row:" followed by the slice joined through JoinTransform(21).
                arrayList.add(new SearchResultRow("row:".concat(CollectionsKt.M(listSlice, null, null, null, new JoinTransform(21), 31)), CollectionsKt.h0(listSlice), i));
                i3 += i;
            }
            return arrayList;
        }
        // Lists without fast index access are chunked through an iterator whose window and step
        // are both i, so the rows come out in list order.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list.iterator();
        it.getClass();
        if (it.hasNext()) {
            chunks = SequenceFactory.create(new ChunkedIterator(i, i, it, true, null));
        } else {
            chunks = MapHolder.INSTANCE;
        }
        while (chunks.hasNext()) {
            List list2 = (List) chunks.next();
            CoroutineChecks.ensureActive(coroutineContext);
            arrayList2.add(new SearchResultRow("row:".concat(CollectionsKt.M(list2, null, null, null, new JoinTransform(21), 31)), CollectionsKt.h0(list2), i));
        }
        return arrayList2;
    }
}
