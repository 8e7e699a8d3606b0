/*
 * Describes one image load as a set of values fixed at construction. These cover the source data
 * and target; decoding options such as bitmap config, color space and transformations; cache
 * policies; placeholder, error and fallback results; lifecycle; size resolution; and extra
 * parameters. Every field is set once by the single constructor. equals compares all twenty-five
 * fields, while hashCode mixes most of them but replaces a few with fixed contributions.
 */
package unnamed

import java.util.Arrays

class ImageRequest {
    val context: android.content.Context
    val data: Any
    val target: ImageTarget?
    val bitmapConfig: android.graphics.Bitmap.Config
    val precision: PrecisionMode
    val colorSpace: ColorSpaceRef?
    val transformations: java.util.List<Any?>
    val decoder: ImageDecoderRef
    val size: ImageSockpuppet
    val headers: HeadersRef
    val allowConversionToBitmap: Boolean
    val allowHardware: Boolean
    val memoryCachePolicy: CachePolicy
    val diskCachePolicy: CachePolicy
    val networkCachePolicy: CachePolicy
    val placeholder: ImageResultRef
    val error: ImageResultRef
    val fallback: ImageResultRef
    val transitionFactory: ImageResultRef
    val lifecycle: LifecycleRef
    val sizeResolver: SizeResolver
    val scale: Precision
    val memoryCache: ImageMemoryCache
    val parameters: ParametersRef
    val extras: ExtrasRef

    /**
     * Stores each argument by reference without checks or copies. If the transformations list is
     * mutable, a caller who later changes it also changes what this request holds.
     */
    constructor(context: android.content.Context, data: Any, target: ImageTarget?, bitmapConfig: android.graphics.Bitmap.Config, precision: PrecisionMode, colorSpace: ColorSpaceRef?, transformations: java.util.List<Any?>, decoder: ImageDecoderRef, size: ImageSockpuppet, headers: HeadersRef, allowConversionToBitmap: Boolean, allowHardware: Boolean, memoryCachePolicy: CachePolicy, diskCachePolicy: CachePolicy, networkCachePolicy: CachePolicy, placeholder: ImageResultRef, error: ImageResultRef, fallback: ImageResultRef, transitionFactory: ImageResultRef, lifecycle: LifecycleRef, sizeResolver: SizeResolver, scale: Precision, memoryCache: ImageMemoryCache, parameters: ParametersRef, extras: ExtrasRef) {
        this.context = context
        this.data = data
        this.target = target
        this.bitmapConfig = bitmapConfig
        this.precision = precision
        this.colorSpace = colorSpace
        this.transformations = transformations
        this.decoder = decoder
        this.size = size
        this.headers = headers
        this.allowConversionToBitmap = allowConversionToBitmap
        this.allowHardware = allowHardware
        this.memoryCachePolicy = memoryCachePolicy
        this.diskCachePolicy = diskCachePolicy
        this.networkCachePolicy = networkCachePolicy
        this.placeholder = placeholder
        this.error = error
        this.fallback = fallback
        this.transitionFactory = transitionFactory
        this.lifecycle = lifecycle
        this.sizeResolver = sizeResolver
        this.scale = scale
        this.memoryCache = memoryCache
        this.parameters = parameters
        this.extras = extras
    }

    fun newBuilder(): ImageRequestBuilder = ImageRequestBuilder(this, context)

    /**
     * Compares every field, including context, decoder and the holder objects, through their own
     * equals, so two requests differ if any single field does.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ImageRequest -> false
        else -> context == other.context && data == other.data && target == other.target && bitmapConfig == other.bitmapConfig && precision == other.precision && colorSpace == other.colorSpace && transformations == other.transformations && decoder == other.decoder && size == other.size && headers == other.headers && allowConversionToBitmap == other.allowConversionToBitmap && allowHardware == other.allowHardware && memoryCachePolicy == other.memoryCachePolicy && diskCachePolicy == other.diskCachePolicy && networkCachePolicy == other.networkCachePolicy && placeholder == other.placeholder && error == other.error && fallback == other.fallback && transitionFactory == other.transitionFactory && lifecycle == other.lifecycle && sizeResolver == other.sizeResolver && scale == other.scale && memoryCache == other.memoryCache && parameters == other.parameters && extras == other.extras
    }

    /**
     * Mixes the fields into one value in declaration order using 31-based multipliers. Fields that
     * add a constant can only make more requests collide; they never give different hashes to
     * requests that equals treats as the same. size, headers and memoryCache contribute through
     * their contents rather than their identity.
     */
    override fun hashCode(): Int {
        var result = context.hashCode() * 31
        result = (data.hashCode() + result) * 31
        // Multipliers are powers of 31, folding in slots that always hash to zero
        result = (result + (target?.hashCode() ?: 0)) * 923521
        result = (bitmapConfig.hashCode() + result) * 961
        result = (precision.hashCode() + result) * 961
        result = HashUtils.combineListHash((result + (colorSpace?.hashCode() ?: 0)) * 31, 31, transformations)
        // decoder adds only the hash of the ImageDecoderRef class, so every decoder gives the same
        // contribution. size adds Arrays.hashCode of its values, so two sizes with equal contents
        // hash alike.
        result = ((ImageDecoderRef::class.java.hashCode() + result) * 31 + Arrays.hashCode(size.values)) * 31
        // After the headers' entries are combined, two of the four boolean steps fold in the
        // constant true rather than a field, so only allowConversionToBitmap and allowHardware
        // change the outcome here.
        result = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineFieldHash(headers.entries, result, 31), 31, true), 31, allowConversionToBitmap), 31, allowHardware), 31, true)
        result = (memoryCachePolicy.hashCode() + result) * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        result = (networkCachePolicy.hashCode() + result) * 31
        result = (placeholder.hashCode() + result) * 31
        result = (error.hashCode() + result) * 31
        result = (fallback.hashCode() + result) * 31
        result = (transitionFactory.hashCode() + result) * 31
        result = (lifecycle.hashCode() + result) * 31
        result = (sizeResolver.hashCode() + result) * 31
        result = (scale.hashCode() + result) * 31
        // memoryCache is mixed through its entries using its own multiplier instead of 31.
        result = HashUtils.combineFieldHash(memoryCache.entries, result, -1807454463)
        result = (parameters.hashCode() + result) * 31
        return extras.hashCode() + result
    }
}
