/*
 * Routes a click to one of ten handlers chosen by the mode given at construction, casting target
 * to the type that mode expects. The handlers disable a list holder's controller, open the
 * followers or movies screen for a user page, dismiss a dialog fragment, run the Runnable in a
 * Pair, finish a report view's owner, or hand the click to ad and Facebook handlers. A target of
 * the wrong type for its mode fails with ClassCastException when clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import tv.quasalia.android.UserFollowersActivity;
import tv.quasalia.android.UserMoviesActivity;
import tv.quasalia.android.userpage.UserPageFollowersFragment;
import tv.quasalia.android.userpage.UserPageMovieListView;
import tv.quasalia.service.data.User;
import tv.quasalia.widget.AudioSessionTitleListView.ViewState;

public final class ClickDispatcher3 implements View.OnClickListener {
	public final int mode;
	public final Object target;

	public ClickDispatcher3(Object obj, int i) {
		this.mode = i;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		Object target = this.target;
		switch (mode) {
			case 0:
				ListHolder holder = (ListHolder) target;
				SystemClockProvider listCompanion = RankingUserListFragment.companion;
				// Only the holder's controller changes; the click view itself is not touched.
				holder.controller.setEnabled(false);
				return;
			case 1:
				UserPageFollowersFragment userPageFollowersFragment = (UserPageFollowersFragment) target;
				Context context = userPageFollowersFragment.getContext();
				// The click is dropped when the fragment has no context, that is when it is
				// detached, or when the view model holds no user yet.
				if (context != null) {
					User user = ((UserPageViewModel) userPageFollowersFragment.getViewModel().getValue()).getUser();
					if (user != null) {
						int flag = UserFollowersActivity.$stable;
						Intent intent = new Intent(context, UserFollowersActivity.class);
						// The user object goes along with a false isOnlySuperfans flag.
						intent.putExtra("user", user);
						intent.putExtra("isOnlySuperfans", false);
						userPageFollowersFragment.startActivity(intent);
						return;
					}
					return;
				}
				return;
			case 2:
				UserPageMovieListView infoListView = (UserPageMovieListView) target;
				int defaultCode = UserPageMovieListView.$stable;
				// Both contexts come from the clicked view; one builds the intent and the other
				// starts it.
				Context context2 = view.getContext();
				UserMoviesActivity.Companion factory = UserMoviesActivity.Companion;
				Context context3 = view.getContext();
				context3.getClass();
				ViewState viewState = infoListView.viewState;
				long userId = viewState.userId;
				String name = viewState.userName;
				factory.getClass();
				// A null user name throws NullPointerException here, before any intent is built.
				name.getClass();
				Intent intent2 = new Intent(context3, UserMoviesActivity.class);
				intent2.putExtra("id", userId);
				intent2.putExtra("name", name);
				context2.startActivity(intent2);
				return;
			case 3:
				DialogFragment dialogFragment = (AppConfig) target;
				ProfileCompanion companion = AppConfig.companion;
				Dialog dialog = dialogFragment.getDialog();
				// With no dialog, for example before it has been created, the click does nothing.
				if (dialog != null) {
					dialogFragment.onDismiss(dialog);
					return;
				}
				return;
			case 4:
				com.applovin.impl.a1.h((com.applovin.impl.a1) target, view);
				return;
			case 5:
				((Runnable) ((Pair) target).second).run();
				return;
			case 6:
				((MultiTypeHolder) ((AdReportReasonView) target).dimens.owner).finishSafely();
				return;
			case 7:
				((com.facebook.internal.r0) target).cancel();
				return;
			case 8:
				com.applovin.impl.i1.a((com.applovin.impl.i1) target, view);
				return;
			// Every mode above 8 lands here and goes to the p1 handler.
			default:
				com.applovin.impl.p1.i((com.applovin.impl.p1) target, view);
				return;
		}
	}
}
