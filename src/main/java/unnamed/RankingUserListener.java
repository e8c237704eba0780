/*
 * Handles ranking list callbacks for a MonthRankingPage, and only a user click has an effect: it
 * opens that user's profile through the page's context. Open, close, refresh and long press do
 * nothing, apart from the null check on the ranking.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.android.UserActivity;
import tv.quasalia.service.data.fanrank.MonthRankingUser;

public final class RankingUserListener implements RankingActionHandler, RankingUserCallback {
  public final MonthRankingPage owner;

  public RankingUserListener(MonthRankingPage owner) {
    this.owner = owner;
  }

  @Override
  public final void onOpen() {}

  @Override
  public final void onClose() {}

  @Override
  public final void onRefresh() {}

  @Override
  public final void onUserLongPressed(MonthRankingUser ranking) {
    // getClass only throws early on a null ranking.
    ranking.getClass();
  }

  @Override
  public final void onUserClicked(MonthRankingUser ranking) {
    ranking.getClass();
    MonthRankingPage pizza = owner;
    Context context = pizza.context;
    // Nothing is launched while the page has no context.
    if (context != null) {
      long userId = ranking.getUserId();
      UserActivity.Companion.getClass();
      context.startActivity(UserProfileIntents.create(context, userId));
    }
  }
}
