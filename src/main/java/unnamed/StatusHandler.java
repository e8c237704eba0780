package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.quasalia.service.KtApiError;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;

/**
 * A failed request's toast (MovieEditClickListener kind 0 observes the manager request's errors
 * with kind 4): the server's message, else the general error text.
 */
public final class StatusHandler implements Function1<Object, Unit> {
    public final int kind;
    private final Context context;

    public StatusHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        tv.quasalia.service.ApiError error = ((KtApiError) value).getError();
        String message = JsonUtils.extractErrorMessageIfExist(error != null ? error.readBody() : null,
                context.getString(R.string.entire_api_error_message));
        ViewUtilsKt.showErrorToast(context, message);
        return Unit.INSTANCE;
    }
}
