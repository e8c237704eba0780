/*
 * Adapts UI events of many kinds to a single callback plus one shared MutableState, with kind
 * selecting how the input is cast, forwarded and recorded. Some kinds clear a flag or selection
 * before or after calling back. Some turn a boxed result into either a Uri or a failure flag. Kind
 * 0 turns the stored text into a URL. Any throwable, including the checked one URLEncoder.encode
 * declares, is rethrown as is.
 */
package unnamed;

import android.net.Uri;

import java.net.URLEncoder;

import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.text.StringsKt;

public final class MultiActionCallback implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public MultiActionCallback(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            Unit unit = Unit.INSTANCE;
            MutableState state = this.state;
            Function1 callback = this.callback;
            switch (this.kind) {
                // Kinds above 12 land here. When focus is lost, the state's current string is
                // passed on; gaining focus does nothing.
                default: {
                    FocusState focusChange = (FocusState) input;
                    if (focusChange.isFocused()) break;
                    callback.invoke((String) state.getValue());
                    break;
                }
                case 12: {
                    TextFieldValue item = (TextFieldValue) input;
                    String text = item.getText();
                    StringBuilder builder = new StringBuilder();
                    int length = text.length();
                    for (int i = 0; i < length; i++) {
                        char character = text.charAt(i);
                        if (Character.isDigit(character)) {
                            builder.append(character);
                        }
                    }
                    String digits = builder.toString();
                    // Only digits are kept; input longer than six digits is ignored
                    if (digits.length() <= 6) {
                        callback.invoke(digits);
                        int digitsLength = digits.length();
                        // Only accepted input is written back, so typing a seventh digit leaves
                        // the field as it was. For example, 12a34 becomes 1234 and is stored with
                        // its length 4.
                        state.setValue(TextFieldValues.textFieldValue(digits, digitsLength));
                    }
                    break;
                }
                case 11: {
                    callback.invoke(input);
                    // Clears the flag only after the callback has seen the input; kind 9 clears it
                    // first.
                    state.setValue(false);
                    break;
                }
                case 10: {
                    LiveArchiveVisibility visibility = (LiveArchiveVisibility) input;
                    callback.invoke(visibility);
                    state.setValue(visibility);
                    break;
                }
                case 9: {
                    GroupchatTopicsTemplate.Topics topics = (GroupchatTopicsTemplate.Topics) input;
                    state.setValue(false);
                    callback.invoke(topics);
                    break;
                }
                case 8: {
                    // Unwraps a boxed result. A Failure sets the state to true and skips the
                    // callback; otherwise the value is passed on as a Uri. Kind 7 below does the
                    // same.
                    Object value = ResultBoxes.valueOf(input);
                    boolean failed = value instanceof Failure;
                    if (!failed) {
                        callback.invoke((Uri) value);
                    }
                    if (failed) {
                        Unit error = (Unit) ((Failure) value).error;
                        state.setValue(true);
                    }
                    break;
                }
                case 7: {
                    Object value = ResultBoxes.valueOf(input);
                    boolean failed = value instanceof Failure;
                    if (!failed) {
                        callback.invoke((Uri) value);
                    }
                    if (failed) {
                        Unit error = (Unit) ((Failure) value).error;
                        state.setValue(true);
                    }
                    break;
                }
                case 6: {
                    Object result = input;
                    Uri uri = (Uri) state.getValue();
                    Object value = null;
                    // Succeeds only with a stored Uri and a non-Failure input. A null Uri or a
                    // failed input yields Failure(Unit), which is boxed before the callback.
                    if (uri != null && !(ResultBoxes.valueOf(result) instanceof Failure)) {
                        value = uri;
                    }
                    if (value == null) {
                        value = new Failure(unit);
                    }
                    callback.invoke(ResultBoxes.box(value));
                    break;
                }
                case 5: {
                    Uri uri = (Uri) input;
                    state.setValue(false);
                    callback.invoke(uri);
                    break;
                }
                case 4: {
                    String entry = (String) input;
                    callback.invoke(entry);
                    // Clears the stored selection after forwarding; kind 3 does the same.
                    state.setValue(null);
                    break;
                }
                case 3: {
                    String entry = (String) input;
                    callback.invoke(entry);
                    state.setValue(null);
                    break;
                }
                case 2: {
                    // The first call with the state false only sets it to true; from then on each
                    // input is forwarded. The state must hold a non-null Boolean, since it is
                    // unboxed.
                    if ((Boolean) state.getValue()) {
                        callback.invoke(input);
                        break;
                    }
                    state.setValue(true);
                    break;
                }
                case 1: {
                    TextFieldValue item = (TextFieldValue) input;
                    callback.invoke(item.getText());
                    // The callback gets the plain text, while the state keeps the whole
                    // TextFieldValue, selection included.
                    state.setValue(item);
                    break;
                }
                case 0: {
                    callback.invoke(StringsKt.startsWith((String) state.getValue(), "https://", false)
                            ? (String) state.getValue()
                            : ApiUrlBuilder.concat("https://www.google.com/search?q=",
                                    URLEncoder.encode((String) state.getValue(), "UTF-8")));
                }
            }
            return unit;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
