package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import tv.quasalia.android.smsverify.SmsVerifyActivity

/**
 * SmsVerifyActivity's view model lambdas (its `by viewModels` as compiled): kind 0 the factory,
 * which makes the SmsVerifyViewModel over the app's client and the session's user.
 */
class SmsVerifyLambda(private val activity: SmsVerifyActivity, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val context = activity.applicationContext
            SmsVerifyViewModel(ApiClient2(context), SmsRepository(BonusApi(context), AppPreferences.get(context)),
                AuthTokenStore.get(context)?.userId ?: 0L)
        }
    }
}

/** The same view model lambdas' owner parts (kind 0 the store, 1 the creation extras): ActivityOwnerLambda's. */
fun <T> SmsVerifyStoreLambda(activity: SmsVerifyActivity, kind: Int): () -> T = ActivityOwnerLambda(activity, kind)
