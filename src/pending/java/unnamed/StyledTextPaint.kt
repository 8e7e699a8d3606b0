/*
 * A TextPaint that applies brush, color, stroke, shadow and decoration objects and remembers the
 * last one of each, so an equal repeat call returns without touching the paint. Brush and color
 * share the shader state: applying a color clears the brush, shader size and lazy shader, while a
 * gradient brush builds its shader lazily for a packed size.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    private var paintDelegateBacking: PaintDelegate? = null

    /**
     * Created on first read and reused by every later read.
     */
    val paintDelegate: PaintDelegate
        get() {
            if (paintDelegateBacking == null) {
                paintDelegateBacking = PaintDelegate(this)
            }
            return paintDelegateBacking!!
        }

    var styleFlags: Int = 0
        set(value) {
            if (field == value) return
            paintDelegate.setFlags(value)
            field = value
        }

    var brush: Brush? = null
        private set

    var shaderSize: ShaderSize? = null
        private set

    var strokeStyle: BitmapUtils? = null
        private set

    var shaderLazy: LazyShader? = null
        private set

    var shadow: ShadowStyle? = null
        private set

    var textDecoration: TextDecoration? = null
        private set

    var colorHolder: ColorHolder? = null
        private set

    /**
     * A null brush resets all shader state and returns; size is passed unchanged to createShader.
     */
    fun setBrush(
        brush: Brush?,
        size: Long,
        alpha: Float,
    ) {
        if (brush == null) {
            shaderLazy = null
            this.brush = null
            shaderSize = null
            setShader(null)
            return
        }

        when (brush) {
            is SolidColorBrush -> {
                // setPaintColor clears brush and shader state when it applies a color, so a solid
                // brush is never kept in brush.
                setPaintColor(withAlphaMultiplied(alpha, brush.color))
            }

            is GradientBrush -> {
                // Reapplying the same gradient at the same size keeps the cached shaderLazy
                // instead of building a new one.
                val alreadyApplied =
                    this.brush == brush &&
                        shaderSize == ShaderSize(size)

                if (!alreadyApplied) {
                    // 0x7FC000007FC00000 packs (NaN, NaN), an unspecified size
                    if (size != 0x7FC000007FC00000L) {
                        this.brush = brush
                        shaderSize = ShaderSize(size)

                        shaderLazy = LazyProvider {
                            brush.createShader(size)
                        }
                    }
                }

                // With an unspecified size and nothing cached, shaderLazy is null and the shader
                // is cleared; otherwise the lazy value is built on its first read here.
                paintDelegate.setShader(shaderLazy?.value as Shader?)

                // With colorHolder cleared, any later specified color passes the check in
                // setPaintColor and replaces the gradient.
                colorHolder = null
                setPaintAlpha(alpha)
            }

            else -> {
                fail()
            }
        }
    }

    fun setPaintColor(color: Long) {
        val applied = colorHolder
        // The same color already applied, or the unspecified marker, leaves color and shader
        // untouched.
        val shouldClearShader =
            applied == null || !applied.value.colorEquals(color)

        // 16L marks an unspecified color
        if (shouldClearShader && color != 16L) {
            colorHolder = ColorHolder(color)
            setColor(color.toArgb())

            shaderLazy = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setStrokeStyle(style: BitmapUtils?) {
        // A null style keeps the current one.
        style ?: return
        when {
            // An unknown style is stored before fail(), so an equal repeat call returns here.
            this.strokeStyle == style -> return

            style == StrokeStyles.SOLID -> {
                this.strokeStyle = style
                setStyle(Paint.Style.FILL)
            }

            style is StrokeStyle -> {
                this.strokeStyle = style
                paintDelegate.setPaintStyle(1)
                paintDelegate.setStrokeWidth(style.width)
                (paintDelegate.paint as Paint).strokeMiter = style.miter
                paintDelegate.setStrokeJoin(style.join)
                paintDelegate.setStrokeCap(style.cap)
                paintDelegate.setPathEffect(style.pathEffect)
            }

            else -> {
                this.strokeStyle = style
                fail()
            }
        }
    }

    fun setShadow(shadowStyle: ShadowStyle?) {
        shadowStyle ?: return
        when {
            this.shadow == shadowStyle -> return

            shadowStyle == ShadowStyle.NONE -> {
                shadow = shadowStyle
                clearShadowLayer()
            }

            else -> {
                this.shadow = shadowStyle

                val radius = shadowStyle.radius.let {
                    // A zero radius is replaced by the smallest positive float, since
                    // setShadowLayer removes the shadow layer when the radius is 0.
                    if (it == 0f) Float.MIN_VALUE else it
                }
                // offset packs x in the high 32 bits and y in the low 32 bits
                val offsetX = Float.fromBits((shadowStyle.offset shr 32).toInt())
                // For example, offset 0x400000003F800000 gives offsetX 2.0 and offsetY 1.0.
                val offsetY = Float.fromBits((shadowStyle.offset and 0xffffffffL).toInt())
                val shadowColor = shadowStyle.color.toArgb()

                setShadowLayer(
                    radius,
                    offsetX,
                    offsetY,
                    shadowColor,
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        textDecoration ?: return
        if (this.textDecoration == textDecoration) return

        this.textDecoration = textDecoration

        val mask = textDecoration.mask
        // Bit 1 of the mask turns on underline and bit 2 strike-through; mask 3 sets both, mask 2
        // only strike-through.
        isUnderlineText = (mask or 1) == mask
        isStrikeThruText = (mask or 2) == mask
    }

}
