/*
 * Holds a callback b and a flag a. k builds a new ba2 from them, and m copies them onto an
 * existing ba2. Equality compares b by reference.
 */
package unnamed

class q00(
    @JvmField val b: (h5b) -> Unit,
    @JvmField val a: Boolean
) : ej8(), i5b {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is q00) return false

        if (a != other.a) return false
        if (b !== other.b) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        return result
    }

    override fun k(): zi8 {
        return ba2(b, a, false)
    }

    override fun m(zi: zi8) {
        val node = zi as ba2
        node.o = a
        node.q = b
    }

    override fun l(): h5b {
        val config = h5b()
        // c is set before b runs, so b sees it and can overwrite it.
        config.c = a
        b(config)
        return config
    }
}
