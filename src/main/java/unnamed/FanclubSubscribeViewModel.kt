/*
 * Holds the state of a fanclub subscription flow. init creates the observable fields and posts a
 * loading step. fetchAvailability fills availability, and subscribe runs the purchase, then posts
 * either a success step or a readable error message. availabilityState and subscribeLabel are
 * derived from availability, and refreshState moves the step on from loading or success. Call init
 * before any other member, because the fields it assigns are lateinit.
 */
package unnamed

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.map
import tv.quasalia.model.FanclubSubscriptionViewModel.SubscribeStep

class FanclubSubscribeViewModel(
    application: Application,
) : AndroidViewModel(application) {
    var isTrial = false
    lateinit var subscribeStep: ObservableField<SubscribeStep>
    lateinit var availability: ObservableField<PurchaseResult>
    lateinit var errorMessage: ObservableField<String?>
    var isPremium = false
    lateinit var availabilityState: ObservableValue<SubscribeStep>
    lateinit var subscribeLabel: ObservableValue<String?>
    var isPreview = false

    /**
     * Only two steps change: Loading becomes Idle and Success becomes Confirm(false). Any other
     * step, including none, is left as it is.
     */
    fun refreshState() {
        val current = subscribeStep.value
        when {
            current is StepLoading -> subscribeStep.postValue(StepIdle)
            current is StepSuccess -> subscribeStep.postValue(StepConfirm(false))
        }
    }

    suspend fun fetchAvailability(id: Long) {
        val context = getApplication<Application>()
        // The QueryBuilder block runs inside withContext and the caller suspends until it returns.
        // Its result is posted unchanged as the availability value.
        val productDetails = withContext(
            xc3.a,
            QueryBuilder(
                CrashlyticsFileStore.LOCK.getStore(context),
                id,
                null,
            ),
        )
        availability.postValue(productDetails)
    }

    fun init(isPremium: Boolean, isTrial: Boolean = false, isPreview: Boolean = false) {
        errorMessage = ObservableField()
        availability = ObservableField()
        subscribeStep = ObservableField()
        this.isPremium = isPremium
        this.isTrial = isTrial
        this.isPreview = isPreview
        // Each derived value comes from availability through two map steps, using ErrorStateLambda
        // kinds 0 then 1 for availabilityState and 2 then 3 for subscribeLabel.
        availabilityState = availability.map(ErrorStateLambda(0)).map(ErrorStateLambda(1))
        subscribeLabel = availability.map(ErrorStateLambda(2)).map(ErrorStateLambda(3))
        // Every init replaces all the fields with new objects and starts from a new Loading step,
        // so holders of the older field objects get no further posts from here.
        subscribeStep.postValue(StepLoading())
    }

    suspend fun subscribe(activity: FragmentActivity, fanclub: Fanclub) {
        val context = getApplication<Application>()
        // The purchase runs with the activity passed in and the isPreview flag set by init.
        val result = withContext(
            xc3.a,
            BinderActivationBuilder(
                CrashlyticsFileStore.LOCK.getStore(context),
                fanclub.id,
                activity,
                isPreview,
                null,
            ),
        )
        when (result) {
            is PurchaseSuccess -> subscribeStep.postValue(StepSuccess(result.value, fanclub))
            else -> {
                // Any result that is not PurchaseSuccess is cast to PurchaseError, and a result of
                // another type throws here.
                val error = result as PurchaseError
                // Each error type maps to one string. For IntKey, indexes -2, -1, 1 to 5, 7 and 8
                // each have their own string, and any other index, such as 0 or 6, gets the shared
                // default.
                val message = when (error) {
                    is ErrorApi -> context.getString(2131952494)
                    is ErrorTimeout -> context.getString(2131952490)
                    is ErrorNetwork -> context.getString(2131952481)
                    is IntKey -> when (error.index) {
                        -2 -> context.getString(2131952486)
                        -1 -> context.getString(2131952492)
                        1 -> context.getString(2131952495)
                        2 -> context.getString(2131952493)
                        3 -> context.getString(2131952482)
                        4 -> context.getString(2131952489)
                        5 -> context.getString(2131952483)
                        7 -> context.getString(2131952487)
                        8 -> context.getString(2131952488)
                        else -> context.getString(2131952485)
                    }
                    is ErrorUnknown -> {
                        val response = error.response
                        // The fallback is formatted with the response code, or -1 when there is no
                        // response. A 404, for example, yields the generic text containing 404
                        // unless extractErrorMessage returns something non-empty.
                        var text = context.getString(2131952496, response?.code() ?: -1)
                        // Prefer the message carried by the response body when there is one
                        if (response != null) {
                            val serverMessage = JsonUtils.extractErrorMessage(response.code(), response.errorBody())
                            if (!serverMessage.isNullOrEmpty()) {
                                text = serverMessage
                            }
                        }
                        text
                    }
                    is WrappedBinding -> {
                        val response = error.response
                        // This uses the same fallback scheme as ErrorUnknown, with its own format
                        // string.
                        var text = context.getString(2131952491, response?.code() ?: -1)
                        if (response != null) {
                            val serverMessage = JsonUtils.extractErrorMessage(response.code(), response.errorBody())
                            if (!serverMessage.isNullOrEmpty()) {
                                text = serverMessage
                            }
                        }
                        text
                    }
                }
                // A null or empty message leaves errorMessage untouched, and a failure never
                // changes subscribeStep.
                if (!message.isNullOrEmpty()) {
                    errorMessage.postValue(message)
                }
            }
        }
    }
}
