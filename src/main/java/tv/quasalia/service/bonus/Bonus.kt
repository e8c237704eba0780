/*
 * Describes the kinds of bonus a screen can load, each bound to its own item layout through
 * layoutId and parcelable so it can travel between components. Callers start loading with load or
 * loadWithDelay, receive results or errors through the BonusListener, and turn the returned JSON
 * into BonusData with parseBonus. Each subclass parcels only its constructor argument, so
 * LiveView's session and completed flag come back as null and false after unparceling.
 */
package tv.quasalia.service.bonus

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner

import org.json.JSONObject

import unnamed.BonusApi
import unnamed.requestAdBonus
import unnamed.BonusCallback as BonusListener
import network.ViewingSession

import tv.quasalia.R
import tv.quasalia.service.AdBonus
import kotlinx.parcelize.parcelableCreator
import tv.quasalia.util.getLifecycleContext
import tv.quasalia.util.observeOn
import tv.quasalia.viewmodel.LiveEngagementBonus

import unnamed.BonusType

sealed class Bonus(@field:LayoutRes val layoutId: Int): Parcelable {
    /**
     * Parceling delegates entirely to AdBonus, so the parcel layout is AdBonus's own, and CREATOR
     * reads it back with parcelableCreator.
     */
    class AdBonusResult(private val adBonus: AdBonus): Bonus(R.layout.item_status_ender) {
        override fun load(owner: LifecycleOwner, listener: BonusListener) {}

        /**
         * The delay is not used, and the ad bonus request goes out at once. Without a lifecycle
         * context, the listener gets onError(null) instead.
         */
        override fun loadWithDelay(owner: LifecycleOwner, listener: BonusListener, delay: Long) {
            owner.getLifecycleContext()?.let { context ->
                BonusApi(context).requestAdBonus(adBonus.id, listener)
            } ?: listener.onError(null)
        }

        /**
         * The return type is fully qualified because this nested class shares the simple name
         * AdBonusResult with the service-level type it returns.
         */
        override fun parseBonus(json: JSONObject): tv.quasalia.service.AdBonusResult {
            return tv.quasalia.service.AdBonusResult.fromJson(json, adBonus)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            adBonus.writeToParcel(parcel, flags)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up when unparceling.
         */
        companion object CREATOR: Parcelable.Creator<AdBonusResult> {
            override fun createFromParcel(parcel: Parcel) = AdBonusResult(
                parcelableCreator<AdBonus>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<AdBonusResult>(size)
        }
    }

    class LivePromote(private val targetId: Long): Bonus(R.layout.item_status_hunter) {
        override fun load(owner: LifecycleOwner, listener: BonusListener) {
            owner.getLifecycleContext()?.let { context ->
                BonusApi(context).loadLivePromote(targetId, listener)
            } ?: listener.onError(null)
        }

        /**
         * load and loadWithDelay call different BonusApi methods. Neither uses the delay.
         */
        override fun loadWithDelay(owner: LifecycleOwner, listener: BonusListener, delay: Long) {
            owner.getLifecycleContext()?.let { context ->
                BonusApi(context).requestLivePromote(targetId, listener)
            } ?: listener.onError(null)
        }

        override fun parseBonus(json: JSONObject)
            = LiveEngagementBonus(BonusType.LIVE_PROMOTE, json)

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(targetId)
        }

        companion object CREATOR: Parcelable.Creator<LivePromote> {
            override fun createFromParcel(parcel: Parcel) = LivePromote(
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<LivePromote>(size)
        }
    }

    class LiveView(private val targetId: Long): Bonus(R.layout.item_status_producer) {
        private var session: ViewingSession? = null
        private var completed = false

        override fun load(owner: LifecycleOwner, listener: BonusListener) {}

        /**
         * Resets completed, then sets up a ViewingSession. Its success and error values are
         * forwarded to the listener and set completed, the API request is registered, and the
         * session starts after delay. The session is stored so cancel can reach it. With no
         * lifecycle context nothing starts and the listener is not called.
         */
        override fun loadWithDelay(owner: LifecycleOwner, listener: BonusListener, delay: Long) {
            completed = false
            owner.getLifecycleContext()?.let { context ->
                val session = ViewingSession(owner, autoStart = true)
                session.successData().observeOn(owner) {
                    listener.onSuccess(it)
                    completed = true
                }
                session.errorData().observeOn(owner) {
                    listener.onError(it)
                    completed = true
                }
                session.request(context) { api ->
                    api.requestLiveView(targetId, listener)
                }
                session.startDelayed(delay)
                this.session = session
            }
        }

        override fun parseBonus(json: JSONObject)
            = LiveEngagementBonus(BonusType.LIVE_VIEWING, json)

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(targetId)
        }

        /**
         * Does nothing until loadWithDelay has created a session.
         */
        fun cancel() {
            session?.cancel()
        }

        /**
         * True once the session has delivered a success or an error, and false before that,
         * including while a delayed start is pending.
         */
        fun isCompleted() = completed

        companion object CREATOR: Parcelable.Creator<LiveView> {
            override fun createFromParcel(parcel: Parcel) = LiveView(
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveView>(size)
        }
    }

    abstract fun load(owner: LifecycleOwner, listener: BonusListener)
    abstract fun loadWithDelay(owner: LifecycleOwner, listener: BonusListener, delay: Long)
    abstract fun parseBonus(json: JSONObject): BonusData
}
