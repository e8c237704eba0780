package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.R
import tv.quasalia.service.data.VipRank

/**
 * The VIP badge of VipBadgeView: the group ("VIP"/"VVIP") and the rank's name on a rounded chip in
 * the rank's colour (Diamond: a gradient). A rank without a badge (VipRank.hasBadge) draws nothing.
 */
@Composable
fun drawRankBadge(rank: VipRank, modifier: Modifier = Modifier) {
    if (!rank.hasBadge) return
    val brush = when (rank.rank) {
        VipRank.Rank.Diamond -> Brush.horizontalGradient(
            listOf(
                colorResource(R.color.vip_rank_diamond_start),
                colorResource(R.color.vip_rank_diamond_middle),
                colorResource(R.color.vip_rank_diamond_end),
            )
        )
        else -> SolidColor(colorResource(rankColor(rank.rank)))
    }
    val group = if (rank.group == VipRank.Group.VVip) "VVIP" else "VIP"
    Box(
        modifier = modifier
            .background(brush, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(
            text = "$group ${rank.rank.name}",
            color = Color(0xFF212121),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

private fun rankColor(rank: VipRank.Rank): Int = when (rank) {
    VipRank.Rank.Bronze -> R.color.vip_rank_bronze
    VipRank.Rank.Silver -> R.color.vip_rank_silver
    VipRank.Rank.Gold -> R.color.vip_rank_gold
    VipRank.Rank.Platinum -> R.color.vip_rank_platinum
    VipRank.Rank.Sapphire -> R.color.vip_rank_sapphire
    VipRank.Rank.Ruby -> R.color.vip_rank_ruby
    VipRank.Rank.Emerald -> R.color.vip_rank_emerald
    VipRank.Rank.Diamond -> R.color.vip_rank_diamond_middle
    else -> R.color.vip_rank_master
}
