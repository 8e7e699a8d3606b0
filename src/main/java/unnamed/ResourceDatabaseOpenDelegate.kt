/*
 * Gives the resource database's open delegate its schema: version 13 and the fifteen CREATE TABLE
 * statements of SCHEMA, spread as the vararg of SchemaOpenDelegate's constructor. Every statement
 * uses IF NOT EXISTS, so running it where the table already exists changes nothing.
 */
package unnamed

import androidx.room.RoomDatabase

/** Schema of the resource database (db.resource.ResourceDatabase, version 13): its fifteen tables. */
class ResourceDatabaseOpenDelegate(database: RoomDatabase) : SchemaOpenDelegate(database, 13, *SCHEMA) {
    /**
     * The schema lives in the companion, so SCHEMA is built once, when the class is initialised,
     * and is ready before any constructor call hands it to the superclass.
     */
    companion object {
        /**
         * Builds the statement shared by nine of the tables: a text id as primary key, a required
         * resource_id integer, and required download and storage paths; for example
         * resourceTable("diy_res") creates `diy_res` with those four columns.
         */
        private fun resourceTable(name: String) =
            "CREATE TABLE IF NOT EXISTS `$name` (`id` TEXT NOT NULL, `resource_id` INTEGER NOT NULL, `download_path` TEXT NOT NULL, `storage_path` TEXT NOT NULL, PRIMARY KEY(`id`))"

        @JvmField
        val SCHEMA: Array<String> = arrayOf(
            resourceTable("widget_resource"),
            resourceTable("lottie_resource"),
            resourceTable("wallpaper_resource"),
            "CREATE TABLE IF NOT EXISTS `saved_widget_entity` (`id` TEXT NOT NULL, `localResourceId` TEXT, `resourceId` TEXT, `resourceName` TEXT, `downloadPath` TEXT NOT NULL, `sizeType` TEXT, `template` INTEGER NOT NULL, `modelFilePath` TEXT NOT NULL, `customize` TEXT, `order` INTEGER, `createDate` INTEGER, `updateDate` INTEGER, `pay` INTEGER, `superscript` INTEGER, `resourceLockType` TEXT, `widgetType` TEXT, `refreshType` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `app_widget_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appWidgetId` INTEGER, `saveWidgetId` TEXT, `sizeType` TEXT, `createDate` INTEGER, `refreshType` TEXT, `albumConfig` TEXT, `widgetType` TEXT)",
            resourceTable("diy_res"),
            resourceTable("diy_filter"),
            "CREATE TABLE IF NOT EXISTS `friend_info` (`userId` INTEGER NOT NULL, `identity_code` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, `friend_add_time` INTEGER, `last_chat_time` INTEGER, `avatar_local_path` TEXT, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `message_entity` (`message_id` INTEGER NOT NULL, `from_user_id` INTEGER NOT NULL, `to_user_id` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `content` TEXT NOT NULL, `send_time` INTEGER NOT NULL, `image_local_path` TEXT, PRIMARY KEY(`message_id`))",
            "CREATE TABLE IF NOT EXISTS `todo_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_key` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `editable` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `todo_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `category_key` TEXT NOT NULL, `completed` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `complete_time` INTEGER)",
            resourceTable("theme_material_resource"),
            resourceTable("theme_wallpaper_resource"),
            resourceTable("theme_icon_resource"),
            resourceTable("control_center_resource"),
        )
    }
}
