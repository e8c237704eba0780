/*
 * Implements one coroutine body that callers run with a receiver value, choosing among thirty
 * behaviours by the integer kind fixed at construction. A caller calls invoke, which calls create
 * to build a fresh instance carrying either the receiver or the copied captures, then runs
 * invokeSuspend on it with Unit. Each branch of invokeSuspend casts arg and L$0 to the types its
 * kind expects, so the kind, the constructor used and the argument types must match. Branches
 * range from launching child coroutines and updating shared state holders to showing toasts,
 * dialogs and animations and building result objects.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroupOverlay;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ScrollView;

import io.repro.android.Repro;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

import tv.quasalia.R;
import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.FanclubSubscribedActivity;
import tv.quasalia.android.NavigationEventCollector;
import tv.quasalia.android.NavigationFlowCollector;
import tv.quasalia.android.NavigationStateCollector;
import tv.quasalia.android.directmessage.DirectMessageActivity;
import tv.quasalia.android.groupchat.GroupchatActivity;
import tv.quasalia.media.filter.GPUBenchmarker;
import tv.quasalia.media.recorder.RealTimeAudioDubber;
import tv.quasalia.service.data.ListItem;
import tv.quasalia.service.data.LocalSettings;
import tv.quasalia.service.data.MyCoin;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo;
import tv.quasalia.service.data.directmessage.ThanksMessageSentUsers;
import tv.quasalia.service.data.fanclub.FanclubSubscribed;
import tv.quasalia.service.data.footprint.Footprint;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import tv.quasalia.service.data.livearchive.TransitionLiveArchiveInfo;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.ImageUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import tv.quasalia.widget.FanclubSubscribedListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;

/**
 * Suspend lambda shared by several call sites; {@code kind} selects which body runs.
 */
public final class BranchingSuspendLambda extends LambdaContinuation implements Function2<Object, Object, Object> {

   /**
    * Branch selector read by create, invoke and invokeSuspend; values 0 to 28 have their own
    * cases, and any other value, including 29, falls to the default branch.
    */
   public final int kind;
   /**
    * Holds the receiver passed to create for single-capture kinds, or the first captured object
    * for the two-capture kinds (3, 9, 11, 13 to 17, 19 to 21, 24 to 28); it is the only field not
    * fixed at construction, because create sets it afterwards.
    */
   public Object L$0;
   /**
    * The object captured at construction, such as a fragment, activity, view model or state
    * holder; each branch casts it to the type that branch expects.
    */
   public final Object arg;

   /**
    * Two-capture constructor: input goes to L$0 and arg to arg, and create reuses it to copy an
    * instance of one of the two-capture kinds.
    */
   public BranchingSuspendLambda(Object input, Object arg, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.L$0 = input;
      this.arg = arg;
   }

   /**
    * Mapper-only constructor that fixes kind to 5; L$0 stays null until create stores the
    * receiver.
    */
   public BranchingSuspendLambda(MapperFunction mapper, Continuation completion) {
      super(2, completion);
      this.kind = 5;
      this.arg = mapper;
   }

   /**
    * Single-capture constructor; L$0 is left null here, and create fills it with the receiver
    * before the body runs.
    */
   public BranchingSuspendLambda(Object arg, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.arg = arg;
   }

   /**
    * Builds the instance that actually runs. Single-capture kinds copy arg and store the incoming
    * value in L$0, while two-capture kinds copy both this.L$0 and arg and ignore value. The copy
    * gets the given completion, so each invoke works on its own instance and this one is not
    * changed.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      Object captured = arg;
      switch (kind) {
         case 0: {
            // Pattern for every single-capture case: cast arg back to its type, then store the
            // receiver (a CoroutineScope here) in L$0 so invokeSuspend can read it.
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((AppNavigationFragment) captured, completion, 0);
            lambda.L$0 = value;
            return lambda;
         }
         case 1: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((BroadcastFinishedViewModel) captured, completion, 1);
            lambda.L$0 = value;
            return lambda;
         }
         case 2: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((IntHolder) captured, completion, 2);
            lambda.L$0 = value;
            return lambda;
         }
         case 3:
            // Two-capture case: value is not used, so the body sees the same toggle source and
            // state holder this instance was built with.
            return new BranchingSuspendLambda((ToggleSource) this.L$0, (MutableStateHolder) captured, completion, 3);
         case 4: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((FlagHolder) captured, completion, 4);
            lambda.L$0 = value;
            return lambda;
         }
         case 5: {
            // Uses the mapper constructor, which sets kind 5 itself.
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((MapperFunction) captured, completion);
            lambda.L$0 = value;
            return lambda;
         }
         case 6: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((IndexedItem) captured, completion, 6);
            lambda.L$0 = value;
            return lambda;
         }
         case 7: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((ClientFactory) captured, completion, 7);
            lambda.L$0 = value;
            return lambda;
         }
         case 8: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((LiveGameRepository) captured, completion, 8);
            lambda.L$0 = value;
            return lambda;
         }
         case 9:
            // Keeps the loader and the URI string from this instance; the scope passed in is not
            // stored.
            return new BranchingSuspendLambda((ImageLoader) this.L$0, (String) captured, completion, 9);
         case 10: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((DirectMessageActivity) captured, completion, 10);
            lambda.L$0 = value;
            return lambda;
         }
         case 11:
            return new BranchingSuspendLambda((ProductRepository) this.L$0, (MutableStateHolder) captured, completion, 11);
         case 12: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((PurchaseSheetDialog) captured, completion, 12);
            lambda.L$0 = value;
            return lambda;
         }
         case 13:
            // Kinds 13 and 14 carry the Android objects they act on, so the copy runs against the
            // same choreographer, or the same buffer and bitmap.
            return new BranchingSuspendLambda((Choreographer) this.L$0, (DotLottieFrameCallback) captured, completion, 13);
         case 14:
            return new BranchingSuspendLambda((ByteBuffer) this.L$0, (Bitmap) captured, completion, 14);
         case 15:
            return new BranchingSuspendLambda((BonusCalendarDialog) this.L$0, (View) captured, completion, 15);
         case 16:
            return new BranchingSuspendLambda((LoadingData) this.L$0, (MutableStateHolder) captured, completion, 16);
         case 17:
            return new BranchingSuspendLambda((RankingSwitchHolder) this.L$0, (TieredRankingSwitches) captured, completion, 17);
         case 18: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((FanclubChatActivity) captured, completion, 18);
            lambda.L$0 = value;
            return lambda;
         }
         case 19:
            return new BranchingSuspendLambda((FanclubSubscribedActivity) this.L$0, (List) captured, completion, 19);
         case 20:
            return new BranchingSuspendLambda((LiveData) this.L$0, (ObserverPair) captured, completion, 20);
         case 21:
            return new BranchingSuspendLambda((LiveData) this.L$0, (Observer) captured, completion, 21);
         case 22: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((GroupchatController) captured, completion, 22);
            lambda.L$0 = value;
            return lambda;
         }
         case 23: {
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((GroupchatActivity) captured, completion, 23);
            lambda.L$0 = value;
            return lambda;
         }
         case 24:
            return new BranchingSuspendLambda((CommentRepository) this.L$0, (MutableStateHolder) captured, completion, 24);
         case 25:
            return new BranchingSuspendLambda((GroupchatSendViewModel) this.L$0, (CommentRepository) captured, completion, 25);
         case 26:
            return new BranchingSuspendLambda((MentionState) this.L$0, (MentionCleaner) captured, completion, 26);
         case 27:
            return new BranchingSuspendLambda((GroupchatLiverViewModel) this.L$0, (CommentRepository) captured, completion, 27);
         case 28:
            return new BranchingSuspendLambda((CommentRepository) this.L$0, (Context) captured, completion, 28);
         default: {
            // Any kind outside 0 to 28 is rebuilt with kind 29, so the copy runs the default
            // branch of invokeSuspend.
            BranchingSuspendLambda lambda = new BranchingSuspendLambda((HomeEventFragment) captured, completion, 29);
            lambda.L$0 = value;
            return lambda;
         }
      }
   }

   /**
    * Entry point used by callers: casts value to the receiver type its kind expects, builds a copy
    * through create and runs its body with Unit as the result. Kinds 1, 4, 5, 6, 7, 8, 9 and 22
    * return what the body returns; all other kinds discard it and return Unit.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 1:
            // Kind 1 returns the body's value, which is the handle of the second worker it starts.
            return ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
         case 2: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 3: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 4:
            // Kind 4 returns the boolean the body computes, telling the caller whether the new
            // task was stored.
            return ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
         case 5:
            // Kind 5 receives a FlowProvider rather than a scope and returns the mapper's output.
            return ((BranchingSuspendLambda) create((FlowProvider) value, (Continuation) completion)).invokeSuspend(unit);
         case 6:
            // Kind 6 returns the body's boolean, so it works as a predicate over IndexedItem
            // values.
            return ((BranchingSuspendLambda) create((IndexedItem) value, (Continuation) completion)).invokeSuspend(unit);
         case 7:
            return ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
         case 8:
            return ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
         case 9:
            return ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
         // The event-handling kinds 10, 12, 18 and 23 take the event itself as the receiver and
         // return Unit after the body dispatches on its type.
         case 10: {
            ((BranchingSuspendLambda) create((DirectMessageAction2) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 11: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 12: {
            ((BranchingSuspendLambda) create((DirectMessageEventHolder) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 13: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 14: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 15: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 16: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 17: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 18: {
            ((BranchingSuspendLambda) create((FanclubChatEvent) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 19: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 20: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 21: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 22:
            // Kind 22 returns the FootprintItemUiState built from the footprint, so it acts as a
            // mapping function.
            return ((BranchingSuspendLambda) create((Footprint) value, (Continuation) completion)).invokeSuspend(unit);
         case 23: {
            ((BranchingSuspendLambda) create((GroupchatEvent) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 24: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 25: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 26: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 27: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 28: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         default: {
            ((BranchingSuspendLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   /**
    * Runs the body for this instance's kind on the values in L$0 and arg; result is the value the
    * coroutine resumes with, and each branch checks it before doing any work. The locals declared
    * first are shared defaults: latestMessageId for kind 25, flag as the false answer for kinds 3,
    * 4 and 6, and outcome as the null return of unmatched event branches.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      String latestMessageId = "";
      boolean flag = false;
      ScrollView overlayHost = null;
      Object outcome = null;
      Unit unit = Unit.INSTANCE;
      Object captured = arg;
      switch (kind) {
         case 0: {
            // Launches three collectors on the fragment in this scope and returns at once without
            // waiting for any of them.
            CoroutineScope scope = (CoroutineScope) this.L$0;
            ViewUtils2.throwIfFailure(result);
            AppNavigationFragment fragment;
            ViewUtils2.startCoroutineWithDefaults(scope, null, null, new NavigationFlowCollector(fragment = (AppNavigationFragment) captured, null), 3);
            ViewUtils2.startCoroutineWithDefaults(scope, null, null, new NavigationStateCollector(fragment, null), 3);
            ViewUtils2.startCoroutineWithDefaults(scope, null, null, new NavigationEventCollector(fragment, null), 3);
            return unit;
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope) this.L$0;
            ViewUtils2.throwIfFailure(result);
            BroadcastFinishedViewModel viewModel;
            // Starts two workers on the same view model, told apart by their last argument, 0 and
            // 1; the handle of the second is the branch's return value.
            ViewUtils2.startCoroutineWithDefaults(scope, null, null, new WorkerCoroutine(viewModel = (BroadcastFinishedViewModel) captured, null, 0), 3);
            return ViewUtils2.startCoroutineWithDefaults(scope, null, null, new WorkerCoroutine(viewModel, null, 1), 3);
         }
         case 2: {
            ViewUtils2.throwIfFailure(result);
            // A new benchmarker is created on each run and released at the end, whether the task
            // succeeded or threw.
            GPUBenchmarker benchmarker = new GPUBenchmarker();
            IntHolder holder = (IntHolder) captured;
            try {
               // get() waits on the current thread for the benchmark result; a failure skips the
               // assignment and leaves holder.value as it was.
               Object score = benchmarker.startBenchmarkTask(1000).get();
               holder.value = ((Number) score).intValue();
            } catch (Throwable ignored) {
               // The benchmark score stays unchanged when the task fails.
            }
            benchmarker.release();
            return unit;
         }
         case 3: {
            ViewUtils2.throwIfFailure(result);
            MutableStateHolder state = (MutableStateHolder) captured;
            // The state becomes true only when the toggle source is on and the state was already
            // true; every other combination writes false. For example, on with false gives false,
            // and off with true gives false.
            state.setValue(((ToggleSource) this.L$0).isOn() && ((Boolean) state.getValue()).booleanValue() ? true : flag);
            return unit;
         }
         case 4: {
            ViewUtils2.throwIfFailure(result);
            CoroutineScope scope = (CoroutineScope) this.L$0;
            FlagHolder holder = (FlagHolder) captured;
            // Takes out the previous task handle and empties the slot before the new task starts,
            // so the new block receives the previous handle along with the holder.
            TaskHandle previous = (TaskHandle) holder.jobRef.getAndSet(null);
            AtomicReference jobRef = holder.jobRef;
            // The task is launched before it is stored, so it may already be running when the slot
            // is written.
            Job task = ViewUtils2.startCoroutineWithDefaults(scope, null, null, new CoroutineBlock(previous, holder, null, 8), 3);
            // Stores the new task unless another one was stored first.
            while (true) {
               // A successful swap from null means no other task took the slot, and true is
               // returned. If a different non-null handle is present, the branch returns false. If
               // the slot is null again after a failed swap, the loop tries again.
               if (jobRef.compareAndSet(null, task)) {
                  flag = true;
               } else if (jobRef.get() == null) {
                  continue;
               }
               return flag;
            }
         }
         case 5: {
            ViewUtils2.throwIfFailure(result);
            FlowProvider provider = (FlowProvider) this.L$0;
            // The provider must also be a StateSource, or this cast throws ClassCastException; the
            // current state is read once and handed straight to the mapper.
            StateValue state = ((StateSource) provider).currentState();
            return ((MapperFunction) captured).invoke(state);
         }
         case 6: {
            ViewUtils2.throwIfFailure(result);
            IndexedItem item = (IndexedItem) this.L$0;
            // True only when the item is a ValueWithCount whose index is at most the captured
            // item's index. For example, indices 3 against 5 give true, 6 against 5 give false,
            // and any other item type gives false.
            return item instanceof ValueWithCount && item.index <= ((IndexedItem) captured).index ? true : flag;
         }
         case 7: {
            ViewUtils2.throwIfFailure(result);
            ClientFactory factory = (ClientFactory) captured;
            Object settings;
            try {
               // Any throwable from here on, including one from the preset migration, is turned
               // into a failure result instead of propagating.
               AppPreferences preferences = (AppPreferences) factory.preferences;
               IntPreference recordingPreset = preferences.recordingPreset;
               KProperty[] properties = AppPreferences.delegatedProperties;
               // Moves the old OpenSL ES voice preset over to the AAudio input preset.
               if (recordingPreset.getInt(properties[65]) == RealTimeAudioDubber.SL_ANDROID_RECORDING_PRESET_VOICE_COMMUNICATION) {
                  // The migration runs before the settings are read, so the voice-communication
                  // flag built below already reflects the moved value on this same call.
                  int voicePreset = RealTimeAudioDubber.AAUDIO_INPUT_PRESET_VOICE_COMMUNICATION;
                  preferences.inputPreset.putInt(properties[66], voicePreset);
                  // Resetting the old preset to 0 makes later runs skip the migration.
                  preferences.recordingPreset.putInt(properties[65], 0);
               }
               // The fourth field is true only when the stored input preset equals the
               // voice-communication preset.
               settings = new LocalSettings(preferences.lowLatencyPref.getBoolean(properties[24]),
                       preferences.noiseSuppressionPref.getBoolean(properties[77]),
                       preferences.frontCameraPref.getBoolean(properties[0]),
                       preferences.inputPreset.getInt(properties[66]) == RealTimeAudioDubber.AAUDIO_INPUT_PRESET_VOICE_COMMUNICATION,
                       preferences.hardwareEncoderPref.getBoolean(properties[86]));
            } catch (Throwable e) {
               settings = ResultKt.createFailure(e);
            }
            // Success and failure travel in the same ResultHolder; the caller tells them apart by
            // the wrapped value.
            return new ResultHolder(settings);
         }
         case 8: {
            ViewUtils2.throwIfFailure(result);
            LiveGameRepository repository = (LiveGameRepository) captured;
            Object games;
            try {
               // Loads the primary-key list first, then the secondary-key one; a failure in either
               // replaces the whole result with a failure, so no partial list is returned.
               List primaryGames = LiveGameRepository.loadGames(repository, (String) repository.primaryKey);
               // The secondary-key list is the first argument of plus and the primary list the
               // second.
               games = CollectionUtils.plus(LiveGameRepository.loadGames(repository, (String) repository.secondaryKey), primaryGames);
            } catch (Throwable e) {
               games = ResultKt.createFailure(e);
            }
            return new ResultHolder(games);
         }
         case 9: {
            ViewUtils2.throwIfFailure(result);
            ImageLoader loader = (ImageLoader) this.L$0;
            // The captured string is parsed as a URI, and the loader's context supplies the
            // localized error messages used below.
            Uri uri = Uri.parse((String) captured);
            Context context = loader.context;
            Object image;
            try {
               ImageUtils.BitmapInfo info = loader.loadBitmapInfo(uri);
               // A null info means no bitmap could be loaded, and it yields the same message as
               // the catch block below.
               if (info == null) {
                  String message = context.getString(2131952604);
                  image = new ResultFailure(message);
               } else if (ImageUtils.isContainsQrCode(info.bitmap)) {
                  String message = context.getString(2131951683);
                  image = new ResultFailure(message);
               } else {
                  // The full image is compressed in its own MIME type, while the thumbnail type is
                  // reduced to PNG or JPEG.
                  byte[] original = ImageUtils.compress(info.bitmap, info.mimeType);
                  String mimeType = info.mimeType;
                  String thumbnailType;
                  // Only types ending in "/png" keep PNG: "image/png" gives PNG, while
                  // "image/webp" or "image/jpeg" give JPEG.
                  if (StringMatching.endsWith(mimeType, "/png", false)) {
                     thumbnailType = "image/png";
                  } else {
                     thumbnailType = "image/jpeg";
                  }
                  Bitmap bitmap = info.bitmap;
                  int width = bitmap.getWidth();
                  int height = bitmap.getHeight();
                  // Center-crops the image to a square.
                  Bitmap square;
                  // The crop keeps the middle of the longer side. For 1200 by 800, the x offset is
                  // (1200 - 800) / 2 = 200 and the square is 800 by 800; for 600 by 900, the y
                  // offset is 150 and the square is 600 by 600.
                  if (width > height) {
                     square = Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height, null, true);
                  } else {
                     square = Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width, null, true);
                  }
                  // The square goes through resizeIfNeeded with 480 before being compressed as the
                  // thumbnail.
                  Bitmap thumbnail = ImageUtils.resizeIfNeeded(square, 480);
                  byte[] thumbnailBytes = ImageUtils.compress(thumbnail, thumbnailType);
                  // requireNonNull turns a null compression result into a NullPointerException,
                  // which the catch below maps to the generic load error.
                  image = new ProcessedImage(thumbnailType, Objects.requireNonNull(original), Objects.requireNonNull(thumbnailBytes));
               }
            } catch (Throwable e) {
               // Any throwable, including errors from cropping or compression, becomes a failure
               // result with the load-error message instead of an exception.
               String message = context.getString(2131952604);
               image = new ResultFailure(message);
            }
            return new ResultHolder(image);
         }
         case 10: {
            // The action is read before the result check; each matched action ends by returning
            // Unit.
            DirectMessageAction2 action = (DirectMessageAction2) this.L$0;
            ViewUtils2.throwIfFailure(result);
            DirectMessageActivity activity = (DirectMessageActivity) captured;
            if (action instanceof ShowEditorAction) {
               activity.showMessageEditor();
            } else if (action instanceof DirectMessageAction) {
               DirectMessage message = ((DirectMessageAction) action).message;
               // The user and the two sendable flags are read from the current UI state each time,
               // so the dialog gets a snapshot taken when the action is handled.
               DirectMessageUser user = ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).user;
               boolean userSendable = ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).userSendable;
               boolean mySendable = ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).mySendable;
               // A single message is wrapped in a one-element list, so this branch and the card
               // branch give the dialog the same argument shape.
               List messages = ComposeUiUtils2.singletonListOf(message);
               DirectMessageDialogFragment dialog = new DirectMessageDialogFragment();
               Bundle args = new Bundle();
               // The bundle keys must match what DirectMessageDialogFragment reads; the list is
               // copied into an ArrayList because putParcelableArrayList takes one.
               args.putParcelableArrayList("directMessages", new ArrayList<>(messages));
               args.putParcelable("user", user);
               args.putBoolean("userSendable", userSendable);
               args.putBoolean("mySendable", mySendable);
               dialog.setArguments(args);
               DialogUtils.Companion.show(activity, dialog, "DirectMessageCardDialog");
            } else if (action instanceof ShowCardAction) {
               List messages = ((ShowCardAction) action).messages;
               DirectMessageUser user = ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).user;
               boolean userSendable = ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).userSendable;
               boolean mySendable = ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).mySendable;
               DirectMessageDialogFragment dialog = new DirectMessageDialogFragment();
               Bundle args = new Bundle();
               args.putParcelableArrayList("directMessages", new ArrayList<>(messages));
               args.putParcelable("user", user);
               args.putBoolean("userSendable", userSendable);
               args.putBoolean("mySendable", mySendable);
               dialog.setArguments(args);
               DialogUtils.Companion.show(activity, dialog, "DirectMessageCardDialog");
            } else if (action instanceof ShowProfileAction) {
               // Opens the profile of the conversation partner, using the state's owner id and the
               // partner's user id; the remaining arguments are fixed for this screen.
               LiveProfileDialog dialog = ProfileDialogFactory.createWithDefaults(LiveProfileDialog.Companion,
                       ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).ownerId,
                       ((DirectMessageUiState) activity.getMessageViewModel().getUiState().stateFlow.getValue()).user.userId,
                       ViewerRole.WithProfile, null, false, ProfileRole.ONLY_RANK, false, false, 1784);
               DialogUtils.Companion.show(activity, dialog, "LiveProfileDialog");
            } else if (action instanceof SuccessAction) {
               ViewUtilsKt.showSuccessToast(activity, R.string.message_report_sent);
            } else if (action instanceof HiddenAction) {
               ViewUtilsKt.showSuccessToast(activity, R.string.directmessage_hidden);
            } else if (action instanceof DeletedAction) {
               ViewUtilsKt.showSuccessToast(activity, R.string.directmessage_deleted);
            } else {
               // A ReloadAction only shows the generic error toast; any other unknown action
               // reaches noWhenBranchMatched and returns the still-null outcome.
               if (!(action instanceof ReloadAction)) {
                  ConfigurableDispatcher.noWhenBranchMatched();
                  return outcome;
               }
               ViewUtilsKt.showErrorToast(activity, R.string.error_occurred);
            }
            outcome = unit;
            return outcome;
         }
         case 11:
            ViewUtils2.throwIfFailure(result);
            // Writes false only when the repository is not ready; a ready repository leaves the
            // state unchanged rather than setting it to true.
            if (!((ProductRepository) this.L$0).isReady()) {
               ((MutableStateHolder) captured).setValue(Boolean.FALSE);
            }
            return unit;
         case 12: {
            DirectMessageEventHolder event = (DirectMessageEventHolder) this.L$0;
            ViewUtils2.throwIfFailure(result);
            PurchaseSheetDialog dialog = (PurchaseSheetDialog) captured;
            // Each toast is skipped when the dialog has no context, as happens when the fragment
            // is not attached.
            if (event instanceof PurchaseErrorEvent) {
               String message = ((PurchaseErrorEvent) event).message;
               Context context = dialog.getContext();
               if (context != null) {
                  // A null message falls back to the generic error string.
                  if (message == null) {
                     message = dialog.getString(R.string.error_occurred);
                  }
                  ViewUtilsKt.showErrorToast(context, message);
               }
            } else if (event instanceof ErrorResIdEvent) {
               Context context = dialog.getContext();
               if (context != null) {
                  ViewUtilsKt.showErrorToast(context, R.string.error_r18_directmessage);
               }
            } else if (event instanceof ErrorResIdEvent2) {
               Context context = dialog.getContext();
               if (context != null) {
                  ViewUtilsKt.showErrorToast(context, R.string.error_inappropriate_expression);
               }
            } else if (event instanceof DismissEvent) {
               dialog.dismiss();
            } else if (event instanceof SentMessage) {
               // Passes the sent-message info to the parent through the fragment-result key
               // requestSent, under the bundle key bundleSent; the listener must use the same
               // keys.
               PairArray[] pairs = new PairArray[1];
               NewDirectMessageInfo info = ((SentMessage) event).info;
               pairs[0] = new PairArray("bundleSent", info);
               FragmentResults.setResult(BundleUtils.bundleOf(pairs), dialog, "requestSent");
            } else if (event instanceof ThanksSentEvent) {
               // Same mechanism for thanks messages, with the keys requestThanksSent and
               // bundleThanksSent.
               PairArray[] pairs = new PairArray[1];
               ThanksMessageSentUsers users = ((ThanksSentEvent) event).users;
               pairs[0] = new PairArray("bundleThanksSent", users);
               FragmentResults.setResult(BundleUtils.bundleOf(pairs), dialog, "requestThanksSent");
            } else {
               if (!(event instanceof BillingEvent)) {
                  ConfigurableDispatcher.noWhenBranchMatched();
                  return outcome;
               }
               SessionManager2 sessionManager = AuthTokenStore.sessionManager;
               // Without a stored session, nothing is shown. With one, a User is built whose id
               // comes from the session and whose other fields take fixed defaults.
               AuthTokenStore session = sessionManager.loadSession(AppContainer.appContext());
               if (session != null) {
                  long userId = session.userId;
                  User user = new User(userId, null, null, null, null, null, null, null, 0, 0, false, false,
                          false, false, null, 0L, 0, 0, 0, 0L, 0L, 0, 0, false, false, null, null, null, null,
                          0L, false, null, null, -2, 1, null);
                  // Coin counts come from the current billing state, so the billing dialog starts
                  // with the balance the sheet already holds.
                  MyCoin myCoin = ((BillingState) dialog.getViewModel().billingState.stateFlow.getValue()).myCoin;
                  user.coinsBilled = myCoin.getCoinsBilled();
                  user.coinsFree = myCoin.getCoinsFree();
                  DialogUtils.Companion companion = DialogUtils.Companion;
                  companion.show(dialog, BillingDialogs.newInstance(user), "BillingDialog");
               }
            }
            outcome = unit;
            return outcome;
         }
         // Registers the callback for the next frame only, since a Choreographer frame callback
         // runs once for each post.
         case 13:
            ViewUtils2.throwIfFailure(result);
            ((Choreographer) this.L$0).postFrameCallback((DotLottieFrameCallback) captured);
            return unit;
         case 14: {
            ViewUtils2.throwIfFailure(result);
            // The buffer is rewound so copyPixelsFromBuffer reads from its start. Without this, a
            // buffer left at its end after being filled would supply too few bytes, and the copy
            // would throw.
            ByteBuffer buffer = (ByteBuffer) this.L$0;
            ((Buffer) buffer).rewind();
            ((Bitmap) captured).copyPixelsFromBuffer(buffer);
            return unit;
         }
         case 15: {
            View animatedView = (View) captured;
            ViewUtils2.throwIfFailure(result);
            // The set shares one interpolator across its animations: over 800 ms, the view fades
            // from 0 to 1 while shrinking from five times its size to normal.
            AnimationSet set = new AnimationSet(true);
            set.setInterpolator(new AnticipateOvershootInterpolator(2.0F));
            set.setDuration(800L);
            set.addAnimation(new AlphaAnimation(0.0F, 1.0F));
            // This constructor takes absolute pixel pivots, so the scale centres on a point 13 dp
            // right of and below the view's top-left corner, not on its middle.
            set.addAnimation(new ScaleAnimation(5.0F, 1.0F, 5.0F, 1.0F, DimensionUtilKt.getDp(13),
                    DimensionUtilKt.getDp(13)));
            BonusCalendarBinding binding = ((BonusCalendarDialog) this.L$0).binding;
            ScrollView scrollView;
            // When the binding is gone, the view is added to no overlay, but the animation still
            // starts.
            if (binding != null) {
               scrollView = binding.scrollView;
            } else {
               scrollView = null;
            }
            if (scrollView != null) {
               overlayHost = scrollView;
               outcome = overlayHost;
            }
            if (outcome != null) {
               // Adding the view to the scroll view's overlay draws it above the content without
               // taking part in layout.
               ViewGroupOverlay overlay = overlayHost.getOverlay();
               if (overlay != null) {
                  overlay.add(animatedView);
               }
            }
            animatedView.startAnimation(set);
            return unit;
         }
         case 16:
            ViewUtils2.throwIfFailure(result);
            // Only a LOADING status writes false; other statuses leave the holder as it is.
            if (((LoadingData) this.L$0).status == LoadingStatus.LOADING) {
               ((MutableStateHolder) captured).setValue(Boolean.FALSE);
            }
            return unit;
         case 17: {
            ViewUtils2.throwIfFailure(result);
            RankingSwitchHolder holder = (RankingSwitchHolder) this.L$0;
            MutableFlowState state = holder.state;
            TieredRankingSwitches switches = (TieredRankingSwitches) captured;
            Object expected;
            LoadingData current;
            // Reads, copies and compare-and-sets in a loop, so a concurrent change made between
            // the read and the write causes a retry instead of being overwritten.
            do {
               Object value;
               expected = value = state.getValue();
               current = (LoadingData) value;
            } while (!state.compareAndSet(expected, LoadingData.copy(current, null,
                    TieredRankingSwitchesUiState.copy(current.rankingUiState, null, switches, 1), switches, null, 79)));
            // After the state holds the new switches, the holder is told to apply the same
            // switches, with false as its second argument.
            holder.applySwitches((TieredRankingSwitches) captured, false);
            return unit;
         }
         case 18: {
            FanclubChatEvent event = (FanclubChatEvent) this.L$0;
            ViewUtils2.throwIfFailure(result);
            FanclubChatActivity activity = (FanclubChatActivity) captured;
            // Saved input text kept by the activity; only the ClearPresetEvent branch reads or
            // writes it here.
            BundleValueDelegate savedInput = activity.savedInput;
            if (event instanceof NetworkErrorEvent) {
               ViewUtilsKt.showNetworkErrorToast(activity, ((NetworkErrorEvent) event).error);
            } else if (event instanceof ShowErrorEvent) {
               ViewUtilsKt.showErrorToast(activity, R.string.error_content_not_found);
            } else if (event instanceof OpenArchiveEvent) {
               TransitionLiveArchiveInfo info = ((OpenArchiveEvent) event).info;
               // The three longs are taken in order from the archive info and passed in the same
               // order to the player intent.
               long component1 = info.component1();
               long component2 = info.component2();
               long component3 = info.component3();
               activity.startActivity(LiveArchivePlayerIntents.createIntent(activity, component1, component2, component3));
            } else {
               if (!(event instanceof ClearPresetEvent)) {
                  ConfigurableDispatcher.noWhenBranchMatched();
                  return outcome;
               }
               KProperty[] properties = FanclubChatActivity.delegatedProperties;
               // The input field and the saved text are cleared only when some text was saved, so
               // an empty saved value causes no extra clearing.
               if (((String) savedInput.getBundleValue(activity, properties[1])).length() > 0) {
                  FanclubChatBinding binding = activity.binding;
                  binding.messageInput.clear();
                  savedInput.setBundleValue(activity, properties[1], "");
               }
            }
            outcome = unit;
            return outcome;
         }
         case 19: {
            ViewUtils2.throwIfFailure(result);
            FanclubSubscribedActivity activity = (FanclubSubscribedActivity) this.L$0;
            List subscriptions = (List) captured;
            ArrayList items = new ArrayList<>();
            // The header item is added first in every case, but the list view receives the items
            // only when the list is non-empty.
            items.add(new ListItem(ListItemType.HEADER_RELEASE));
            if (!subscriptions.isEmpty()) {
               // The capacity comes from sizeOrDefault with 10. For 3 subscriptions, the list ends
               // as the header plus 3 priced items, 4 in all.
               ArrayList priced = new ArrayList<>(CollectionSizesKt.sizeOrDefault(subscriptions, 10));
               for (FanclubSubscribed subscribed : (List<FanclubSubscribed>) subscriptions) {
                  priced.add(new ListItem(ListItemType.WITH_PRICE, subscribed));
               }
               items.addAll(priced);
               LayoutBinding3 binding = activity.binding;
               ((FanclubSubscribedListView) binding.getListView()).setData(items);
               LayoutBinding3 refreshBinding = activity.binding;
               ((NetworkRefreshLayout) refreshBinding.getRefreshLayout()).setEmpty(false);
            } else {
               // An empty list leaves whatever data the list view already had and switches the
               // refresh layout to its empty state.
               LayoutBinding3 binding = activity.binding;
               ((NetworkRefreshLayout) binding.getRefreshLayout()).setEmpty(true);
            }
            return unit;
         }
         // observeForever keeps the observer active without any lifecycle until kind 21 or another
         // caller removes it; LiveData requires this call on the main thread.
         case 20:
            ViewUtils2.throwIfFailure(result);
            ((LiveData) this.L$0).observeForever((ObserverPair) captured);
            return unit;
         // Counterpart of kind 20: removes the given observer from the LiveData.
         case 21:
            ViewUtils2.throwIfFailure(result);
            ((LiveData) this.L$0).removeObserver((Observer) captured);
            return unit;
         // The date text uses the system time zone and the default locale with the MM/dd(E)
         // pattern, so the weekday name follows the device language; a null VIP rank is replaced
         // by the default rank.
         case 22: {
            Footprint footprint = (Footprint) this.L$0;
            ViewUtils2.throwIfFailure(result);
            VipRank vipRank;
            // The item key joins user id and update time with an underscore. For example, user 42
            // updated at 5000 ms gives "42_5000", so visits by the same user at different times
            // get distinct keys.
            return new FootprintItemUiState(footprint.getUserId() + "_" + footprint.getUpdated(), footprint.getUserId(),
                    Instant.ofEpochMilli(footprint.getUpdated()).atZone(ZoneId.systemDefault())
                            .format(DateTimeFormatter.ofPattern("MM/dd(E)", Locale.getDefault())),
                    footprint.getUserProfileImageUrl(), footprint.getUserName(), footprint.getUserLevel(),
                    (vipRank = footprint.getVipRank()) == null ? VipRank.Companion.getDEFAULT() : vipRank,
                    footprint.isNew(), footprint.isFollow());
         }
         case 23: {
            GroupchatEvent event = (GroupchatEvent) this.L$0;
            ViewUtils2.throwIfFailure(result);
            // The activity itself serves as the context for the toasts and for starting the
            // archive player.
            Context context = (GroupchatActivity) captured;
            // Each event type maps to exactly one action; only GroupchatErrorMessage shows text
            // taken from the event, while the other errors use fixed string resources.
            if (event instanceof GroupchatNetworkError) {
               ViewUtilsKt.showNetworkErrorToast(context, ((GroupchatNetworkError) event).error);
            } else if (event instanceof GroupchatErrorMessage) {
               ViewUtilsKt.showErrorToast(context, ((GroupchatErrorMessage) event).error.message);
            } else if (event instanceof GenericError) {
               ViewUtilsKt.showErrorToast(context, R.string.error_occurred);
            } else if (event instanceof CensoredError) {
               ViewUtilsKt.showErrorToast(context, R.string.message_error_stamp_owner_customer);
            } else if (event instanceof DuplicateError) {
               ViewUtilsKt.showErrorToast(context, R.string.message_report_sent);
            } else if (event instanceof ServerError) {
               ViewUtilsKt.showErrorToast(context, R.string.error_content_not_found);
            } else {
               // An event that is not an archive-open event and matched none of the types above
               // reaches noWhenBranchMatched and returns the null outcome.
               if (!(event instanceof ArchiveOpenEvent)) {
                  ConfigurableDispatcher.noWhenBranchMatched();
                  return outcome;
               }
               TransitionLiveArchiveInfo info = ((ArchiveOpenEvent) event).info;
               long component1 = info.component1();
               long component2 = info.component2();
               long component3 = info.component3();
               context.startActivity(LiveArchivePlayerIntents.createIntent(context, component1, component2, component3));
            }
            outcome = unit;
            return outcome;
         }
         case 24: {
            ViewUtils2.throwIfFailure(result);
            StateHolder uiState = (MutableStateHolder) captured;
            RefreshMode refreshMode = ((GroupChatUiState) uiState.getValue()).refreshMode;
            CommentRepository repository = (CommentRepository) this.L$0;
            // Load states are read twice, once for the log line and once for the check, so the
            // check uses a fresh value.
            LoadStates loadStates = repository.loadStates();
            LoadLogger.log("loadEvent: " + refreshMode + ", loadState: " + loadStates);
            LoadStates current = repository.loadStates();
            // Only starts a new load when nothing is loading yet.
            if (!(current.refresh instanceof ChatStateLoading) && !(current.append instanceof ChatStateLoading)
                    && !(current.prepend instanceof ChatStateLoading)) {
               // Mode ordinal 0 refreshes, 1 retries, 2 does nothing, and any other ordinal
               // reaches noWhenBranchMatched. For example, ordinal 1 with refresh, append and
               // prepend all not loading calls retry.
               int ordinal = ((GroupChatUiState) uiState.getValue()).refreshMode.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        ConfigurableDispatcher.noWhenBranchMatched();
                        return outcome;
                     }
                  } else {
                     repository.retry();
                  }
               } else {
                  repository.refresh();
               }
            }
            outcome = unit;
            return outcome;
         }
         case 25: {
            ViewUtils2.throwIfFailure(result);
            GroupchatSendViewModel viewModel = (GroupchatSendViewModel) this.L$0;
            // The last item of the snapshot gives the latest message id; an empty snapshot or a
            // null id stores the empty default set at the top of the method.
            GroupchatMessage message = (GroupchatMessage) CollectionUtils.lastOrNull(((CommentRepository) captured).itemSnapshot());
            if (message != null) {
               String messageId = message.getMessageId();
               if (messageId != null) {
                  latestMessageId = messageId;
               }
            }
            viewModel.lastMessageId = latestMessageId;
            return unit;
         }
         case 26:
            ViewUtils2.throwIfFailure(result);
            // Clears the mention state only when the text field holds some text.
            if (((MentionState) this.L$0).getTextFieldValue().annotatedText.text.length() > 0) {
               MentionCleaner.clear((MentionCleaner) captured);
            }
            return unit;
         // Passes only the refresh part of the repository's load states to the view model.
         case 27:
            ViewUtils2.throwIfFailure(result);
            ((GroupchatLiverViewModel) this.L$0).onRefreshStateChanged(((CommentRepository) captured).loadStates().refresh);
            return unit;
         case 28: {
            ViewUtils2.throwIfFailure(result);
            CommentRepository repository = (CommentRepository) this.L$0;
            // The profile update needs three things: refresh in the empty state, a first item that
            // has a superfan rank, and the experience flag not yet set.
            if (repository.loadStates().refresh instanceof ChatStateEmpty) {
               GroupchatLiver liver = (GroupchatLiver) CollectionUtils.firstOrNull(repository.itemSnapshot().items);
               // The conditional yields the liver when it has a rank and null otherwise, so the
               // test passes only for a ranked first liver.
               if (liver != null && (!liver.getSuperfanRank().hasNotRank() ? liver : outcome) != null) {
                  Context context = (Context) captured;
                  DialogShape preferences = AppPreferences.Companion;
                  // Records the superfan experience in the user profile only once.
                  if (!preferences.getInstance(context).hasSuperfanExperience()) {
                     // The flag is stored before the profile call, so later runs skip both steps
                     // even if the profile call throws.
                     preferences.getInstance(context).superfanExperience.putBoolean(AppPreferences.delegatedProperties[90], true);
                     Repro.setStringUserProfile("\u30ac\u30c1\u30d5\u30a1\u30f3\u7d4c\u9a13", "\u3042\u308a");
                  }
               }
            }
            return unit;
         }
         default: {
            // Default branch (kind 29): starts two flow observers on the fragment, told apart by 0
            // and 1, and returns without waiting for them.
            CoroutineScope scope = (CoroutineScope) this.L$0;
            ViewUtils2.throwIfFailure(result);
            HomeEventFragment fragment;
            ViewUtils2.startCoroutineWithDefaults(scope, null, null, new ObserveFlowsLambda(fragment = (HomeEventFragment) captured, null, 0), 3);
            ViewUtils2.startCoroutineWithDefaults(scope, null, null, new ObserveFlowsLambda(fragment, null, 1), 3);
            return unit;
         }
      }
   }
}
