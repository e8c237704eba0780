/*
 * An adapter that implements many callback interfaces over one untyped target field, each method
 * casting target to the type it needs. Which methods work depends on what was stored: a MediaCodec
 * for codec queueing, a View for focus and keyboard, a Toolbar, a ViewPager2, a billing activity,
 * a JSON mapper for session serialization, and others. kind affects only toString and whether the
 * one-argument constructor creates a JsonMapper. A method called with a target of another type
 * throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import androidx.appcompat.view.menu.MenuBuilder;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class TaggedHolder implements CodecQueue, ViewAction, PopupListener, SessionSerializer, IndexedProvider, ImageCache, EventListener, ResultCallback {
  public final int kind;
  public Object target;

  /**
   * Stops the event holder's dispatcher, if any, then clears every callback and message from the
   * target's handler. Finally it drops the target's state and paint.
   */
  @Override
  public void release(Object eventHolder) {
    RewardedVideoManager target = (RewardedVideoManager) this.target;
    EventQueueHolder eventQueueHolder = (EventQueueHolder) eventHolder;
    TaskDispatcher holder = eventQueueHolder.handler;
    // The active flag and the pending task are both changed under holder.lock. The pending task is
    // posted once to its own handler and then cleared, so the same release cannot post it twice.
    if (holder != null) {
      synchronized (holder.lock) {
        holder.active = false;
        PendingTask pendingTask = holder.pendingTask;
        if (pendingTask != null) {
          pendingTask.handler.post(new DispatchRunnable10(pendingTask, 24));
          holder.pendingTask = null;
        }
      }
    }

    ((Handler) target.state).removeCallbacksAndMessages(null);
    // state is read as a Handler just above, so it has to be cleared only after its queue is
    // emptied.
    target.state = null;
    target.paint = null;
  }

  /**
   * Builds one LogEntry and wraps it in a new LogEvent for each LogTarget returned by the source's
   * snapshot(). Each event goes to that target's sink along with the target's two fields.
   */
  public void reportLog(String message, int level) {
    EntranceRoute callback = (EntranceRoute) target;
    LogEntry entry = new LogEntry(message, level, 4);
    for (LogTarget logTarget : (ArrayList<LogTarget>) ((SnapshotSource) callback.second).snapshot()) {
      logTarget.sink.deliver(new LogEvent(entry, logTarget.first, logTarget.second));
    }
  }

  /**
   * Does nothing; flush, shutdown and start below are also empty.
   */
  @Override
  public void reset() {
  }

  @Override
  public void setParameters2(Bundle bundle) {
    ((MediaCodec) target).setParameters(bundle);
  }

  /**
   * The argument order differs from MediaCodec.queueInputBuffer: i is the buffer index, offset is
   * always 0, i2 is the size, and i3 is passed last as the flags.
   */
  @Override
  public void queueInput(int i, int i2, int i3, long presentationTimeUs) {
    ((MediaCodec) target).queueInputBuffer(i, 0, i2, presentationTimeUs, i3);
  }

  /**
   * Reads the billing response code from the result intent and sends it to the activity's
   * ResultReceiver when one is set. The intent extras go with it, or null when there is no intent.
   */
  @Override
  public void onActivityResult(Object result) {
    ProxyBillingActivityV2 billingActivity = (ProxyBillingActivityV2) target;
    ActivityResult activityResult = (ActivityResult) result;
    Intent intent = activityResult.getData();
    int responseCode = com.google.android.gms.internal.play_billing.zzc.zzh(intent, "ProxyBillingActivityV2").a;
    ResultReceiver resultReceiver = billingActivity.d;
    if (resultReceiver != null) {
      resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
    }
    int resultCode = activityResult.getResultCode();
    // Warns unless the result code is RESULT_OK (-1) and the billing response code is 0. Either
    // way, the activity is finished next.
    if (resultCode != -1 || responseCode != 0) {
      android.util.Log.w("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
    }
    billingActivity.finish();
  }

  /**
   * Picks a view to post to, and does nothing when target is null.
   */
  public void focusView() {
    View target = (View) this.target;
    if (target != null) {
      View view = target;
      // An edit-mode view or a text editor gets focus and is used itself. Any other view defers to
      // whatever currently has focus in its root.
      if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
        view = target.getRootView().findFocus();
      } else {
        target.requestFocus();
      }
      View view2 = view;
      // With nothing focused, falls back to the root's android.R.id.content view. The runnable is
      // posted only when the chosen view has window focus.
      if (view == null) {
        view2 = target.getRootView().findViewById(android.R.id.content);
      }
      if (view2 != null && view2.hasWindowFocus()) {
        view2.post(new MultiTaskRunnable(view2, 17));
      }
    }
  }

  /**
   * Hides the soft keyboard for the window that the target view is attached to, with flags 0. A
   * null target does nothing.
   */
  public void hideKeyboard() {
    View target = (View) this.target;
    if (target != null) {
      Object systemService = target.getContext().getSystemService("input_method");
      ((InputMethodManager) systemService).hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
  }

  /**
   * Runs a block built from the repository and j in the repository's coroutine context.
   */
  public Object awaitDelay(long j, LambdaContinuation continuation) {
    Object withContinuationContext = ViewUtils2.withContinuationContext(((SmsRepository) target).context, new LiveApiCoroutine((SmsRepository) target, j, null, 19), continuation);
    // COROUTINE_SUSPENDED is passed up so the caller suspends. Any completed value is discarded
    // and replaced with Unit.
    if (withContinuationContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return withContinuationContext;
    }
    return Unit.INSTANCE;
  }

  @Override
  public void flush() {
  }

  @Override
  public void shutdown() {
  }

  @Override
  public void start() {
  }

  /**
   * The message is the throwable's text, then " - ", then its full stack trace. It is reported at
   * level 6, which is android.util.Log.ERROR.
   */
  public void logError(Throwable th) {
    reportLog(th + " - " + Log.getStackTraceString(th), 6);
  }

  /**
   * Ignores i and returns the same target for every index.
   */
  @Override
  public ProvidedValue get(int i) {
    return (ProvidedValue) target;
  }

  /**
   * Takes the next index from the view passed in but moves the target pager, with smooth
   * scrolling. It returns true even when user input is disabled and nothing moves.
   */
  @Override
  public boolean advancePage(View view) {
    ViewPager2 pager = (ViewPager2) view;
    ViewPager2 holder = (ViewPager2) target;
    int nextIndex = pager.getCurrentItem() + 1;
    ViewPager2 extra = holder;
    if (extra.isUserInputEnabled()) {
      extra.setCurrentItem(nextIndex, true);
    }
    return true;
  }

  @Override
  public void onPrepareMenu(MenuBuilder layout) {
    Toolbar target = (Toolbar) this.target;
    PopupHost popup = target.a.t;
    // Menu listeners prepare the menu only when the toolbar's popup is absent or not showing. The
    // optional variant holder below receives the menu in every case.
    if (popup == null || !popup.isShowing()) {
      for (MenuListener listener : (CopyOnWriteArrayList<MenuListener>) target.G.b) {
        ((MenuListenerAdapter) listener).delegate.prepareMenu(layout);
      }
    }
    VariantHolder variant = target.O;
    if (variant != null) {
      variant.openOptionsPanel(layout);
    }
  }

  /**
   * Returns false for every item, leaving the click unhandled.
   */
  @Override
  public boolean onMenuItemClick(MenuBuilder popupLayout, MenuItem menuItem) {
    return false;
  }

  /**
   * A null session, a session without a token, and a mapper failure all yield the empty string.
   * Failures are first logged to Crashlytics.
   */
  @Override
  public String serialize(Object value) {
    Session session = (AuthTokenStore) value;
    if (session == null || session.getToken() == null) {
      return "";
    }
    try {
      return ((JsonMapper) target).toJson(session);
    } catch (Exception e) {
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
      return "";
    }
  }

  /**
   * Empty or null input and parse failures both end in null; a parse failure is logged to
   * Crashlytics before falling through.
   */
  @Override
  public Object deserialize(String str) {
    if (!TextUtils.isEmpty(str)) {
      try {
        return (AuthTokenStore) ((JsonMapper) target).fromJson(AuthTokenStore.class, str);
      } catch (Exception e) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
      }
    }
    return null;
  }

  /**
   * Only kind 2 appends the target as a fragment. Every other kind uses Object's default text
   * form.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 2:
        return super.toString() + "{fragment=" + ((HostedFragment) this.target) + '}';
      default:
        return super.toString();
    }
  }

  /**
   * The offset is always 0, the crypto info comes from cryptoData.codecCryptoInfo, j is the
   * presentation time and i2 the flags.
   */
  @Override
  public void queueSecureInput(int i, CryptoData cryptoData, long j, int i2) {
    ((MediaCodec) target).queueSecureInputBuffer(i, 0, cryptoData.codecCryptoInfo, j, i2);
  }

  /**
   * Stores the target as given; kind then decides the toString form.
   */
  public TaggedHolder(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  /**
   * Only kind 5 gets a target here: a new JsonMapper, which serialize and deserialize cast target
   * to. For other kinds, target stays null until it is assigned.
   */
  public TaggedHolder(int i) {
    this.kind = i;
    if (i != 5) {
      return;
    }
    this.target = new JsonMapper();
  }
}
