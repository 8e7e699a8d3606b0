package editor

/** What the DIY wallpaper editor is doing: nothing yet, adding a sticker, or editing a placed one. */
enum class EditorMode {
    INIT,
    ADD_STICKER,
    EDIT_STICKER,
}
