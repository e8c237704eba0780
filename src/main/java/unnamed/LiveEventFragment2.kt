/*
 * Shows a live-event screen. onCreateView inflates a data-bound layout, keeps the binding,
 * configures the ranking list and wires a binding action, a deferred action and the refresh
 * listener. onViewCreated then switches on the refresh indicator and calls observeViewModel. That
 * method attaches two LiveDataObserver instances to the visibleData and statusData streams and
 * posts a TeamEventRankingAction with postWhenAlive. The binding field is the shared state, so
 * onViewCreated and the observers rely on onCreateView having run first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeOn
import tv.quasalia.util.postWhenAlive

internal class LiveEventFragment2 : Fragment() {

    /**
     * This is nullable because it is set only in onCreateView; onViewCreated reaches the refresh
     * layout through it with safe calls.
     */
    private var binding: FragmentLiveEventBinding? = null
    private var id: Long by FragmentArgumentDelegate()
    var event: LiveEvent? by FragmentArgumentDelegate()

    companion object {
        private val sharedCounter = LiveCodec(17)
    }

    fun observeViewModel() {
        val viewModel = DelayedLifecycleObserver(this, 6)

        val visibleDataObserver = LiveDataObserver(this, 0)
        viewModel.visibleData.observeOn(this, visibleDataObserver)

        val statusDataObserver = LiveDataObserver(this, 1)
        viewModel.statusData.observeOn(this, statusDataObserver)

        // The ranking action gets the same viewModel instance that both observers were attached
        // to.
        val teamEventRankingAction = TeamEventRankingAction(viewModel, this)
        postWhenAlive(this, teamEventRankingAction)
    }

    /**
     * 화면 생산
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLiveEventBinding>(inflater, 2131558727, container, false) as FragmentLiveEventBinding
        this.binding = binding
        with(binding) {
            rankingList.configure(2131558597)

            bindingAction = BindingAction(binding, 3)

            val deferredAction = DeferredAction3(this@LiveEventFragment2, binding, 18)
            postWhenAlive(this@LiveEventFragment2, deferredAction)

            // Pull-to-refresh gestures go to ActionRunner, which is given both the binding and
            // this fragment.
            val actionRunner = ActionRunner(binding, this@LiveEventFragment2, 12)
            refreshLayout.setOnRefreshListener(actionRunner)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh indicator is turned on before observeViewModel subscribes to any data
        // stream.
        binding?.refreshLayout?.showRefreshing(true)

        observeViewModel()
    }
}
