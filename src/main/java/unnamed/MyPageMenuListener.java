/*
 * Connects a user page fragment to three callback kinds: activity results, pull-to-refresh and
 * toolbar menu clicks. The variant chosen at construction selects how an activity result is
 * handled: an SNS login result, an archive refresh, or a reload after changes to visibility,
 * movies or the account. refresh always reloads the fragment. Menu clicks dispatch on the item id
 * to open the about, account, API settings, profile edit or settings screens. Screens whose result
 * matters are opened through the fragment's launchers rather than through startActivity.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import tv.quasalia.android.AboutActivity;
import tv.quasalia.android.AccountActivity;
import tv.quasalia.android.ApiSettingActivity;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.android.SettingActivity;
import tv.quasalia.android.UserPageFragment;
import tv.quasalia.service.data.SnsInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.myPage.MyPage;
import tv.quasalia.util.BaseResultIntent;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.viewmodel.ProfileSnsAccounts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import tv.quasalia.widget.NetworkRefreshLayout;

public final class MyPageMenuListener implements ActivityResultCallback<ActivityResult>, NetworkRefreshLayout.RefreshListener, Toolbar.OnMenuItemClickListener {

    public final int variant;
    /**
     * Fragment that every callback acts on, whatever the variant.
     */
    public final UserPageFragment fragment;

    public MyPageMenuListener(UserPageFragment userPageFragment, int i) {
        this.variant = i;
        this.fragment = userPageFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        UserPageFragment userPageFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        // Variants 1, 2, 3, 4 and 6 differ. Every other value, including 0 and 5, simply reloads.
        switch (this.variant) {
            case 1: {
                // Only a successful result that carries data is processed. Cancelled results and
                // results without data are ignored.
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent data = activityResult.getData();
                if (data == null) {
                    return;
                }
                SnsLinkParser.SnsLinkResult loginResult = null;
                // A login result is built only when canHandle accepts the intent for "login" and
                // the SNS info extra is present. A missing "login#newly" extra counts as not new.
                if (BaseResultIntent.canHandle("login", data)) {
                    boolean newly = data.getBooleanExtra("login#newly", false);
                    SnsInfo snsInfo = (SnsInfo) data.getParcelableExtra("login#sns_info");
                    if (snsInfo != null) {
                        loginResult = new SnsLinkParser.SnsLinkResult(newly, snsInfo);
                    }
                }
                // For a new user, the signup-event counter is reset to 0 and the intent is handed
                // to the entrance activity through setIntent, skipping handleSnsLogin.
                if (loginResult != null && loginResult.isNewUser()) {
                    AppPreferences.getInstance(userPageFragment.requireContext()).setCountSendSignupEvent(0);
                    FragmentActivity activity = userPageFragment.getActivity();
                    EntranceActivity entranceActivity = activity instanceof EntranceActivity ? (EntranceActivity) activity : null;
                    if (entranceActivity != null) {
                        entranceActivity.setIntent(data);
                        return;
                    }
                }
                // Existing users go to handleSnsLogin. A new user also falls through to here when
                // the host is not an EntranceActivity, and then nothing happens.
                FragmentActivity activity2 = userPageFragment.getActivity();
                EntranceActivity entranceActivity2 = activity2 instanceof EntranceActivity ? (EntranceActivity) activity2 : null;
                if (entranceActivity2 != null) {
                    entranceActivity2.handleSnsLogin(data);
                }
                return;
            }
            case 2:
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Refreshes the archive view model only on RESULT_OK. Any other result code is
                    // ignored.
                    userPageFragment.getLiveArchiveViewModel().refresh();
                }
                return;
            case 3: {
                // Reloads only when the result is OK and its data sets is_visibility_changed. A
                // missing extra counts as false.
                ActivityResult okResult = activityResult.getResultCode() == Activity.RESULT_OK ? activityResult : null;
                if (okResult != null) {
                    Intent data = okResult.getData();
                    if (data != null && data.getBooleanExtra("is_visibility_changed", false)) {
                        userPageFragment.stopRefreshAndReload();
                    }
                }
                return;
            }
            case 4: {
                ActivityResult okResult = activityResult.getResultCode() == Activity.RESULT_OK ? activityResult : null;
                if (okResult != null) {
                    Intent data = okResult.getData();
                    // The same pattern, keyed on the keyMovieDeleted extra.
                    if (data != null && data.getBooleanExtra("keyMovieDeleted", false)) {
                        userPageFragment.stopRefreshAndReload();
                    }
                }
                return;
            }
            case 6:
                // Reloads on any OK result, with or without data.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    userPageFragment.stopRefreshAndReload();
                }
                return;
            default:
                // Reloads whatever the result code is.
                userPageFragment.stopRefreshAndReload();
                return;
        }
    }

    @Override
    public final void refresh() {
        // Pull-to-refresh reuses the same reload as the activity results.
        this.fragment.stopRefreshAndReload();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        UserPageFragment userPageFragment = this.fragment;
        // Cases match resource ids. An unknown id returns false, so the click is not consumed
        // here.
        switch (menuItem.getItemId()) {
            case 2131361857: {
                Context context = userPageFragment.requireContext();
                userPageFragment.startActivity(new Intent(context, AboutActivity.class));
                return true;
            }
            case 2131361858: {
                // A restricted account gets an error toast instead of the account screen. The
                // toast needs the fragment to still have a context, and the click counts as
                // handled either way.
                if (AccountState.get().restricted) {
                    Context context = userPageFragment.getContext();
                    if (context != null) {
                        ViewUtilsKt.showErrorToast(context, 2131953398);
                    }
                    return true;
                }
                // The account screen opens through the fragment's account launcher rather than
                // through startActivity.
                ActivityResultLauncher accountLauncher = userPageFragment.getAccountLauncher();
                Context context = userPageFragment.requireContext();
                accountLauncher.launch(new Intent(context, AccountActivity.class));
                return true;
            }
            case 2131361859: {
                Context context = userPageFragment.requireContext();
                userPageFragment.startActivity(new Intent(context, ApiSettingActivity.class));
                return true;
            }
            case 2131361870: {
                User user = userPageFragment.getLiveArchiveViewModel().user;
                // With no loaded user, the click is consumed without opening anything.
                if (user == null) {
                    return true;
                }
                Context context = userPageFragment.requireContext();
                // The flow's current value is cast directly, so it must hold a MyPage at this
                // point.
                MyPage myPage = (MyPage) userPageFragment.getLiveArchiveViewModel().myPageFlow.getValue();
                String twitter = myPage.getTwitter();
                MyPage.ServiceNames serviceNames = myPage.getServiceNames();
                String facebook;
                // A missing service-names object or Facebook name becomes an empty string.
                if (serviceNames == null || (facebook = serviceNames.getFacebook()) == null) {
                    facebook = "";
                }
                List<String> showLinkFacebook = myPage.getShowLinkFacebook();
                // True only for a list of exactly two entries. For example, null, one entry or
                // three entries all give false.
                boolean showFacebookLink = showLinkFacebook != null && showLinkFacebook.size() == 2;
                String youtube = myPage.getYoutube();
                String instagram = myPage.getInstagram();
                ProfileSnsAccounts accounts = new ProfileSnsAccounts(twitter, facebook, showFacebookLink, youtube, instagram);
                boolean vLiver = ((MyPage) userPageFragment.getLiveArchiveViewModel().myPageFlow.getValue()).isVLiver();
                Intent intent = new Intent(context, ProfileEditActivity.class);
                intent.putExtra("user", user);
                intent.putExtra("snsAccounts", accounts);
                intent.putExtra("isVLiver", vLiver);
                // Passes the user, the SNS accounts and the V-liver flag as extras, and launches
                // through the profile edit launcher.
                userPageFragment.getProfileEditLauncher().launch(intent);
                return true;
            }
            case 2131361871: {
                // The settings screen also opens through a launcher rather than through
                // startActivity.
                ActivityResultLauncher settingLauncher = userPageFragment.getSettingLauncher();
                Context context = userPageFragment.requireContext();
                settingLauncher.launch(new Intent(context, SettingActivity.class));
                return true;
            }
            case 2131361876: {
                MyPageViewModel viewModel = userPageFragment.getLiveArchiveViewModel();
                // Launches the job in the view model's scope rather than the fragment's.
                // INTERIM (MyPageMenuJob kind 2's body is in no file of the tree; restore when it is): CoroutineStarter.startWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new MyPageMenuJob(viewModel, null, 2), 3);
                return true;
            }
            default:
                return false;
        }
    }
}
