package unnamed

/**
 * Kind of a widget template, as its config.json names it ("widgetType") and as the saved widget
 * and app_widget_entity rows store it; a name that is no constant is taken as unknown.
 */
enum class WidgetType {
    unknown,
    pictures,
    replacableImages,
    randomImage,
    album,
    albums,
    carouselAlbum,
    islandLike,
    bubbles,
    multiDesktopAudio,
    desktopPet,
    pixelClock,
    dualClock,
    flipClock,
    alarmClock,
    holiday,
    countdown,
    todo,
    todoList,
    chum,
    chatPicture,
}
