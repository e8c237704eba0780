/*
 * Shows a ranking user list whose id comes from fragment arguments through idArg. The view binding
 * exists only between onCreateView and onDestroyView. In onViewCreated the loading state is set
 * and observeViewModel starts a DelayedLifecycleObserver, whose invoke is posted through
 * postWhenAlive after its result and error observers are registered.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tv.quasalia.android.R
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeOn
import tv.quasalia.util.postWhenAlive
import kotlin.reflect.KProperty

class RankingUserListFragment3 : Fragment() {
    /** The id argument's delegate, which EventPagerAdapter (Java) sets through properties. */
    @JvmField
    val idArg = FragmentArgumentDelegate<Long>()

    /**
     * Read through the delegate, so id is only available once the argument has been set through
     * idArg.
     */
    private val id: Long by idArg

    /**
     * Null outside the view's lifetime, which is why every access uses a safe call.
     */
    private var binding: RankingUserListBinding? = null

    fun observeViewModel() {
        val delayedLifecycleObserver = DelayedLifecycleObserver(this, 6)
        delayedLifecycleObserver.result.observeOn(this) { response -> }
        delayedLifecycleObserver.error.observeOn(this) { rankers -> }
        // Posting the call keeps it after observer registration and ties it to the fragment still
        // being alive.
        postWhenAlive { delayedLifecycleObserver.invoke() }
    }

    fun startRefreshing() {
        binding?.refreshLayout?.setRefreshing(true)
        binding?.setIsRefreshing(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        val binding = DataBindingUtil.inflate<RankingUserListBinding>(
                inflater,
                R.layout.fragment_live_event,
                container,
                false,
        )
        this.binding = binding
        // list item layout; the remaining options keep their defaults
        binding.rankingList.configure(2131558597)
        binding.setRetryListener { }
        postWhenAlive { }
        binding.refreshLayout.setOnRefreshListener { }
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.setLoading(true)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment holds no views after they are destroyed.
        binding = null
    }

    companion object {
        /**
         * Exposes the id property to Java code, alongside idArg, so both can be used together.
         */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(RankingUserListFragment3::id)
    }
}
