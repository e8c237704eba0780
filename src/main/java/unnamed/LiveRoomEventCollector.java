/*
 * Applies values from many flows of a live broadcast screen to the activity that owns them. The
 * index fixed at construction picks one branch of emit, which casts the value to the type that
 * flow emits and acts on it. The branches join or leave a co-host room through the TRTC cloud,
 * queue gift boxes, toggle the split video layout, open dialogs and toasts, or route links.
 * Handled branches return Unit.INSTANCE without suspending, and any throwable is rethrown
 * unchecked.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;
import com.tencent.trtc.TRTCCloud;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LocalizedMessage;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.service.data.StringSource;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.collab.CollabLiveRemoteIdentity;
import tv.quasalia.service.data.collab.CollabLiveRemoteStatus;
import tv.quasalia.service.data.livebattle.LiveBattleInfo;
import tv.quasalia.service.data.trtc.TRTCConfig;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.LiveTitleEditor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveRoomEventCollector implements FlowCollector {
   /**
    * Must match the flow this collector is attached to. Each case casts the value to one type, so
    * a mismatch throws ClassCastException, and any index above 26 falls to the error-toast
    * default.
    */
   public final int index;
   public final LiveBroadcastActivity2 activity;

   public LiveRoomEventCollector(LiveBroadcastActivity2 activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      try {
         Object shared;
         switch (this.index) {
            case 0:
               LiveBroadcastActivity2 owner = this.activity;
               EglRendererState trtc = owner.getTrtcRepository();
               // A non-null identity sets up the remote peer; null tears the remote link down.
               if (value != null) {
                  CollabLiveRemoteIdentity identity = (CollabLiveRemoteIdentity)value;
                  TRTCCloud cloud = trtc.trtcCloud;
                  TRTCConfig config = trtc.trtcConfig;
                  // Without a TRTC config, neither the mix nor the room connection is set up, but
                  // the coroutine start and chat reset below still run.
                  if (config != null) {
                     // The mix includes the remote peer at volume 100; case 19 rebuilds it with
                     // volume 0 when the peer is muted.
                     cloud.setMixTranscodingConfig(EglRendererState.buildTranscodingConfig(config, identity, 100));
                     JSONObject room = (new JSONObject()).put("strRoomId", identity.getTrtcRoomId()).put("userId", identity.getTrtcUserId());
                     // peerConnected stops a second connection to the other room.
                     if (!trtc.peerConnected) {
                        cloud.ConnectOtherRoom(room.toString());
                     }
                  }

                  // The comment-emitter coroutine is started in the activity's lifecycle scope,
                  // and chat state is reset, every time a non-null identity arrives.
                  ViewUtils2.startCoroutineWithDefaults(ComposeHelpers.lifecycleScope(owner), null, null, new LiveCommentEmitter(owner, null), 3);
                  owner.getChatViewModel().resetState();
               } else {
                  // Teardown clears the mix, stops remote video and mutes remote audio. It
                  // disconnects only if a peer link exists.
                  TRTCCloud localCloud = trtc.trtcCloud;
                  localCloud.setMixTranscodingConfig(null);
                  localCloud.stopAllRemoteView();
                  localCloud.muteAllRemoteAudio(true);
                  if (trtc.peerConnected) {
                     localCloud.DisconnectOtherRoom();
                  }
               }

               return Unit.INSTANCE;
            case 1:
               // Cases 1 and 2 look up a gift box by level in the binding's container; when one
               // exists, they pass it to the event manager and call showOnceOnUi.
               int lowPriorityLevel = ((Number)value).intValue();
               shared = LiveBroadcastActivity2.Companion;
               DebugLog.log("updateGiftBoxLevelLowPriority: " + lowPriorityLevel);
               // Unlike case 2, this low-priority path ignores levels of 0 or below.
               if (lowPriorityLevel > 0) {
                  ExplosionType lowPriorityBox = this.activity.getBinding().giftBoxContainer.findBox(lowPriorityLevel);
                  // findBox can return null when no box exists for the level; then nothing is
                  // queued or shown.
                  if (lowPriorityBox != null) {
                     this.activity.getEventManager().enqueueIfDue(lowPriorityBox);
                     this.activity.showOnceOnUi();
                  }
               }

               return Unit.INSTANCE;
            case 2:
               int level = ((Number)value).intValue();
               shared = LiveBroadcastActivity2.Companion;
               DebugLog.log("updateGiftBoxLevel: " + level);
               ExplosionType levelBox = this.activity.getBinding().giftBoxContainer.findBox(level);
               if (levelBox != null) {
                  // Unlike case 1, the box goes through addLevelBox rather than enqueueIfDue.
                  this.activity.getEventManager().addLevelBox(levelBox);
                  this.activity.showOnceOnUi();
               }

               return Unit.INSTANCE;
            case 3:
               int count = ((Number)value).intValue();
               shared = LiveBroadcastActivity2.Companion;
               // runOnUiThread runs the runnable at once if emit is already on the UI thread, and
               // queues it otherwise.
               this.activity.runOnUiThread(new BoxResourceRunnable(this.activity, count));
               return Unit.INSTANCE;
            case 4:
               // Unit events carry no data; their arrival alone triggers the action.
               Unit refreshEvent = (Unit)value;
               shared = LiveBroadcastActivity2.Companion;
               this.activity.showOnceOnUi();
               return Unit.INSTANCE;
            case 5:
               Unit panelEvent = (Unit)value;
               // The listener may be unset, and then the event is dropped.
               BottomControllerListener listener = this.activity.getBinding().bottomController.getListener();
               if (listener != null) {
                  listener.onAction();
               }

               return Unit.INSTANCE;
            case 6:
               Unit prepareEvent = (Unit)value;
               this.activity.showPrepareDialog(true);
               return Unit.INSTANCE;
            case 7:
               SpecialGiftProtocol protocol = (SpecialGiftProtocol)value;
               shared = LiveBroadcastActivity2.Companion;
               this.activity.runOnUiThread(new SpecialGiftRunnable(this.activity, protocol));
               return Unit.INSTANCE;
            case 8:
               LiveRoomState roomState = (LiveRoomState)value;
               shared = LiveBroadcastActivity2.Companion;
               // postValue delivers to observers on the main thread, so this works from any
               // thread.
               this.activity.getMediaViewModel().liveRoomState.postValue(roomState);
               return Unit.INSTANCE;
            case 9:
               // Cases 9, 22 and 23 do the same thing: load the given URL in the training guide
               // layout.
               String url = (String)value;
               this.activity.getBinding().trainingGuideLayout.show(url);
               return Unit.INSTANCE;
            case 10:
               String errorText = null;
               StringSource source = (StringSource)value;
               // A null source passes null text to the toast helper.
               if (source != null) {
                  errorText = source.getString(this.activity);
               }

               ViewUtilsKt.showNetworkErrorToast(this.activity, errorText);
               return Unit.INSTANCE;
            case 11:
               Unit exitEvent = (Unit)value;
               shared = LiveBroadcastActivity2.Companion;
               this.activity.popupExitDialog();
               return Unit.INSTANCE;
            case 12:
               // The flag is posted to splitLayoutEnabled before the constraints change.
               boolean splitLayout = ((Boolean)value).booleanValue();
               shared = LiveBroadcastActivity2.Companion;
               this.activity.getLiveViewModel().splitLayoutEnabled.postValue(splitLayout);
               // Cloning the current constraints keeps every other rule of screenLayout; only the
               // two containers change before applyTo.
               ConstraintSet constraints = new ConstraintSet();
               constraints.clone(this.activity.getBinding().screenLayout);
               if (splitLayout) {
                  // Split mode shows the remote container (0 is View.VISIBLE) and fixes the local
                  // one to a 544:960 ratio.
                  constraints.getConstraint(this.activity.getBinding().remoteVideoContainer.getId()).propertySet.visibility = 0;
                  constraints.getConstraint(this.activity.getBinding().localVideoContainer.getId()).layout.dimensionRatio = "544:960";
               } else {
                  // Single mode hides the remote container (8 is View.GONE) and clears the local
                  // ratio.
                  constraints.getConstraint(this.activity.getBinding().remoteVideoContainer.getId()).propertySet.visibility = 8;
                  constraints.getConstraint(this.activity.getBinding().localVideoContainer.getId()).layout.dimensionRatio = "";
               }

               constraints.applyTo(this.activity.getBinding().screenLayout);
               return Unit.INSTANCE;
            case 13:
               Boolean primary = (Boolean)value;
               // Unboxing throws NullPointerException on null, so only non-null values are posted.
               primary.booleanValue();
               this.activity.getLiveViewModel().primaryToggle.postValue(primary);
               return Unit.INSTANCE;
            case 14:
               Boolean secondary = (Boolean)value;
               // Uses the same unboxing check as case 13.
               secondary.booleanValue();
               this.activity.getLiveViewModel().secondaryToggle.postValue(secondary);
               return Unit.INSTANCE;
            case 15:
               boolean portrait = ((Boolean)value).booleanValue();
               shared = LiveBroadcastActivity2.Companion;
               if (portrait) {
                  // Portrait (1, SCREEN_ORIENTATION_PORTRAIT) is requested, which ignores the
                  // sensor and locks the screen in portrait on any device.
                  // 13 is SCREEN_ORIENTATION_FULL_USER.
                  this.activity.setRequestedOrientation(1);
               } else {
                  this.activity.setRequestedOrientation(13);
               }

               return Unit.INSTANCE;
            case 16:
               Unit invitationEvent = (Unit)value;
               shared = LiveBroadcastActivity2.Companion;
               DialogUtils.Companion dialogs = DialogUtils.Companion;
               LiveBroadcastActivity2 host = this.activity;
               // The tag names the bottom sheet for the fragment manager.
               dialogs.show(host, new NoticeListFragment(), "LiveBattleInvitationBottomSheet");
               return Unit.INSTANCE;
            case 17:
               LiveRoomInfo roomInfo = (LiveRoomInfo)value;
               shared = LiveBroadcastActivity2.Companion;
               // Cases 17 and 18 feed the same update, one from a whole room info and the other
               // from a bare battle info.
               this.activity.getProfileViewModel().updateBattleInfo(roomInfo.getLiveBattleInfo());
               return Unit.INSTANCE;
            case 18:
               LiveBattleInfo battleInfo = (LiveBattleInfo)value;
               shared = LiveBroadcastActivity2.Companion;
               this.activity.getProfileViewModel().updateBattleInfo(battleInfo);
               return Unit.INSTANCE;
            case 19:
               CollabLiveRemoteStatus status = (CollabLiveRemoteStatus)value;
               boolean audioMuted;
               // A null status counts as unmuted.
               if (status != null && status.isAudioMuted()) {
                  audioMuted = true;
               } else {
                  audioMuted = false;
               }

               shared = LiveBroadcastActivity2.Companion;
               CollabLiveRemoteIdentity remoteIdentity = (CollabLiveRemoteIdentity)this.activity.getBroadcastViewModel().collabRemote.identity.getValue();
               // With no current remote identity there is no peer to mute, so nothing happens.
               if (remoteIdentity != null) {
                  EglRendererState remoteTrtc = this.activity.getTrtcRepository();
                  remoteTrtc.getClass();
                  TRTCCloud remoteCloud = remoteTrtc.trtcCloud;
                  // The peer is muted for playback here as well as in the mix below.
                  remoteCloud.muteRemoteAudio(remoteIdentity.getTrtcUserId(), audioMuted);
                  TRTCConfig remoteConfig = remoteTrtc.trtcConfig;
                  // The mix volume follows the mute state, 0 when muted and 100 otherwise,
                  // matching case 0.
                  if (remoteConfig != null) {
                     int volume;
                     if (audioMuted) {
                        volume = 0;
                     } else {
                        volume = 100;
                     }

                     remoteCloud.setMixTranscodingConfig(EglRendererState.buildTranscodingConfig(remoteConfig, remoteIdentity, volume));
                  }
               }

               return Unit.INSTANCE;
            case 20:
               Unit finishEvent = (Unit)value;
               this.activity.finish();
               return Unit.INSTANCE;
            case 21:
               Unit editRequest = (Unit)value;
               shared = LiveBroadcastActivity2.Companion;
               LiveTitleEditor editor = this.activity.getBinding().liveTitleEditor;
               String title = this.activity.getLiveTitle();
               // editable takes the current value of titleEditable before the editor is shown.
               editor.editable = (Boolean)this.activity.getBroadcastViewModel().titleEditable.getValue();
               // The show task is posted to the editor's queue, so it runs after this emit
               // returns. The open flag and the hidden bottom controller (8 is View.GONE) are set
               // right away.
               editor.post(new TitleEditorShowTask(editor, title));
               MutableStateFlow editingState = this.activity.getBroadcastViewModel().titleEditorOpen;
               Boolean editing = Boolean.TRUE;
               editingState.getClass();
               editingState.setValue(editing);
               this.activity.getBinding().bottomController.setVisibility(8);
               return Unit.INSTANCE;
            case 22:
               String overlayUrl = (String)value;
               this.activity.getBinding().trainingGuideLayout.show(overlayUrl);
               return Unit.INSTANCE;
            case 23:
               String pageUrl = (String)value;
               this.activity.getBinding().trainingGuideLayout.show(pageUrl);
               return Unit.INSTANCE;
            case 24:
               String link = (String)value;
               // getClass() fails fast on a null link.
               link.getClass();
               UrlRoutingManager routing = UrlRoutingManager.INSTANCE;
               // Links that route to the offer wall open it as a dialog; every other link loads in
               // the training guide layout.
               if (Intrinsics.areEqual(routing.findTerminatable(link), routing.getOfferWall())) {
                  AdDialogFragment offerWall = new AdDialogFragment();
                  DialogUtilsKt.show(offerWall, this.activity, "OfferWallDialog");
               } else {
                  LiveBroadcastActivity2 target = this.activity;
                  target.getBinding().trainingGuideLayout.show(link);
               }

               return Unit.INSTANCE;
            case 25:
               Unit stopEvent = (Unit)value;
               this.activity.stopLiveLocally();
               return Unit.INSTANCE;
            case 26:
               ViewerActionEvent event = (ViewerActionEvent)value;
               shared = LiveBroadcastActivity2.Companion;
               if (event instanceof OpenHelpPageEvent) {
                  // The help-page event loads a fixed page in the training guide layout.
                  this.activity.getBinding().trainingGuideLayout.show("https://app.example/p/page");
               } else {
                  if (event instanceof MessageEvent) {
                     LocalizedMessage message = ((MessageEvent)event).message;
                     String messageText = null;
                     // A missing message shows the toast with null text.
                     if (message != null) {
                        messageText = message.getLocalizedMessage();
                     }

                     ViewUtilsKt.showNetworkErrorToast(this.activity, messageText);
                  } else if (event instanceof SuccessEvent) {
                     // The success toast uses a fixed string resource.
                     ViewUtilsKt.showSuccessToast(this.activity, 2131954192);
                  } else if (event instanceof ShowProfileEvent) {
                     long targetId = ((ShowProfileEvent)event).userId;
                     DialogUtils.Companion companion = DialogUtils.Companion;
                     LiveProfileDialog.Companion factory = LiveProfileDialog.Companion;
                     User user = this.activity.getBroadcastViewModel().user;
                     // The dialog is built from the view model's user id and the event's target
                     // id; with no user loaded, nothing opens.
                     if (user != null) {
                        companion.show(this.activity, LiveProfileDialogFactory.newInstance(factory, user.id, targetId, ViewerRole.WithBlock, null, false, ProfileRole.SHOW_ALL, false, false, 1016), "LiveProfileDialog");
                     }
                  } else {
                     // Any other ViewerActionEvent subtype goes to throwUnsupportedOperation.
                     ConfigurableDispatcher.throwUnsupportedOperation();
                     return null;
                  }

                  return Unit.INSTANCE;
               }

               return Unit.INSTANCE;
            default:
               String errorMessage = (String)value;
               // A null message falls back to a string resource.
               if (errorMessage == null) {
                  errorMessage = this.activity.getString(2131952217);
                  errorMessage.getClass();
               }

               ViewUtilsKt.showErrorToast(this.activity, errorMessage);
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
      // declared return never happens.
      throw (T) thrown;
   }
}
