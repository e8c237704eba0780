/*
 * Function bound to the receiver held by its yy4 base, with version choosing what invoke does.
 * Version 0 treats the four arguments as red, green, blue and alpha floats and applies them as an
 * avatar background color. It cancels any running job, stores the color in preferences, updates
 * the UI state flow and starts a follow-up coroutine. Every other version reads a user id, old and
 * limit values and a result callback, then builds a user board request and executes it on an
 * ApiClient2.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.Locale;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function4;

public final class ReceiverFunction extends yy4 implements Function4 {
    /**
     * 0 applies a background color, 1 requests with the suffix /board/all, and any other value
     * requests with /board.
     */
    public final int version;

    public ReceiverFunction(int arity, Object owner, Class name, String signature, String resultClass, int outer, int version) {
        super(arity, outer, name, owner, signature, resultClass);
        this.version = version;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int version = this.version;
        Unit unit = Unit.INSTANCE;
        switch (version) {
            case 0:
                {
                    float red = ((Number) o).floatValue();
                    float green = ((Number) o1).floatValue();
                    float blue = ((Number) o2).floatValue();
                    float alpha = ((Number) o3).floatValue();
                    OffsetHolder receiver = (OffsetHolder) this.receiver;
                    AccountStore viewState = receiver.viewState;
                    Job job = receiver.job;
                    // Cancels the receiver's earlier job, if any, before the new color is applied.
                    if (job != null) {
                        job.cancel(null);
                    }
                    long color = ActionHandler.toColorLong(red, green, blue, alpha, ColorSpaces.INSTANCE.getSrgb());
                    ConfigHolder6 backgroundIdSetting = viewState.preferences.avatarLastSelectedBackgroundId;
                    KProperty[] properties = AppPreferences.delegates;
                    // Sets the background id preference to -1, then stores the color as an ARGB
                    // int. Entries 95 and 96 of AppPreferences.delegates are passed as the
                    // properties of these two settings.
                    backgroundIdSetting.setValue(properties[95], -1);
                    int argb = ActionHandler.toArgbInt(color);
                    viewState.preferences.avatarLastSelectedBackgroundColor.setValue(properties[96], argb);
                    MutableStateFlow uiState = receiver.uiState;
                    Object expected;
                    AvatarBroadcastUiState current;
                    // Read, copy, compareAndSet loop: if uiState changes between the read and the
                    // write, it rereads and retries, so a concurrent update is not overwritten.
                    // The new value is a copy of the current one with color passed into its
                    // background state.
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        current = ((AvatarBroadcastUiState) value);
                    } while (!uiState.compareAndSet(expected, AvatarBroadcastUiState.copy$default(current, null, false, BackgroundUiState.copy$default(current.backgroundUiState, null, color, null, null, 1), false, 11)));
                    // Started only after the state flow holds the new color.
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(receiver), null, null, new LiveApiCoroutine(receiver, color, null, 2), 3);
                    return unit;
                }
            case 1:
                {
                    long userId = ((Number) o).longValue();
                    long old = ((Number) o1).longValue();
                    int limit = ((Number) o2).intValue();
                    ResultCallback6 callback = (ResultCallback6) o3;
                    ApiClient2 receiver = (ApiClient2) this.receiver;
                    // getClass throws NullPointerException if the receiver is null.
                    receiver.getClass();
                    Locale locale = Locale.US;
                    // The two request branches differ only in the path suffix, /board/all here and
                    // /board below. old and limit are sent as decimal strings, so old 0 and limit
                    // 20 become "0" and "20".
                    ApiRequestBuilder builder = ApiUrlBuilder.forUser(userId, "/v4/user/", "/board/all");
                    builder.addParam("old", String.valueOf(old));
                    builder.addParam("limit", String.valueOf(limit));
                    receiver.execute(builder.build(), callback);
                    return unit;
                }
            default:
                { long userId = ((Number) o).longValue();
                    long old = ((Number) o1).longValue();
                    int limit = ((Number) o2).intValue();
                    ResultCallback6 callback = (ResultCallback6) o3;
                    ApiClient2 receiver = (ApiClient2) this.receiver;
                    receiver.getClass();
                    Locale locale = Locale.US;
                    ApiRequestBuilder builder = ApiUrlBuilder.forUser(userId, "/v4/user/", "/board");
                    builder.addParam("old", String.valueOf(old));
                    builder.addParam("limit", String.valueOf(limit));
                    receiver.execute(builder.build(), callback);
                    return unit;
                }
        }
    }
}
