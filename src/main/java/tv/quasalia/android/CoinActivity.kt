/*
 * Shows the coin totals of the User passed in the intent, with a tabbed pager below them. onCreate
 * finishes at once when that extra is missing. Otherwise it builds the binding from the inflated
 * layout, throwing if any required view is absent, then fills the three totals and attaches the
 * tabs to the pager.
 */
package tv.quasalia.android

import android.os.Bundle
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2

import java.util.Locale

import tv.quasalia.service.data.User
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.tab.QuasaliaTabLayout

import unnamed.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator as BoardCommentRouter
import unnamed.CoinPagerAdapter
import unnamed.IntentUtils as IntentHelpers
import unnamed.TabTitleBinder
import unnamed.UserListBinding
import unnamed.pt7

class CoinActivity : BaseActivity() {

    lateinit var binding: UserListBinding
    lateinit var user: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a user extra, the activity finishes and returns before inflating anything.
        user = IntentHelpers.getParcelableExtraCompat(intent, "user", User::class.java) ?: run {
            finish()
            return
        }

        val view = layoutInflater.inflate(2131558435, null, false)
        // Resource id of the view that could not be found, used in the error message
        var missingId = 2131362228
        // missingId is set just before each lookup so the exception names the first absent view.
        // The views 2131362229 and 2131362231 are only checked for presence and are not kept in
        // the binding.
        val firstCoinText = pt7.C(2131362228, view) as TextView?
        if (firstCoinText != null) {
            missingId = 2131362229
            if ((pt7.C(2131362229, view) as TextView?) != null) {
                missingId = 2131362230
                val secondCoinText = pt7.C(2131362230, view) as TextView?
                if (secondCoinText != null) {
                    missingId = 2131362231
                    if ((pt7.C(2131362231, view) as TextView?) != null) {
                        missingId = 2131362232
                        val thirdCoinText = pt7.C(2131362232, view) as TextView?
                        if (thirdCoinText != null) {
                            missingId = 2131363342
                            val pager = pt7.C(2131363342, view) as ViewPager2?
                            if (pager != null) {
                                missingId = 2131363783
                                val tabs = pt7.C(2131363783, view) as QuasaliaTabLayout?
                                if (tabs != null) {
                                    val root = view as CoordinatorLayout
                                    this.binding = UserListBinding(root, firstCoinText, secondCoinText, thirdCoinText, pager, tabs, 1)
                                    setContentView(root)

                                    binding.run {
                                        val viewPager = this.viewPager as ViewPager2
                                        // The pager adapter is attached before the tab mediator so
                                        // that attach can read its page count.
                                        viewPager.adapter = CoinPagerAdapter(this@CoinActivity, 0)

                                        BoardCommentRouter(this.tabLayout as QuasaliaTabLayout, viewPager, TabTitleBinder(this, this@CoinActivity, 12)).attach()

                                        (this.tertiaryView as TextView).text = String.format(Locale.US, "%,3d", user.coinsBilled + user.coinsFree) // 合計
                                        (this.primaryView as TextView).text = String.format(Locale.US, "%,3d", user.coinsBilled) // 購入
                                        (this.secondaryView as TextView).text = String.format(Locale.US, "%,3d", user.coinsFree) // 無料

                                        setupStatusBar()
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * JvmField exposes defaultTabIndex to Java callers as a plain static field, without a
         * getter.
         */
        @JvmField
        val defaultTabIndex = 0
    }
}
