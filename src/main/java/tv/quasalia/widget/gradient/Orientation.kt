package tv.quasalia.widget.gradient

/** Direction of a gradient border: HORIZONTAL runs from left to right, VERTICAL from top to bottom. */
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
