/*
 * Shows the signed-in user's level screen. onCreate first restores state from the intent or saved
 * bundle. It then builds a LiveItem from the user and fills the header, profile, level, experience
 * progress and limited-feature views from that one item. onSaveInstanceState writes state back
 * with saveTo, which pairs with the recoverFrom call in onCreate.
 */
package tv.quasalia.android

import android.os.Bundle
import tv.quasalia.service.data.User
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar
import unnamed.ActivityLevelDetailBinding
import unnamed.BaseActivity
import unnamed.ClickDispatcher as ClickListener
import unnamed.EntryCache
import unnamed.EntryCacheDelegate
import unnamed.LimitedFeatureListener
import unnamed.LimitedFeatureProvider
import unnamed.LiveItem
import unnamed.ModalSheetHolder

class LevelDetailActivity : BaseActivity(), EntryCache by EntryCacheDelegate(), Recoverable by ActivityBundler() {

    private val binding: ActivityLevelDetailBinding by ActivityViewBindingProperty(ActivityLevelDetailBinding::inflate)

    private val user: User by ModalSheetHolder(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate and before any view is filled, so anything it restores
        // from the intent or saved bundle is in place when the binding is set up.
        recoverFrom(intent, savedInstanceState)

        binding.apply {
            viewHeader.setHeaderTitle(getString(R.string.level_detail_title))

            buttonUpgradeLevel.setOnClickListener(ClickListener(this@LevelDetailActivity, 6))

            viewLimitedFeatureGroup.setLimitedFeatureViewModelListener(
                LimitedFeatureListener(this@LevelDetailActivity, 7)
            )

            // Every value shown below comes from this one LiveItem. It is filled from the user,
            // with null as the second argument.
            val liveItem = LiveItem().apply {
                applyUser(user, null)
            }

            profileImageView.setImageUrl(liveItem.profileImage3)
            nameTextView.text = liveItem.profileName3

            levelView.setLevel(liveItem.level)

            // Level, experience and goal come from the same LiveItem as levelView, so the progress
            // bar and level badge always show the same level.
            expProgressLayout.apply {
                setLevel(liveItem.level)
                setExp(liveItem.levelExp)
                setGoal(liveItem.levelGoal)
            }

            viewLimitedFeatureGroup.apply {
                setData(LimitedFeatureProvider.list(this@LevelDetailActivity))
                // setData runs first, then setUser, so the feature list is present when the user's
                // values are applied to it.
                setUser(liveItem)
            }
        }

        setupStatusBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super.onSaveInstanceState so the same bundle holds both the framework state
        // and what recoverFrom reads back on recreation.
        saveTo(outState)
    }

    companion object
}
