/*
 * A single function object whose behaviour is picked by the integer fixed at construction. invoke
 * casts its argument to the type that branch expects, so a wrong type throws ClassCastException.
 * The branch then either returns a value or performs a side effect and returns Unit. Branches
 * cover table queries into lists, file filters, byte-to-hex formatting, draw steps, a slide
 * transition and native ad view inflation. Any number not matched, including negatives and values
 * above 28, runs the friend_info query.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.converts.CustomizeConverter
import java.io.File
import java.util.Arrays
import kotlin.jvm.functions.Function1

class ConverterDispatch(private val type: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        // Nothing reassigns this, so type 22 always returns true.
        var bool = true

        // Branches that only cast (0, 1, 6, 21, 24, 27) just check the argument type and then
        // return Unit.
        when (type) {
            0 -> {
                p1 as SizeBox
            }

            1 -> {
                val ev = p1 as StateEvent
            }

            2 -> {
                val dimen = p1 as Float
                return DensityUtils.convert(dimen).toString()
            }

            3 -> {
                val converter = p1 as CustomizeConverter
                val map = CustomizeConverter.handlers
                return converter.widget.pictureFrame
            }

            4 -> {
                val converter = p1 as CustomizeConverter
                val map = CustomizeConverter.handlers
                // A null bubblesConfig or isMute becomes "0"; otherwise the value's own string
                // form is returned.
                return (converter.widget.bubblesConfig?.isMute ?: 0).toString()
            }

            5 -> {
                val dimen = p1 as Map.Entry<String, Any?>
                // Arrays are expanded with Arrays.toString so their contents show: key "tags" with
                // arrayOf("a", "b") gives "tags : [a, b]". Primitive arrays such as IntArray are
                // not Array<*> and print as-is.
                fun Any?.showLog() =
                    "${dimen.key} : ${
                        if (this is Array<*>) {
                            Arrays.toString(this)
                        } else {
                            this
                        }
                    }"

                val value = dimen.value
                return value.showLog()
            }

            6 -> {
                val yt = p1 as Timeout
            }

            7 -> {
                val it = p1 as List<*>
                // The list needs at least two elements, an Int then a Float, or it throws. [3,
                // 0.5f] gives ConfigHolder3(3, 0.5f) with a lambda returning 2.
                return ConfigHolder3(it[0] as Int, it[1] as Float) { it.size }
            }

            8 -> {
                val sr = p1 as LayerDrawScope
                val dh = sr.drawScope
                // Content is drawn into a layer sized to the draw area. restore must come after
                // drawContent so the layer is composited with the content in it.
                val canvas = dh.drawContext.canvas()
                canvas.saveLayer(RectUtils.fromOffsetAndSize(0L, dh.size()), PaintUtils.newPaint())
                sr.drawContent()
                canvas.restore()
            }

            9 -> {
                // Reads every diy_filter row into ImageEntry objects, or an empty list if the
                // table is empty. columnIndexOrThrow fails if a column is missing, and finally
                // closes the statement on success or failure.
                val statement = (p1 as DbConnection).prepare("SELECT * FROM diy_filter")
                try {
                    val idIndex = StatementUtils.columnIndexOrThrow(statement, "id")
                    val resourceIdIndex = StatementUtils.columnIndexOrThrow(statement, "resource_id")
                    val downloadPathIndex = StatementUtils.columnIndexOrThrow(statement, "download_path")
                    val storagePathIndex = StatementUtils.columnIndexOrThrow(statement, "storage_path")
                    val sb = ArrayList<ImageEntry>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val resourceId = statement.getLong(resourceIdIndex)
                        val downloadPath = statement.getText(downloadPathIndex)
                        val storagePath = statement.getText(storagePathIndex)
                        // Constructor order is id, downloadPath, resourceId, storagePath, which is
                        // not the order the columns are read.
                        sb.add(ImageEntry(id, downloadPath, resourceId, storagePath))
                    }
                    return sb
                } finally {
                    statement.close()
                }
            }

            10 -> {
                val dp = p1 as File
                // True only for a regular file named exactly filter.json; directories are
                // rejected.
                return dp.isFile && dp.name == "filter.json"
            }

            11 -> {
                val ix = p1 as File
                // Types 11, 12 and 14 behave the same: any path containing __MACOSX anywhere is
                // rejected, so "a/__MACOSX/b.png" gives false.
                return !ix.path.contains("__MACOSX")
            }

            12 -> {
                val ix = p1 as File
                return !ix.path.contains("__MACOSX")
            }

            13 -> {
                val it = p1 as File
                // The extension match ignores case, so "A.PNG" passes, while a directory never
                // does.
                return it.isFile && FileExtensions.extensionOf(it).equals("png", true)
            }

            14 -> {
                val ix = p1 as File
                return !ix.path.contains("__MACOSX")
            }

            15 -> {
                // Same pattern as type 9, against diy_res, building VideoEntry objects.
                val statement = (p1 as DbConnection).prepare("SELECT * FROM diy_res")
                try {
                    val idIndex = StatementUtils.columnIndexOrThrow(statement, "id")
                    val resourceIdIndex = StatementUtils.columnIndexOrThrow(statement, "resource_id")
                    val downloadPathIndex = StatementUtils.columnIndexOrThrow(statement, "download_path")
                    val storagePathIndex = StatementUtils.columnIndexOrThrow(statement, "storage_path")
                    val sb = ArrayList<VideoEntry>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val resourceId = statement.getLong(resourceIdIndex)
                        val downloadPath = statement.getText(downloadPathIndex)
                        val storagePath = statement.getText(storagePathIndex)
                        sb.add(VideoEntry(id, downloadPath, resourceId, storagePath))
                    }
                    return sb
                } finally {
                    statement.close()
                }
            }

            16 -> {
                val drawScope = p1 as DrawScope
                val color = ColorHolder.defaultColor
                // The stroke width is 1 dp converted to pixels for the current density.
                drawScope.drawRoundRect(color = color, style = StrokeStyle(width = drawScope.toPx(1f)))
            }

            // Types 17 and 18 both just deactivate the toggle.
            17 -> {
                (p1 as ToggleState).setActive(false)
            }

            18 -> {
                (p1 as ToggleState).setActive(false)
            }

            19 -> {
                val fr = p1 as SpanScope
                return AlphaBlendBrush(PermissionDialogs.requirePositiveSpan(3))
            }

            20 -> {
                val lm = p1 as ContentTransitionScope
                val easing = EasingCurves.standard
                // Enter and exit use identical tween settings and the same SlideOffset, so both
                // directions animate alike.
                val transform = TransitionUtils.combine(
                    SlideTransitions.slideIn(
                        Animator2.tween(
                            150,
                            2,
                            easing
                        ),
                        SlideOffset(9)
                    ),
                    SlideTransitions.slideOut(
                        Animator2.tween(
                            150,
                            2,
                            easing
                        ),
                        SlideOffset(9)
                    )
                )
                transform.sizeTransform = null
                return transform
            }

            21 -> {
                p1 as Timeout
            }

            22 -> {
                p1 as ItemState
                return bool
            }

            // Delegates to SelectedRingDraw, passing the same type number.
            23 -> return SelectedRingDraw(type).invoke(p1)

            24 -> {
                p1 as LayoutPlacement
            }

            // Types 25 and 26 give two lowercase hex digits per byte. Java's Formatter treats a
            // negative Byte as unsigned, so 10 gives "0a" and -1 gives "ff".
            25 -> return String.format("%02x", p1 as Byte)
            26 -> return String.format("%02x", p1 as Byte)
            27 -> {
                p1 as Long
            }
            28 -> {
                val ct = p1 as Context
                // Inflating with a null root and no attach returns an unparented view. Each child
                // is registered on the NativeAdView so the ads library can bind ad assets to it,
                // and the media is scaled with FIT_CENTER.
                val activity = LayoutInflater.from(ct).inflate(R.layout.view_feed_native_ad, null, false) as NativeAdView
                activity.mediaView = activity.findViewById(R.id.feed_native_media)
                activity.adChoicesView = activity.findViewById(R.id.feed_native_ad_choices)
                activity.iconView = activity.findViewById(R.id.feed_native_icon)
                activity.headlineView = activity.findViewById(R.id.feed_native_headline)
                activity.bodyView = activity.findViewById(R.id.feed_native_body)
                activity.callToActionView = activity.findViewById(R.id.feed_native_cta)
                activity.mediaView?.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                return activity
            }
            else -> {
                // Lists friend_info rows, most recently added first. Nullable columns are checked
                // with isNull before reading, while identity_code is read directly.
                val statement = (p1 as DbConnection).prepare("SELECT * FROM friend_info ORDER BY friend_add_time DESC")
                try {
                    val userIdIndex = StatementUtils.columnIndexOrThrow(statement, "userId")
                    val identityCodeIndex = StatementUtils.columnIndexOrThrow(statement, "identity_code")
                    val nickNameIndex = StatementUtils.columnIndexOrThrow(statement, "nickname")
                    val avatarIndex = StatementUtils.columnIndexOrThrow(statement, "avatar")
                    val friendAddTimeIndex = StatementUtils.columnIndexOrThrow(statement, "friend_add_time")
                    val lastChatTimeIndex = StatementUtils.columnIndexOrThrow(statement, "last_chat_time")
                    val avatarLocalPathIndex = StatementUtils.columnIndexOrThrow(statement, "avatar_local_path")
                    val sb = ArrayList<FriendInfoResource>()
                    while (statement.step()) {
                        // The stored long is narrowed to Int, keeping only its low 32 bits.
                        val userId = statement.getLong(userIdIndex).toInt()
                        val identityCode = statement.getText(identityCodeIndex)
                        val nickName = if (statement.isNull(nickNameIndex)) null else statement.getText(nickNameIndex)
                        val avatar = if (statement.isNull(avatarIndex)) null else statement.getText(avatarIndex)
                        val friendAddTime = if (statement.isNull(friendAddTimeIndex)) null else statement.getLong(friendAddTimeIndex)
                        val lastChatTime = if (statement.isNull(lastChatTimeIndex)) null else statement.getLong(lastChatTimeIndex)
                        val avatarLocalPath = if (statement.isNull(avatarLocalPathIndex)) null else statement.getText(avatarLocalPathIndex)
                        sb.add(
                            FriendInfoResource(
                                userId,
                                identityCode,
                                nickName,
                                avatar,
                                friendAddTime,
                                lastChatTime,
                                avatarLocalPath
                            )
                        )
                    }
                    return sb
                } finally {
                    statement.close()
                }
            }
        }
        // Branches that did not return a value end here with Unit.
        return Unit
    }
}
