/*
 * Applies one action to a single input, chosen by fieldIndex. For the copy cases, the input is
 * destructured into its first twenty components. These are passed back to copy in the same order
 * with one slot replaced, so the original Settings stays unchanged. Each index picks one fixed
 * slot, and slot 11 is never replaced by any index.
 */
package unnamed

import tv.quasalia.service.data.Settings

/**
 * Function that, depending on [fieldIndex], logs a save result, negates [value],
 * or returns a copy of a [Settings] with one Boolean flag set to [value].
 */
class SettingsFlagUpdater(
    /** The Boolean value used by [invoke]. */
    val value: Boolean,
    /** Selects what [invoke] does. */
    val fieldIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (fieldIndex) {
            0 -> {
                // The input must be an Int even though it is not used; any other value, null
                // included, fails the cast.
                input as Int
                AppLogger.log("Saved session to Block Store (backupToCloud=" + value + ")")
                Unit
            }
            1 -> {
                input as Int;
                // The input is ignored apart from the Int cast, and the result is a Boolean rather
                // than Unit.
                !value
            }
            2 -> {
                // Index 2 replaces the fifth property. Since value is a Boolean, this slot and
                // every slot replaced below must hold a Boolean.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, value, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            3 -> {
                // Index 3 replaces the twelfth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, value, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            4 -> {
                // Index 4 replaces the first property, the only case that changes component1.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(value, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            5 -> {
                // Index 5 replaces the third property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, value, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            6 -> {
                // Index 6 replaces the fourth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, value, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            7 -> {
                // Index 7 replaces the sixth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, value, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            8 -> {
                // Index 8 replaces the eighteenth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, value, v19, v20)
            }
            9 -> {
                // Index 9 replaces the thirteenth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, value, v14, v15, v16, v17, v18, v19, v20)
            }
            10 -> {
                // Index 10 replaces the ninth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, value, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            11 -> {
                // Index 11 replaces the eighth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, value, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            12 -> {
                // Index 12 replaces the sixteenth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, value, v17, v18, v19, v20)
            }
            13 -> {
                // Index 13 replaces the twentieth and last destructured property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, value)
            }
            14 -> {
                // Index 14 replaces the seventh property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, value, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            15 -> {
                // Index 15 replaces the fourteenth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, value, v15, v16, v17, v18, v19, v20)
            }
            16 -> {
                // Index 16 replaces the second property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, value, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
            17 -> {
                // Index 17 replaces the fifteenth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, value, v16, v17, v18, v19, v20)
            }
            18 -> {
                // Index 18 replaces the seventeenth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, value, v18, v19, v20)
            }
            19 -> {
                // Index 19 replaces the nineteenth property.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, value, v20)
            }
            else -> {
                // This branch covers any index not listed, including negatives and 20 or more, and
                // replaces the tenth property; for example, index 25 sets the tenth slot.
                val settings = input as Settings
                val (v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20) = settings
                settings.copy(v1, v2, v3, v4, v5, v6, v7, v8, v9, value, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20)
            }
        }
    }
}
