/*
 * Routes many small callback interfaces through one class: the constructor stores a numeric
 * selector and three untyped references, and each interface method casts those references to the
 * types its body needs. Some methods switch on the selector to choose between bodies, and the rest
 * ignore it. The largest bodies cover three areas. One persists, reloads and summarises logged
 * events in a SQLite store with chunked payloads. One opens a camera capture session under a lock.
 * One chains Firebase tasks for remote configuration, messaging tokens and realtime connections.
 * The remaining bodies adapt UI, media and ad-reporting events to their handlers.
 */
package unnamed;

import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.elvovia.ad.AdReportDialogActivity;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.xmagic.telicense.TELicenseCheck;

import io.repro.android.Repro;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import tv.quasalia.android.EventDetailsActivity;
import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import tv.quasalia.widget.user.UserListView;
import androidx.media3.common.Player;
import tv.quasalia.service.iab.BillingItem;

/**
 * Each instance is only valid for the interface methods matching the selector it was built with;
 * calling another method usually ends in a ClassCastException when first, second or third are
 * cast.
 */
public final class DispatchingCallback implements FutureFunction, FanclubEventListener, RefreshListener, Continuation,
        Consumer2, RunnableTask, TrackInfoFactory, CompleterHost, EventSink2, SuccessContinuation,
        OnCompleteListener, EventListener2, DialogActionListener, ResultCallback4, com.applovin.impl.j4.a,
        ResultListener, OnSuccessListener, ObjectFunction, TELicenseCheck.TELicenseCheckListener {
   // Chooses which of the bundled callback bodies an instance runs.
   public final int selector;
   /**
    * The meaning of first, second and third depends on the selector and on which method is called;
    * nothing checks their types until a method casts them.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Stores its arguments unchecked, so callers must pair the selector with references of the
    * types that the matching method body casts to.
    */
   public DispatchingCallback(int selector, Object first, Object second, Object third) {
      this.selector = selector;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes the selector to 5 so that invoke delivers an onLoadError with the key, load data and
    * error; loadInfo and canceled are not stored.
    */
   public DispatchingCallback(CacheKey3 key, LoadEventDetails loadInfo, MediaLoadDetails loadData, IOException error, boolean canceled) {
      this.selector = 5;
      this.first = key;
      this.second = loadData;
      this.third = error;
   }

   /**
    * Forwards the string value to a static mediation-service helper; first must be the service
    * instance in both branches.
    */
   @Override
   public void a(Object value) {
      int mode = this.selector;
      MediationServiceImpl service = (MediationServiceImpl) this.first;
      switch (mode) {
         // Selector 19 passes second and third as the mediation and j4 objects to helper e.
         case 19:
            MediationServiceImpl.e(service, (com.applovin.impl.mediation.g) this.second, (com.applovin.impl.j4) this.third, (String) value);
            return;
         // Every other selector passes second and third as the u2 and a_2 objects to helper d.
         default:
            MediationServiceImpl.d(service, (com.applovin.impl.u2) this.second,
                    (com.applovin.impl.mediation.ads.a.a_2) this.third, (String) value);
            return;
      }
   }

   /**
    * Ignores the selector and tells the listener that load data changed, using the window index
    * taken from the holder in first.
    */
   @Override
   public void accept(Object listener) {
      ConfigHolder6 holder = (ConfigHolder6) this.first;
      MediaPeriodKey periodKey = (MediaPeriodKey) this.second;
      MediaLoadDetails loadData = (MediaLoadDetails) this.third;
      ((TransferCallbacks) listener).onLoadDataChanged(holder.windowIndex, periodKey, loadData);
   }

   /**
    * Runs one of three database bodies chosen by the selector: 24 inserts an event, 25 reads
    * events from a cursor into a list, and any other value builds client metrics from a
    * dropped-events cursor.
    */
   @Override
   public Object applyTo(Object value) {
      int mode = this.selector;
      // Read once here because both the size-limit branch of case 24 and the reason mapping of the
      // default case use it.
      DropReason cacheFull = DropReason.CACHE_FULL;
      switch (mode) {
         // Inserts one event and returns its row id, or -1 if the store is full. value is the open
         // database, so runInTransaction is expected to supply it.
         case 24: {
            EventStore store = (EventStore) this.first;
            EventRecord event = (EventRecord) this.second;
            PayloadData payload = event.payload;
            String transportName = event.transportName;
            TransportTarget target = (TransportTarget) this.third;
            SQLiteDatabase database = (SQLiteDatabase) value;
            Integer zero = 0;
            // The store's size is page_size times page_count; for example, 4096-byte pages times
            // 250 pages gives 1,024,000 bytes.
            long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
            long dbSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
            StoreConfig config = store.config;
            Long result;
            // At or over the limit, the event is not written; instead one CACHE_FULL drop is
            // counted under its transport name and -1 is returned.
            if (dbSize >= config.maxStorageBytes) {
               store.recordDropped(1L, cacheFull, transportName);
               result = -1L;
            } else {
               // Reuses an existing transport-context row for the target when one is found, so
               // events for the same target share a context_id.
               Long existingId = EventStore.findContextId(database, target);
               long contextId;
               if (existingId != null) {
                  contextId = existingId;
               } else {
                  // A new context starts with next_request_ms 0; extras are only written when
                  // present and stored as Base64 text with the default flags.
                  ContentValues contextValues = new ContentValues();
                  contextValues.put("backend_name", target.backendName);
                  contextValues.put("priority", PriorityCodes.toInt(target.priority));
                  contextValues.put("next_request_ms", zero);
                  byte[] extras = target.extras;
                  if (extras != null) {
                     contextValues.put("extras", Base64.encodeToString(extras, 0));
                  }
                  contextId = database.insert("transport_contexts", null, contextValues);
               }

               int maxBlobSize = config.maxBlobBytesPerRow;
               byte[] bytes = payload.bytes;
               boolean inline;
               // Payloads up to and including maxBlobBytesPerRow bytes are kept inline in the
               // events row; larger ones go to event_payloads.
               if (bytes.length <= maxBlobSize) {
                  inline = true;
               } else {
                  inline = false;
               }

               ContentValues eventValues = new ContentValues();
               eventValues.put("context_id", contextId);
               eventValues.put("transport_name", transportName);
               eventValues.put("timestamp_ms", event.eventMillis);
               eventValues.put("uptime_ms", event.uptimeMillis);
               eventValues.put("payload_encoding", payload.encoding.name);
               eventValues.put("code", event.code);
               eventValues.put("num_attempts", zero);
               eventValues.put("inline", inline);
               // Non-inline rows store an empty array here, so the real bytes must be rebuilt from
               // the chunk rows.
               eventValues.put("payload", inline ? bytes : new byte[0]);
               eventValues.put("product_id", event.productId);
               eventValues.put("pseudonymous_id", event.pseudonymousId);
               eventValues.put("experiment_ids_clear_blob", event.experimentIdsClear);
               eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
               // The returned row id links the payload chunks and metadata rows below to this
               // event.
               long eventId = database.insert("events", null, eventValues);
               if (!inline) {
                  // Oversized payloads are split across rows of at most maxBlobSize bytes.
                  int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);

                  // Example: with a 2,500-byte payload and a 1,000-byte limit, chunkCount is 3 and
                  // the chunks cover bytes 0–1000, 1000–2000 and 2000–2500, saved with
                  // sequence_num 1, 2 and 3.
                  for (int chunk = 1; chunk <= chunkCount; ++chunk) {
                     byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, bytes.length));
                     ContentValues chunkValues = new ContentValues();
                     chunkValues.put("event_id", eventId);
                     chunkValues.put("sequence_num", chunk);
                     chunkValues.put("bytes", chunkBytes);
                     database.insert("event_payloads", null, chunkValues);
                  }
               }

               // Each metadata entry becomes its own event_metadata row keyed by the event id; an
               // empty map adds no rows.
               Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator();

               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  ContentValues metadataValues = new ContentValues();
                  metadataValues.put("event_id", eventId);
                  metadataValues.put("name", (String) entry.getKey());
                  metadataValues.put("value", (String) entry.getValue());
                  database.insert("event_metadata", null, metadataValues);
               }

               // Boxed as a Long because execute casts the transaction result to Long.
               result = eventId;
            }
            return result;
         }
         // Turns each event row in the cursor into a persisted record added to the list in second.
         // Columns are read by position: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
         // encoding, 5 inline payload, 6 code, 7 inline flag, and 8–11 optional fields.
         case 25: {
            EventStore store = (EventStore) this.first;
            ArrayList records = (ArrayList) this.second;
            TransportTarget target = (TransportTarget) this.third;
            Cursor cursor = (Cursor) value;

            while (cursor.moveToNext()) {
               long eventId = cursor.getLong(0);
               // A nonzero inline flag means column 5 holds the whole payload; otherwise the bytes
               // come from event_payloads.
               boolean inline = cursor.getInt(7) != 0;

               EventRecordBuilder builder = new EventRecordBuilder(1);
               builder.metadata = new HashMap<>();
               String name = cursor.getString(1);
               // A row without a transport name is reported through Checks.fail, and the loop
               // stops without adding it.
               if (name == null) {
                  Checks.fail("Null transportName");
                  break;
               }

               builder.transportName = name;
               builder.eventMillis = cursor.getLong(2);
               builder.uptimeMillis = cursor.getLong(3);
               if (inline) {
                  String encodingName = cursor.getString(4);
                  // A null encoding column falls back to the store's default encoding.
                  PayloadEncoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                  byte[] blob = cursor.getBlob(5);
                  builder.payload = new PayloadData(encoding, blob);
               } else {
                  String encodingName = cursor.getString(4);
                  PayloadEncoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                  // Ordering by sequence_num restores the chunk order used when the payload was
                  // split.
                  Cursor chunkCursor = store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                  byte[] joined;
                  try {
                     ArrayList chunks = new ArrayList<>();
                     int totalLength = 0;

                     while (chunkCursor.moveToNext()) {
                        byte[] chunk = chunkCursor.getBlob(0);
                        chunks.add(chunk);
                        totalLength += chunk.length;
                     }

                     // The buffer is sized from the summed chunk lengths, so three chunks of
                     // 1,000, 1,000 and 500 bytes rebuild the original 2,500 bytes.
                     joined = new byte[totalLength];
                     int offset = 0;

                     for (int index = 0; index < chunks.size(); ++index) {
                        byte[] chunk = (byte[]) chunks.get(index);
                        System.arraycopy(chunk, 0, joined, offset, chunk.length);
                        offset += chunk.length;
                     }
                  } finally {
                     // The chunk cursor is closed in finally so that a read failure does not leave
                     // it open.
                     chunkCursor.close();
                  }
                  builder.payload = new PayloadData(encoding, joined);
               }

               // Columns 6 and 8–11 are nullable and are only copied when present, so absent
               // values stay at the builder's defaults.
               if (!cursor.isNull(6)) {
                  builder.code = cursor.getInt(6);
               }

               if (!cursor.isNull(8)) {
                  builder.productId = cursor.getInt(8);
               }

               if (!cursor.isNull(9)) {
                  builder.pseudonymousId = cursor.getString(9);
               }

               if (!cursor.isNull(10)) {
                  builder.experimentIdsClear = cursor.getBlob(10);
               }

               if (!cursor.isNull(11)) {
                  builder.experimentIdsEncrypted = cursor.getBlob(11);
               }

               // Each record is paired with its row id and the target from third before it is
               // added to the caller's list.
               EventRecord record = builder.build();
               records.add(new PersistedRecord(eventId, target, record));
            }

            return null;
         }
         // Builds client metrics. First it groups dropped-event counts by transport name into the
         // map in second and the list held by the fetcher in third, then it adds the last upload
         // window, storage usage and a label.
         default: {
            EventStore store = (EventStore) this.first;
            HashMap droppedByName = (HashMap) this.second;
            AsyncResultFetcher fetcher = (AsyncResultFetcher) this.third;
            ArrayList groups = (ArrayList) fetcher.source;
            Cursor cursor = (Cursor) value;
            // Throws a NullPointerException when no store was supplied.
            store.getClass();

            while (cursor.moveToNext()) {
               String name = cursor.getString(0);
               int reasonCode = cursor.getInt(1);
               DropReason reason = DropReason.REASON_UNKNOWN;
               // Reason codes 1–6 map to specific drop reasons, while 0 and any unlisted code stay
               // REASON_UNKNOWN; an unlisted code is also logged at debug level.
               if (reasonCode != 0) {
                  if (reasonCode == 1) {
                     reason = DropReason.MESSAGE_TOO_OLD;
                  } else if (reasonCode == 2) {
                     reason = cacheFull;
                  } else if (reasonCode == 3) {
                     reason = DropReason.PAYLOAD_TOO_BIG;
                  } else if (reasonCode == 4) {
                     reason = DropReason.MAX_RETRIES_REACHED;
                  } else if (reasonCode == 5) {
                     reason = DropReason.INVALID_PAYLOD;
                  } else if (reasonCode == 6) {
                     reason = DropReason.SERVER_ERROR;
                  } else {
                     LogUtil.logDebug("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                  }
               }

               long count = cursor.getLong(2);
               // Rows with the same name share one list, so two rows for one name give a group
               // with two entries.
               if (!droppedByName.containsKey(name)) {
                  droppedByName.put(name, new ArrayList<>());
               }

               ((List) droppedByName.get(name)).add(new DropEntry(count, reason));
            }

            // Each name becomes one group wrapping an unmodifiable view of its entries.
            for (Map.Entry entry : (Set<Map.Entry>) droppedByName.entrySet()) {
               int kind = DropGroup.KIND;
               new ArrayList<>();
               String key = (String) entry.getKey();
               List entries = Collections.unmodifiableList((List) entry.getValue());
               groups.add(new DropGroup(key, entries));
            }

            // The current time becomes the end of the upload window, and the stored last upload
            // time becomes its start.
            long now = store.clock.now();
            SQLiteDatabase database = store.getDatabase();
            // The single-row state query runs inside its own transaction, which is marked
            // successful only if the read completes.
            database.beginTransaction();
            UploadWindow window;
            try {
               Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
               try {
                  // Assumes global_log_event_state holds at least one row, because getLong(0)
                  // reads the first row without checking the result of moveToNext.
                  stateCursor.moveToNext();
                  long lastUpload = stateCursor.getLong(0);
                  window = new UploadWindow(lastUpload, now);
               } finally {
                  stateCursor.close();
               }
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            // The window, storage metrics and label are staged on the fetcher before being read
            // back into the metrics object.
            fetcher.head = window;
            long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
            long dbSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
            // The size limit reported here comes from StoreConfig.DEFAULT, not from the store's
            // own config used in case 24.
            long maxSize = StoreConfig.DEFAULT.maxStorageBytes;
            StorageStats stats = new StorageStats(dbSize, maxSize);
            fetcher.target = new StorageMetrics(stats);
            // The label comes from the store's name provider each time metrics are built.
            fetcher.label = (String) store.nameProvider.get();
            return new ClientMetrics((UploadWindow) fetcher.head, Collections.unmodifiableList(groups), (StorageMetrics) fetcher.target, (String) fetcher.label);
         }
      }
   }

   /**
    * Links the completer to the surface future: cancelling the completer's side runs a cancel task
    * on the future, and the future's outcome is passed to the completer, both on the camera
    * executor.
    */
   @Override
   public Object attachCompleter(CompleterHost.Completer completer) {
      SurfaceFuture future = (SurfaceFuture) this.first;
      CameraExecutor executor = (CameraExecutor) this.second;
      ArrayList surfaces = (ArrayList) this.third;
      DispatchRunnable cancelTask = new DispatchRunnable(future, 9);
      CompletionFuture cancellation = completer.cancellationFuture;
      // The cancellation hook is only registered when the completer exposes a cancellation future.
      if (cancellation != null) {
         cancellation.addListener(cancelTask, executor);
      }

      CompleterCallback callback = new CompleterCallback(completer, 16);
      // FutureCallbackRunner delivers the future's result or failure to the completer callback
      // once the future finishes.
      future.addListener(new FutureCallbackRunner(future, callback, 0), executor);
      // Returns a descriptive label listing the surfaces, as the completer-attaching contract
      // expects.
      return "surfaceList[" + surfaces + "]";
   }

   /**
    * Handles a billing dialog action by making the dialog cancelable again and installing a task
    * that pairs the item with a payload built from the response JSON.
    */
   @Override
   public void onDialogAction(BillingAction action, String message) {
      BillingDialogFragment dialog = (BillingDialogFragment) this.first;
      BillingItem item = (BillingItem) this.second;
      JSONObject response = (JSONObject) this.third;
      // These getClass calls only enforce non-null arguments; a null action or message throws a
      // NullPointerException here.
      action.getClass();
      message.getClass();
      PurchasePayload payload = new PurchasePayload(response);
      int state = BillingDialogFragment.DEFAULT_STATE;
      // Re-enables cancelling before the next action is attached.
      dialog.setCancelable(true);
      dialog.setActionInteractable(new BillingActionTask(0, item, dialog, payload));
   }

   /**
    * Sets the text of a tab from the tab list in the binding's owner; position indexes that list,
    * so it must be in range.
    */
   @Override
   public void setTabTitle(TabEntry tab, int position) {
      switch (this.selector) {
         // Selector 9 handles the event-details screen, where each event tab supplies its own
         // title resource.
         case 9: {
            EventLiveBinding binding = (EventLiveBinding) this.first;
            ArrayList tabs = (ArrayList) this.second;
            BaseActivity activity = (EventDetailsActivity) this.third;
            int initialPage = EventDetailsActivity.initialPage;
            View header = binding.header;
            EventTab eventTab = (EventTab) tabs.get(position);
            Resources resources = activity.getResources();
            resources.getClass();
            eventTab.getClass();
            // Resolves the title through the activity's resources, so it follows the current
            // locale.
            String title = resources.getString(eventTab.getTitleRes());
            title.getClass();
            QuasaliaTabLayout.setTabText(tab, title);
            return;
         }
         // Any other selector handles the live profile dialog, where the tab's runtime type
         // chooses a fixed string resource.
         default: {
            ProfileTabsBinding binding = (ProfileTabsBinding) this.first;
            Fragment fragment = (LiveProfileDialogFragment) this.second;
            ArrayList tabs = (ArrayList) this.third;
            ActionLauncher destroyAction = LiveProfileDialogFragment.destroyAction;
            QuasaliaTabLayout tabLayout = binding.tabLayout;
            ProfileTab profileTab = (ProfileTab) tabs.get(position);
            Resources resources = fragment.getResources();
            resources.getClass();
            int titleRes;
            // The instanceof checks run in the written order, and the first matching type picks
            // the resource.
            if (profileTab instanceof ActivityTab) {
               titleRes = 2131953816;
            } else if (profileTab instanceof RankingTab) {
               titleRes = 2131953817;
            } else if (profileTab instanceof ArchiveTab) {
               titleRes = 2131953821;
            } else if (profileTab instanceof FanTab) {
               titleRes = 2131953820;
            } else if (profileTab instanceof ClipTab) {
               titleRes = 2131953818;
            } else if (profileTab instanceof GiftTab) {
               titleRes = 2131953819;
            } else {
               // A tab matching none of the listed types goes to throwUnsupportedOperation, and no
               // title is set.
               if (!(profileTab instanceof OverviewTab)) {
                  ConfigurableDispatcher.throwUnsupportedOperation();
                  return;
               }

               titleRes = 2131953815;
            }

            String title = resources.getString(titleRes);
            title.getClass();
            tabLayout.getClass();
            QuasaliaTabLayout.setTabText(tab, title);
            return;
         }
      }
   }

   /**
    * Builds one candidate per track in the group, all sharing the renderer index, parameters and
    * the two tags from second and third.
    */
   @Override
   public ImmutableList buildEntries(int rendererIndex, TrackGroupInfo group, int[] support) {
      TrackParams params = (TrackParams) this.first;
      String primaryTag = (String) this.second;
      String secondaryTag = (String) this.third;
      ImmutableList.Builder builder = ImmutableList.builder();

      for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
         // support is indexed by track, so it must have at least group.length entries.
         builder.add(new TrackCandidate(rendererIndex, group, trackIndex, params, support[trackIndex], primaryTag, secondaryTag));
      }

      return builder.build();
   }

   /**
    * Notifies a player listener; selector 5 reports a load error and any other selector reports a
    * position discontinuity.
    */
   @Override
   public void invoke(Object listener) {
      switch (this.selector) {
         // Built by the second constructor, which stores the key, load data and error in that
         // order.
         case 5: {
            CacheKey3 key = (CacheKey3) this.first;
            MediaLoadDetails loadData = (MediaLoadDetails) this.second;
            IOException error = (IOException) this.third;
            ((PlayerListener2) listener).onLoadError(key, loadData, error);
            return;
         }
         // Passes the period values of the old and new positions and unboxes the reason, so third
         // must be a non-null Integer.
         default: {
            PositionHolder oldPosition = (PositionHolder) this.first;
            PositionHolder newPosition = (PositionHolder) this.second;
            Integer reason = (Integer) this.third;
            ((Player.Listener) listener).onPositionDiscontinuity(((PlaybackSnapshot) oldPosition.state).period.value,
                    ((PlaybackSnapshot) newPosition.state).period.value, reason.intValue());
            return;
         }
      }
   }

   /**
    * After a token task completes, hands a non-empty token to the push registration call and the
    * device-token update API, but only when a login session exists.
    */
   @Override
   public void onComplete(Task task) {
      Context context = (Context) this.first;
      SnsSignupHelper helper = (SnsSignupHelper) this.second;
      LoginResultIntent resultIntent = (LoginResultIntent) this.third;
      task.getClass();
      // A failed task, a null token or an empty token does nothing.
      if (task.isSuccessful()) {
         CharSequence token = (CharSequence) task.getResult();
         if (token != null && token.length() != 0) {
            Object result = task.getResult();
            result.getClass();
            String registrationId = (String) result;
            // Without a stored session, the token is neither registered nor sent to the server.
            if (AuthTokenStore.INSTANCE.hasSession(context) && registrationId.length() != 0) {
               Repro.setPushRegistrationID(registrationId);
               // The update result goes to a callback that holds the signup helper and the login
               // result intent.
               new ApiClient2(context).updateDeviceToken((String) task.getResult(), new ResultCallback9(helper, resultIntent, 25));
            }
         }
      }
   }

   /**
    * On a successful license check (code 0), points the effect library at an xmagic folder under
    * the app's files directory and prepares it on a new thread; any other code is only logged.
    */
   @Override
   public void onLicenseCheckFinish(int errorCode, String message) {
      Context activity = (TCVideoRecordActivity) this.first;
      TXUGCRecord recorder = (TXUGCRecord) this.second;
      BeautyPanel panel = (BeautyPanel) this.third;
      int initialCode = TCVideoRecordActivity.INITIAL_CODE;
      if (errorCode == 0) {
         File resourceDir = new File(activity.getFilesDir(), "xmagic");
         XmagicResources.setResourcePath(resourceDir.getAbsolutePath());
         // File.list returns null when the folder does not exist or is not a directory, and that
         // null is passed on to the worker as is.
         String[] files = resourceDir.list();
         // Runs the preparation off the calling thread, passing the folder, its listing, the
         // recorder and the beauty panel.
         new Thread(new TaskRunner2(activity, resourceDir, files, recorder, panel, 6)).start();
         return;
      }
      // The log line includes the error code and message for diagnosis.
      TXCLog.e("tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity", "鉴权失败，请检查鉴权url和key" + errorCode + " " + message);
   }

   /**
    * Stores a freshly obtained messaging token, announces it if it differs from the cached one,
    * and returns a completed task carrying the token.
    */
   @Override
   public Task then(Object value) {
      FirebaseMessaging messaging = (FirebaseMessaging) this.first;
      String scope = (String) this.second;
      TokenEntry cached = (TokenEntry) this.third;
      String token = (String) value;
      JobInfoScheduler store = FirebaseMessaging.c(messaging.b);
      String subtype = messaging.d();
      String appVersion = messaging.i.f();
      // Locks the token store so the encode-and-write step does not interleave with other writers
      // on the same store.
      synchronized (store) {
         String encoded = TokenEntry.encode(System.currentTimeMillis(), token, appVersion);
         // An entry that cannot be encoded is skipped, but the token is still returned and may
         // still be announced.
         if (encoded != null) {
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.putString(JobInfoScheduler.createKey(subtype, scope), encoded);
            // commit writes synchronously, so the entry is saved before the new-token broadcast
            // below.
            editor.commit();
         }
      }

      // With no cached entry, or a different token, the token counts as new; an identical token is
      // not announced again.
      if (cached == null || !token.equals(cached.token)) {
         FirebaseAppHandle app = messaging.a;
         app.checkNotDeleted();
         // Only the default app instance sends the NEW_TOKEN intent; Log level 3 is Log.DEBUG.
         if ("[DEFAULT]".equals(app.name)) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               app.checkNotDeleted();
               Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name);
            }

            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            intent.putExtra("token", token);
            new AdRequestGateway(messaging.b, 1).send(intent);
         }
      }

      // The result task is already complete and holds the same token that was passed in.
      return Tasks.forResult(token);
   }

   /**
    * Shows a bottom panel listing report reasons over the activity's content; each reason's type
    * chooses the action that runs when it is picked.
    */
   public void showAdReportDialog(AdReportDialogActivity activity) {
      SessionInfo session = (SessionInfo) this.first;
      List reasons = (List) this.second;
      String reportContext = (String) this.third;
      session.getClass();
      MultiTypeHolder holder = new MultiTypeHolder(activity, 26);
      ArrayList entries = new ArrayList<>();

      // Builds one label-action pair per reason, keeping the list order.
      for (ReportReason reason : (List<ReportReason>) reasons) {
         String label = reason.label;
         int kind = EntranceNavigator.indexOf(reason.type);
         Object action;
         // Type index 0 uses a reason runnable, 1 a task that also gets the activity and report
         // context, and 2 a dispatch runnable that gets the reason.
         if (kind != 0) {
            if (kind != 1) {
               if (kind != 2) {
                  // Any other type index stops the dialog with a RuntimeException before the panel
                  // is shown.
                  throw new RuntimeException();
               }

               action = new DispatchRunnable5(22, session, reason, holder);
            } else {
               action = new TaskRunnable7(0, session, activity, holder, reportContext);
            }
         } else {
            action = new ReasonRunnable(session, holder, 21);
         }

         entries.add(new Pair(label, action));
      }

      AdRequestGateway gateway = (AdRequestGateway) session.gateway;
      Objects.requireNonNull(gateway);
      // onSelect reports through the session's gateway, which must be non-null; onClose acts on
      // the holder that wraps the activity.
      ReportCallback onSelect = new ReportCallback(gateway, 20);
      ReportCallback onClose = new ReportCallback(holder, 21);
      AdReportReasonView reasonView = new AdReportReasonView(activity, entries, onSelect, onClose);
      BaseActivity host = (AdReportDialogActivity) holder.value;
      ReportPanel panel = new ReportPanel(host);
      // Full width, wrapped height (-1 and -2), anchored to the bottom by gravity 80.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
      params.gravity = 80;
      panel.setLayoutParams(params);
      // On API 35 and above, an insets listener is attached to the panel.
      if (Build.VERSION.SDK_INT >= 35) {
         ErrorReporter insetsListener = new ErrorReporter(14);
         WeakHashMap views = ViewRegistry.views;
         ViewInsetsHelper.setInsetsListener(panel, insetsListener);
      }

      panel.addView(reasonView);
      // Setting a click listener, even null, makes the panel clickable, so taps on it are consumed
      // instead of reaching the content's click handler.
      panel.setOnClickListener(null);
      ViewGroup content = (ViewGroup) host.findViewById(android.R.id.content);
      // Background 0 makes the content area transparent behind the panel.
      content.setBackgroundColor(0);
      // Tapping outside the panel goes to this handler built on the activity holder.
      content.setOnClickListener(new ViewClickHandler(holder, 29));
      content.addView(panel);
   }

   /**
    * Handles a pull-to-refresh; selector 21 reloads a user list and any other selector reloads a
    * movie grid.
    */
   @Override
   public void refreshList() {
      switch (this.selector) {
         // Stops the spinner, clears the items, then rebuilds the list through the fragment.
         case 21: {
            NetworkRefreshLayout layout = (NetworkRefreshLayout) this.first;
            UserListBinding binding = (UserListBinding) this.second;
            UserListFragment fragment = (UserListFragment) this.third;
            UtilityHub pool = UserListFragment.scratchPool;
            int offset = NetworkRefreshLayout.DEFAULT_OFFSET;
            layout.showRefreshing(false);
            ((UserListView) binding.userList).resetItems();
            fragment.setupList();
            return;
         }
         // The movie grid is cleared after the spinner stops; reloading is not started here.
         default: {
            RefreshState state = (RefreshState) this.first;
            NetworkRefreshLayout layout = (NetworkRefreshLayout) this.second;
            MovieListBinding binding = (MovieListBinding) this.third;
            // -1 resets the paging cursor so the next load starts from the beginning.
            state.lastLoadedId = -1L;
            int offset = NetworkRefreshLayout.DEFAULT_OFFSET;
            layout.showRefreshing(false);
            binding.movieGrid.resetItems();
            return;
         }
      }
   }

   /**
    * Delegates to the binding adapter with the two flags and the view captured at construction.
    */
   @Override
   public WindowInsetsCompat2 applyWindowInsets(View view, WindowInsetsCompat2 insets) {
      return BindingAdaptersKt.fitsSystemBottomUiInsets((Boolean) this.first, (View) this.second, (Boolean) this.third, view, insets);
   }

   /**
    * Dispatches the controller command with its extras; null extras are replaced by Bundle.EMPTY
    * so handlers always get a bundle.
    */
   @Override
   public void onEvent(ControllerHandle controller) {
      SessionHost host = (SessionHost) this.first;
      CommandRequest command = (CommandRequest) this.second;
      Bundle extras = (Bundle) this.third;
      // Uses the callbacks of the session host in first.
      host.callbacks.dispatch(controller, command, extras == null ? Bundle.EMPTY : extras);
   }

   /**
    * Chains Firebase tasks: selector 3 opens a realtime config connection, 4 mirrors a task into a
    * completion source, and any other selector activates fetched remote config.
    */
   @Override
   public Object then(Task task) {
      int mode = this.selector;
      // url stays null when building it throws MalformedURLException.
      URL url = null;
      switch (mode) {
         // Needs both the auth-token task and the installation-ID task; if both failed, the token
         // failure is the one reported.
         case 3: {
            RealtimeConnection connection = (RealtimeConnection) this.first;
            Task tokenTask = (Task) this.second;
            Task idTask = (Task) this.third;
            Task result;
            if (!tokenTask.isSuccessful()) {
               result = Tasks.forException(new ErrorWrapperException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
            } else if (!idTask.isSuccessful()) {
               result = Tasks.forException(new ErrorWrapperException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
            } else {
               HttpURLConnection httpConnection;
               try {
                  try {
                     url = new URL(connection.buildUrl(connection.namespace));
                  } catch (MalformedURLException e) {
                     Log.e("FirebaseRemoteConfig", "URL is malformed");
                  }

                  // The connection is created with headers built from the installation ID and auth
                  // token, but it is not opened here.
                  httpConnection = (HttpURLConnection) url.openConnection();
                  String authToken = ((InstallationToken) tokenTask.getResult()).token;
                  connection.setHeaders(httpConnection, (String) idTask.getResult(), authToken);
               } catch (IOException e) {
                  // An I/O error becomes a failed task instead of an exception thrown to the
                  // caller.
                  return Tasks.forException(new ErrorWrapperException("Failed to open HTTP stream connection", e));
               }
               result = Tasks.forResult(httpConnection);
            }
            return result;
         }
         // Mirrors task into the completion source: a success sets the result, and a failure with
         // an exception sets that exception. The try variants let the first settle win.
         case 4: {
            TaskCompletionSource source = (TaskCompletionSource) this.first;
            AtomicBoolean finished = (AtomicBoolean) this.second;
            CancellationTokenSource cancellation = (CancellationTokenSource) this.third;
            if (task.isSuccessful()) {
               source.trySetResult(task.getResult());
            } else if (task.getException() != null) {
               source.trySetException(task.getException());
            } else if (finished.getAndSet(true)) {
               cancellation.cancel();
            }

            // Always returns a completed null task, so the outcome is read from the completion
            // source, not from this task.
            return Tasks.forResult(null);
         }
         // Activates fetched config only when it is newer than the active one; otherwise it
         // returns a task holding false.
         default: {
            RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.first;
            Task fetchedTask = (Task) this.second;
            Task activeTask = (Task) this.third;
            Task result;
            if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
               ConfigSnapshot fetched = (ConfigSnapshot) fetchedTask.getResult();
               if (activeTask.isSuccessful()) {
                  ConfigSnapshot active = (ConfigSnapshot) activeTask.getResult();
                  // Same fetch time means the fetched config is already active, so nothing is
                  // saved and false is returned.
                  if (active != null && fetched.fetchTime.equals(active.fetchTime)) {
                     return Tasks.forResult(Boolean.FALSE);
                  }
               }

               // Saves the fetched snapshot, then runs the activation continuation on the
               // fetcher's executor.
               result = fetcher.defaultConfigs.save(fetched).continueWith(fetcher.executor, new ActivationContinuation(fetcher));
            } else {
               // A failed or empty fetch yields false without touching the stores.
               result = Tasks.forResult(Boolean.FALSE);
            }
            return result;
         }
      }
   }

   /**
    * Selector 2 opens a camera capture session from resolved surfaces; 16 and the default post
    * media-session replies to the manager's handler and return a future settled there.
    */
   @Override
   public PendingFuture apply(Object value) {
      switch (this.selector) {
         // value holds the surfaces, in the same order as the session's deferred surfaces.
         case 2: {
            SessionController session = (SessionController) this.first;
            SessionSpec spec = (SessionSpec) this.second;
            CameraDevice device = (CameraDevice) this.third;
            List surfaces = (List) value;
            Object lock = session.lock;
            PendingFuture future;
            // The whole state check and setup run under the session lock, so state cannot change
            // between the check and the open.
            synchronized (lock) {
               // Ordinal 2 proceeds to open. 0 and 1 give an IllegalStateException future. 4 also
               // falls through to the IllegalStateException. Any other ordinal gives a
               // CancellationException future.
               int state = StateIndex.ordinalOf(session.state);
               if (state != 0 && state != 1) {
                  if (state == 2) {
                     // Rebuilds the deferred-surface to surface map by index; deferredSurfaces
                     // must have at least as many entries as surfaces.
                     session.surfaceMap.clear();

                     for (int index = 0; index < surfaces.size(); ++index) {
                        session.surfaceMap.put((DeferredSurfaceRef) session.deferredSurfaces.get(index), (Surface) surfaces.get(index));
                     }

                     // The state is changed before opening, so a repeated call no longer takes the
                     // ordinal 2 branch.
                     session.state = 4;
                     CoroutineUtils.logDebug("CaptureSession", "Opening capture session.");
                     CompositeStateCallback baseCallback = session.stateCallback;
                     List specCallbacks = spec.sessionStateCallbacks;
                     // Session events go first to the controller's own callback and then to the
                     // spec's callbacks, combined into one.
                     List callbacks = Arrays.asList(new StateCallbackBase[]{baseCallback, new CompositeStateCallback(specCallbacks, 1)});
                     CompositeStateCallback combined = new CompositeStateCallback(callbacks, 2);
                     Object defaultOptions = CameraOptionsReader.DEFAULT;
                     CaptureConfigSpec captureConfig = spec.captureConfig;
                     ReadOnlyOptions options = captureConfig.options;
                     MultiTypeHolder reader = new CameraOptionsReader(options, 11);
                     Set surfaceSet = new HashSet<>();
                     MutableOptions.prepare();
                     ArrayList cameraCallbacks = new ArrayList<>();
                     MutableTags.prepare();
                     surfaceSet.addAll(captureConfig.surfaces);
                     // Options, callbacks and tags are copied so the session request built below
                     // does not share mutable state with the spec.
                     MutableOptions optionsCopy = MutableOptions.copyOf(captureConfig.options);
                     int templateType = captureConfig.templateType;
                     cameraCallbacks.addAll(captureConfig.callbacks);
                     boolean repeating = captureConfig.useRepeatingSurface;
                     TagSet tags = captureConfig.tags;
                     ArrayMap tagValues = new ArrayMap<>();

                     for (String key : (Set<String>) tags.values.keySet()) {
                        tagValues.put(key, tags.values.get(key));
                     }

                     TagSet tagsCopy = new MutableTags(tagValues);
                     Map prebuilt = new HashMap<>();
                     // On API 35 and above with feature combinations enabled, output configs are
                     // built in advance from grouped outputs.
                     if (session.useFeatureCombos && Build.VERSION.SDK_INT >= 35) {
                        prebuilt = SessionController.mapOutputs(SessionController.groupOutputs(spec.outputs), session.surfaceMap);
                     }

                     ArrayList outputConfigs = new ArrayList<>();
                     // Optional session tag read from the capture options; null when unset.
                     String sessionTag = (String) ((OptionSource) reader.value).retrieveOption(CameraOptionsReader.SESSION_KEY, null);

                     for (OutputSpec output : (ArrayList<OutputSpec>) spec.outputs) {
                        CameraOutputConfig config;
                        if (session.useFeatureCombos && Build.VERSION.SDK_INT >= 35) {
                           config = (CameraOutputConfig) prebuilt.get(output);
                        } else {
                           config = null;
                        }

                        // Outputs without a prebuilt config get one built here, with a use-case
                        // hint applied when one is registered for the output's target.
                        if (config == null) {
                           config = session.createOutputConfig(output, session.surfaceMap, sessionTag);
                           if (session.useCaseHints.containsKey(output.target)) {
                              long hint = (Long) session.useCaseHints.get(output.target);
                              config.impl.setUseCase(hint);
                           }
                        }

                        outputConfigs.add(config);
                     }

                     // Keep only one output configuration per surface.
                     ArrayList seenSurfaces = new ArrayList<>();
                     ArrayList uniqueConfigs = new ArrayList<>();

                     // Keeps the first config per surface, so outputs A and B sharing surface S
                     // yield only A's config.
                     for (CameraOutputConfig config : (ArrayList<CameraOutputConfig>) outputConfigs) {
                        if (seenSurfaces.contains(((OutputConfiguration) config.impl.unwrap()).getSurface())) {
                           continue;
                        }

                        seenSurfaces.add(((OutputConfiguration) config.impl.unwrap()).getSurface());
                        uniqueConfigs.add(config);
                     }

                     SessionOpener opener = session.opener;
                     // The opener reports session events to the combined callback.
                     opener.stateCallback = combined;
                     CameraExecutor executor = opener.executor;
                     OpenerCallback openerCallback = new OpenerCallback(opener, 1);
                     SessionConfigWrapper sessionConfig = new SessionConfigWrapper(uniqueConfigs, executor, openerCallback);
                     // Template type 5 with an input configuration adds it to the session config,
                     // choosing the API 31 implementation when available.
                     if (spec.captureConfig.templateType == 5) {
                        InputConfiguration inputConfig = spec.inputConfiguration;
                        if (inputConfig != null) {
                           InputConfigWrapper wrapper;
                           if (Build.VERSION.SDK_INT >= 31) {
                              InputConfigImpl31 impl = new InputConfigImpl31(inputConfig);
                              wrapper = new InputConfigWrapper(impl);
                           } else {
                              InputConfigImplBase impl = new InputConfigImplBase(inputConfig);
                              wrapper = new InputConfigWrapper(impl);
                           }

                           sessionConfig.compat.configuration.setInputConfiguration(wrapper.impl.configuration);
                        }
                     }

                     try {
                        Object configKey = CaptureConfigSpec.KEY;
                        ArrayList surfaceList = new ArrayList<>(surfaceSet);
                        ReadOnlyOptions frozenOptions = ReadOnlyOptions.from(optionsCopy);
                        ArrayList callbackList = new ArrayList<>(cameraCallbacks);
                        TagSet emptyTags = TagSet.EMPTY;
                        ArrayMap tagCopy = new ArrayMap<>();

                        for (String key : (Set<String>) tagsCopy.values.keySet()) {
                           tagCopy.put(key, tagsCopy.values.get(key));
                        }

                        TagSet frozenTags = new TagSet(tagCopy);
                        // Session parameters come from a rebuilt capture config; a null request
                        // leaves them unset.
                        CaptureRequest request = RequestBuilder.buildSessionRequest(new CaptureConfigSpec(surfaceList, frozenOptions, templateType, callbackList, repeating, frozenTags, null), device, session.workarounds);
                        if (request != null) {
                           sessionConfig.compat.configuration.setSessionParameters(request);
                        }
                     } catch (CameraAccessException e) {
                        // A camera access error becomes an already-failed future instead of an
                        // exception thrown to the caller.
                        return new ImmediateFuture(e, 1);
                     }

                     // The returned future completes when the opener finishes opening the session.
                     return session.opener.openSession(device, sessionConfig, session.deferredSurfaces);
                  }

                  // Reached for ordinals other than 0, 1, 2 and 4; the message names the current
                  // state.
                  if (state != 4) {
                     String message = "openCaptureSession() not execute in state: ".concat(ApiUrlBuilder.describe(session.state));
                     CancellationException error = new CancellationException(message);
                     return new ImmediateFuture(error, 1);
                  }
               }

               // Reached for ordinals 0, 1 and 4.
               String message = "openCaptureSession() should not be possible in state: ".concat(ApiUrlBuilder.describe(session.state));
               IllegalStateException error = new IllegalStateException(message);
               future = new ImmediateFuture(error, 1);
            }
            return future;
         }
         // Wraps the browse result in a session task bound to the controller, with an empty result
         // as fallback.
         case 16: {
            SessionManager manager = (SessionManager) this.first;
            ControllerHandle controller = (ControllerHandle) this.second;
            ItemRequest request = (ItemRequest) this.third;
            BrowseResult result = (BrowseResult) value;
            Handler handler = manager.handler;
            SessionTask task = new SessionTask(25, manager, request, result);
            ControllerTask controllerTask = new ControllerTask(manager, controller, task);
            EmptyResult fallback = new EmptyResult(0);
            int apiLevel = Util.SDK_INT;
            SettableResult settable = new SettableResult();
            // Util.postOrRun runs the task at once when called on the handler's thread and posts
            // it otherwise; settable completes when it runs.
            Util.postOrRun(handler, new DispatchRunnable5(4, settable, controllerTask, fallback));
            return settable;
         }
         // Same path as 16 for a search request and its item list.
         default: {
            SessionManager manager = (SessionManager) this.first;
            ControllerHandle controller = (ControllerHandle) this.second;
            SearchRequest request = (SearchRequest) this.third;
            List items = (List) value;
            Handler handler = manager.handler;
            ListTask listTask = new ListTask(15, manager, request, controller, items);
            ControllerTask controllerTask = new ControllerTask(manager, controller, listTask);
            EmptyResult fallback = new EmptyResult(0);
            int apiLevel = Util.SDK_INT;
            SettableResult settable = new SettableResult();
            Util.postOrRun(handler, new DispatchRunnable5(4, settable, controllerTask, fallback));
            return settable;
         }
      }
   }

   /**
    * Logs and stores one event in a transaction using selector 24, then schedules upload work for
    * its target.
    */
   @Override
   public Object execute() {
      EventPersister persister = (EventPersister) this.first;
      TransportTarget target = (TransportTarget) this.second;
      EventRecord event = (EventRecord) this.third;
      EventStore store = persister.store;
      store.getClass();
      PriorityLevel priority = target.priority;
      String name = event.transportName;
      String destination = target.backendName;
      String tag = "TRuntime.".concat("SQLiteEventStore");
      // Debug-only logging under the TRuntime-prefixed tag.
      if (Log.isLoggable(tag, 3)) {
         Log.d(tag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination);
      }

      ((Long) store.runInTransaction(new DispatchingCallback(24, store, event, target))).getClass();
      // Scheduling runs after the insert, including when the full store returned -1.
      persister.scheduler.schedule(target, 1, false);
      return null;
   }

   /**
    * After remote config succeeds, turns the config task's snapshot into rollouts state and
    * publishes it to the subscriber on the executor held by the fetcher.
    */
   @Override
   public void onSuccess(Object value) {
      AsyncResultFetcher fetcher = (AsyncResultFetcher) this.first;
      Task configTask = (Task) this.second;
      RolloutStateUpdater subscriber = (RolloutStateUpdater) this.third;
      ConfigSnapshot snapshot = (ConfigSnapshot) value;
      try {
         ConfigSnapshot result = (ConfigSnapshot) configTask.getResult();
         // A null config result publishes nothing.
         if (result != null) {
            RolloutsData rollouts = ((FileRecord) fetcher.source).toRolloutsState(result);
            ((Executor) fetcher.target).execute(new RolloutPublishTask(subscriber, rollouts, 1));
         }
         return;
      } catch (ConfigUpdateException e) {
         Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
         return;
      }
   }
}
