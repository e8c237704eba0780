/*
 * Drives a fan club join prompt and purchase, exposing LiveData that a view observes. initialize
 * must run first, because it creates the LiveData fields and posts the first Loading step.
 * checkAvailable then fills availability, from which enableJoin and needPurchaseToJoin are
 * derived. startPurchaseAndJoin calls the subscription manager and either posts a Ready step or
 * turns the failure into a localized message on errorMessage. advanceStep moves Loading to Idle
 * and Ready to Prompt, and leaves the other steps as they are.
 */
package tv.quasalia.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.content.Context
import androidx.fragment.app.FragmentActivity as i
import android.view.View
import com.android.billingclient.api.BillingClient.BillingResponseCode as BillingResponse
import tv.quasalia.android.R
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.iab2.FanclubJoinedResult
import tv.quasalia.service.iab2.FanclubStatus
import tv.quasalia.service.iab2.FanclubSubscribeError
import tv.quasalia.service.iab2.FanclubSubscriptionManager
import tv.quasalia.service.iab2.checkFanclubAvailable
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.map
import unnamed.SubscribeStatus

class FanclubSubscriptionViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * プロンプトの状態
     */
    sealed class SubscribeStep {
        /** 読込中 */
        class Loading(val fanclubId: Long) : SubscribeStep()
        /** 購入・参加が完了した */
        class Ready(val index: Int, val fanclub: Fanclub): SubscribeStep()
        /** プロンプトを表示すべき */
        class Prompt(val needPurchase: Boolean = false): SubscribeStep()
        /** プロンプトが閉じた */
        object Idle: SubscribeStep()
    }

    /**
     * These lateinit fields exist only after initialize. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorMessage: MutableLiveData<String>

    lateinit var availability: MutableLiveData<FanclubStatus>

    lateinit var subscribeStep: MutableLiveData<SubscribeStep>

    /**
     * Derived from availability, so it has no value until checkAvailable posts one. It is true
     * only for CAN_SUBSCRIBE_IF_PURCHASE and CAN_SUBSCRIBE_WITHOUT_PURCHASE.
     */
    lateinit var enableJoin: LiveData<Boolean>

    lateinit var needPurchaseToJoin: LiveData<Boolean>

    /** ユーザーはファンクラブを購入済みなのか */
    var subscribed = false
        private set

    /** プロンプトなしに購入フローを自動的に始めるか */
    var autoJoin = false
        private set

    /** 購入時に参加を強制するか */
    private var forceJoin = false

    private val appContext: Context get() = getApplication<Application>()

    /**
     * The manager is looked up through getInstance with the application on every access.
     */
    private val subscriptionManager get() = FanclubSubscriptionManager.getInstance(getApplication())


    /**
     * Calling this again replaces all LiveData objects, so observers attached to the earlier
     * instances no longer receive updates.
     */
    fun initialize(fanclubId: Long, autoJoin: Boolean = false, subscribed: Boolean = false, forceJoin: Boolean = false)  {
        errorMessage = MutableLiveData()
        availability = MutableLiveData()
        subscribeStep = MutableLiveData()

        this.autoJoin = autoJoin
        this.subscribed = subscribed
        this.forceJoin = forceJoin

        enableJoin = availability.map { it.availability }.map {
            it == SubscribeStatus.CAN_SUBSCRIBE_IF_PURCHASE ||
                    it == SubscribeStatus.CAN_SUBSCRIBE_WITHOUT_PURCHASE
        }
        needPurchaseToJoin = availability.map { it.availability }
                .map { it == SubscribeStatus.CAN_SUBSCRIBE_IF_PURCHASE }

        // postValue dispatches later on the main thread. Until then subscribeStep.value is still
        // null, and advanceStep falls into its null branch.
        subscribeStep.postValue(SubscribeStep.Loading(fanclubId))
    }

    /**
     * 参加状態を取得する
     */
    suspend fun checkAvailable(fanclubId: Long) {
        // postValue lets this be called from any coroutine dispatcher, not only the main thread.
        availability.postValue(subscriptionManager.checkFanclubAvailable(fanclubId))
    }

    /**
     * ファンクラブを購入し、参加する
     */
    suspend fun startPurchaseAndJoin(activity: i, fanclub: Fanclub) {
        // Any result that is not a FanclubJoinedResult is handled as a FanclubSubscribeError and
        // reported through showError.
        when (val result = subscriptionManager.subscribe(activity, fanclub.id, forceJoin)) {
            is FanclubJoinedResult -> subscribeStep.postValue(SubscribeStep.Ready(result.index, fanclub))
            else -> showError(result as FanclubSubscribeError)
        }
    }

    private fun showError(error: FanclubSubscribeError) {
        val message = when (error) {
            is FanclubSubscribeError.SessionNotFoundError -> appContext.getString(R.string.fanclub_purchase_error_session_not_found)
            is FanclubSubscribeError.BillingResponseError -> when (error.responseCode) {
                BillingResponse.ITEM_ALREADY_OWNED -> appContext.getString(R.string.fanclub_purchase_error_item_already_owned)
                BillingResponse.ITEM_NOT_OWNED -> appContext.getString(R.string.fanclub_purchase_error_item_not_owned)
                BillingResponse.ITEM_UNAVAILABLE -> appContext.getString(R.string.fanclub_purchase_error_item_unavailable)
                BillingResponse.DEVELOPER_ERROR -> appContext.getString(R.string.fanclub_purchase_error_developer_error)
                BillingResponse.FEATURE_NOT_SUPPORTED -> appContext.getString(R.string.fanclub_purchase_error_feature_not_supported)
                BillingResponse.SERVICE_DISCONNECTED -> appContext.getString(R.string.fanclub_purchase_error_service_disconnected)
                BillingResponse.SERVICE_UNAVAILABLE -> appContext.getString(R.string.fanclub_purchase_error_service_unavailable)
                BillingResponse.USER_CANCELED -> appContext.getString(R.string.fanclub_purchase_error_user_canceled)
                BillingResponse.BILLING_UNAVAILABLE -> appContext.getString(R.string.fanclub_purchase_error_billing_unavailable)
                else -> appContext.getString(R.string.fanclub_purchase_error_fatal)
            }
            is FanclubSubscribeError.AllSubscriptionsUsedError -> appContext.getString(R.string.fanclub_purchase_error_all_subscriptions_used)
            is FanclubSubscribeError.VerifyFailedError -> {
                val apiError = error.apiError
                // Without an API error the code is -1, so the fallback text shows -1.
                val statusCode = apiError?.code ?: -1
                val defaultMsg = appContext.getString(R.string.fanclub_purchase_error_verify_failed, statusCode)
                val errorMessage = apiError?.let { JsonUtils.extractErrorMessage(it.code, it.readBody()) }
                // The server's message wins when it is non-empty. A 400 response whose body yields
                // an empty message produces the default text with 400.
                errorMessage?.takeIf(String::isNotEmpty) ?: defaultMsg
            }
            is FanclubSubscribeError.JoinFailedError -> {
                val apiError = error.apiError
                val statusCode = apiError?.code ?: -1
                val defaultMsg = appContext.getString(R.string.fanclub_purchase_error_join_failed, statusCode)
                val errorMessage = apiError?.let { JsonUtils.extractErrorMessage(it.code, it.readBody()) }
                errorMessage?.takeIf(String::isNotEmpty) ?: defaultMsg
            }
            is FanclubSubscribeError.ItemsUnavailableError -> appContext.getString(R.string.fanclub_purchase_error_items_unavailable)
        }
        // Empty messages are dropped so observers never receive blank text.
        if (!message.isNullOrEmpty())
            errorMessage.postValue(message)
    }

    /**
     * 1ステップ進める
     *
     * Loading -> Idle
     * Ready -> Prompt
     */
    fun advanceStep() {
        // This reads the current value, not a pending post. Two calls before dispatch see the same
        // step, and both post the same next step.
        when (subscribeStep.value) {
            is SubscribeStep.Loading ->
                subscribeStep.postValue(SubscribeStep.Idle)
            is SubscribeStep.Ready ->
                subscribeStep.postValue(SubscribeStep.Prompt())
            is SubscribeStep.Idle, is SubscribeStep.Prompt -> {}
            null -> {}
        }
    }

    /**
     * プロンプトの「参加」ボタンを押した時
     */
    fun onSubscribeClick(view: View) {
        // The view argument is ignored. The effect depends on the current step, so a click during
        // Prompt or Idle changes nothing.
        advanceStep()
    }
}
