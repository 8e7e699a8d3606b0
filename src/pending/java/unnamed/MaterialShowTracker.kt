/*
 * When enabled, suspends on firstMatchingSuspending over the owner's selected widget reader and
 * then logs a material-show event for the widget screen. The lock segment, resource id and
 * thumbnail come from lockInfo where it is present.
 */
package unnamed

class MaterialShowTracker(val enabled: Boolean,
    val owner: WidgetEditViewModel,
    val lockInfo: FlagsPropertyReference2?,
    val materialId: String,
    val ownerId: Long?) {
    suspend fun track() {
        if (!enabled) return
        WidgetRenderUtils2.firstMatchingSuspending(owner.selectedWidgetReader, DelayAction(2, null, 9))
       AnalyticsEventLogger.logEvent(
            "f000_material_show",
            "widget",
            lockInfo?.dialogManager?.let {
                // Without an explicit lock type, derive it from the lock fields
                AnalyticsEventLogger.toSegmentName(
                    it.resourceLockType ?: LockTypeResolver.resolve(it.lockStatus, it.lockCategory, it.lockLevel)
                )
            },
            lockInfo?.dialogManager?.resourceId ?: owner.sourceUrl,
            materialId,
            lockInfo?.dialogManager?.thumbnail?.takeUnless { it.isBlank() },
            ownerId,
        )
    }
}
