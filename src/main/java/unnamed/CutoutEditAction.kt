package unnamed

/** The cutout editor's "paint by hand" button (moved out of the ActionDispatcher grab-bag: its case 12). */
class CutoutEditAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        run {
                val maskView = first as MaskPaintView
                val isEditMode = second as MutableState<Any?>
                val paintMode = third as MutableState<Any?>
                isEditMode.setValue(true)
                paintMode.setValue(false)
                maskView.setEditEnable(true)
                return Unit
        }
    }
}
