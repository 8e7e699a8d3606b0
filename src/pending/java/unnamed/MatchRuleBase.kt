/*
 * Matches a callable when its return type equals the type that typeFactory picks from the
 * built-ins of the callable's module. The description names the expected type.
 */
package unnamed

abstract class MatchRuleBase(
    type: String,
    val typeFactory: (BuiltInTypes) -> Any?,
) : ItemMatcher {
    override val description: String = "must return ".plus(type)

    // 比较函数的返回类型与期望类型是否一致
    override fun matches(obj: CallableInfo): Boolean {
        val rv = obj.returnType
        val a = DescriptorDefaults.level
        val qt = DescriptorLookup.getModule(obj)

        return rv == this.typeFactory.invoke(qt.getBuiltIns())
    }

    override fun label(obj: CallableInfo): String {
        return AbstractBarcodeWriter.describeIfFailed(this, obj)
    }
}
