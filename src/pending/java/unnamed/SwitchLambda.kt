/*
 * Bundles many small callbacks into one function object: the constructor's kind picks a branch of
 * invoke, and firstArg and secondArg carry that branch's inputs, which it casts to the types it
 * expects. The branches update UI state, log ad loads, copy or share a user's identity code, write
 * preferences, enqueue background work, switch home tabs, merge peer settings for a multiplexed
 * connection, decode animated images and build list and grid item providers. Most branches return
 * Unit, and a few return a computed value. Kind 25 schedules a new instance with kind 26, so the
 * settings listener runs from a queue. If a kind gets arguments of the wrong types, its first cast
 * throws ClassCastException.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity
import com.dalsaren.worldroid.work.PlayAudioWorker
import java.io.File
import java.io.IOException

class SwitchLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : () -> Any? {
    /**
     * The only state is the three constructor values, so repeated calls redo the same work against
     * whatever the arguments hold at that moment.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val controller = firstArg as ContentController
                val context = secondArg as Context
                // The loading cell is set to false before the toast, so anything that observes it
                // leaves the loading state even though the load failed.
                val string = context.getString(R.string.home_networkfailure_tips)
                (controller.loadingState as MutableCell).value = false
                ToastCenter.shared.show(string)
                return Unit
            }
            1 -> {
                val uri = secondArg.let { firstArg as String }
                val deleted = secondArg as MutableCell
                // If the parsed URI has no path, no file is touched. The boolean from File.delete
                // is ignored, so a missing file is not an error.
                Uri.parse(uri).path?.let { path ->
                    File(path).delete()
                }
                // The cell is set to true in every case, even when there was no path or the delete
                // returned false.
                deleted.value = true
                return Unit
            }
            2 -> {
                val callback = firstArg as (WidgetSizeType) -> Any?
                val size = secondArg as WidgetSizeType
                callback.invoke(size)
                return Unit
            }
            3 -> {
                val mapper = firstArg as PositionMapper
                // The bounds supplier is called again on each invoke, so the packed position
                // always reflects the bounds as they are now.
                val boundsProvider = secondArg as () -> Any?
                val mapped = mapper.map(boundsProvider.invoke() as Bounds)
                // The mapped position is packed into a single value by AlbumPlacer and wrapped, so
                // callers receive one object instead of separate coordinates.
                return PackedPosition(AlbumPlacer.packPosition(mapped))
            }
            4 -> {
                val callbacks = firstArg as ReleaseCallbacks
                val releaser = secondArg as AdResourceReleaser
                // This branch only forwards the releaser to the stored onRelease callback. The
                // release work itself lives in that callback.
                callbacks.onRelease.invoke(releaser)
                return Unit
            }
            5 -> {
                val viewModel = firstArg as ChargingViewModel
                val host = secondArg as AdHost
                val state = viewModel.adUiState
                // The ad state becomes loaded by copying the current value with isLoaded = true,
                // so its other fields keep their values. The cast requires the state to hold a
                // ChargingAdUiState.
                state.updateState(null, (state.value as ChargingAdUiState).copy(isLoaded = true))
                // Logs the load under the tag "diycharging_jili" with three callbacks built on the
                // same view model. The callbacks differ only by the numbers 5, 6 and 7.
                AnalyticsHolder.logLoadEvent(
                    "diycharging_jili",
                    host,
                    ChargingAdCallback(viewModel, 5),
                    ChargingAdCallback(viewModel, 6),
                    ChargingAdCallback(viewModel, 7),
                )
                return Unit
            }
            6 -> {
                // The integer cell is set to -1 first, and then onResult is called with two nulls.
                // Anything that reads the cell from inside that callback already sees -1.
                val callbacks = firstArg as PlaybackCallbacks
                (secondArg as IntCell).intValue = -1
                (callbacks.onResult as (Any?, Any?) -> Any?).invoke(null, null)
                return Unit
            }
            7 -> {
                val callback = firstArg as (Any?) -> Any?
                val selection = secondArg as MutableCell
                // Only the start of the selected range is passed on. The cast fails if the cell
                // holds anything other than a RangeSelection.
                callback.invoke((selection.value as RangeSelection).range.start)
                return Unit
            }
            8 -> {
                val viewModel = firstArg as DiyEditorViewModel
                // The flag cell is cleared before either timestamp changes.
                StateSetters.setBoolean(secondArg as MutableCell, false)
                // Both timestamps are reset to -1 together, so neither one keeps a value from an
                // earlier range.
                viewModel.endTimestamp = -1L
                viewModel.startTimestamp = -1L
                return Unit
            }
            9 -> {
                val info = firstArg as DiySaveInfo
                val viewModel = secondArg as DiyEditorViewModel
                val type = SavedResultType.DIY
                val id = info.id.toString()
                // The image string is read before the view model's copies are cleared. The
                // returned params keep it, while the view model no longer holds the image or the
                // bitmap.
                val bitmapStr = viewModel.savedImage
                viewModel.savedImage = null
                viewModel.savedBitmap = null
                // The cover is null whenever coverUri is null, and SaveCompleteParams receives it
                // in that form.
                val cover = viewModel.coverUri?.toString()
                return SaveCompleteParams(
                    type = type,
                    imageBase64 = bitmapStr,
                    cover = cover,
                    isUpdate = info.isUpdate,
                    id = id,
                )
            }
            10 -> {
                val state = firstArg as CarouselState
                val entries = secondArg as List<ListEntry>
                val items = state.layoutInfo().visibleItems as List<VisibleItem>
                // The result is 0 in three cases: no item is visible, no item is chosen, or the
                // chosen entry is missing or not an IntEntry.
                val value2 =
                    if (items.isNotEmpty()) {
                        // Pick the visible item whose center is closest to the viewport center.
                        val center = (state.layoutInfo().viewportStart + state.layoutInfo().viewportEnd) / 2
                        // Example: a viewport from 0 to 1000 gives a center of 500. An item at
                        // offset 300 with size 200 scores |100+300-500| = 100, and one at offset
                        // 450 with size 200 scores |100+450-500| = 50, so the second item wins. On
                        // a tie, minByOrNull keeps the first item in list order.
                        val item: VisibleItem? =
                            items.minByOrNull { viewRect ->
                                Math.abs(viewRect.size / 2 + viewRect.offset - center)
                            }
                        // getOrNull guards against an index past the end of entries, and the safe
                        // cast falls back to 0 for any entry that is not an IntEntry.
                        if (item != null) {
                            (entries.getOrNull(item.index) as? IntEntry)?.value ?: 0
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                return value2
            }
            11 -> {
                val viewModel = firstArg as WidgetAdViewModel
                val host = secondArg as AdHost
                val state = viewModel.adUiState
                // Follows the same flow as kind 5, but with the widget ad state, the tag
                // "widget_jili" and callback numbers 6, 7 and 8.
                state.updateState(null, (state.value as WidgetAdUiState).copy(isLoaded = true))
                AnalyticsHolder.logLoadEvent(
                    "widget_jili",
                    host,
                    WidgetAdCallback(viewModel, 6),
                    WidgetAdCallback(viewModel, 7),
                    WidgetAdCallback(viewModel, 8),
                )
                return Unit
            }
            12 -> {
                val manager = firstArg as SubscriptionManager
                // The subscriber is unregistered from the controller first and then removed from
                // the map. Removing a key the map does not hold leaves the map unchanged.
                val subscriber = secondArg as Subscriber
                (manager.controller as ContentController).unregister(subscriber)
                (manager.subscriptions as LinkedHashMap<Any?, Any?>).remove(subscriber)
                return Unit
            }
            // Converts the source with the default options and stores the result in the shared
            // reference, replacing whatever it held before.
            13 -> {
                (firstArg as ValueRef).value = Converters.convert(secondArg as SourceData, ConvertOptions.DEFAULT)
                return Unit
            }
            14 -> {
                val viewModel = firstArg as FriendSearchViewModel
                // The text is trimmed, so input made only of spaces starts no search. The trimmed
                // name is what the task receives.
                val name = ((secondArg as IntStateHolder).value as String).trim()
                if (name.isNotEmpty()) {
                    // isSearching is set to true before the launch, so the flag is already set
                    // when the background task starts.
                    viewModel.isSearching.updateState(null, true)
                    CoroutineLaunch.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        CoroutineDispatchers.BACKGROUND,
                        null,
                        FriendSearchTask(name, viewModel, null),
                        2,
                    )
                }
                return Unit
            }
            15 -> {
                val callback = firstArg as (FriendInfo) -> Any?
                val friend = secondArg as FriendInfo
                callback.invoke(friend)
                return Unit
            }
            16 -> {
                val holder = firstArg as IntStateHolder
                val clipboard = secondArg as AppClipboard
                // If no user info is loaded, nothing is copied and no toast is shown.
                val info = holder.value as UserInfo?
                if (info != null) {
                    val identityCode = info.identityCode
                    var sequence: CharSequence = identityCode
                    // Missing span styles count as an empty list, and in that case the plain
                    // identity code is copied without annotations.
                    val spanStyles: List<*> = (StyledText(identityCode).spanStyles as List<*>?) ?: emptyList<Any?>()
                    val manager = (clipboard as PlatformClipboard).clipboardManager()
                    if (spanStyles.isNotEmpty()) {
                        // Each span style is serialized into a parcel and attached as a Base64 annotation.
                        val spannable = SpannableString(sequence)
                        val encoder = SpanEncoder()
                        encoder.parcel = Parcel.obtain()
                        val size = spanStyles.size
                        // At the start of each loop turn, the previous parcel is recycled and a
                        // new one obtained. Each annotation therefore holds only the bytes of its
                        // own span.
                        for (i in 0 until size) {
                            val range = spanStyles[i] as StyledRange
                            val style = range.item as TextSpanStyle
                            val start = range.start
                            val end = range.end
                            (encoder.parcel as Parcel).recycle()
                            encoder.parcel = Parcel.obtain()
                            val background = style.background
                            val letterSpacing = style.letterSpacing
                            val fontSize = style.fontSize
                            // Each attribute is written only when it is set: a tag byte from 1 to
                            // 12 comes first, then that attribute's value. Unspecified colors,
                            // unspecified text units and null attributes add no bytes, so a reader
                            // must read the tags in this same order and with these widths.
                            if (!PackedLongs.areEqual(style.foreground.color(), ColorValues.UNSPECIFIED)) {
                                encoder.encodeByte(1)
                                encoder.encodeColor(style.foreground.color())
                            }
                            if (!TextUnitValues.areEqual(fontSize, TextUnitValues.UNSPECIFIED)) {
                                encoder.encodeByte(2)
                                encoder.encodeTextUnit(fontSize)
                            }
                            val fontWeight = style.fontWeight
                            if (fontWeight != null) {
                                encoder.encodeByte(3)
                                (encoder.parcel as Parcel).writeInt(fontWeight.weight)
                            }
                            val fontStyle = style.fontStyle
                            if (fontStyle != null) {
                                encoder.encodeByte(4)
                                // The font style is written as the byte 1 when style equals 1, and
                                // as 0 for any other value.
                                encoder.encodeByte((if (fontStyle.style == 1) 1 else 0).toByte())
                            }
                            val fontSynthesis = style.fontSynthesis
                            if (fontSynthesis != null) {
                                encoder.encodeByte(5)
                                // Synthesis flags 0, 65535, 1 and 2 become the bytes 0, 1, 2 and
                                // 3. Any other flag value is written as 0, which cannot be told
                                // apart from flags 0.
                                encoder.encodeByte(
                                    when (fontSynthesis.flags) {
                                        0 -> 0
                                        65535 -> 1
                                        1 -> 2
                                        2 -> 3
                                        else -> 0
                                    }.toByte(),
                                )
                            }
                            val fontFeatureSettings = style.fontFeatureSettings
                            if (fontFeatureSettings != null) {
                                encoder.encodeByte(6)
                                (encoder.parcel as Parcel).writeString(fontFeatureSettings)
                            }
                            if (!TextUnitValues.areEqual(letterSpacing, TextUnitValues.UNSPECIFIED)) {
                                encoder.encodeByte(7)
                                encoder.encodeTextUnit(letterSpacing)
                            }
                            val baselineShift = style.baselineShift
                            if (baselineShift != null) {
                                encoder.encodeByte(8)
                                encoder.encodeFloat(baselineShift.multiplier)
                            }
                            val geometricTransform = style.geometricTransform
                            if (geometricTransform != null) {
                                encoder.encodeByte(9)
                                encoder.encodeFloat(geometricTransform.scaleX)
                                encoder.encodeFloat(geometricTransform.skewX)
                            }
                            if (!PackedLongs.areEqual(background, ColorValues.UNSPECIFIED)) {
                                encoder.encodeByte(10)
                                encoder.encodeColor(background)
                            }
                            val decoration = style.decoration
                            if (decoration != null) {
                                encoder.encodeByte(11)
                                (encoder.parcel as Parcel).writeInt(decoration.mask)
                            }
                            val shadow = style.shadow
                            if (shadow != null) {
                                encoder.encodeByte(12)
                                encoder.encodeColor(shadow.color)
                                // The offset long holds two float bit patterns. The high 32 bits
                                // are written first and the low 32 bits second, each turned back
                                // into a float with intBitsToFloat.
                                val offset = shadow.offset
                                encoder.encodeFloat(java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
                                encoder.encodeFloat(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()))
                                encoder.encodeFloat(shadow.blurRadius)
                            }
                            // The marshalled parcel bytes are Base64 encoded so they fit in a
                            // string annotation value. The annotation key names the span type that
                            // the value encodes.
                            val encoded = Base64.encodeToString((encoder.parcel as Parcel).marshall(), 0)
                            // The annotation spans the same start and end as the style range, so
                            // each style stays tied to its characters in the copied text.
                            spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33)
                        }
                        sequence = spannable
                    }
                    // The clip carries the annotated spannable when styles exist and the raw
                    // identity code otherwise. A toast confirms the copy in both cases.
                    manager.setPrimaryClip(ClipData.newPlainText("plain text", sequence))
                    CoroutineUtils.showToast(R.string.copied)
                }
                return Unit
            }
            17 -> {
                val holder = firstArg as IntStateHolder
                val context = secondArg as Context
                val info = holder.value as UserInfo?
                if (info != null) {
                    // Builds a text/plain send intent whose text is the share hint formatted with
                    // the identity code. It is wrapped in a chooser titled with the share string,
                    // and nothing is sent when no user info is loaded.
                    val shareIntent =
                        Intent().apply {
                            setAction(Intent.ACTION_SEND)
                            putExtra(
                                Intent.EXTRA_TEXT,
                                context.getString(R.string.share_pairing_code_hint, info.identityCode),
                            )
                            setType("text/plain")
                        }
                    val chooser = Intent.createChooser(shareIntent, context.getString(R.string.share))
                    context.startActivity(chooser)
                }
                return Unit
            }
            18 -> {
                val viewModel = firstArg as PairingCodeViewModel
                val name = ((secondArg as IntStateHolder).value as String).trim()
                // Follows the same flow as kind 14, but with isSubmitting and the pairing submit
                // task, so a blank code submits nothing.
                if (name.isNotEmpty()) {
                    viewModel.isSubmitting.updateState(null, true)
                    CoroutineLaunch.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        CoroutineDispatchers.BACKGROUND,
                        null,
                        PairingSubmitTask(name, viewModel, null, 1),
                        2,
                    )
                }
                return Unit
            }
            19 -> {
                val tracker = firstArg as AppStartTracker
                val record = (secondArg as AppStartEvent).record
                // runCatching catches any exception from editing or committing and drops it. A
                // failed write never reaches the caller and leaves the earlier values in place.
                runCatching {
                    val editor =
                        (tracker.preferences as SharedPreferences).edit()
                            .putString("last_app_start_date", record.date)
                    editor.putLong("last_app_start_version_code", record.versionCode.toLong())
                    // commit writes synchronously, so the date and the version code are saved in
                    // one edit before this branch returns.
                    editor.commit()
                }
                return Unit
            }
            20 -> {
                val navigator = firstArg as PageNavigator
                val target = secondArg as NavTarget
                navigator.open(target.route, target.arguments, target.options, true)
                return Unit
            }
            21 -> {
                val entity = firstArg as ContainerPlaceEntity
                val context = secondArg as Context
                // Returns without scheduling any work when the entity has no audio replacement
                // data.
                val widgetComponent = entity.audioReplaceData ?: return Unit
                val audio: EditDesktopAudio = widgetComponent.audio
                // The audio is serialized to JSON and stored under the key play_audio_worker_data.
                val pair = Pair("play_audio_worker_data", Gson().toJson(audio))
                val dataBuilder = DataBuilder(9, false)
                // putValue takes the value first and the key second, which is why the pair's parts
                // are passed in reverse order.
                dataBuilder.putValue(pair.second, pair.first)
                val data = dataBuilder.build()
                val requestBuilder: WorkRequestBuilder = OneTimeRequestBuilder(PlayAudioWorker::class.java)
                (requestBuilder.workSpec as WorkSpecRecord).input = data
                val request = requestBuilder.build() as OneTimeRequest
                // Every request uses the same unique name, VoiceWorker, in REPLACE mode, so each
                // call targets the same named slot as the calls before it.
                BackgroundWork
                    .forContext(context)
                    .enqueueUnique("VoiceWorker", ExistingWorkMode.REPLACE, request)
                return Unit
            }
            22 -> {
                val guard = firstArg as OnceGuard
                // The action runs only while the guard is not done. This branch never sets done
                // itself.
                val action = secondArg as () -> Any?
                if (!guard.done) {
                    action.invoke()
                }
                return Unit
            }
            23 -> {
                val tabBar = firstArg as HomeTabBarState
                val tab = secondArg as HomeTab
                val theme = tabBar.selectedPage as IntCell
                // Choosing the page that is already selected does nothing: no tracking, no reset
                // of the target and no page change.
                if (theme.intValue != tab.pageId) {
                    // Each of the four known tabs maps to the label sent with the click event.
                    val label =
                        when (tab) {
                            WidgetTab.INSTANCE -> "widget_tab"
                            ThemeTab.INSTANCE -> "theme_tab"
                            WallpaperTab.INSTANCE -> "wallpaper_tab"
                            MoreTab.INSTANCE -> "more_tab"
                            else -> {
                                // For an unknown tab, the no-match guard is called and the branch
                                // returns null instead of Unit, leaving the page unchanged.
                                BranchGuard.noMatch()
                                return null
                            }
                        }
                    GapTelemetry.track("c000_hp_cli", label)
                    val newPageId = tab.pageId
                    // currentTarget is reset to null only when it equals the pending goto target.
                    // If there is no pending target, or the two differ, it is left as it is.
                    val target = HomeNavigation.pending.gotoPageId.value as PageTarget?
                    if (target != null) {
                        val current = HomeNavigation.currentTarget
                        if (current.value == target) {
                            current.setState(null)
                        }
                    }
                    // The page id changes last, after tracking and after the target reset.
                    theme.intValue = newPageId
                }
                return Unit
            }
            24 -> {
                val connection = firstArg as MultiplexedConnection
                val stream = secondArg as MultiplexedStream
                // If the listener throws an IOException, the stream is closed with PROTOCOL_ERROR,
                // and an IOException from that close is swallowed. Exceptions of other types still
                // propagate to the caller.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    try {
                        stream.close(StreamErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            25 -> {
                val reader = firstArg as ConnectionReader
                val settings = secondArg as PeerSettings
                // ref receives the merged settings inside the lock. The kind-26 task reads the
                // same ref later.
                val ref = ValueRef(0)
                val connection = reader.connection as MultiplexedConnection
                val delta: Long
                val array: Array<MultiplexedStream>?
                synchronized(connection.writer) {
                    // Locks are taken in the order writer, then connection. The acknowledgement
                    // below still runs while the writer lock is held, after the connection lock
                    // has been released.
                    synchronized(connection) {
                        // Merge the current peer settings with the newly received ones.
                        val previous = connection.peerSettings
                        val merged = PeerSettings()
                        // Settings occupy indices 0 to 9, and bit i of setMask marks index i as
                        // present. Previous values are copied first, then received values
                        // overwrite them. Example: a previous mask of 0b0110 and a received mask
                        // of 0b0100 give merged indices 1 and 2, with index 2 taken from the
                        // received settings.
                        for (i in 0 until 10) {
                            if ((1 shl i and previous.setMask) != 0) {
                                merged.put(i, previous.values[i])
                            }
                        }
                        for (i in 0 until 10) {
                            if ((1 shl i and settings.setMask) != 0) {
                                merged.put(i, settings.values[i])
                            }
                        }
                        ref.value = merged
                        // delta is how much the initial window size changed. Example: going from
                        // 65535 to 100000 gives +34465, which is later added to every open stream.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        // Streams are copied into an array only when delta is non-zero and streams
                        // exist. This lets the window updates run after both locks are released,
                        // without holding the map.
                        array =
                            if (delta != 0L && !connection.streams.isEmpty()) {
                                (connection.streams.values as Collection<MultiplexedStream>).toTypedArray()
                            } else {
                                null
                            }
                        connection.peerSettings = ref.value as PeerSettings
                        // The listener is posted to the settings queue as kind 26, sharing the
                        // same ref, instead of being called while these locks are held.
                        TaskQueues.execute(
                            connection.settingsQueue,
                            connection.connectionName + " onSettings",
                            SwitchLambda(26, connection, ref),
                        )
                    }
                    try {
                        // If sending the acknowledgement fails, the whole connection is closed,
                        // with PROTOCOL_ERROR passed for both codes.
                        connection.writer.applyAndAckSettings(ref.value as PeerSettings)
                    } catch (e: IOException) {
                        connection.close(StreamErrorCode.PROTOCOL_ERROR, StreamErrorCode.PROTOCOL_ERROR, e)
                    }
                }
                if (array != null) {
                    // Each stream's send window changes by delta under that stream's own monitor.
                    // Waiting threads are woken only when delta is positive, because a smaller
                    // window gives them nothing new to send.
                    for (stream in array) {
                        synchronized(stream) {
                            stream.sendWindow += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            26 -> {
                val connection = firstArg as MultiplexedConnection
                val ref = secondArg as ValueRef
                // Runs from the settings queue and hands the listener the merged settings that
                // kind 25 stored in ref.
                connection.listener.onSettings(connection, ref.value as PeerSettings)
                return Unit
            }
            27 -> {
                val decoder = firstArg as AnimatedDrawableDecoder
                val sampled = secondArg as FlagRef
                val ref = ValueRef(0)
                var source: ImageSourceData = decoder.imageSource
                val contentType = source.source()
                // The first bytes of the source are compared with two signatures. On a match, the
                // source is rebuilt through a DelayRewritingSource and buffering before it is
                // decoded.
                if (contentType.rangeEquals(0L, ImageSignatures.PRIMARY) ||
                    contentType.rangeEquals(0L, ImageSignatures.ALTERNATE)
                ) {
                    source =
                        WrappedImageSource(
                            BufferedByteSource(DelayRewritingSource(source.source())),
                            ContextAction(decoder.options.context, 17),
                            null,
                        )
                }
                // The finally block closes the decoder that the header listener placed in ref and
                // the source, which may be the wrapped one. This happens whether decoding returns
                // or throws.
                try {
                    return ImageDecoder.decodeDrawable(
                        decoder.toDecoderSource(source),
                        DecoderHeaderListener(ref, decoder, sampled),
                    )
                } finally {
                    (ref.value as ImageDecoder?)?.close()
                    source.close()
                }
            }
            28 -> {
                val derived = firstArg as DerivedValue
                val state = secondArg as GridContentState
                val content = derived.value as GridContent
                // The key-index map is built from the state's nearest range and the current
                // content, so each call returns a provider that matches the latest snapshot.
                val range = state.position.nearestRange.value as IntRange
                val keyIndexMap = KeyIndexMap(range, content)
                return GridItemProvider(state, content, keyIndexMap)
            }
            else -> {
                // Every kind other than 0 to 28 lands here. It mirrors kind 28 with list content
                // and list state instead of grid types.
                val derived = firstArg as DerivedValue
                val state = secondArg as ListContentState
                val content = derived.value as ListContent
                val range = (state.position.nearestRange as RangeState).value as IntRange
                val keyIndexMap = KeyIndexMap(range, content)
                return ListItemProvider(state, content, keyIndexMap)
            }
        }
    }
}
