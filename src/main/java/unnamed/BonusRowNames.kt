package unnamed

import okhttp3.FormBody

/**
 * The ad bonus row's draw (tv.quasalia.service.bonus.Bonus.AdBonusResult), written from its caller: the draw of the
 * ad bonus adbonus_id at /v4/adbonus/draw, the path the live screen's draw (SwitchLambda7 kind 2) posts to.
 */
fun ApiClient2.requestAdBonus(bonusId: Long, callback: ResultCallback6<*>) {
    val form = FormBody.Builder().add("adbonus_id", bonusId.toString()).build()
    post(ApiClient2.buildApiUrl("/v4/adbonus/draw"), form, callback)
}
