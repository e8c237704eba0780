/*
 * Ordered superfan tiers, each carrying a badge drawable, a color and a display number, which is
 * null for NONE. Position in the enum matters: JSON rank integers and getRank index into it, and
 * isLargeIcon compares ordinals. Reordering or inserting entries therefore changes those mappings.
 */
package tv.quasalia.service.data.fanrank

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

enum class SuperfanRank(@DrawableRes val badgeResId: Int, @ColorRes val colorResId: Int, val rankNumber: Int?) {
    NONE(R.drawable.icon_rank_badge, R.color.semantic_content_primary, null),
    RANK_1K(R.drawable.icon_rank_badge, R.color.semantic_content_primary, 1),
    RANK_5K(R.drawable.icon_rank_badge, R.color.semantic_color_secondary_emphasis, 5),
    RANK_10K(R.drawable.icon_rank_badge, R.color.semantic_color_secondary_emphasis, 10),
    RANK_30K(R.drawable.icon_rank_badge, R.color.semantic_color_secondary_action, 30),
    RANK_50K(R.drawable.icon_rank_badge, R.color.semantic_color_secondary_action, 50),
    RANK_100K(R.drawable.icon_rank_43_100k, R.color.semantic_color_warning_emphasis, 100),
    RANK_200K(R.drawable.icon_rank_43_100k, R.color.semantic_color_warning_emphasis, 200),
    RANK_300K(R.drawable.icon_rank_43_100k, R.color.semantic_color_warning_emphasis, 300),
    RANK_500K(R.drawable.icon_rank_43_500k, R.color.semantic_color_warning_action, 500);

    // 대표 뱃지 중복시 아이콘
    @DrawableRes
    fun getMultipleBadgeResId() = when (this) {
        // Lower tiers share grouped icons, while RANK_100K and above fall back to their own badge.
        NONE -> R.drawable.icon_rank_none
        RANK_1K -> R.drawable.icon_rank_superfan_1k
        RANK_5K, RANK_10K -> R.drawable.icon_rank_superfan_10k
        RANK_30K, RANK_50K -> R.drawable.icon_rank_superfan_50k
        else -> badgeResId
    }

    // 슈퍼팬 랭크 문구 리턴
    fun getSupportRankText(context: Context, isBadgeText: Boolean) = when (this) {
        NONE -> if (isBadgeText) {
            context.getString(R.string.common_text_superfan)
        } else {
            context.getString(R.string.fan_rank_no_support)
        }
        else -> String.format("%d%s", rankNumber, context.getString(R.string.common_text_rank))
    }

    fun hasNotRank(): Boolean {
        return this == NONE
    }

    fun isLargeIcon(): Boolean {
        // True only for RANK_100K, RANK_200K, RANK_300K and RANK_500K.
        return ordinal > RANK_50K.ordinal
    }

    companion object {
        fun getRank(position: Int): SuperfanRank {
            // Positions outside 0 to 9, such as -1 or 10, fall back to NONE.
            return entries.getOrNull(position) ?: NONE
        }
    }
}
