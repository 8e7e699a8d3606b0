/*
 * Performs one write chosen by label, using the argument string and a receiver handed to create.
 * Labels 0 to 14 edit a PreferenceStore. Most store argument under one key. Label 0 bumps a click
 * counter only when the stored first-day date equals argument. Labels 9 and 10 set both wallpaper
 * paths and then clear the video wallpaper keys. Any other label becomes 15, which treats the
 * receiver as a SettingsProto and returns a copy without argument's entry.
 */
package unnamed

import java.util.Collections

class SaveStringLambda(
    val argument: String,
    completion: Continuation<Any?>?,
    val label: Int
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var result: Any? = null  // 协程的接收者（偏好存储或设置消息）

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // 0..14 以外的分支统一使用 15
        val lambda = SaveStringLambda(argument, completion, if (label in 0..14) label else 15)
        // The receiver arrives as create's value, so invokeSuspend casts result to the type its
        // branch needs.
        lambda.result = value
        return lambda
    }

    override fun invokeSuspend(o: Any?): Any? {
        // There is no suspension point, so this check only guards the initial value.
        ResultUtils.throwIfFailure(o)

        when (label) {
            0 -> (result as PreferenceStore).apply {
                if (this.get(DataStores.FIRST_DAY_DATE_KEY) == argument) {
                    // A missing counter counts as 0, so the first matching call stores 1.
                    this[DataStores.FIRST_DAY_FUNCTION_CLICK_NUM_KEY] =
                        (this[DataStores.FIRST_DAY_FUNCTION_CLICK_NUM_KEY] as Int? ?: 0) + 1
                }
            }
            1 -> (result as PreferenceStore).apply {
                this[DataStores.ARTICLES_KEY] = argument
            }
            2 -> (result as PreferenceStore).apply {
                this.save(SettingKey("album_config"), argument)
            }
            3 -> (result as PreferenceStore).apply {
                this[DataStores.SUB_CONFIGURE_KEY] = argument
            }
            4 -> (result as PreferenceStore).apply {
                this[DataStores.KEYWORD_JUMP_CONFIGURE_KEY] = argument
            }
            5 -> (result as PreferenceStore).apply {
                this[DataStores.HOLIDAY_CONFIGURE_KEY] = argument
            }
            6 -> (result as PreferenceStore).apply {
                this[DataStores.AD_FIRST_DAY_CONFIGURE_KEY] = argument
            }
            7 -> (result as PreferenceStore).apply {
                this[DataStores.AD_LOYAL_CONFIGURE_KEY] = argument
            }
            8 -> (result as PreferenceStore).apply {
                // Writes the same album_config key as label 2.
                this.save(SettingKey("album_config"), argument)
            }
            9, 10 -> (result as PreferenceStore).apply {
                this[DataStores.ACTIVE_WALLPAPER_FILE_PATH_KEY] = argument
                this[DataStores.WALLPAPERS_FILE_PATH_KEY] = argument
                // Runs only after both path keys have been written, and uses this same store.
                VideoWallpaperManager.removePreferenceKeys(this)
            }
            11 -> (result as PreferenceStore).apply {
                this[DataStores.ACTIVE_WALLPAPER_FILE_PATH_KEY] = argument
            }
            12 -> (result as PreferenceStore).apply {
                this[DataStores.RESOURCES_KEY] = argument
            }
            13 -> (result as PreferenceStore).apply {
                this[DataStores.DIY_BACKGROUND_RESOURCES_KEY] = argument
            }
            14 -> (result as PreferenceStore).apply {
                this[DataStores.USER_KEY] = argument
            }


            else -> {
                // 从设置消息的映射中移除该键并返回新消息
                val builder: ProtoBuilder = (result as SettingsProto).toBuilder() as SettingsProtoBuilder
                Collections.unmodifiableMap((builder.instance as SettingsProto).entryMap())
                // copyOnWrite runs before mutableEntryMap, so the removal edits the builder's own
                // copy rather than the received message.
                builder.copyOnWrite()
                (builder.instance as SettingsProto).mutableEntryMap().remove(argument)
                // Only this branch returns a value; labels 0 to 14 return Unit.
                return builder.build() as SettingsProto
            }


        }
        return Unit
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Always goes through create, so result is set to the receiver o before invokeSuspend
        // runs.
        return (create(o1 as Continuation<Any?>?, o) as SaveStringLambda).invokeSuspend(Unit)
    }
}
