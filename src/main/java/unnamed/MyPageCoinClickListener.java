/*
 * Click handler for the my-page coin fragment whose action selects one of three responses: 0 opens
 * the coin screen, 1 shows a reward video, and any other value opens the billing dialog. The view
 * model's user is read at click time, and the steps that need it do nothing while it is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import tv.quasalia.android.CoinActivity;
import tv.quasalia.android.mypage.MyPageCoinFragment;
import tv.quasalia.service.data.User;

public final class MyPageCoinClickListener implements View.OnClickListener {
    public final int action;
    public final MyPageCoinFragment fragment;

    public MyPageCoinClickListener(MyPageCoinFragment myPageCoinFragment, int i) {
        this.action = i;
        this.fragment = myPageCoinFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MyPageCoinFragment myPageCoinFragment = this.fragment;
        switch (i) {
            case 0:
                Context context = myPageCoinFragment.getContext();
                // A detached fragment has no context, so the coin screen is started only while the
                // fragment is attached and a user is loaded.
                if (context != null) {
                    User user = myPageCoinFragment.getViewModel().user;
                    if (user != null) {
                        int coinDefault = CoinActivity.defaultTabIndex;
                        Intent intent = new Intent(context, (Class<?>) CoinActivity.class);
                        intent.putExtra("user", user);
                        myPageCoinFragment.startActivity(intent);
                    }
                }
                break;
            case 1:
                myPageCoinFragment.showRewardVideo(RewardVideoSource.MYPAGE);
                break;
            default:
                User user2 = myPageCoinFragment.getViewModel().user;
                if (user2 != null) {
                    int dialogId = BillingDialogFragment.DEFAULT_CODE;
                    // The dialog goes on the child fragment manager under the tag "BillingDialog",
                    // which ties it to this fragment's lifecycle.
                    BillingDialogFactory.newBillingDialog(user2).show(myPageCoinFragment.getChildFragmentManager(), "BillingDialog");
                }
                break;
        }
    }
}
