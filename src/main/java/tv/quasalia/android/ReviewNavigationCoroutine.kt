/*
 * After a one-second delay, decides which review step the home fragment takes, acting only when
 * the review state says it should show. Without showReview it collects purchases for the given
 * items and targets. With showReview it opens the review dialog once, only when a context exists.
 * Both paths stop early if a fragment tagged review_navigation is already in the child fragment
 * manager.
 */
package tv.quasalia.android

import kotlinx.coroutines.delay
import unnamed.ReviewDialogHelper
import unnamed.ReviewNavigationDialog

suspend fun ReviewNavigationCoroutine(
        fragment: HomeFragment,
        showReview: Boolean,
        reviewItems: List<Any>,
        reviewTargets: List<Any>,
) {
        val childFragmentManager = fragment.childFragmentManager
        // The delay can be cancelled, and the check below reads the state as it is one second
        // later.
        delay(1000L)
        if (fragment
            .entranceState
            .reviewState
            .shouldShow
        ) {
                if (!showReview) {
                        val none = ReviewNavigationDialog.NO_FLAG
                        if (childFragmentManager
                            .findFragmentByTag("review_navigation") != null
                        ) {
                                return
                        }
                        fragment.collectPurchases(
                                reviewItems,
                                reviewTargets,
                        )
                } else {
                        val context = fragment.context
                        if (context != null && !fragment
                                    .entranceState
                                    .reviewState
                                    .shown
                        ) {
                                val none = ReviewNavigationDialog.NO_FLAG
                                if (childFragmentManager
                                    .findFragmentByTag("review_navigation") != null
                                ) {
                                        return
                                }
                                ReviewDialogHelper.show(
                                        context,
                                        childFragmentManager,
                                )
                                // Setting shown after displaying keeps later runs from opening the
                                // dialog again.
                                fragment
                                        .entranceState
                                        .reviewState
                                        .shown = true
                        }
                }
        }
}
