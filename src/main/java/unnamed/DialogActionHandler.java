/*
 * Acts as a one-argument Kotlin callback bound to a FanclubDetailFragment, with the branch in
 * invoke chosen by kind. Kind 0 takes a PurchaseResult, stops the refresh indicator and shows an
 * alert picked by the status ordinal. Kind 1 takes a FanclubDialogState, dismisses the host unless
 * the state is open, and refreshes the binding's trial flag. Any other kind shows the given string
 * in an alert. Every path returns Unit.INSTANCE except the unknown-ordinal one.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogActionHandler implements Function1 {
   public final FanclubDetailFragment host;
   /**
    * Picks the branch in invoke: 0, 1, or any other value. It is fixed at construction.
    */
   public final int kind;

   public DialogActionHandler(FanclubDetailFragment host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public Object invoke(Object param) {
      // The default return value. Only kind 0's unknown-ordinal path replaces it.
      Unit result = Unit.INSTANCE;

      switch (this.kind) {
         case 0: {
            PurchaseResult purchaseResult = (PurchaseResult) param;
            FanclubLogger logger = FanclubDetailFragment.logger;
            SubscribeStatus status = purchaseResult.getStatus();

            // When host.getContext() is null, neither the refresh indicator nor any alert is
            // touched, and Unit is returned.
            Context context = host.getContext();
            if (context != null) {
               FanclubInfoBinding binding = this.host.binding;
               if (binding != null) {
                  // Stops the refresh indicator before any alert is shown. A null binding or
                  // refreshLayout skips this step.
                  NetworkRefreshLayout refresh = binding.refreshLayout;
                  if (refresh != null) {
                     refresh.setRefreshing(false);
                  }
               }

               // Ordinal 3 only stops the indicator and shows nothing.
               switch (status.ordinal()) {
                  case 0: {
                     String message = context.getString(R.string.alert_fanclub_accept_purchase);
                     // getClass() acts as a null check here: a null string throws
                     // NullPointerException before any dialog is shown.
                     message.getClass();
                     this.host.showAlertDialog(message, R.string.ok, "ok", null);
                     break;
                  }
                  case 1: {
                     String message = context.getString(R.string.alert_fanclub_verification_retry);
                     message.getClass();
                     String okText = context.getString(R.string.ok);
                     okText.getClass();

                     // Only the retry alert passes a click handler, a ClickDispatcher2 with code
                     // 3, and only it uses the localized OK text in place of "ok".
                     host.showAlertDialog(message, R.string.ok, okText, new ClickDispatcher2(this.host, context, 3));
                     break;
                  }
                  case 2: {
                     String message = context.getString(R.string.alert_fanclub_verification_error);
                     message.getClass();
                     host.showAlertDialog(message, R.string.ok, "ok", null);
                     break;
                  }
                  case 3:
                     break;
                  case 4: {
                     String message = context.getString(R.string.alert_fanclub_service_error);
                     message.getClass();
                     host.showAlertDialog(message, R.string.ok, "ok", null);
                     break;
                  }
                  default:
                     // An unknown ordinal goes to Logger4.throwUnsupportedOperation. If control
                     // returns, the result is null instead of Unit.INSTANCE.
                     Logger4.throwUnsupportedOperation();
                     result = null;
               }
            }
            return result;
         }
         case 1: {
            FanclubDialogState state = (FanclubDialogState) param;
            FanclubLogger logger = FanclubDetailFragment.logger;
            // Any state that is not a FanclubDialogStateOpen dismisses the host. An open state
            // leaves it as is.
            if (!(state instanceof FanclubDialogStateOpen)) {
               DialogUtilsKt.dismissSafely(host);
            }

            FanclubInfoBinding binding = this.host.binding;
            if (binding != null) {
               FanclubMembersState membersState = host.getViewModel();
               // A null view-model state falls back to false, so the trial flag is cleared.
               binding.setIsTrial(membersState != null ? membersState.isTrial : false);
            }
            return result;
         }
         // Any kind other than 0 or 1 casts param to String and shows it with R.string.close as
         // the button text.
         default: {
            String message = (String) param;
            FanclubLogger logger = FanclubDetailFragment.logger;
            message.getClass();
            host.showAlertDialog(message, R.string.close, "ok", null);
            return result;
         }
      }
   }
}
