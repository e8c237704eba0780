/*
 * Callback for the broadcast activity; the kind fixed at construction picks one of two actions.
 * Kind 0 ignores its argument, shows an error toast from a string resource and moves the view
 * model back to the prepare phase. Any other kind handles a back press. While connected it shows
 * an error dialog. Otherwise it posts a finish event and replays the back press with this callback
 * turned off.
 */
package unnamed;

import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.quasalia.service.data.LiveEvent;

public final class LiveCallback implements Function1 {
   public final int kind;
   public final MirroringBroadcastActivity activity;

   public LiveCallback(int kind, MirroringBroadcastActivity activity) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ConnectionState state = null;
      MirroringBroadcastActivity activity = this.activity;
      switch(kind) {
      case 0: {
         String message = activity.getString(2131953549);
         ViewUtilsKt.showErrorToast(activity, message);
         LiveRoomViewModel2 viewModel = activity.requireViewModel();
         viewModel.changePhase(BroadcastPhase.PREPARE, 0, null);
         return unit;
      }
      default: {
         // The argument must be the back-press callback itself, because it is toggled below.
         ErrorResult2 callback = (ErrorResult2) value;
         LiveRoomViewModel2 viewModel = activity.getBinding12().viewModel;
         if(viewModel != null) {
            StateHolder middlewareFlow = viewModel.middlewareFlow;
            if(middlewareFlow != null) {
               state = (ConnectionState) middlewareFlow.getValue();
            }
         }
         // A missing view model or flow leaves the state null, which counts as not connected.
         if(state == ConnectionState.CONNECTED) {
            activity.showErrorDialog();
         } else {
            LiveRoomViewModel2 currentViewModel = activity.getBinding12().viewModel;
            if(currentViewModel != null) {
               LiveEvent finishEvent = currentViewModel.finishEvent;
               if(finishEvent != null) {
                  finishEvent.postValue(LiveFinishType.FinishLive);
               }
            }
            // disable this callback so the dispatcher falls through to the default back handling
            callback.setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
            // Re-enabling restores back interception for later presses.
            callback.setEnabled(true);
         }
         return unit;
      }
      }
   }
}
