/*
 * Shows a grid of recommended users during sign-up, each one marked to follow at first, and
 * submits the still-marked user IDs when the next button is tapped. onCreate inflates the layout,
 * looks up each required child view in turn, builds the binding and fills three parallel lists
 * (users, IDs, check flags), taking them from saved state first and from the launching intent
 * otherwise. The check flags are shared state: code holding this activity can change them, and
 * submitSelection reads them index by index. submitSelection shows progress, gathers the marked
 * IDs and registers two observers on a DelayedLifecycleObserver before calling init with a
 * continuation that holds those IDs. A RESULT_OK for REQUEST_NEXT_JOB closes this screen with
 * RESULT_OK as well.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.repro.android.Repro
import tv.quasalia.service.data.FollowUser
import tv.quasalia.util.changeNavigationBarColor
import tv.quasalia.util.observeOn
import unnamed.AppPreferences
import unnamed.BaseActivity
import unnamed.ComposeViewUtils
import unnamed.DelayedLifecycleObserver
import unnamed.EventLiveBinding
import unnamed.FrameAnimationTask
import unnamed.InsetsHelper
import unnamed.LayoutSwitched
import unnamed.SearchResultAdapter
import unnamed.SignupFollowContinuation as SwitchContinuation
import unnamed.SignupFollowErrors as ThrowHelper
import unnamed.WindowHelper
import unnamed.ji2
import unnamed.pt7

class SignupFollowUserSelectActivity : BaseActivity() {
    companion object {
        /**
         * Only this request code is handled in onActivityResult; any other code is ignored,
         * because that method has no else branch and does not call super.
         */
        private const val REQUEST_NEXT_JOB = 1
    }

    /**
     * Assigned only after all four child views are found in onCreate, so it must not be read
     * before onCreate has finished.
     */
    lateinit var binding: EventLiveBinding
    /**
     * Parallel to userIdList and followUserCheckList: index i in each of the three lists refers to
     * the same user, so they must always be added to together and stay the same length.
     */
    private lateinit var followAdapterList: ArrayList<FollowUser>
    private lateinit var userIdList: ArrayList<Long>
    /**
     * Not private, unlike the other two lists, so code holding this activity can flip a user's
     * flag; submitSelection follows only the entries that are still true.
     */
    lateinit var followUserCheckList: ArrayList<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_signup_follow_user_select, null, false)
        // 見つからなかったビューのID
        var missingId = R.id.follow_user_list
        // missingId always names the view being looked up, so when a lookup returns null the
        // nested ifs fall through to the throw at the end with that ID; for example, a missing
        // next_button reports R.id.next_button.
        val recyclerView = pt7.C(R.id.follow_user_list, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.header_compose_view
            val headerComposeView = pt7.C(R.id.header_compose_view, view) as ComposeView?
            if (headerComposeView != null) {
                missingId = R.id.extra_compose_view
                val extraComposeView = pt7.C(R.id.extra_compose_view, view) as ComposeView?
                if (extraComposeView != null) {
                    missingId = R.id.next_button
                    val nextButton = pt7.C(R.id.next_button, view) as TextView?
                    if (nextButton != null) {
                        binding = EventLiveBinding(
                            view as LinearLayout,
                            recyclerView,
                            headerComposeView,
                            extraComposeView,
                            nextButton,
                            1
                        )
                        setContentView(binding.rootView as LinearLayout)

                        ComposeViewUtils.setupComposeView(binding.extraComposeView as ComposeView, 4)

                        ji2.t(onBackPressedDispatcher, this, FrameAnimationTask(this, 0))

                        // statusBarとnavigationbar領域の色を変更する
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            WindowHelper.applyEdgeToEdge(window)
                            val insetsController = window.decorView.windowInsetsController
                            if (insetsController != null) {
                                InsetsHelper.clearLightStatusBar(insetsController)
                            }
                            changeNavigationBarColor(android.graphics.Color.BLACK)
                        }

                        (binding.headerComposeView as ComposeView).setContent {
                            // The two Spacers have equal weight 1f and share the free height, so
                            // the three texts sit centred vertically with 12dp gaps between them.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                Spacer(modifier = Modifier.weight(1f))
                                Text(
                                    stringResource(R.string.txt_popular_liver),
                                    fontSize = 16.sp,
                                    color = Color.White
                                )

                                Text(
                                    text = stringResource(R.string.txt_popular_followragio_description0),
                                    fontSize = 12.sp,
                                    color = Color.Gray,
                                )
                                Text(
                                    text = stringResource(R.string.txt_popular_followragio_description1),
                                    fontSize = 12.sp,
                                    color = Color.Gray,
                                )
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                        (binding.nextButton as TextView).setOnClickListener {
                            // Passing true makes submitSelection collect the marked users; with
                            // false it would hand on an empty ID list.
                            submitSelection(true)
                        }
                        // The lists are created new on every onCreate, so they start empty before
                        // being filled from saved state or the intent.
                        followAdapterList = ArrayList()
                        userIdList = ArrayList()
                        followUserCheckList = ArrayList()

                        // Saved state wins over the intent. Every restored user is marked true
                        // again, because onSaveInstanceState stores only the users and not their
                        // check flags, so unchecked users come back checked after recreation.
                        savedInstanceState?.getParcelableArray("recommendUserList")?.let {
                            for (user in it) {
                                // The cast throws ClassCastException if an element of the array is
                                // not a FollowUser.
                                user as FollowUser
                                followAdapterList.add(user)
                                userIdList.add(user.id)
                                followUserCheckList.add(true)
                            }
                        }

                        // Falls back to the intent whenever nothing was restored, and that
                        // includes a saved array that was present but empty.
                        if (followAdapterList.size == 0) {
                            intent.getParcelableArrayExtra("recommendUserList")?.let {
                                for (user in it) {
                                    user as FollowUser
                                    followAdapterList.add(user)
                                    userIdList.add(user.id)
                                    followUserCheckList.add(true)
                                }
                            }
                        }

                        val result = SearchResultAdapter(followAdapterList)
                        (binding.recyclerView as RecyclerView).adapter = result
                        (binding.recyclerView as RecyclerView).layoutManager = GridLayoutManager(this, 3)
                        result.itemClickListener = LayoutSwitched(this, result)

                        // The status works as a step counter: only when it equals 3 is the step-4
                        // screen tracked and the value raised to 4, so a later onCreate reads 4
                        // and does not track it again.
                        val followingStatus = AppPreferences.get(this).registeredAccountFollowingStatusPref
                            .getValue(AppPreferences.delegates[22])
                        if (followingStatus == 3) {
                            Repro.track("【画面】アカウント登録Step4（お勧めライバーをフォロー）", emptyMap())
                            AppPreferences.get(this).setRegisteredAccountFollowingStatus(followingStatus + 1)
                        }
                        // Returning here skips the throw below, which is reached only when one of
                        // the lookups gave null.
                        return
                    }
                }
            }
        }
        ThrowHelper.throwException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_NEXT_JOB -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                    // Passing 0 for both animations closes the screen with no transition.
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only the users; the check flags are rebuilt as all true in onCreate.
        outState.putParcelableArray("recommendUserList", followAdapterList.toTypedArray())
    }

    /**
     * With followUsersFlag true, the loop walks userIdList by index and reads the check flag and
     * the name at that same index, so it throws IndexOutOfBoundsException if the parallel lists
     * differ in length. For example, IDs [5, 8] with flags [true, false] give selectedUserIds [5]
     * and one name. followedUserNames is filled but never passed on.
     */
    fun submitSelection(followUsersFlag: Boolean) {
        val selectedUserIds = ArrayList<Long>()
        val followedUserNames = ArrayList<String>()
        val progress = getString(R.string.progress_global)
        showProgress(progress, false)
        if (followUsersFlag) {
            userIdList.forEachIndexed { index, id ->
                if (followUserCheckList[index]) {
                    selectedUserIds.add(id)
                    followedUserNames.add(followAdapterList[index].name)
                }
            }
        }

        val task = DelayedLifecycleObserver(this, 14)
        // Both observers are attached to the task's LiveData before init starts it, and the
        // selected IDs are handed to the continuation given to init.
        observeOn(task.visibleData, this, SwitchContinuation(this, selectedUserIds, 12))
        observeOn(task.statusData, this, FrameAnimationTask(this, 1))

        task.init(this, SwitchContinuation(selectedUserIds, task, 13))
    }
}
