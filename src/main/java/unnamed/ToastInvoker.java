/*
 * Copies a message to the Compose clipboard when invoked and then confirms with a success toast.
 * Mode 0 shows a fixed string resource. Any other mode formats a resource string with the message
 * as its single argument and shows the result.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function0;

import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;

public final class ToastInvoker implements Function0 {
  public final int mode;
  public final ClipboardManager callback;
  public final String message;
  public final Context context;

  public ToastInvoker(ClipboardManager callback, String message, Context context, int mode) {
    this.mode = mode;
    this.callback = callback;
    this.message = message;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch (mode) {
      case 0:{
        String msg = message;
        Context ctx = context;
        ClipboardManager channel = callback;
        // Plain text only: both span lists are empty, so no styling is copied.
        AnnotatedString payload = new AnnotatedString(msg, Collections.emptyList(), Collections.emptyList());
        channel.setText(payload);
        ViewUtilsKt.showSuccessToast(ctx, 2131952126);

        return unit;
      }

      default: {
        String msg = message;
        ClipboardManager channel = callback;
        AnnotatedString payload = new AnnotatedString(msg, Collections.emptyList(), Collections.emptyList());
        channel.setText(payload);


        Context ctx = context;
        // The resource text is used as a format pattern, and its first placeholder receives the
        // copied message.
        String resId = ctx.getString(2131952125);

        Object[] args = new Object[]{msg};
        String formatted = String.format(resId, Arrays.copyOf(args, 1));

        Context ctx2 = context;
        ViewUtilsKt.showSuccessToast(ctx2, formatted);

        return unit;
      }
    }
  }
}
