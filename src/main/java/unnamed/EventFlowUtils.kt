package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import tv.quasalia.R

/**
 * The app's composables that R8 merged under one name; each caller names its own. So far:
 * ActionHeader, the header bar of ActionHeaderView; TitleBar, a screen's title bar over it; and InjectableFragment's inject step.
 */
object EventFlowUtils {

    /**
     * A header bar: the back button (when showBackButton), the title with the subtitle under it
     * (when there is one), and the action button (when showActionButton and it has an icon).
     */
    @JvmStatic
    @Composable
    fun ActionHeader(
        title: String,
        modifier: Modifier,
        subTitle: String?,
        showBackButton: Boolean,
        showActionButton: Boolean,
        actionIcon: Painter?,
        onBackClick: () -> Any?,
        onActionClick: () -> Any?,
    ) {
        Row(modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showBackButton) {
                IconButton(onClick = { onBackClick() }) {
                    Icon(painterResource(R.drawable.ic_back), contentDescription = "Back", Modifier.size(24.dp))
                }
            } else {
                Spacer(Modifier.width(16.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(
                    title,
                    color = colorResource(R.color.text_primary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (!subTitle.isNullOrEmpty()) {
                    Text(
                        subTitle,
                        color = colorResource(R.color.text_secondary),
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            if (showActionButton && actionIcon != null) {
                IconButton(onClick = { onActionClick() }) {
                    Icon(actionIcon, contentDescription = null, Modifier.size(24.dp))
                }
            } else {
                Spacer(Modifier.width(16.dp))
            }
        }
    }

    /**
     * A screen's title bar (the medal history's): the back button (unless showBackButton is false), the
     * title, and the action button when showActionButton and it has an icon; a non-zero backgroundColor
     * (ARGB) fills it.
     */
    @JvmStatic
    @Composable
    fun TitleBar(
        title: String,
        modifier: Modifier? = null,
        showActionButton: Boolean = false,
        showBackButton: Boolean = true,
        actionIcon: Painter? = null,
        backgroundColor: Long = 0L,
        onBackClick: () -> Any? = {},
        onActionClick: (() -> Any?)? = null,
    ) {
        val base = modifier ?: Modifier
        ActionHeader(
            title,
            if (backgroundColor != 0L) base.background(Color(backgroundColor.toInt())) else base,
            null,
            showBackButton,
            showActionButton,
            actionIcon,
            onBackClick,
            onActionClick ?: {},
        )
    }

    /**
     * InjectableFragment's inject step for a fragment that is Lifecycled. No class in this build
     * is Lifecycled and the tree holds no injector (no component that hands dependencies in), so
     * there is nothing to inject yet: a Lifecycled fragment, when one comes in, brings its
     * injector with it.
     */
    @JvmStatic
    fun inject(fragment: Fragment) {
    }
}
