package tv.quasalia.util

/** Two lowercase hex digits per byte, so [1, -1] gives "01ff". */
fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
