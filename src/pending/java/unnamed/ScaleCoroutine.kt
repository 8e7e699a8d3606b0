/*
 * Converts params.scale through ScaleConverter, then emits the mapped value on the owner's flow.
 */
package unnamed

class ScaleCoroutine(
    val owner: Owner2,
    val params: Params,
) {

    suspend fun scale() {
        val mappedScale = ScaleConverter.instance.convert(params.scale)
        owner.flow.emit(mappedScale)
    }
}
