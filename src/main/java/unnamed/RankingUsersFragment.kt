/*
 * Fragment showing a ranking user list for the page's user id, which comes from the fragment
 * arguments. It loads through a LoadingViewModel and reads refresh, scroll and tab events from a
 * SettingsViewModel, both created lazily through ParentViewModelInitializer. View-bound observers
 * are registered in bindView and onViewCreated. onDestroyView releases the progress animator's
 * listeners and the list adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import tv.quasalia.service.data.RankingUser
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.postWhenAlive

class RankingUsersFragment : RankingMeta<List<RankingUser>, Binding>() {
	companion object {
		/** The argument properties the pager sets (ModeFragmentAdapter): [0] the page's user id. */
		@JvmField
		val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(RankingUsersFragment::id)
	}

	private val listSpec = BindingInflater.INSTANCE

	/**
	 * Created on first access, so the first use in loadData or bindView triggers the creation.
	 */
	private val rankingViewModelLazy: Lazy<LoadingViewModel> = lazy(ParentViewModelInitializer(this, 0))

	private val statsLazy: Lazy<SettingsViewModel> = lazy(ParentViewModelInitializer(this, 1))

	// Read from the fragment arguments under the property name.
	@JvmField
	val userIdArgument = FragmentArgumentDelegate<Long>()
	/**
	 * Read through userIdArgument; delegatedProperties lists this property for the argument
	 * delegate.
	 */
	private var id: Long by userIdArgument

	override fun loadData(np: NotificationParams) {
		rankingViewModelLazy.value.loadData(this, id, np)
	}

	override fun getSpec(): AnimationCreator = listSpec

	override fun bindView(viewBinding: Binding) {
		val rv = viewBinding.rankingList
		val parent = parentFragment
		if(parent != null) {
			// The posted action runs only when there is a parent fragment.
			parent.postWhenAlive(ParentPostAction(parent, viewBinding, 2))
		}

		viewBinding.infoButton.setOnClickListener(FragmentClickListener(this, 0))

		// Tying observers to viewLifecycleOwner ends them when the view is destroyed, not the
		// fragment.
		rankingViewModelLazy.value.loadState.observe(viewLifecycleOwner, ObserverAdapter(19, BindingObserver(viewBinding, 0)))

		rankingViewModelLazy.value.users.observe(viewLifecycleOwner, ObserverAdapter(19, BindingObserver(viewBinding, 1)))

		rankingViewModelLazy.value.myRanking.observeNonNullOn(viewLifecycleOwner, FragmentValueHandler(this, 4))

		rv.configure(
				retryButton = 2131558617,
				rankingType = getStats().feedLoader
		)

		rv.addOnScrollListener(RankingScrollListener(this, viewBinding, 2))
		// Called after the observers and scroll listener are attached, so the first results reach
		// them.
		loadPage()
	}

	override fun scrollToTop(viewBinding: Binding) {
		viewBinding.rankingList.scrollToPosition(0)
	}

	fun getStats(): SettingsViewModel = statsLazy.value

	override fun onDestroyView() {
		// The binding is read once so the null check and the use refer to the same instance.
		val current = binding
		if (current != null) {
			current.progressView.animator?.removeAllUpdateListeners()
		}
		// Clearing the adapter before super.onDestroyView lets the list release its items along
		// with the view.
		binding?.rankingList?.setAdapter(null)
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val stats = getStats()
		// Registered after super.onViewCreated, when viewLifecycleOwner is available.
		stats.refreshEvent.observeNonNullOn(viewLifecycleOwner, FragmentValueHandler(this, 0))

		stats.scrollEvent.observeNonNullOn(viewLifecycleOwner, FragmentValueHandler(this, 1))

		stats.tabEvent.observeNonNullOn(viewLifecycleOwner, FragmentValueHandler(this, 2))

		rankingViewModelLazy.value.notice.observeNonNullOn(viewLifecycleOwner, FragmentValueHandler(this, 3))
	}
}
