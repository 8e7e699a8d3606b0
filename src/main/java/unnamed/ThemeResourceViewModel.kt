/*
 * Keeps the state of a theme resource page as hot flows. Each private mutable state is exposed
 * read-only through a FullyObservable. The same objects are exposed again under the edit screen's
 * names and under loadHeadModules' names, so several names share one state. loadCoverImg fetches a
 * cover in the background and writes it into the thumbnail state. updateResource switches pages:
 * page 0 refreshes the thumbnail, and any other page seeds an emoji avatar if none exists yet.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 主题资源的 ViewModel
 * 负责管理页面的状态
 */
internal class ThemeResourceViewModel : ViewModel() {
    // ========== 私有可变状态 ==========
    private val _loading: MutableHotFlow<Boolean> = mutableHotFlowOf(false)
    private val _title: MutableHotFlow<String?> = mutableHotFlowOf(null)
    private val _resources: MutableHotFlow<List<GeniusResp.GeniusRespItem.BasicModule.Resource>?> = mutableHotFlowOf(null)
    private val _resource: MutableHotFlow<Any?> = mutableHotFlowOf(null)
    private val _index: MutableHotFlow<Int> = mutableHotFlowOf(0)
    private val _coverImg: MutableHotFlow<Any?> = mutableHotFlowOf(null)
    private val _cover: MutableHotFlow<Any?> = mutableHotFlowOf(null)
    /**
     * Starts at -1, and updateResource compares it against the value -100.
     */
    private val _resId: MutableHotFlow<Long> = mutableHotFlowOf(-1L)
    private val _phoneImg: MutableHotFlow<Any?> = mutableHotFlowOf(null)
    private val _resourceData: MutableHotFlow<EmojiAvatarData?> = mutableHotFlowOf(null)

    // ========== 公开只读 Flow ==========
    @JvmField val loading: FullyObservable<Boolean> = FullyObservable(_loading)
    val title: FullyObservable<String?> = FullyObservable(_title)
    val resources: FullyObservable<List<GeniusResp.GeniusRespItem.BasicModule.Resource>?> = FullyObservable(_resources)
    val resource: FullyObservable<Any?> = FullyObservable(_resource)
    val index: FullyObservable<Int> = FullyObservable(_index)
    val coverImg: FullyObservable<Any?> = FullyObservable(_coverImg)
    val cover: FullyObservable<Any?> = FullyObservable(_cover)
    val resId: FullyObservable<Long> = FullyObservable(_resId)
    val phoneImg: FullyObservable<Any?> = FullyObservable(_phoneImg)
    val resourceData: FullyObservable<EmojiAvatarData?> = FullyObservable(_resourceData)

    // ========== 成员变量 ==========
    @JvmField var userInfo: UserInfo? = null
    var loaded: Boolean = false
    /**
     * Its thumbnail is what updateResource shows on page 0 when the id state does not hold -100.
     */
    @JvmField var selectedResource: GeniusResp.GeniusRespItem.BasicModule.Resource? = null

    // The edit screen's (Java) names for the states above
    @JvmField val avatarUri = coverImg
    @JvmField val nickname = cover
    @JvmField val editPage = index
    @JvmField val avatarType = index
    @JvmField val emojiAvatar = resourceData
    @JvmField val appearances = resources
    @JvmField val expressions = resource
    @JvmField val photoModules = title
    @JvmField val selectedPhotoId = resId
    @JvmField val uploadedPhotoUri = phoneImg
    /**
     * The *Flow fields hand out the raw flow of the mutable states rather than the FullyObservable
     * wrappers.
     */
    @JvmField val nicknameFlow = _cover.flow
    @JvmField val avatarUriFlow = _coverImg.flow
    @JvmField val uploadedPhotoUriFlow = _phoneImg.flow
    @JvmField val selectedPhotoIdFlow = _resId.flow
    @JvmField val emojiAvatarFlow = _resourceData.flow
    @JvmField val preferredThumbState = phoneImg

    // loadHeadModules' names for them
    val loadingState get() = _loading
    val thumbnailState get() = _coverImg
    val coverState get() = _cover
    /** The uploaded-photo modules (remote config module 525) stand in the title state. */
    @Suppress("UNCHECKED_CAST")
    val titleState get() = _title as MutableHotFlow<Any?>
    val resourcesState get() = _resources
    val resourceState get() = _resource
    val idState get() = _resId

    // ========== 加载数据 ==========
    fun loadCoverImg(channelType: String, vnName: String, onSuccess: () -> Unit, onError: () -> Unit) {
        // The callbacks run inside this coroutine, so onSuccess and onError are invoked on an IO
        // thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val cover = CoverImageLoader.load(channelType, vnName)
            // A null cover leaves the thumbnail state unchanged and only calls onError.
            if (cover != null) {
                _coverImg.emit(cover)
                onSuccess()
            } else {
                onError()
            }
        }
    }

    fun updateResource(i: Int) {
        if (i == 0) {
            // When the id state holds -100, the thumbnail is taken from the uploaded photo.
            // Otherwise it comes from selectedResource. If nothing is selected, nothing is
            // emitted.
            if (_resId.value == -100L) {
                _coverImg.emit(_phoneImg.value)
            } else {
                selectedResource?.let { _coverImg.emit(it.thumbnail) }
            }
        } else {
            // Only when no emoji avatar exists is one seeded. It gets the first appearance, which
            // is null if the list is null or empty, and no expression or background.
            if (_resourceData.value == null) {
                val firstRes = resources.value?.getOrNull(0)
                _resourceData.compareAndSet(
                    null, EmojiAvatarData(
                        appearance = firstRes,
                        expression = null,
                        background = null
                    )
                )
            }
        }
        _index.compareAndSet(null, i)
    }
}
