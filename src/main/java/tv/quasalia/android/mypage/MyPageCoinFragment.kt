/*
 * Displays coin data through data binding against a view model shared with the parent fragment,
 * and answers reward-video and coin callbacks. onCreateView inflates the binding. onViewCreated
 * wires three click listeners and creates the reward video holder as a lifecycle observer.
 * observeReward and showRewardVideo both use that holder, so they work only after onViewCreated
 * has run with an activity attached. applyUserCoins pushes new coin counts into the view model,
 * and bindRewardCallback registers a callback with an application-wide registry.
 */
package tv.quasalia.android.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.updateAndGet
import tv.quasalia.service.data.User
import tv.quasalia.util.isActive
import unnamed.BaseActivity
import tv.quasalia.service.iab.BillingItem
import unnamed.CoinExpireItemBinding
import unnamed.RewardAdLoadCallback as ConnectionCallback
import unnamed.CoinRewardCallback as FanclubSelection
import unnamed.RewardVideoLifeHolder as LifecycleObserverHolder
import unnamed.MedalExchangeListener
import unnamed.MyPageCoinClickListener
import unnamed.MyPageViewModel
import unnamed.RewardRegistry
import unnamed.RewardRequest
import unnamed.RewardVideoListener
import unnamed.RewardedVideos as RewardedVideoManager
import unnamed.RewardShowCallback as SectionController
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.TextBindingAdapter
import unnamed.VipLineNavigator

class MyPageCoinFragment : Fragment(), MedalExchangeListener, RewardVideoListener {
    private lateinit var binding: CoinExpireItemBinding

    private lateinit var rewardVideoLifeManager: LifecycleObserverHolder
    /**
     * Scoped to the parent fragment, so siblings using the same owner get the same instance.
     * NewInstanceFactory needs a no-arg constructor.
     */
    val viewModel: MyPageViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() },
    )
    /**
     * Registered at construction, because launchers must be registered before the fragment is
     * created. The result is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558742, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.labelText.setOnClickListener(MyPageCoinClickListener(this, 0))
        binding.container.setOnClickListener(MyPageCoinClickListener(this, 1))
        binding.titleText.setOnClickListener(MyPageCoinClickListener(this, 2))

        // With no activity attached the holder stays unset, and any later read of the lateinit
        // field throws.
        activity?.let {
            val manager = LifecycleObserverHolder(it)
            // Added as an observer so the holder receives this fragment's lifecycle events.
            lifecycle.addObserver(manager)
            rewardVideoLifeManager = manager
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun observeReward(request: RewardRequest?) {
        (rewardVideoLifeManager.target as RewardedVideoManager)
            .show(request, SectionController(this, 15))
    }

    override fun showRewardVideo(request: RewardRequest?) {
        val baseActivity = (activity as? BaseActivity) ?: return
        BaseActivity.showProgress(baseActivity)
        (rewardVideoLifeManager.target as RewardedVideoManager)
            .loadAd(ConnectionCallback(5, this, baseActivity, request))
    }

    override fun applyUserCoins(user: User) {
        viewModel.user = user
        // Atomically replaces the page state with a copy holding the user's free and billed coin
        // counts. The returned value is unused.
        viewModel.pageState.updateAndGet {
            it.copy(
                coinsFree = user.coinsFree,
                coinsBilled = user.coinsBilled
            )
        }
        viewModel.refreshState()
    }

    override fun openCoinItem(item: BillingItem?) {
        val context = context ?: return
        // Each guard returns silently: when there is no context, when isActive reports the
        // fragment as inactive, or when the item is null.
        if (!isActive(this)) return
        item ?: return

        VipLineNavigator.showVipLineNavigation(context, this, item.amount)
    }

    override fun openMaintenanceScreen() {
        val context = context ?: return
        val intent = TextBindingAdapter.createMaintenanceIntent(context)
        resultLauncher.launch(intent)
    }

    companion object {
        @JvmStatic
        fun bindRewardCallback(fragment: MyPageCoinFragment) {
            val activity = fragment.activity as? BaseActivity ?: return

            // Progress is shown only when the fragment is STARTED or RESUMED, but the callback is
            // registered in every case.
            if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                BaseActivity.showProgress(activity)
            }

            // The registry is obtained with the application context rather than the activity.
            RewardRegistry.getInstance(activity.applicationContext)
                .register(FanclubSelection(fragment, activity, 22))
        }
    }
}
