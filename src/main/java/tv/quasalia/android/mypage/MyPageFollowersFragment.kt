/*
 * Shows a followers grid driven by data binding against the view model shared with the parent
 * fragment. It collects no flow of its own, and its more button opens MyFollowersActivity with the
 * current user.
 */
package tv.quasalia.android.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import unnamed.FollowersListener
import unnamed.gridView
import unnamed.moreButton
import unnamed.MyPageViewModel
import unnamed.ViewUserFollowersBinding2
import tv.quasalia.android.MyFollowersActivity

class MyPageFollowersFragment : Fragment() {
    private lateinit var binding: ViewUserFollowersBinding2

    val viewModel: MyPageViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558745, container, false)
        // Lets the binding observe lifecycle-aware data held in the view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            this.viewModel = this@MyPageFollowersFragment.viewModel
            followersLayout.gridView.listener = FollowersListener(this@MyPageFollowersFragment, 0)
            // The user is read at click time, so it reflects later updates. If the fragment is
            // detached, context is null and the click does nothing.
            followersLayout.moreButton.setOnClickListener { context?.let { startActivity(Intent(it, MyFollowersActivity::class.java).putExtra("user", this@MyPageFollowersFragment.viewModel.user)) } } // ClickActionListener5 kind 4
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
