package local

/**
 * A widget stored on this device, as the editor opens it: its id and name, cover and background,
 * the folders of its widget models, its number among the saved widgets and whether it is a paid one.
 */
data class LocalDetail(
    val id: String?,
    val name: String?,
    val cover: String?,
    val background: String?,
    val widgets: List<String>,
    val number: Int,
    val isPremium: Boolean?,
)
