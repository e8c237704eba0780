package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose containers the Java screens call. */
object ComposeContainers {
    /**
     * A card of [shape] around [content] (a composable lambda) (the login bonus day dialog's rounded frame): filled with
     * [color] (a compose Color; white when not given), with [border] drawn around it when given.
     */
    @JvmStatic
    @Composable
    fun shapedContainer(
        modifier: Modifier,
        shape: Shape,
        color: Any? = null,
        border: BorderStroke? = null,
        content: Any,
    ) {
        var framed = modifier.background((color as Color?) ?: Color.White, shape)
        if (border != null) framed = framed.border(border, shape)
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        Box(framed.clip(shape)) { body() }
    }
}
