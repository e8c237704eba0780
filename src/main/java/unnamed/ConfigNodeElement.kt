/*
 * Wraps a configuration lambda as a modifier element: equality, hashing and node updates all
 * follow the lambda reference, and createConfig applies that lambda on top of fixed defaults.
 */
package unnamed

class ConfigNodeElement(val configBlock: (LayoutContext) -> Unit) : NodeElementBase(), NodeConfigProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigNodeElement) return false
        return configBlock === other.configBlock
    }

    override fun hashCode(): Int = configBlock.hashCode()

    override fun createNode(): ModifierNodeBase = ScrollNode(configBlock, false, true)

    override fun createConfig(): LayoutContext {
        val config = LayoutContext()
        config.isEnabled = false
        config.isFocusable = true
        // Runs after the defaults are set, so the lambda can override them.
        configBlock(config)
        return config
    }

    override fun updateNode(node: ModifierNodeBase) {
        (node as ScrollNode).block = configBlock
    }

}
