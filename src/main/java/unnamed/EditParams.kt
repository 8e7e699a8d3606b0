/*
 * Holds the settings handed to a resource edit as one immutable value; callers may omit the
 * defaulted fields, and the data class derives equality and copy over all fourteen fields.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType

data class EditParams(
    val localResourceId: String,
    val resourceId: String,
    val resourceName: String,
    val filePath: String,
    val sizeType: String?,
    val replaceImagesType: Boolean,
    val defaultIndex: Int = 0,
    val saveName: String?=null,
    val pay: Boolean,
    val superscript: Int,
    val androidAdLock: Boolean?=null,
    val resourceLockType: ResourceLockType?,
    val sourceCategoryId:Long?=null,
    val thumbnail : String?=null
)
