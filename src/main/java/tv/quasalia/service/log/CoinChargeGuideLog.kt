/*
 * Event log with no fields of its own, named coin_charge_guide.
 */
package tv.quasalia.service.log

class CoinChargeGuideLog : BaseLog("coin_charge_guide")
