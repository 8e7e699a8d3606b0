/*
 * Describes the elements of a laid-out design as a sealed hierarchy: each variant carries
 * position, size, design-time original size, layer index and a ContentType, plus its own content
 * fields. Because the class is sealed, a when over XmlElement can cover Picture, Image, Text and
 * Sticker exhaustively. The scale factors ratioX and ratioY live on the base class and start at
 * 1f.
 */
package com.dalsaren.worldroid.ui.diy.entity

import androidx.annotation.Keep
import unnamed.ContentType
import unnamed.ListCopier

@Keep
sealed class XmlElement {
    abstract var type: ContentType
    abstract var x: Int
    abstract var y: Int
    abstract var width: Int
    abstract var height: Int
    abstract var originalWidth: Int//设计时布局的原始宽度
    abstract var originalHeight: Int//设计时布局的原始高度
    abstract var layoutIndex: Int//布局时的层级
    /**
     * Declared in the body rather than the constructor, so the data classes' equals, hashCode,
     * toString and copy ignore it, and a copy() starts again at 1f.
     */
    var ratioX= 1f
    var ratioY= 1f


    @Keep
    data class Picture(
        override var x: Int,
        override var y: Int,
        override var width: Int,
        override var height: Int,
        override var type: ContentType,
        override var layoutIndex: Int,
        val srcName: String,
        val angle: Int?,
        override var originalWidth: Int,//设计时布局的原始宽度
        override var originalHeight: Int//设计时布局的原始高度
    ) : XmlElement() {
        /**
         * Has no backing field: it is recomputed from srcName by ListCopier.toId on every read and
         * is not part of equals.
         */
        val id:String
            get() = ListCopier.toId(srcName)
    }

    @Keep
    data class Image(
        override var x: Int,
        override var y: Int,
        override var width: Int,
        override var height: Int,
        override var type: ContentType,
        override var layoutIndex: Int,
        val srcName: String,
        val maskName: String?,
        val angle: Int?,
        override var originalWidth: Int,//设计时布局的原始宽度
        override var originalHeight: Int,//设计时布局的原始高度
        val needCutout:String?=null,
        val filerId:Long?=null,
        val filterAlpha:Float?=null,
    ) : XmlElement(){
        val id:String
            get() = ListCopier.toId(srcName)
    }

    @Keep
    data class Text(
        override var x: Int,
        override var y: Int,
        override var width: Int,
        override var height: Int,
        override var type: ContentType,
        override var layoutIndex: Int,
        val align: String?,
        val title: String,
        val background: String = "#00000000",
        val fontColor: String = "#000000",
        val fontFamilyIndex: Int = 0, // 字体库中的字体
        var fontSize: Float = 12f,
        var fontSpacing: Float = 0f,
        val fontWeight: String?,
        val lineHeight: Float = 0f,
        val angle: Int?,
        override var originalWidth: Int,//设计时布局的原始宽度
        override var originalHeight: Int//设计时布局的原始高度
    ) : XmlElement()

    @Keep
    data class Sticker(
        override var x: Int,
        override var y: Int,
        override var width: Int,
        override var height: Int,
        override var type: ContentType,
        override var layoutIndex: Int,
        val stickerName: String,
        override var originalWidth: Int,//设计时布局的原始宽度
        override var originalHeight: Int,//设计时布局的原始高度
        val randomlyAddLayoutIndex:Int,
        val angle: Int?,
        var haveAdd:Boolean=false,
    ) : XmlElement()
}
