package tv.quasalia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import tv.quasalia.util.StringUtilsKt;
import unnamed.FanclubProfileEditCompanion;
import unnamed.HomeCallbacks;
import unnamed.TextEditType;

/**
 * The text editor (a profile bio, a fanclub profile): started for a result with the text, its
 * maximum length in graphemes and its {@link TextEditType}; the edited text comes back in the
 * "text" extra of the same intent (TextEditSubmitFunction).
 * <p>
 * The editor shows the text and the characters left; its menu item submits
 * (TextEditSubmitFunction), the up button closes it (TextEditFinishFunction).
 */
public class TextEditActivity extends BaseActivity {
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_MAX_LENGTH = "max_length";
    public static final String EXTRA_EDIT_TYPE = "edit_type";
    private static final int MENU_SUBMIT = 1;

    /** The companion under the names its callers use (one instance). */
    public static final FanclubProfileEditCompanion Companion = new FanclubProfileEditCompanion();
    public static final FanclubProfileEditCompanion companion = Companion;
    public static final FanclubProfileEditCompanion sharedLock = Companion;

    /** Maximum length, in graphemes, of the text being edited (WordFilter counts what is left). */
    public static int maxLength;

    /** Set while the text is longer than {@link #maxLength}: the submit then shows a message instead. */
    public boolean initialized;

    public TextEditViewModel viewModel;

    public static Intent newIntent(Context context, int maxLength, String text, TextEditType type) {
        Intent intent = new Intent(context, TextEditActivity.class);
        intent.putExtra(EXTRA_MAX_LENGTH, maxLength);
        intent.putExtra(EXTRA_TEXT, text);
        intent.putExtra(EXTRA_EDIT_TYPE, type);
        return intent;
    }

    public static Intent createIntent(Context context, int maxLength, String text, TextEditType type) {
        return newIntent(context, maxLength, text, type);
    }

    public static void hideKeyboard(Activity activity) {
        HomeCallbacks.hideKeyboard(activity);
    }

    /** Runs after the editor finishes without a result: the keyboard goes with it. */
    public static void afterFinish(TextEditActivity activity) {
        hideKeyboard(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxLength = intent.getIntExtra(EXTRA_MAX_LENGTH, 0);
        viewModel = new ViewModelProvider(this).get(TextEditViewModel.class);
        viewModel.listener = new TextEditParams(this, null);
        if (viewModel.textState.getValue() == null) {
            viewModel.textState.setValue(intent.getStringExtra(EXTRA_TEXT));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView counterText = new TextView(this);
        EditText editText = new EditText(this);
        editText.setText(viewModel.textState.getValue());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                viewModel.textState.setValue(text);
                showCounter(counterText, text);
            }
        });
        showCounter(counterText, viewModel.textState.getValue());
        // The app's theme has no action bar: the submit item (onCreateOptionsMenu) shows in this toolbar.
        androidx.appcompat.widget.Toolbar toolbar = new androidx.appcompat.widget.Toolbar(this);
        root.addView(toolbar);
        root.addView(editText);
        root.addView(counterText);
        setContentView(root);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SUBMIT, Menu.NONE, R.string.common_ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SUBMIT) {
            new TextEditSubmitFunction(0, 0, TextEditViewModel.class, viewModel, "submit", "submit()V").invoke();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        new TextEditFinishFunction(0, 0, TextEditViewModel.class, viewModel, "finish", "finish()V").invoke();
        return true;
    }

    /** Characters left before {@link #maxLength}; negative (in the highlight colour) past it. */
    void showCounter(TextView counterText, String text) {
        int left = maxLength - (text == null ? 0 : StringUtilsKt.graphemeLength(text));
        counterText.setText(String.valueOf(left));
        initialized = left < 0;
        counterText.setTextColor(getResources().getColor(left < 0 ? R.color.text_highlight : R.color.text_primary));
    }

    /** {@link TextEditType} under the name Kotlin callers use (TextEditActivity.EditType.ProfileBio). */
    public static final class EditType {
        public static final TextEditType ProfileBio = TextEditType.ProfileBio;
        public static final TextEditType FanclubProfile = TextEditType.FanclubProfile;

        private EditType() {
        }
    }

    /** The editor's state: the text being edited and the activity it returns to. */
    public static class TextEditViewModel extends ViewModel {
        public final MutableStateFlow<String> textState = StateFlowKt.MutableStateFlow(null);
        public TextEditParams listener;
    }
}
