/*
 * A song picker dialog that builds its binding by hand from child view lookups. It fills a view
 * pager with five list pages next to five tabs, and forwards pause, scroll and selection calls to
 * whichever page is current. The host view model's isKaraokeSelectShowing flag is set true when
 * the view is built and false when it is torn down. showListDialog pushes nested list dialogs onto
 * the parent fragment manager's back stack, sharing this fragment's row listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.tencent.xmagic.R

import tv.quasalia.dialog.KaraokeBannerListener
import tv.quasalia.dialog.KaraokeItemListener
import tv.quasalia.dialog.KaraokeSimpleListDialog
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.data.Karaoke
import tv.quasalia.service.log.SelectKaraokeMusicLog
import tv.quasalia.util.Display
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.widget.TabViewEx

class KaraokeSongSelectFragment : BaseListFragment(), KaraokeListPage{
    /**
     * Assigned in onCreateView, so any method reading it before then throws.
     */
    lateinit var binding: EventLiveBinding

    /**
     * When null, the isKaraokeSelectShowing flag on the host view model is left untouched.
     */
    var viewModelHolder: ViewModelHolder3? = null
    @JvmField var presenter: ListPresenter? = null
    /**
     * Points at the second pager page once onCreateView has built the pages.
     */
    var bannerView: BannerRowView? = null
    @JvmField val pagerAdapter = ViewPagerAdapter2(this)
    /**
     * Indexed by pager position. pause, onPageScrolled and onSongSelected read the entry at the
     * current item, so the list needs an entry for that position.
     */
    @JvmField val pageViews: ArrayList<View> = ArrayList()

    /**
     * One listener instance shared by every page and by dialogs opened through showListDialog; it
     * is created in onCreateView.
     */
    lateinit var innerListener: KaraokeItemListener

    /**
     * Hides the soft keyboard using the focused view's window token, then drops focus when that
     * view is an EditText so the field does not keep the cursor.
     */
    fun hideKeyboard() {
        val rowView  = activity?.currentFocus

        val service = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
        val imManager: InputMethodManager = service as InputMethodManager
        imManager.hideSoftInputFromWindow(rowView?.windowToken, 0)

        if (rowView is EditText) {
            rowView.clearFocus()
        }
    }

    /**
     * Only a current page that itself implements KaraokeListPage gets the call; other views are
     * skipped.
     */
    override fun pause() {
        val currentPosition = binding.pager.currentItem

        when(val view = pageViews[currentPosition]) {
            is KaraokeListPage -> {
                view.pause()
            }
        }
    }

    override fun onPageScrolled(offset: Int) {
        val currentPosition = binding.pager.currentItem

        when(val view = pageViews[currentPosition]) {
            is KaraokeListPage -> {
                view.onPageScrolled(offset)
            }
        }
    }

    /**
     * The current page reacts first. The song is then added to the session history, the keyboard
     * is hidden, the pick is logged with the song id, and the log's source type is reset for the
     * next selection.
     */
    override fun onSongSelected(music: Karaoke.Music) {
        val currentPosition = binding.pager.currentItem

        when(val view = pageViews[currentPosition]) {
            is KaraokeListPage -> {
                view.onSongSelected(music)
            }
        }

        KaraokeSession.addToHistory(context, music)
        hideKeyboard()
        AnalyticsLogger.log(SelectKaraokeMusicLog(music.id))
        SelectKaraokeMusicLog.resetSourceType()
    }

    /**
     * Removes the dialog title bar so only the inflated layout shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(2131558661, container, false)

        // Each required child lookup fails fast, with the missing view's resource name in the
        // message, instead of leaving a null in the binding.
        val pager = ViewBindings.findChildViewById<ViewPager>(rootView, 2131362833)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362833))
        val tabView = ViewBindings.findChildViewById<TabViewEx>(rootView, 2131363789)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363789))
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        val toolbar = LayoutBinding3.bind(toolbarView)
        val bannerContainer = ViewBindings.findChildViewById<View>(rootView, 2131363900)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363900))

        binding = EventLiveBinding(rootView as LinearLayout, pager, tabView, toolbar, bannerContainer, 4)
        (toolbar.titleView as ImageView).setColorFilter(resources.getColor(2131100522, null), PorterDuff.Mode.SRC_IN)
        toolbar.titleView.setOnClickListener { dismiss() }
        (toolbar.footerView as TextView).text = getString(2131952632)
        (toolbar.footerView as TextView).setTextColor(0xFF003048.toInt())
        // Asks for dark status bar icons so they stay visible on a light background.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(PageChangeListener(this, 0))

        // Created before the pages so every row view below receives the same instance.
        innerListener = KaraokeItemListener(this)

        tabView.setTabListener(SongSelectTabListener(this))
        tabView.addTab(getString(2131952637))
        tabView.addTab(getString(2131952635))
        tabView.addTab(getString(2131952634))
        tabView.addTab(getString(2131952633))
        tabView.addTab(getString(2131952636))
        // The 4 dp elevation is converted to pixels for the current screen density.
        ViewCompat.setElevation(tabView, Display.dpToPx(context, 4).toFloat())

        // The add order sets each page's pager index. If context is null, no pages are added and
        // the pager stays empty.
        context?.let{ context->
            pageViews.add(SongListHeaderView(context).apply {
                setRowInteractionListener(innerListener)
            })
            pageViews.add(BannerRowView(context).apply {
                bannerView = this

                setBannerListener(KaraokeBannerListener(this@KaraokeSongSelectFragment))

                setRowInteractionListener(innerListener)
            })
            pageViews.add(ArtistRowView(context).apply {
                setRowInteractionListener(innerListener)
            })
            pageViews.add(MusicRowView(context,Karaoke.DATA_TYPE.ARTIST).apply {
                setRowInteractionListener(innerListener)
            })
            pageViews.add(MusicRowView(context, Karaoke.DATA_TYPE.MUSIC).apply {
                setRowInteractionListener(innerListener)
            })
        }

        // Notifies the adapter only after all five pages exist, so it sees the full list.
        pagerAdapter.notifyDataSetChanged()

        // Opens on index 1, the banner page. The tab strip scroll task is posted so it runs after
        // the current pass instead of during view creation.
        binding.pager.currentItem = 1
        binding.tabView.post( ScrollToStartTask(binding.tabView))

        setupView(binding.bannerContainer)

        // Marks the select screen as showing; onDestroyView sets the flag back to false.
        viewModelHolder?.let {
            it.host.viewModel().isKaraokeSelectShowing.value = true
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The cleanup runs only while the fragment is alive and its activity is active; otherwise
        // only the superclass teardown runs.
        if (isAlive(this)){
            val activity = activity
            if (activity != null && isActive(activity)){
                viewModelHolder?.let {
                    it.host.viewModel().isKaraokeSelectShowing.value = false
                }

                if (activity is LiveBroadcastActivity2){
                    activity.showAnimationDisabledSnackbar()
                }

                // Resets the search keyword shared through KaraokeSession.
                KaraokeSession.currentSearchKeyword = ""
            }
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Adds dialog over android.R.id.content through the parent fragment manager and puts it on
         * the back stack, so Back removes it. innerListener must already be set by onCreateView.
         * The tag is the current back stack count plus "Fragment", so with 2 entries the tag is
         * "2Fragment".
         */
        @JvmStatic
        fun showListDialog(fragment: KaraokeSongSelectFragment, dialog: KaraokeSimpleListDialog) {
            val fm = fragment.parentFragmentManager
            val backStackEntryCount = fm.backStackEntryCount
            dialog.rowInteractionListener = fragment.innerListener

            fm.beginTransaction().run {
                // The four animations are, in order: enter, exit, pop enter and pop exit.
                setCustomAnimations(
                    2130771981,
                    2130771984,
                    2130771984,
                    2130771983,
                )
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(android.R.id.content, dialog, "${backStackEntryCount}Fragment")
                addToBackStack(null)
                commit()
            }
        }
    }
}
