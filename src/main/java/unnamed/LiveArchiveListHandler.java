/*
 * Handles two events from the live archive list screen: kind 0 finishes the activity with a result
 * intent, and any other kind asks the paging view model to start a coroutine for the given
 * archive's live session id.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.content.Intent;

import tv.quasalia.android.livearchive.list.LiveArchiveListActivity;
import tv.quasalia.service.data.livearchive.model.LiveArchive;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveArchiveListHandler implements Function1 {
   public final int kind;
   public final LiveArchiveListActivity activity;

   public LiveArchiveListHandler(LiveArchiveListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            ErrorResult2 result = (ErrorResult2)argument;
            int initialValue = LiveArchiveListActivity.INITIAL_VALUE;
            // getClass is called only to throw NullPointerException on a null argument; the
            // result's contents are not read.
            result.getClass();
            Intent intent = new Intent();
            PagingViewModel viewModel = this.activity.getViewModel();
            intent.putExtra("is_visibility_changed", viewModel.loaded);
            LiveArchiveListActivity activity = this.activity;
            // -1 is Activity.RESULT_OK; setResult has to come before finish for the caller to
            // receive the intent carrying the loaded flag.
            activity.setResult(-1, intent);
            this.activity.finish();
            return unit;
         }
         default: {
            LiveArchive archive = (LiveArchive)argument;
            int initialValue = LiveArchiveListActivity.INITIAL_VALUE;
            // Same null check as above; a null archive fails here before any coroutine is started.
            archive.getClass();
            PagingViewModel viewModel = this.activity.getViewModel();
            long liveSessionId = archive.getLiveSessionId();
            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new LiveSessionSuspendLambda(viewModel, liveSessionId, null, 7), 3);
            return unit;
         }
      }
   }
}
