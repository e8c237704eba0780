package unnamed

/*
 * Names LiveBattleUiInfo (the battle snapshot) uses that no file of the tree holds under that name.
 */

/**
 * The long steps of a generated hashCode and toString under the name LiveBattleUiInfo calls them by:
 * ExceptionsKt.combineLongHash and DataClassHelpers.appendLongField.
 */
object LongFieldUtils {
    @JvmStatic
    fun combineLongHash(hash: Int, multiplier: Int, value: Long): Int = ExceptionsKt.combineLongHash(hash, multiplier, value)

    @JvmStatic
    fun appendLongField(sb: StringBuilder, label: String, value: Long, nextLabel: String) =
        DataClassHelpers.appendLongField(sb, label, value, nextLabel)
}
