package unnamed

import androidx.appcompat.view.menu.MenuBuilder

/**
 * appcompat's MenuBuilder.Callback under the names VariantHolder (a toolbar action bar's menu
 * callback, R8-merged) gives its members: the menu mode change opens or closes the options panel.
 */
interface MenuCallback : MenuBuilder.Callback {
    fun openOptionsPanel(popup: MenuBuilder)

    override fun onMenuModeChange(menu: MenuBuilder) = openOptionsPanel(menu)
}

/**
 * A prepared SQL query: its text and the arguments bound to it, by index from 1 (slot 0 unused),
 * each with its type code in [bindingTypes] (1 long, 2 double, 3 string, 4 blob, 5 null), as Room's
 * RoomSQLiteQuery keeps them (R8 merged its copy into VariantHolder).
 */
class PreparedQuery(@JvmField val sql: String, capacity: Int) {
    @JvmField
    val bindingTypes = IntArray(capacity + 1)
    @JvmField
    val longValues = LongArray(capacity + 1)
    @JvmField
    val doubleValues = DoubleArray(capacity + 1)
    @JvmField
    val stringValues = arrayOfNulls<String>(capacity + 1)
    @JvmField
    val blobValues = arrayOfNulls<ByteArray>(capacity + 1)
}

/** Where a query's arguments are bound (androidx.sqlite's program). */
typealias Writer = androidx.sqlite.db.SupportSQLiteProgram

/** The double binding in the order VariantHolder calls it: the value, then the index. */
fun androidx.sqlite.db.SupportSQLiteProgram.bindDouble(value: Double, index: Int) = bindDouble(index, value)

/**
 * androidx.sqlite's SupportSQLiteQuery under the names VariantHolder gives its members: the query
 * text ([getName]) and the binding of its arguments ([writeTo]); its argument count is the number
 * of placeholders in the text.
 */
interface BindableQuery : androidx.sqlite.db.SupportSQLiteQuery {
    fun getName(): String

    fun writeTo(output: Writer)

    override val sql: String
        get() = getName()

    override fun bindTo(statement: androidx.sqlite.db.SupportSQLiteProgram) = writeTo(statement)

    override val argCount: Int
        get() = getName().count { it == '?' }
}
