/*
 * Sets up an ImageDecoder once the image header is known. It places the decoder in a shared holder
 * and picks a target size from the request options. It reports through scaleState whether the
 * image is shrunk. It then sets the allocator, memory policy, color space and premultiplication.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder

class DecoderHeaderListener(
    @JvmField val decoder: DecoderHolder,
    @JvmField val request: RequestHolder,
    @JvmField val scaleState: BooleanHolder
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        // Gives the live decoder to whoever holds this DecoderHolder.
        this.decoder.decoder = decoder

        val sourceWidth = info.size.width
        val sourceHeight = info.size.height

        val options = request.options
        // The original-dimension spec keeps the source size on that axis, and any other spec is
        // resolved using options.precision.
        val dstWidth = if (options.size == SizeSpec.originalDimension) {
            sourceWidth
        } else {
            SizeUtils.resolve(options.size.width, options.precision)
        }
        val dstHeight = if (options.size == SizeSpec.originalDimension) {
            sourceHeight
        } else {
            SizeUtils.resolve(options.size.height, options.precision)
        }

        // Scaling is skipped if the header gives a non-positive size or the target already
        // matches, and scaleState is then left as it was.
        if (sourceWidth > 0 && sourceHeight > 0 &&
            (sourceWidth != dstWidth || sourceHeight != dstHeight)
        ) {
            val scale = ScaleCalculator.calculateScale(
                sourceWidth, sourceHeight, dstWidth, dstHeight, options.precision
            )
            val isSampled = scale < 1.0
            scaleState.value = isSampled
            // A scale below 1 always sets a target size, while an upscale does so only if inexact
            // sizes are not allowed. For example, a scale of 0.25 on a 4000×3000 source requests
            // 1000×750.
            if (isSampled || !options.allowInexactSize) {
                decoder.setTargetSize(
                    RoundingUtils.roundToInt(sourceWidth * scale),
                    RoundingUtils.roundToInt(sourceHeight * scale)
                )
            }
        }

        decoder.setAllocator(
            if (options.bitmapConfig == Bitmap.Config.HARDWARE)
                ImageDecoder.ALLOCATOR_HARDWARE
            else
                ImageDecoder.ALLOCATOR_SOFTWARE
        )

        decoder.setMemorySizePolicy(
            if (!options.defaultMemoryPolicy)
                ImageDecoder.MEMORY_POLICY_DEFAULT
            else
                ImageDecoder.MEMORY_POLICY_LOW_RAM
        )

        options.colorSpace?.let { decoder.setTargetColorSpace(it) }
        decoder.setUnpremultipliedRequired(!options.premultiplied)

        // Without an animated-transformation parameter, any post-processor is cleared. Otherwise
        // AnimationSupport.requireAnimated is called.
        if (options.parameters.value("coil#animated_transformation") == null) {
            decoder.postProcessor = null
            return
        }
        AnimationSupport.requireAnimated()
    }

}
