package unnamed;

import android.content.Context;

import java.util.Arrays;

import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;

public final class ToastInvoker implements Invokable {
  public final int mode;
  public final ChannelHolder callback;
  public final String message;
  public final Context context;

  public ToastInvoker(ChannelHolder callback, String message, Context context, int mode) {
    this.mode = mode;
    this.callback = callback;
    this.message = message;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    Unit unit = UnitValue.INSTANCE;
    // Both modes send the message before toasting. Mode 0 shows a fixed string. Every other mode
    // formats the message into a string resource.
    switch (mode) {
      case 0:{
        String msg = message;
        Context ctx = context;
        MessageChannel channel = (MessageChannel) callback;
        Payload payload = new Payload(msg);
        channel.send(payload);
        ViewUtilsKt.showSuccessToast(ctx, 2131952126);

        return unit;
      }

      default: {
        String msg = message;
        MessageChannel channel = (MessageChannel) callback;
        Payload payload = new Payload(msg);
        channel.send(payload);


        Context ctx = context;
        String resId = ctx.getString(2131952125);

        Object[] args = new Object[]{msg};
        // The resource is expected to hold exactly one placeholder, which is filled by the
        // message.
        String formatted = String.format(resId, Arrays.copyOf(args, 1));

        Context ctx2 = context;
        ViewUtilsKt.showSuccessToast(ctx2, formatted);

        return unit;
      }
    }
  }
}
