package unnamed

/**
 * The colours a user's profile is tinted with when it has no image of its own: each user id picks
 * one entry (MyPageProfileUiState.paletteValue), so the same user always gets the same colour.
 */
class AvatarPalette {
    companion object {
        @JvmField
        val VALUES = intArrayOf(
            0xFFE57373.toInt(),
            0xFF64B5F6.toInt(),
            0xFF81C784.toInt(),
            0xFFFFB74D.toInt(),
            0xFFBA68C8.toInt(),
            0xFF4DB6AC.toInt(),
        )
    }
}
