/*
 * Renders one section of a list held in itemsState. q casts its four arguments, checks the section
 * index against the current list, and emits one of four contents: an empty state, a placeholder
 * while sections are not filled, a SectionAction placeholder when all are filled, or a scrolling
 * list passed to dbb.e. Each fp.i0 call with a constant key is matched by fp.r(false) before its
 * branch ends. Both lambdas are read back with fp.T and replaced through fp.s0 only when an input
 * check reports true or the slot still equals f91.a.
 */
package unnamed

import androidx.navigation.NavHostController

class ItemListRenderer(
    val model: FilterTabsViewModel,
    val callbacks: NavHostController,
    val theme: ho1,
    val listener: ConfigHolder3,
    val compact: Boolean,
    val itemsState: ey5,
) : rm3 {

    /**
     * Returns Unit on every path; the Any? return type comes from the rm3 signature.
     */
    override fun q(
        item: Any?,
        index: Any?,
        composer: Any?,
        rows: Any?,
    ): Any? {
        // A null or differently typed argument makes these casts throw before anything is emitted.
        val moduleIndex = item as ge6
        val sectionIndex = index as Int
        val rowGroup = composer as g91
        val rowCount = rows as Int
        // Negative indices and indices at or past the list size fall through to the empty state at
        // the bottom.
        if (sectionIndex >= 0 && sectionIndex < (this.itemsState.value as List<*>).size) {
            val fp = rowGroup as fp3
            fp.i0(-1642411788)
            val sectionItem = (this.itemsState.value as List<*>)[sectionIndex] as SectionEntry
            val mediaItems = sectionItem.resources
            // Only CatalogSection entries are kept for the status checks, while the emptiness test
            // and the list content use the unfiltered resources.
            val mediaList = mediaItems.filterIsInstance<CatalogSection>()
            // Emptiness is tested on all resources, so a section whose resources hold no
            // CatalogSection reaches the status checks with an empty mediaList.
            if (mediaItems.isEmpty()) {
                fp.i0(-1642438169)
                WifiCardComposables.emptyState(fp, nw7.c)
                fp.r(false)
            } else if (SectionStatus.isNotFilled(mediaList)) {
                fp.i0(-1642316897)
                CatalogScreenKt.placeholderContent(nw7.c, false, fp, 54, 0)
                fp.r(false)
            } else {
                val filledAll = SectionStatus.isFilledAll(mediaList)
                val model = this.model
                val empty = f91.a
                if (filledAll) {
                    fp.i0(-1642096115)
                    val modifier = nw7.c
                    // Because `or` does not short-circuit, both fp.i calls run on every pass. The
                    // SectionAction is rebuilt only when one of them returns true or the slot
                    // still equals f91.a.
                    val invalid = fp.i(model) or fp.i(sectionItem)
                    var action = fp.T()
                    if (invalid || action === empty) {
                        action = SectionAction(model, sectionItem)
                        fp.s0(action)
                    }
                    ActionPlaceholder.render(6, fp, modifier, action as Function0<Unit>)
                    fp.r(false)
                } else {
                    fp.i0(-1641689426)
                    // Exact string comparison, so any other spelling or case counts as not couple.
                    val isCouple = sectionItem.type == "couple"
                    // True when at least one CatalogSection is playable; false for an empty
                    // mediaList.
                    val hasPlayableContent = mediaList.any { SectionStatus.isPlayable(it) }
                    val modifier = nw7.c
                    val listState = model.sectionListState(sectionIndex)
                    val contentPadding = eo.e(0.0f, 12.0f, 1)
                    val itemSpacer = dr(12.0f, true, hq2(25))
                    // Every check in this chain uses non-short-circuit `or`, so all fp.h, fp.i and
                    // fp.g calls run in this order on each pass. Reordering them or switching to
                    // `||` changes which calls are made.
                    val changed1 = fp.h(isCouple) or fp.i(sectionItem)
                    val callbacks = this.callbacks
                    val changed2 = changed1 or fp.i(callbacks) or fp.i(model) or fp.i(mediaItems)
                    // Worked cases for the index term below. A rowCount of 0x20 gives (0x20 and
                    // 0x30) == 32, so it counts as changed without calling fp.e. A rowCount of
                    // 0x30 passes neither test. A rowCount of 0 or 0x40 gives a xor result of 48
                    // or 112, both above 32, so fp.e(sectionIndex) decides.
                    val theme = this.theme
                    // The index counts as changed when the caller's flags say so or the composer reports a new value
                    val changed3 = changed2 or fp.i(theme) or
                        (((rowCount and 0x70) xor 0x30) > 32 && fp.e(sectionIndex) || (rowCount and 0x30) == 32)
                    val listener = this.listener
                    val changed4 = changed3 or fp.g(listener) or fp.h(hasPlayableContent)
                    val compact = this.compact
                    val changed5 = changed4 or fp.h(compact)
                    // When nothing changed, the stored SectionListContent is reused with the ten
                    // values it captured earlier.
                    var mediaItemContent = fp.T()
                    if (changed5 || mediaItemContent === empty) {
                        mediaItemContent = SectionListContent(
                            isCouple,
                            sectionItem,
                            mediaItems,
                            hasPlayableContent,
                            callbacks,
                            model,
                            theme,
                            sectionIndex,
                            listener,
                            compact,
                        )
                        fp.s0(mediaItemContent)
                    }
                    // The cached content goes in as a one-argument function; the other arguments
                    // are passed unchanged on every call.
                    dbb.e(
                        modifier,
                        listState,
                        contentPadding,
                        itemSpacer,
                        null,
                        null,
                        false,
                        null,
                        mediaItemContent as Function1<Any?, Unit>,
                        fp,
                        24966,
                        488,
                    )
                    fp.r(false)
                }
            }
            // Matches the outer fp.i0(-1642411788) after whichever of the three branches ran.
            fp.r(false)
            return Unit
        }
        // Out-of-range index: shows the same empty state as an empty section, but under its own
        // key.
        val fp = rowGroup as fp3
        fp.i0(-1642717169)
        WifiCardComposables.emptyState(fp, nw7.c)
        fp.r(false)
        return Unit
    }
}
