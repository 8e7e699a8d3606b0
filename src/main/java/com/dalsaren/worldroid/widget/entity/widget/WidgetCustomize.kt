package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig

/** Widget 自定义设置 */
@Keep
data class WidgetCustomize(
    /** 照片地址 */
    var photoMap: MutableMap<String, String> = mutableMapOf(),
    /** 文字颜色 */
    var textColor: String? = null,
    /** 背景颜色 */
    var backgroundColor: String? = null,
    /** 字体 */
    var font: String? = null,
    /** 面板背景颜色 */
    var panelBackgroundColor: String? = null,
    /** 面板边框颜色 */
    var panelBorderColor: String? = null,
    /** 替换的文字 */
    var replaceTextMap: MutableMap<String, String> = mutableMapOf(),
    /** 好友id */
    var friendId: Int? = null,
    /** 待办事项分类 id */
    var todoCategoryId: Long? = null,
    /** 待办事项分类 key */
    var todoCategoryKey: String? = null,
    /** 桌面音频 (单个) */
    var singleDesktopAudio: EditDesktopAudio? = null,
    /** 桌面音频 (多个) */
    var multiDesktopAudioMap: MutableMap<String, EditDesktopAudio> = mutableMapOf(),
    /** 贴纸路径 */
    var stickerPath: String? = null,
    /** 贴纸 JSON */
    var stickerJson: String? = null,
    /** 相册照片 */
    var albumPhotoList: List<AlbumPhoto> = emptyList(),
    /** 相册配置 */
    var albumConfig: AlbumConfig? = null,
    /** 气泡配置 */
    var bubblesConfig: BubblesConfig? = null,
    /** 图片框架 */
    var pictureFrame: String? = null,
    /** 双图框架 */
    var pictureTwoFrame: String? = null,
    /** 事件 */
    var event: String? = null,
    /** 年 */
    var year: String? = null,
    /** 月 */
    var month: String? = null,
    /** 日 */
    var day: String? = null,
    /** 工作日类型 */
    var workdayType: String? = null,
    /** 工作日 */
    var workdays: String? = null,
    /** 开始时间 */
    var startTime: String? = null,
    /** 结束时间 */
    var endTime: String? = null,
    /** 随机索引 */
    var randomIndex: Int? = null,
)
