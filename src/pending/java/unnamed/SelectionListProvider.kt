/*
 * Provides category tabs for variant 0 only: one item built from the source, flagged true for
 * Multi and false for Single. Any other selection or variant yields none.
 */
package unnamed

class SelectionListProvider(
	owner: ListOwner,
	context: ListContext,
	private val variant: Int
) : ListProviderBase(owner, context) {

	override fun helpCategory(): List<ClassificationTabItem> {
		when (variant) {
			0 -> {
				// The cast throws unless source is a SelectionItem.
				val selectionItem = this.source as SelectionItem
				return when (selectionItem.selection) {
					ItemSelection.Single -> {
						listOf(ImageExporter.buildItem(selectionItem, false))
					}
					ItemSelection.Multi -> {
						listOf(ImageExporter.buildItem(selectionItem, true))
					}
					else -> {
						emptyList()
					}
				}
			}
			else -> {
				return emptyList()
			}
		}
	}
}
