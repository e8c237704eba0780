/*
 * Click handler for the buttons of a ProfileEditView, where mode selects the action. Most modes
 * fetch the view's ProfileEditListener and do nothing when it is null. Otherwise they cast it to
 * SectionController and its delegate to ProfileEditActivity, so they depend on that concrete
 * pairing. Modes 3 and 4 instead hide the keyboard and forward the click to a button in the view's
 * binding.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Objects;

import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.android.TextEditActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.widget.ProfileEditView;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileEditView view;
    
    public ProfileEditClickListener(final ProfileEditView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }
    
    @Override
    public final void onClick(final View clicked) {
        final ProfileEditView profileEditView;
        profileEditView = this.view;
        switch (mode) {
            // Asks for confirmation in a two-option dialog; the choice callback receives the
            // delete action together with a ProfileEditCallbacks object.
            case 0: {
                final ProfileEditListener listener = profileEditView.getProfileEditListener();
                if (listener != null) {
                    final ProfileEditActivity activity = (ProfileEditActivity) ((SectionController)listener).delegate;
                    final ProfileEditCallbacks callbacks = new ProfileEditCallbacks(activity, 4);
                    final int marker = ProfileEditActivity.MARKER;
                    final ProfileEditViewModel viewModel = activity.getViewModel();
                    // A bound reference to the view model's deletePinnedMovie, so the delete runs
                    // only if the dialog callback invokes it, not when the dialog is shown.
                    final BoundMethodReference deleteAction = new BoundMethodReference(0, viewModel, ProfileEditViewModel.class, "deletePinnedMovie", "deletePinnedMovie()V", 0, 24);
                    final String firstLabel = activity.getString(2131953604);
                    final PrimaryOption primary = new PrimaryOption(Objects.requireNonNull(firstLabel));
                    final String secondLabel = activity.getString(2131952144);
                    OptionDialogs.show(activity, ComposeUiUtils2.listOf(new DialogOption[] { primary, new SecondaryOption(Objects.requireNonNull(secondLabel)) }), new ChoiceCallback(callbacks, deleteAction, 28));
                    break;
                }
                break;
            }
            // Same two-option dialog with different labels; the chosen option is dispatched to the
            // activity's actionHandler.
            case 1: {
                final ProfileEditListener listener = profileEditView.getProfileEditListener();
                if (listener != null) {
                    final ProfileEditActivity activity = (ProfileEditActivity) ((SectionController)listener).delegate;
                    final ActionHandler handler = activity.actionHandler;
                    // Fails fast if the activity has no actionHandler, before any dialog is shown.
                    handler.getClass();
                    final String firstLabel = activity.getString(2131953605);
                    final PrimaryOption primary = new PrimaryOption(Objects.requireNonNull(firstLabel));
                    final String secondLabel = activity.getString(2131952145);
                    OptionDialogs.show(activity, ComposeUiUtils2.listOf(new DialogOption[] { primary, new SecondaryOption(Objects.requireNonNull(secondLabel)) }), new ComposeLambdaDispatcher2(8, handler, activity, activity));
                    break;
                }
                break;
            }
            // Opens the icon picker through the activity's own iconPicker.
            case 6: {
                final ProfileEditListener listener = profileEditView.getProfileEditListener();
                if (listener != null) {
                    final ProfileEditActivity activity = (ProfileEditActivity) ((SectionController)listener).delegate;
                    activity.openIconPicker(activity, activity.iconPicker);
                    break;
                }
                break;
            }
            // Covers every mode not listed, including negative ones; its place among the cases
            // does not matter because a switch matches by label.
            default: {
                final ProfileEditListener listener = profileEditView.getProfileEditListener();
                if (listener != null) {
                    final ProfileEditActivity activity = (ProfileEditActivity) ((SectionController)listener).delegate;
                    activity.openHeaderPicker(activity, activity.headerPicker);
                    break;
                }
                break;
            }
            // Hides the soft keyboard for the focused view first, so the keyboard does not stay
            // open over the web page that opens next.
            case 5: {
                final ProfileEditListener listener = profileEditView.getProfileEditListener();
                if (listener != null) {
                    final ProfileEditActivity activity = (ProfileEditActivity) ((SectionController)listener).delegate;
                    final int marker = ProfileEditActivity.MARKER;
                    final View currentFocus = activity.getCurrentFocus();
                    // With no focused view, there is no window token and nothing to hide.
                    if (currentFocus != null) {
                        final Object systemService = activity.getSystemService("input_method");
                        systemService.getClass();
                        ((InputMethodManager)systemService).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    final IntentFactory factory = WebActivity.Companion;
                    final DefaultOptions options = DefaultOptions.INSTANCE;
                    // Opens the avatar editor page in WebActivity.
                    activity.startActivity(IntentFactory.create(factory, activity, "https://app.example/webview/avatar/editor", 20));
                    break;
                }
                break;
            }
            // performClick runs the secondary button's own listener, so this mode does whatever
            // that button is wired to do.
            case 4: {
                final int marker = ProfileEditView.MARKER;
                profileEditView.hideKeyboard();
                profileEditView.getBinding().secondaryButton.performClick();
                break;
            }
            // Same as mode 4, but for the primary button.
            case 3: {
                final int marker = ProfileEditView.MARKER;
                profileEditView.hideKeyboard();
                profileEditView.getBinding().primaryButton.performClick();
                break;
            }
            // Sends the current bio text to the text editor for editing.
            case 2: {
                final ProfileEditListener listener = profileEditView.getProfileEditListener();
                if (listener != null) {
                    final String string = profileEditView.getBinding().bioText.getText().toString();
                    final SectionController controller = (SectionController)listener;
                    string.getClass();
                    final HostActivity activity = (ProfileEditActivity) controller.delegate;
                    TextEditActivity.Companion.getClass();
                    // The edited result comes back to the activity under request code 1525, which
                    // its result handling must match.
                    activity.startActivityForResult(FanclubProfileEditCompanion.createIntent(activity, 1000, string, TextEditType.ProfileBio), 1525);
                    break;
                }
                break;
            }
        }
    }
}
