/*
 * Modifier element that creates and updates a node carrying the enabled flag and the configurer
 * lambda. It builds semantics by setting merge-descendants from enabled and then letting the
 * configurer fill the configuration.
 */
package unnamed

class ConfigurableNodeElement(private val configurer: (SemanticsConfiguration) -> Unit, private val enabled: Boolean) : ModifierNodeElement<ConfigurableNode>(), SemanticsModifier {
    override fun create(): ConfigurableNode {
        return ConfigurableNode(this.enabled, false, this.configurer)
    }

    override fun update(node: ConfigurableNode) {
        node.enabled = this.enabled
        node.configurer = this.configurer
    }

    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration().apply {
            isMergingSemanticsOfDescendants = this@ConfigurableNodeElement.enabled
            this@ConfigurableNodeElement.configurer.invoke(this)
        }

    override fun equals(other: Any?): Boolean {
        // The configurer is compared by identity, so passing a new lambda instance makes two
        // elements unequal.
        return this === other || (other is ConfigurableNodeElement && this.enabled == other.enabled && this.configurer === other.configurer)
    }

    override fun hashCode(): Int {
        val enabledFlag = this.enabled
        // 1231 and 1237 are the values Java uses for Boolean hash codes.
        val hash = (if (enabledFlag) 1231 else 1237) * 31
        return hash + this.configurer.hashCode()
    }
}
