/*
 * Fixes List<WidgetStickerState> as TypeCapture's type argument in a concrete subclass, where the
 * type argument survives erasure.
 */
package unnamed

import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState

class WidgetStickerListType : TypeCapture<List<WidgetStickerState>>() {
}
