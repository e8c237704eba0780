/*
 * Click handler for a profile page fragment whose action code picks one of seven behaviors: two
 * navigation calls on the hosting EntranceActivity, opening the link from the current UI state,
 * copying a profile URL to the clipboard, acting on the profile, opening a fixed web page, or
 * starting a view-model task for the current movie. Each branch reads its data from the fragment's
 * view model at click time, so the listener acts on the latest state rather than the state at
 * construction.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.mypage.MyPageProfileFragment;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.myPage.MyPage;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.ViewUtilsKt;

public final class MyPageClickListener implements View.OnClickListener {
    public final int action;
    public final MyPageProfileFragment fragment;

    public MyPageClickListener(MyPageProfileFragment myPageProfileFragment, int action) {
        this.action = action;
        this.fragment = myPageProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // These start as null, so a failed instanceof check leaves them null and the branch does
        // nothing, for example when the fragment is detached and getActivity returns null.
        ClipboardManager clipboardManager = null;
        EntranceActivity entranceActivity = null;
        MyPageProfileFragment myPageProfileFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    FragmentActivity activity = myPageProfileFragment.getActivity();
                    if (activity instanceof EntranceActivity) {
                        entranceActivity = (EntranceActivity) activity;
                    }
                    if (entranceActivity != null) {
                        entranceActivity.l0();
                    }
                    return;
                }
            case 1:
                {
                    FragmentActivity activity = myPageProfileFragment.getActivity();
                    if (activity instanceof EntranceActivity) {
                        entranceActivity = (EntranceActivity) activity;
                    }
                    if (entranceActivity != null) {
                        entranceActivity.k0();
                    }
                    return;
                }
            case 2:
                // linkUrl is taken from the state flow's current value at the moment of the click.
                myPageProfileFragment.openUrl(((MyPageUiState) myPageProfileFragment.getViewModel().uiStateHolder.flow.getValue()).linkUrl);
                return;
            case 3:
                {
                    Context context = view.getContext();
                    long userId = ((MyPage) myPageProfileFragment.getViewModel().myPage.getValue()).getUserId();
                    // getSystemService may return null or another type; the instanceof check
                    // covers both, and then nothing is copied and no toast is shown.
                    Object systemService = context.getSystemService("clipboard");
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    }
                    if (clipboardManager != null) {
                        // The one-element array feeds String.format, so the success message's
                        // format string receives the URL as its first argument.
                        Object[] objArr = new Object[1];
                        // The helper gets the user id and a fixed profile prefix; the result is
                        // used both as the clip text and in the toast.
                        String url = StringConcat.prefixed(userId, "https://app.example/u/");
                        objArr[0] = url;
                        // The clip is labelled "url" and holds the same string that the toast
                        // shows.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("url", url));
                        String string = myPageProfileFragment.getString(R.string.clipboard_success_url);
                        ViewUtilsKt.showSuccessToast(context, String.format(string, Arrays.copyOf(objArr, 1)));
                    }
                    return;
                }
            case 4:
                // The context and the view model's profile, either of which may be null, are
                // handed to ifNotNull together with a lambda bound to this fragment.
                KotlinCommonUtilsKt.ifNotNull(myPageProfileFragment.getContext(), myPageProfileFragment.getViewModel().profile, new MyPageProfileLambda(myPageProfileFragment, 0));
                return;
            case 5:
                {
                    Context context2 = myPageProfileFragment.getContext();
                    // A detached fragment has no context, so in that case the web page is not
                    // opened.
                    if (context2 != null) {
                        myPageProfileFragment.startActivity(IntentFactory.createIntent(WebActivity.Companion, context2, "https://app.example/p/qjtg97sp", 28));
                    }
                    return;
                }
            default:
                {
                    Movie movie = ((MyPageUiState) myPageProfileFragment.getViewModel().uiStateHolder.flow.getValue()).movie;
                    // With no movie in the current UI state the click does nothing; otherwise the
                    // task is started in the view model's scope with the view model and that
                    // movie.
                    if (movie != null) {
                        MyPageProfileViewModel viewModel = myPageProfileFragment.getViewModel();
                        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new MultiCaseSuspendLambda2(viewModel, movie, null, 9), 3);
                    }
                    return;
                }
        }
    }
}
