/*
 * Handles menu item clicks for three owners, picked by id: id 0 serves an open-chat fragment, id 1
 * serves a profile fragment's edit item, and any other id fires the PendingIntent of a
 * RemoteAction. The boolean result tells the menu whether the click was consumed. Every Throwable,
 * checked ones included, is rethrown unchanged through sneakyThrow, so failures such as
 * PendingIntent.CanceledException on the pre-34 path reach the caller without a throws clause.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int id;
    public final Object target;

    public MenuClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            int i = this.id;
            boolean handled = false;
            Object obj = this.target;
            switch (i) {
                case 0:
                    menuItem.getClass();
                    // Only this one item is handled; any other item id returns false so the menu
                    // can pass it on.
                    if (menuItem.getItemId() == 2131363051) {
                        ((CreateOpenChatActivity) ((OpenChatFragment) obj).requireActivity()).N(2, true);
                        handled = true;
                    }
                    return handled;
                case 1:
                    menuItem.getClass();
                    if (menuItem.getItemId() == R.id.menu_edit) {
                        // The keyboard is hidden only when a view has focus, because hiding needs
                        // that view's window token.
                        View currentFocus = ((ProfileFragment) obj).requireActivity().getCurrentFocus();
                        if (currentFocus != null) {
                            Object systemService = ((ProfileFragment) obj).requireActivity().getSystemService("input_method");
                            systemService.getClass();
                            ((InputMethodManager) systemService).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        ProfileViewModel2 viewModel = ((ProfileFragment) obj).viewModel;
                        if (viewModel != null) {
                            // The current profileName is written to preferences under
                            // "key_profile_name" before validation runs; apply writes it
                            // asynchronously, so this happens even when a check below then throws.
                            SharedPreferences.Editor editor = viewModel.prefs.edit();
                            editor.getClass();
                            editor.putString("key_profile_name", (String) viewModel.profileName.getValue());
                            editor.apply();
                            // Null values become empty strings, so a missing name then fails the
                            // length check below, not with a NullPointerException.
                            String name = (String) viewModel.nameInput.getValue();
                            if (name == null) {
                                name = "";
                            }
                            String message = (String) viewModel.message.getValue();
                            if (message == null) {
                                message = "";
                            }
                            String profileName = (String) viewModel.profileName.getValue();
                            if (profileName == null) {
                                profileName = "";
                            }
                            ProfileSelection profileSelection = (ProfileSelection) viewModel.selectionState.getValue();
                            if (profileSelection == null) {
                                profileSelection = ProfileSelection.NotSelected;
                            }
                            Boolean enabledValue = (Boolean) viewModel.enabledState.getValue();
                            // A null enabled state counts as enabled.
                            boolean enabled = enabledValue == null ? true : enabledValue.booleanValue();
                            ProfileRequest profileRequest = new ProfileRequest();
                            profileRequest.name = name;
                            profileRequest.message = message;
                            profileRequest.profileName = profileName;
                            profileRequest.selection = profileSelection;
                            profileRequest.enabled = enabled;
                            // The name must be 1 to 50 characters; "" or a 51-character name
                            // throws IllegalArgumentException.
                            if (!(name.length() > 0) || name.length() > 50) {
                                Logger4.throwIllegalArgument("String size needs to be less or equal to 50");
                                throw null;
                            }
                            // The message may be empty but may not exceed 200 characters.
                            if (message.length() > 200) {
                                Logger4.throwIllegalArgument("String size needs to be less or equal to 200");
                                throw null;
                            }
                            // profileName has the same 1 to 50 character bound as the name, even
                            // though the message reads "less or equal to 50".
                            if (!(profileName.length() > 0) || profileName.length() > 50) {
                                Logger4.throwIllegalArgument("String size needs to be less or equal to 50");
                                throw null;
                            }
                            // The save runs as a coroutine in the view model's scope, so it lives
                            // with the view model rather than the fragment.
                            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new MultiCaseSuspendLambda2(viewModel, profileRequest, null, 12), 3);
                            handled = true;
                        } else {
                            // A fragment whose viewModel was never set fails here with an error
                            // naming "viewModel".
                            BindingErrors.throwUninitialized("viewModel");
                            throw null;
                        }
                    }
                    return handled;
                default:
                    PendingIntent actionIntent = ((RemoteAction) obj).getActionIntent();
                    // On API 34 and above the intent is sent with basic ActivityOptions passed
                    // through ActivityOptionsHelper.adjust, and a cancelled intent is only logged;
                    // below 34 a CanceledException escapes to the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            actionIntent.send(ActivityOptionsHelper.adjust(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    } else {
                        actionIntent.send();
                    }
                    // The click counts as consumed even when sending failed and was logged.
                    return true;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so it never throws ClassCastException. The RuntimeException
        // return type lets callers write "throw sneakyThrow(...)" so the compiler sees the branch
        // end.
        throw (T) throwable;
    }
}
