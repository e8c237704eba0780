/*
 * Hosts a Compose-drawn VIP rank badge inside a classic View layout. Assigning vipRank or a click
 * listener writes Compose state, so the hosted composition recomposes with the new values.
 */
package tv.quasalia.android.vip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import tv.quasalia.service.data.VipRank
import tv.quasalia.util.compose.clickableNoRipple
import unnamed.VipRankBadgeKt.drawRankBadge

class VipBadgeView(context: Context, attrs: AttributeSet?) :
    AbstractComposeView(context, attrs, 0) {

    /**
     * Snapshot-backed, so assigning it from ordinary View code is enough to trigger recomposition
     * of Content.
     */
    var vipRank: VipRank? by mutableStateOf(null)
    private var onClick: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        // A null rank returns before drawing, so the view renders nothing until a rank is
        // assigned.
        val rank = vipRank ?: return
        val modifier = Modifier.clickableNoRipple(onClick = onClick)
        drawRankBadge(rank, modifier, currentComposer, 0)
    }

    /**
     * Routes View clicks through the Compose clickable modifier. A null listener installs a no-op
     * lambda, so onClick is never null.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        onClick = if (listener != null) {
            { listener.onClick(this) }
        } else {
            {}
        }
    }
}
