/*
 * Shows a user's followers list by inflating a data-bound layout and pointing it at a
 * UserPageViewModel from a lazy view-model helper. onCreateView must run first because it assigns
 * the lateinit binding. onViewCreated then resolves the view model, hands it to the binding, and
 * attaches the list listener and the action-button click handler.
 */
package tv.quasalia.android.userpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.DataBindingUtil as BindingInflater
import unnamed.UserPageFollowersClick as ClickDispatcher3
import unnamed.ComposeUiUtils2
import unnamed.FollowersListener as FollowerListListener
import unnamed.FollowersViewModelProducer
import unnamed.KotlinReflection
import unnamed.UserPageViewModelLazy as LazyViewModelProvider2
import unnamed.UserPageViewModel
import unnamed.ViewUserFollowersBinding
import unnamed.actionButton
import unnamed.listView

class UserPageFollowersFragment : Fragment() {

  lateinit var binding: ViewUserFollowersBinding

  val viewModel: LazyViewModelProvider2 = ComposeUiUtils2.createViewModelLazy(
    this,
    KotlinReflection.factory.kotlinClass(UserPageViewModel::class.java),
    FollowersViewModelProducer(this, 0),
    FollowersViewModelProducer(this, 1),
    FollowersViewModelProducer(this, 2)
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The cast assumes the inflated layout's binding is a ViewUserFollowersBinding; any other type
    // throws ClassCastException here.
    binding = BindingInflater.inflate(inflater, R.layout.fragment_user_page_followers, container, false) as ViewUserFollowersBinding
    binding.setLifecycleOwner(this)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Reading value is the first access of the lazy, so the view model is created or fetched at
    // this point.
    binding.setViewModel(viewModel.value as UserPageViewModel)
    binding.followersInclude.listView.listener = FollowerListListener(this, 1)
    binding.followersInclude.actionButton.setOnClickListener(ClickDispatcher3(this, 1))
    super.onViewCreated(view, savedInstanceState)
  }

}
