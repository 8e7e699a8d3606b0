/*
 * Collects flow values for a wallpaper pack view model, with kind choosing one of three handlers.
 * Kind 0 forwards an integer to selectItem. Kind 1 takes a theme UI state, rebuilds its cover
 * lists and re-anchors the selected group and tab. Any other kind reacts to a subscription load
 * state. Kind 1 reads and writes the view model's items, selectedId, selectedItems, groupIndex and
 * itemIndex as shared selection state, and it publishes uiState before launching any detail load
 * for the chosen tab. Every path returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ThemeListUpdater implements FlowCollector {
    /**
     * Chooses the handler in invoke: 0, 1, or any other value for the subscription branch.
     */
    public final int kind;
    public final WallpaperPackViewModel viewModel;

    @Override
    public final Object invoke(Object arg, Continuation merged) {
        int code = this.kind;
        WallpaperPackViewModel viewModel = this.viewModel;
        switch (code) {
            case 0: {
                // The emitted value must be a Number, and it is narrowed to int before selection.
                viewModel.selectItem(((Number) arg).intValue());
                return Unit.INSTANCE;
            }
            case 1: {
                ThemeUiState currentUiState = (ThemeUiState) arg;
                // Rebuild the cover lists, interleaving ads when they are enabled.
                if (currentUiState instanceof LoadedUiState) {
                    Iterable groups = ((LoadedUiState) currentUiState).groups;
                    AdPlacement placement = AdPlacement.THEME_LIST;
                    boolean showAdsEnabled;
                    // Subscribers never get ads. Otherwise the resolved ad style for the
                    // theme-list placement decides, so showAdsEnabled is false whenever
                    // isInSubscribe returns true.
                    if (!BillingDataSource.isInSubscribe()) {
                        showAdsEnabled = ControlCenterUtils.resolveAdStyle(AdStyleManager.currentAdStyle, placement).enabled;
                    } else {
                        showAdsEnabled = false;
                    }
                    AdFormat adFormat = AdStyleManager.styleFlow(placement);
                    // Sized from the group count; one rebuilt group is appended per input group,
                    // so the order is kept.
                    ArrayList groupsList = new ArrayList<>(CollectionUtil.size(groups));
                    // offset is not reset per group; it counts tabs across all groups. With two
                    // groups of 2 and 3 tabs, the tabs receive offsets 0, 1, 2, 3 and 4.
                    int offset = 0;
                    for (ThemeMenuInfo group : (Iterable<ThemeMenuInfo>) groups) {
                        Iterable tabs = group.tabs;
                        ArrayList tabsList = new ArrayList<>(CollectionUtil.size(tabs));
                        for (ThemeInfoWithAds tab : (Iterable<ThemeInfoWithAds>) tabs) {
                            int nextOffset = offset + 1;
                            Iterable coverInfoList = tab.coverInfoList;
                            ArrayList preFiltered = new ArrayList<>();
                            for (Object cover : coverInfoList) {
                                // Only ThemeBannerHolder entries survive, and every other cover
                                // type is dropped whether or not ads are shown.
                                if (cover instanceof ThemeBannerHolder) {
                                    preFiltered.add(cover);
                                }
                            }
                            if (showAdsEnabled) {
                                // The placement, the running tab offset and the ad format go to
                                // interleaveItems along with the constants 4, 6 and 10, and its
                                // result replaces preFiltered entirely.
                                Iterable listEnabled = ControlHelpers.interleaveItems(preFiltered, placement, offset, adFormat, 4, 6, 10, ListOps.ITEM_MAPPER);
                                preFiltered = new ArrayList<>();
                                for (Object item : listEnabled) {
                                    CoverEntry entry = (CoverEntry) item;
                                    // Drop locked covers whose cost id is already cached.
                                    if (entry instanceof LockedCover && viewModel.costIdCache.contains(((LockedCover) entry).costId)) {
                                        continue;
                                    }
                                    preFiltered.add(item);
                                }
                            }
                            // The tab is rebuilt through ThemeInfoWithAds.copy with the filtered
                            // list and its own offset.
                            tabsList.add(ThemeInfoWithAds.copy(tab, preFiltered, offset, 119));
                            offset = nextOffset;
                        }
                        groupsList.add(ThemeMenuInfo.withTabs(group, tabsList));
                    }
                    currentUiState = new LoadedUiState(groupsList);
                }
                // Stays null unless the structure changed and the chosen group has tabs; only a
                // non-null value triggers the detail load at the end.
                Number selectedTabId;
                if (currentUiState instanceof LoadedUiState) {
                    List groups = ((LoadedUiState) currentUiState).groups;
                    // newItems is a structural fingerprint: one Pair of group id and ordered tab
                    // ids per group, compared with the last fingerprint stored in viewModel.items.
                    ArrayList newItems = new ArrayList<>(CollectionUtil.size(groups));
                    for (ThemeMenuInfo group : (List<ThemeMenuInfo>) groups) {
                        Long groupId = Long.valueOf(group.id);
                        Iterable childTabs = group.tabs;
                        ArrayList childIds = new ArrayList<>(CollectionUtil.size(childTabs));
                        for (ThemeInfoWithAds tab : (Iterable<ThemeInfoWithAds>) childTabs) {
                            childIds.add(Long.valueOf(tab.id));
                        }
                        newItems.add(new Pair(groupId, childIds));
                    }
                    // Restore the selected group and tab when the list structure changed.
                    if (!newItems.equals(viewModel.items)) {
                        LinkedHashMap selectedItems = viewModel.selectedItems;
                        MutableStateFlow groupState = viewModel.groupIndex;
                        MutableStateFlow itemState = viewModel.itemIndex;
                        Integer zero = 0;
                        // With no groups, the selection is cleared, both index flows reset to 0
                        // and no tab is chosen.
                        if (groups.isEmpty()) {
                            viewModel.selectedId = null;
                            groupState.setValue(null, zero);
                            itemState.setValue(null, zero);
                            selectedTabId = null;
                        } else {
                            Number selectedId = viewModel.selectedId;
                            // missing stays -1 until the saved tab id is found below; -1 is turned
                            // into null so the fallback clamp runs.
                            int missing = -1;
                            int groupPosition;
                            if (selectedId != null) {
                                long selectedValue = selectedId.longValue();
                                // Linear search for the group whose id equals the remembered
                                // selectedId. For group ids 3, 7 and 9 and selectedId 7, index is
                                // 1; if 7 is absent, index becomes -1.
                                Iterator iterator = groups.iterator();
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (((ThemeMenuInfo) iterator.next()).id == selectedValue) {
                                        break;
                                    }
                                    index++;
                                }
                                Integer found = index;
                                if (index < 0) {
                                    found = null;
                                }
                                if (found != null) {
                                    groupPosition = found;
                                } else {
                                    // When the remembered group is gone, the previous group index
                                    // is clamped against the new list's last index, which is 2 for
                                    // three groups.
                                    groupPosition = MathUtil.clamp(((Number) groupState.getValue()).intValue(), ListUtils2.lastIndex(groups));
                                }
                            } else {
                                groupPosition = MathUtil.clamp(((Number) groupState.getValue()).intValue(), ListUtils2.lastIndex(groups));
                            }
                            // The list is non-empty here, and the group at groupPosition becomes
                            // the new selectedId and groupIndex.
                            ThemeMenuInfo currentItem = (ThemeMenuInfo) groups.get(groupPosition);
                            long groupId = currentItem.id;
                            List tabs = currentItem.tabs;
                            viewModel.selectedId = groupId;
                            Integer groupValue = groupPosition;
                            groupState.setValue(null, groupValue);
                            if (!tabs.isEmpty()) {
                                // selectedItems remembers the last chosen tab id per group id, so
                                // a group's tab is restored when that tab still exists.
                                Number savedId = (Long) selectedItems.get(groupId);
                                int tabPosition;
                                if (savedId != null) {
                                    long savedValue = savedId.longValue();
                                    int index = 0;
                                    for (ThemeInfoWithAds tab : (List<ThemeInfoWithAds>) tabs) {
                                        if (tab.id == savedValue) {
                                            missing = index;
                                            break;
                                        }
                                        index++;
                                    }
                                    Integer matched = missing;
                                    if (missing < 0) {
                                        matched = null;
                                    }
                                    if (matched != null) {
                                        tabPosition = matched;
                                    } else {
                                        // When the saved tab is missing from this group, the
                                        // current itemIndex is clamped against the group's last
                                        // tab index.
                                        tabPosition = MathUtil.clamp(((Number) itemState.getValue()).intValue(), ListUtils2.lastIndex(tabs));
                                    }
                                } else {
                                    tabPosition = MathUtil.clamp(((Number) itemState.getValue()).intValue(), ListUtils2.lastIndex(tabs));
                                }
                                ThemeInfoWithAds tabItem = (ThemeInfoWithAds) tabs.get(tabPosition);
                                // The chosen tab id is written back so the next rebuild of this
                                // group can find it.
                                selectedItems.put(groupId, tabItem.id);
                                Integer tabValue = tabPosition;
                                itemState.setValue(null, tabValue);
                                selectedTabId = tabItem.id;
                            } else {
                                // A group with no tabs drops its remembered tab and resets
                                // itemIndex to 0.
                                selectedItems.remove(Long.valueOf(groupId));
                                itemState.setValue(null, zero);
                                selectedTabId = null;
                            }
                        }
                        // The fingerprint is stored only after the selection is resolved, so an
                        // identical later emission skips all of this and launches no detail load.
                        viewModel.items = newItems;
                    } else {
                        selectedTabId = null;
                    }
                } else {
                    selectedTabId = null;
                }
                // Published even when the state is not a LoadedUiState or nothing changed; only
                // loaded states are rebuilt before this.
                viewModel.uiState.setValue(currentUiState);
                if (selectedTabId != null) {
                    long tabId = selectedTabId.longValue();
                    // Loads details for the selected tab id in the catalog repository's scope, not
                    // in the view model scope.
                    WidgetUiUtils.launchCoroutineWithDefaults(ThemeCatalogRepository.scope, null, null, new ItemDetailsAction(tabId, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Only LoadState2.InSubscribe starts work: a ThemeSuspendAction for this view
                // model on the default context in the view model scope. Other states are ignored,
                // and a value of any other type fails the cast.
                if ((LoadState2) arg == LoadState2.InSubscribe) {
                    WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.viewModelScope(viewModel), ContextProvider.DEFAULT_CONTEXT, null, new ThemeSuspendAction(viewModel, null, 0), 2);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ThemeListUpdater(WallpaperPackViewModel navControllerViewModel, int i) {
        this.kind = i;
        this.viewModel = navControllerViewModel;
    }
}
