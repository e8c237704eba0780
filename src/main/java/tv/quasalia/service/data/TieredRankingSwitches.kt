/*
 * Lists the ranking filters: All and Movies have their own labels and no rank group, while S
 * through E share the default label and each maps to the StreamerRankGroup of the same name.
 */
package tv.quasalia.service.data

import tv.quasalia.R
import tv.quasalia.service.data.streamerrank.StreamerRankGroup

enum class TieredRankingSwitches(
    val labelId: Int = R.string.text_gift_from,
    val streamerRankGroup: StreamerRankGroup? = null
) {
    All(R.string.ranking_all),
    Movies(R.string.charge_category_movie),
    S(streamerRankGroup = StreamerRankGroup.S),
    A(streamerRankGroup = StreamerRankGroup.A),
    B(streamerRankGroup = StreamerRankGroup.B),
    C(streamerRankGroup = StreamerRankGroup.C),
    D(streamerRankGroup = StreamerRankGroup.D),
    E(streamerRankGroup = StreamerRankGroup.E);

    /**
     * Set once for each constant, and true only for S through E.
     */
    val isRankSwitch: Boolean = streamerRankGroup != null
}
