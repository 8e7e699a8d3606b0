package com.dalsaren.worldroid.ui.diy

/** Fixed sizes of the DIY editor. */
object DiyDefaults {
    /** Height in dp of the sticker edit panel (the editor's StickerEdit panel), which the canvas zooms out to clear. */
    const val stickerEditHeight: Float = 152f
}
