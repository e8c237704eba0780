package unnamed

/** An edge a control is aligned to or moved towards (ConstantCallback kinds 1 and 2 hand them on). */
enum class EdgePosition { Start, End }
