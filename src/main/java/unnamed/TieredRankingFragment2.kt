/*
 * Shows one team's ranking card and switches it between tiers, either through a Compose switcher
 * or through tabs. Each tier change goes through onChangeSelectedCategory, which binds a cached
 * team or starts a ranking request. The answer flows through findTeam into onTeamLoaded, and then
 * through the view model's team flow into collectTeams, which binds it. The teams map and
 * currentTier live in fragment-argument delegates. The display mode and team color survive
 * recreation only through the saved-state bundle.
 */
package unnamed

import unnamed.DataBindingUtil as BindingInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.getDp
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.observeOn
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.tab.QuasaliaTabLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import tv.quasalia.util.showErrorToast
import tv.quasalia.service.KtApiSuccess

class TieredRankingFragment2 : Fragment() {

	/**
	 * The fragment's own factory producer builds this view model, so its team flow is the channel
	 * between loading and binding.
	 */
	val viewModel: JustTeamViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, 17))

	private var displayMode: RankingDisplayMode = RankingDisplayMode.Default

	var event: LiveEvent by FragmentArgumentDelegate()
	var id: Long by FragmentArgumentDelegate()
	var teams: Map<TieredRankingSwitches, LiveTeam> by FragmentArgumentDelegate(linkedMapOf())
	var userId: Long by FragmentArgumentDelegate()
	var currentTier: TieredRankingSwitches by FragmentArgumentDelegate(TieredRankingSwitches.All)

	private var teamColor: Int = 0
	var binding: RankingBinding? = null

	/**
	 * Entry point for every tier change, including refreshTeam. The binding may be null after
	 * onDestroyView, so each use re-reads and null-checks it.
	 */
	private fun onChangeSelectedCategory(switches: TieredRankingSwitches) {
		currentTier = switches

		val team = teams[switches]
		val currentBinding = binding
		// With a cached team the card updates at once and no request is made.
		if (team != null) {
			if (currentBinding != null) {
				val holder = LiveTeamHolder()
				holder.setTeam(team)
				currentBinding.bindState(holder)
			}
		} else {
			// no team stored for this tier yet: keep the previous team's data and fetch the tier
			if (currentBinding != null) {
				// A placeholder keeps the previous card's id, name and color. The holder's own
				// rank and members are passed back unchanged, so the card keeps its identity while
				// the tier loads.
				val previous = currentBinding.state
				if (previous != null) {
					val holder = LiveTeamHolder()
					holder.setTeamFields(holder.rank, previous.id, previous.name, previous.color, -1L, holder.members)
					currentBinding.bindState(holder)
				}
			}
			val onLoaded = { team: LiveTeam -> onTeamLoaded(switches, team) } // SwitchContinuation kind 16
			val observer = DelayedLifecycleObserver(this, 6)
			// An answer that is not a success, has no data, or lacks this team leaves findTeam
			// returning null, so onTeamLoaded is skipped.
			val sourceObserver = { answer: Any? -> findTeam((answer as? KtApiSuccess<*>)?.data as JSONObject?)?.let(onLoaded); Unit } // SwitchContinuation kind 17
			observer.sourceData.observeOn(this, sourceObserver)
			val statusObserver = { _: Any? -> showErrorToast(context, 2131952272) } // DispatchingFunction2 kind 4 (GUESS)
			observer.statusData.observeOn(this, statusObserver)
			// The request is sent only while the fragment is alive and its activity is active;
			// otherwise the placeholder stays until the next change or refresh.
			if (this.isAlive()) {
				val activity = this.getActivity()
				if (activity != null && activity.isActive()) {
					observer.init(this.getActivity()!!, { client: ApiClient2 -> requestTeams(client, switches, observer.updateRunnable) }) // ActionDispatcher3 kind 18
				}
			}
		}

		val listBinding = binding
		if (listBinding != null) {
			val userList = listBinding.userList
			if (userList != null) {
				userList.setIsMovieProfile(switches == TieredRankingSwitches.Movies)
			}
		}
		val refreshBinding = binding
		if (refreshBinding != null) {
			val refreshLayout = refreshBinding.refreshLayout
			if (refreshLayout != null) {
				// Any pull-to-refresh spinner is stopped right away, even while a request is still
				// pending.
				refreshLayout.updateRefreshing(false)
			}
		}
	}

	/**
	 * Bits 2 and 4 of ei0 become the provider's two flags. For example, ei0 = 2 gives (true,
	 * false) and ei0 = 4 gives (false, true).
	 */
	private fun applyRoundedOutline(viewGroup: ViewGroup, radiusDp: Int, ei0: Int) {
		viewGroup.setClipToOutline(true)
		viewGroup.setOutlineProvider(RoundedOutlineProvider(radiusDp, (ei0 and 2) != 0, (ei0 and 4) != 0))
	}

	public override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val b = BindingInflater.inflate(inflater, R.layout.ranking, container, false) as RankingBinding
		binding = b

		// restore the display mode and team color from the saved state
		val cells: String? = savedInstanceState?.getString("cells")
		val teamColor: Int? = savedInstanceState?.getInt("teamColor")

		// getInt yields a value whenever the bundle exists, so restoring hinges on "cells" being
		// present. A name that valueOf rejects falls back to Default.
		if (cells != null && teamColor != null) {
			this.displayMode = runCatching { RankingDisplayMode.valueOf(cells) }.getOrNull() ?: RankingDisplayMode.Default
			this.teamColor = teamColor
		}

		binding?.userList?.let { l ->
			val cellLayout = when (this.displayMode.ordinal) {
				1 -> 2131558596
				2 -> 2131558540
				else -> 2131558597
			}
			l.configure(
				cellLayout,
				this.teamColor,
				isMovieProfile = this.currentTier == TieredRankingSwitches.Movies
			)
		}

		val t = LiveTeamHolder()
		// With no cached team for the tier, an empty holder is bound.
		teams[currentTier]?.let { t.setTeam(it) }
		b.bindState(t)

		val li = b.contentLayout
		val ui = b.userList
		b.showCurrent(this.displayMode.showCurrent)
		// The event row appears only in the dialog mode, and only when the event shows categories.
		b.showEvent(this.displayMode == RankingDisplayMode.LiveRankingDialog && event.isShowCategories)
		b.showViewer(this.displayMode == RankingDisplayMode.LiveRankingDialog)

		if (this.displayMode == RankingDisplayMode.TeamMemberListActivity) {
			li.setPadding(getDp(10), li.getPaddingTop(), getDp(10), li.paddingBottom)
			this.applyRoundedOutline(li, getDp(4), 2)
			this.applyRoundedOutline(ui, getDp(4), 4)
			val layoutParamsRaw = b.fixedContainer.getLayoutParams()
			val layoutParams = layoutParamsRaw as? ViewGroup.MarginLayoutParams
			if (layoutParams != null) {
				// The top margin is dropped when the category switcher sits above the container.
				val top = if (event.isShowCategories) 0 else getDp(8)
				layoutParams.setMargins(getDp(10), top, getDp(10), 0)
			}
			this.postWhenAlive(ParentAliveAction(b, 11))
		}

		// The compact mode uses 2dp vertical list padding against 6dp, and a 12dp bottom margin
		// against 37dp.
		val dp = if (this.displayMode == RankingDisplayMode.TeamMemberListActivity) getDp(2) else getDp(6)
		ui.setPadding(ui.paddingLeft, dp, ui.paddingRight, dp)

		val layoutParamsRaw2 = ui.getLayoutParams()
		val layoutParams2 = layoutParamsRaw2 as? ViewGroup.MarginLayoutParams
		if (layoutParams2 != null) {
			val extra = if (this.displayMode == RankingDisplayMode.TeamMemberListActivity) getDp(12) else getDp(37)
			layoutParams2.setMargins(0, 0, 0, extra)
		}

		this.postWhenAlive(BindingPostAction(this, b, 8))

		val cv = b.viewersCombo
		// The Compose switcher is used only when there are no tabs and the event shows categories;
		// in every other case the view is hidden.
		if (!b.hasMore) {
			if (event.isShowCategories) {
				cv.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
				cv.setContent(
					composableLambdaInstance(
						-581160365,
						true,
						tierSwitcherContent(currentTier, ::onChangeSelectedCategory), // ComposeLambdaDispatcher3 kind 27
					)
				)
			} else {
				cv.setVisibility(8)
			}
		} else {
			cv.setVisibility(8)
		}

		val tabLayout = b.rankingTabs
		val hasTabs = b.hasMore
		val listener = ::onChangeSelectedCategory
		// Tabs are built for All and Movies only. addTab selects a tab only while the tab list is
		// still empty, so the first tab starts selected.
		if (hasTabs) {
			tabLayout.setVisibility(0)
			val categories = listOf(TieredRankingSwitches.All, TieredRankingSwitches.Movies)
			for (switches in categories) {
				val tab = tabLayout.newTab()
				val title = when (switches) {
					TieredRankingSwitches.All, TieredRankingSwitches.Movies -> getString(switches.labelId)
					else -> getString(switches.labelId, switches.name)
				}
				QuasaliaTabLayout.setTabTitle(tab, title)
				tabLayout.addTab(tab, tabLayout.tabs.isEmpty())
			}
			tabLayout.addOnTabSelectedListener(CategoryTabListener(2, listener, categories))

			// currentTier is then selected if it is in the list. For example, Movies gives index
			// 1, while a tier outside the list gives -1 and leaves the first tab selected.
			val idx = categories.indexOf(currentTier)
			val position = if (idx >= 0 && idx < tabLayout.tabCount) idx else null
			position?.let { tabLayout.getTabAt(it)?.select() }
		}

		b.refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { refreshTeam() }) // MultiModeListener kind 29
		return b.root
	}

	override fun onSaveInstanceState(bundle: Bundle) {
		// This is read back in onCreateView through valueOf.
		bundle.putString("cells", displayMode.toString())
		bundle.putInt("teamColor", teamColor)
		super.onSaveInstanceState(bundle)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val owner = viewLifecycleOwner
		// The collector is tied to the view lifecycle, so it stops when the view is destroyed.
		owner.lifecycleScope.launch(block = ViewStateCollector(this, null, 1))
	}

	override fun onDestroyView() {
		// Clearing the binding makes late network answers and flow emissions skip binding.
		binding = null
		super.onDestroyView()
	}

	/** SwitchContinuation kind 16: the tier's loaded team is stored, and shown when it is the tier on screen. */
	private fun onTeamLoaded(switches: TieredRankingSwitches, team: LiveTeam) {
		// A new map is assigned instead of mutating the old one, so the change passes through the
		// delegate's setter.
		teams = LinkedHashMap(teams).apply { put(switches, team) }
		// If the user switched tiers while loading, the team is only cached and is not shown.
		if (switches == currentTier) {
			viewModel.team.tryEmit(team)
		}
	}

	/** SwitchContinuation kind 17: this page's team (its id) in a teams ranking answer; null when it is not listed. */
	private fun findTeam(json: JSONObject?): LiveTeam? =
		json?.let { LiveTeam.toTeam(it.optJSONArray("teams")).firstOrNull { team -> team.id == id } }

	/** ActionDispatcher3 kind 18: Movies asks for the event's movie teams ranking, every other tier for its teams ranking. */
	private fun requestTeams(client: ApiClient2, switches: TieredRankingSwitches, callback: ApiCallback<*>) {
		if (switches == TieredRankingSwitches.Movies) {
			client.getEventMovieTeamsRanking(event.id, callback)
		} else {
			client.getEventTeamsRanking(event.id, callback)
		}
	}

	/** MultiModeListener kind 29 (GUESS: the plainest refresh): the shown tier's team is asked for again. */
	private fun refreshTeam() {
		// Dropping the cached entry forces onChangeSelectedCategory down its fetch path.
		teams = LinkedHashMap(teams).apply { remove(currentTier) }
		onChangeSelectedCategory(currentTier)
	}

	/** ViewStateCollector kind 1: while the page is resumed, each team the view model gets for the shown tier is bound. */
	internal suspend fun collectTeams() {
		// Collection restarts on each resume and is cancelled below RESUMED, so emissions made
		// while paused are not bound by a running collector.
		viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
			viewModel.team.collect { team ->
				binding?.bindState(LiveTeamHolder().apply { setTeam(team) })
			}
		}
	}

	/** EventPagerAdapter kind 2's page (RankingCardCompanion.newInstance). */
	companion object RankingCardCompanion {
		@JvmStatic
		fun newInstance(team: LiveTeam, event: LiveEvent, tier: TieredRankingSwitches, userId: Long, mode: RankingDisplayMode, color: Int): TieredRankingFragment2 =
			TieredRankingFragment2().apply {
				this.event = event
				this.id = team.id
				// The map starts with a single entry, so only the starting tier is cached; the
				// other tiers load on first selection.
				this.teams = linkedMapOf(tier to team)
				this.userId = userId
				this.currentTier = tier
				// The display mode and color are plain fields, not arguments, so they carry over
				// only through onSaveInstanceState.
				this.displayMode = mode
				this.teamColor = color
			}
	}
}
