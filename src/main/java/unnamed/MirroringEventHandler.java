/*
 * Turns events from a mirroring broadcast into updates of a LiveRoomViewModel2 and of the
 * MirroringBroadcastActivity reached through its mirroring callback. Each handler instance is
 * bound to one event kind, and invoke casts its single argument to the type that kind expects,
 * such as a broadcast event, a user, a float level, a room info or a list of levels. Most branches
 * either post values into the view model's LiveData fields or, when a host callback is attached,
 * change views, queue effects or show dialogs on the activity. Branches that touch the broadcast
 * service reach it through the mirroring connection and skip that part when no service is bound. A
 * missing callback or profile makes a branch skip its work without raising an error.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import kotlin.Unit;

import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveEndResponse;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LiveViewerInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.eventbonus.BonusCalendar;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import tv.quasalia.service.data.mirroringBroadcast.EventData;
import tv.quasalia.service.data.mirroringBroadcast.Level;
import tv.quasalia.service.data.mission.Mission;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.ServerClock;
import tv.quasalia.widget.ItemSetView;
import tv.quasalia.widget.LiveCommentListView;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * One class serves every event kind: eventType, fixed at construction, picks the branch in invoke.
 * Every branch returns Unit.INSTANCE, except an unsupported error type, which returns null.
 */
public final class MirroringEventHandler implements Function1 {
    /**
     * Chosen once per instance; values 0 to 15 select a numbered case in invoke, and every other
     * value, negative ones included, falls to the default branch that takes a list of levels.
     */
    public final int eventType;
    /**
     * Shared state for every branch: they read the profile, current room and broadcast state from
     * it and reach the activity and the service through its mirroring callback and connection.
     */
    public final LiveRoomViewModel2 viewModel;

    /**
     * The event kind comes second even though its field is declared first; swapping the arguments
     * would not compile, since the first is a view model and the second an int.
     */
    public MirroringEventHandler(LiveRoomViewModel2 liveRoomViewModel2, int i) {
        eventType = i;
        viewModel = liveRoomViewModel2;
    }

    /**
     * A non-null obj of a type other than the one the current eventType casts to throws
     * ClassCastException at the first cast, before that branch changes any state.
     */
    @Override
    public final Object invoke(Object obj) {
        User user;
        Long l;
        switch (eventType) {
            // Only FinishLive is acted on; any other MirroringBroadcastEvent passes through and
            // the branch returns having done nothing.
            case 0: {
                if ((MirroringBroadcastEvent) obj == MirroringBroadcastEvent.FinishLive) {
                    MirroringBinder serviceHolder = viewModel.getMirroringConnection();
                    MirroringBroadcastService broadcastService = serviceHolder == null ? null : serviceHolder.service;
                    // With a bound service the network client is reset, hasStarted is set and the
                    // broadcaster's stream is stopped, all before stopSelf is called on the
                    // service; with no connection or no service both blocks are skipped.
                    if (broadcastService != null) {
                        NetworkClient.reset();
                        broadcastService.hasStarted = true;
                        broadcastService.getBroadcaster().stopStream();
                    }
                    if (broadcastService != null) {
                        broadcastService.stopSelf();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BroadcastState state = (BroadcastState) obj;
                HostCallback activityTarget = viewModel.getMirroringCallback();

                // The rank view is updated only while a host callback is attached; with none, the
                // state is dropped, since this branch stores it nowhere.
                if (activityTarget != null) {
                    ((HostCallbackImpl) activityTarget).activity.getBinding().streamerRankView.updateUiState(state);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                user = (User) obj;
                HostCallback activityTarget2 = viewModel.getMirroringCallback();
                if (activityTarget2 != null) {
                    // A null user still reaches setMyName, with null as the name, instead of
                    // skipping the call.
                    String name = user == null ? null : user.name;
                    ((HostCallbackImpl) activityTarget2).activity.getBinding().commentView.setMyName(name);
                }
                // This service step runs whether or not a callback was attached, so the displayed
                // name and the broadcast id are updated independently of each other.
                MirroringBinder serviceHolder2 = viewModel.getMirroringConnection();
                MirroringBroadcastService broadcastService2 = serviceHolder2 == null ? null : serviceHolder2.service;
                if (broadcastService2 != null) {
                    AppSettings appSettings = broadcastService2.eventCounter;
                    // The user's id, or null for a null user, is handed to the service's
                    // eventCounter as the broadcast id; a service without an eventCounter skips
                    // this.
                    if (appSettings != null) {
                        if (user == null) {
                            l = null;
                        } else {
                            l = user.id;
                        }
                        appSettings.setBroadcastId(l);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MirroringBroadcastState phase = (MirroringBroadcastState) obj;

                // Dispatch is by ordinal, so it follows the declared order of
                // MirroringBroadcastState constants: ordinal 0 only posts the phase, 1 also marks
                // playing and STREAMING, 2 calls onBroadcastEnded first, and any higher ordinal
                // behaves like 0.
                switch (phase.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        viewModel.playing.postValue(Boolean.TRUE);
                        viewModel.status.postValue(StreamStatus.STREAMING);
                        break;
                    case 2:
                        viewModel.onBroadcastEnded();
                        break;
                }

                // The phase is posted after the side effects above for every ordinal, so it is the
                // last value this branch posts.
                viewModel.get_broadcastState().postValue(phase);
                return Unit.INSTANCE;
            }
            case 4: {
                Pair countPair = (Pair) obj;
                HostCallback itemSetListener = viewModel.getMirroringCallback();
                if (itemSetListener != null) {
                    // Both pair members must be Numbers; intValue narrows them, so a Long above
                    // Integer.MAX_VALUE wraps, for example 2147483648L becomes -2147483648.
                    int intValue = ((Number) countPair.getFirst()).intValue();
                    int intValue2 = ((Number) countPair.getSecond()).intValue();
                    MirroringBroadcastActivity activity = ((HostCallbackImpl) itemSetListener).activity;
                    activity.getBinding().itemSetView.setItemCount(intValue, intValue2);
                    // The refresh request follows setItemCount so the view is asked to redraw with
                    // both counts already set.
                    activity.getBinding().itemSetView.requestRefresh();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                BroadcastError error = (BroadcastError) obj;
                // getClass() throws NullPointerException when obj is null, so a null error stops
                // the branch before playing is set to false.
                error.getClass();
                // Playing is cleared for every error that gets past the null check, including the
                // unsupported type that returns null below.
                viewModel.playing.postValue(Boolean.FALSE);
                LiveData userLive = viewModel.getProfile();
                BroadcastError t = error;
                // The error type's ordinal picks the dialog: 0 shows the prepare-error dialog only
                // during PREPARE, 1 shows the start-error dialog, 2 shows an alert carrying t.msg,
                // and anything else is unsupported.
                int errorType = t.type.ordinal();
                if (errorType != 0) {
                    if (errorType != 1) {
                        if (errorType != 2) {
                            // Any type beyond the three handled ones reaches this call and returns
                            // null instead of Unit.INSTANCE.
                            Logger4.throwUnsupportedOperation();
                            return null;
                        }
                        // Type 2 needs both a profile and an attached callback; without either, no
                        // dialog is shown and Unit.INSTANCE is still returned.
                        user = (User) userLive.getValue();
                        if (user == null) {
                            return Unit.INSTANCE;
                        }

                        HostCallback activityTarget = viewModel.getMirroringCallback();
                        if (activityTarget == null) {
                            return Unit.INSTANCE;
                        }

                        MirroringBroadcastActivity activity = ((HostCallbackImpl) activityTarget).activity;
                        // The dialog receives the current user in its arguments under
                        // disconnectionDialogUserData, the same key the prepare-error dialog uses.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("disconnectionDialogUserData", user);
                        // The body text is the error's own msg, whereas the other two dialogs take
                        // all their text from resources; this and the prepare-error dialog pass 0
                        // as the first argument, the start-error dialog passes 1.
                        DialogUtilsKt.show(DialogConstants.newInstance(
                                0,
                                activity.getString(R.string.dialog_title_alert),
                                t.msg,
                                "",
                                activity.getString(R.string.common_retry),
                            false,
                            bundle,
                            false
                        ), activity, "MessageDialog");
                        return Unit.INSTANCE;
                    }
                    // Type 1 shows a fixed start-error message and, unlike the other two types,
                    // needs no profile; it passes an empty Bundle.
                    HostCallback activityTarget2 = viewModel.getMirroringCallback();
                    if (activityTarget2 == null) {
                        return Unit.INSTANCE;
                    }

                    MirroringBroadcastActivity activity2 = ((HostCallbackImpl) activityTarget2).activity;

                    DialogUtilsKt.show(DialogConstants.newInstance(
                            1,
                            activity2.getString(R.string.broadcast_start_error_title),
                            activity2.getString(R.string.broadcast_start_error_msg),
                            activity2.getString(R.string.common_retry),
                            "",
                        false,
                        new Bundle(),
                        false
                    ), activity2, "MessageDialog");
                    return Unit.INSTANCE;
                } else {
                    // Type 0 checks the broadcast state held in the view model, so the same error
                    // outside PREPARE only clears playing and shows nothing.
                    MutableLiveData phaseLive = viewModel.get_broadcastState();
                    MirroringBroadcastState phase = (MirroringBroadcastState) phaseLive.getValue();
                    if (phase == MirroringBroadcastState.PREPARE) {
                        user = (User) userLive.getValue();
                        if (user == null) {
                            return Unit.INSTANCE;
                        }

                        HostCallback reference = viewModel.getMirroringCallback();
                        if (reference == null) {
                            return Unit.INSTANCE;
                        }
                        MirroringBroadcastActivity broadcastActivity = ((HostCallbackImpl) reference).activity;

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("disconnectionDialogUserData", user);
                        // All three error dialogs are shown under the tag MessageDialog.
                        DialogUtilsKt.show(DialogConstants.newInstance(
                            0,
                            broadcastActivity.getString(R.string.dialog_title_alert),
                            broadcastActivity.getString(R.string.broadcast_prepare_error_remove_msg),
                            broadcastActivity.getString(R.string.common_retry),
                            broadcastActivity.getString(R.string.common_cancel),
                            false,
                            bundle,
                            false
                        ), broadcastActivity, "MessageDialog");
                    }
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                // Profile and current room are read through getValue, so they are the values last
                // delivered to the LiveData, not ones posted but not yet applied.
                LiveEndResponse response = (LiveEndResponse) obj;
                LiveData userLive = viewModel.getProfile();
                LiveData roomLive = viewModel.get_currentLiveRoom();
                User endUser = (User) userLive.getValue();
                // Without a profile or an attached callback the end response is dropped, and the
                // activity is neither finished nor shown a dialog.
                if (endUser != null) {
                    HostCallback activityTarget = viewModel.getMirroringCallback();
                    if (activityTarget != null) {
                        MirroringBroadcastActivity endActivity = ((HostCallbackImpl) activityTarget).activity;
                        LiveRoomInfo roomInfo = (LiveRoomInfo) roomLive.getValue();
                        LiveRoomInfo sessionIdData = (LiveRoomInfo) roomLive.getValue();
                        // sessionId falls back to 0L when there is no current room, and the room
                        // passed to the dialog is then null as well.
                        long sessionId = 0L;
                        if (sessionIdData != null) {
                            sessionId = sessionIdData.getSessionId();
                        }
                        // An activity that is no longer active is finished instead of being asked
                        // to show the finish dialog.
                        if (!ActivityUtilsKt.isActive(endActivity)) {
                            endActivity.finish();
                        } else {
                            endActivity.showBroadcastFinishDialog(endUser, roomInfo, sessionId, response);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Float level = (Float) obj;
                level.getClass();
                // Worked numbers for the curve below: level 1.0 gives exponent 0 and gain 1.0;
                // level 0.0 gives (1 - 0) * -60 / 20 = -3 and gain 0.001; level 0.5 gives
                // 0.5^0.667 of about 0.63, exponent about -1.11 and gain about 0.078. Levels above
                // 1 give gains above 1, and negative levels give NaN from Math.pow.
                float level2 = level.floatValue();
                // maps the slider level onto a gain curve spanning 60 dB
                float micVolume = (float) Math.pow(10.0, (1.0f - (float) Math.pow(level2, 0.667f)) * -60.0f / 20.0f);

                // Without a bound service the computed volume is discarded, not kept for later.
                MirroringBinder serviceHolder = viewModel.getMirroringConnection();
                MirroringBroadcastService broadcastService = serviceHolder != null ? serviceHolder.service : null;
                if (broadcastService != null) {
                    broadcastService.getBroadcaster().setMicVolume(micVolume);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                LiveViewerInfo viewerInfo = (LiveViewerInfo) obj;
                viewerInfo.getClass();
                // All handling of viewer info is delegated to the view model's viewerInfoHandler;
                // this branch adds only the null check.
                viewModel.viewerInfoHandler.handle(viewerInfo);
                return Unit.INSTANCE;
            }
            case 9: {
                String s = (String) obj;
                s.getClass();
                HostCallback hldr = viewModel.getMirroringCallback();
                if (hldr != null) {
                    MirroringBroadcastActivity variantActivity = ((HostCallbackImpl) hldr).activity;
                    LiveCommentListView commentListView = variantActivity.getBinding().commentView;
                    // The comment list is changed directly on the activity's binding; with no
                    // callback attached the removal is skipped.
                    commentListView.removeComment(-1L, s);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Unboxing throws NullPointerException for a null obj before the callback is
                // looked up.
                long longValue = ((Long) obj).longValue();
                HostCallback clsVar = viewModel.getMirroringCallback();
                if (clsVar != null) {
                    MirroringBroadcastActivity commentActivity = ((HostCallbackImpl) clsVar).activity;
                    LiveCommentListView commentListView = commentActivity.getBinding().commentView;
                    // Removal here goes by the user id, while the branch above removes by a
                    // string.
                    commentListView.removeCommentsByUser(longValue);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LiveRoomInfo roomInfo2 = (LiveRoomInfo) obj;
                roomInfo2.getClass();
                MutableLiveData roomInfoLive = viewModel.get_currentLiveRoom();
                MutableLiveData roomState = viewModel.get_currentLiveRoomQuoteInfo();

                // The room is posted first; the steps after it, apart from the activity updates,
                // run whether or not a callback is attached.
                roomInfoLive.postValue(roomInfo2);
                String title = roomInfo2.getTitle();
                // A room without a title posts an empty string, so this branch never posts null as
                // the mirroring name.
                viewModel.get_mirroringName().postValue(title == null ? "" : title);

                User userValue = (User) viewModel.getProfile().getValue();
                if (userValue != null) {
                    // Level, exp and goal are written onto the current profile object rather than
                    // posted as a new profile value.
                    userValue.setLevelData(roomInfo2.getLevel(), roomInfo2.getExp(), roomInfo2.getGoal());
                }

                HostCallback eventListener = viewModel.getMirroringCallback();
                if (eventListener != null) {
                    int boxLevel = roomInfo2.getBoxLevel();
                    int boxResourceId = roomInfo2.getBoxResourceId();
                    MirroringBroadcastActivity activity = ((HostCallbackImpl) eventListener).activity;
                    // Box level 0 skips the lookup, and a nonzero level with no matching explosion
                    // type is ignored; the resource and item-set updates below still run in both
                    // cases.
                    if (boxLevel != 0) {
                        ExplosionType explosionType = activity.getBinding().giftBoxView.findByLevel(boxLevel);
                        if (explosionType != null) {
                            activity.getEventManager().show(explosionType);
                            MirroringBroadcastActivity.showGiftBoxIfHidden(activity);
                        }
                    }
                    // runOnUiThread runs the update at once when already on the UI thread and
                    // posts it otherwise, while the item-set update is always posted to the view's
                    // queue.
                    activity.runOnUiThread(new MirroringBoxResourceUpdate(boxResourceId, activity));
                    ItemSetView itemView = activity.getBinding().itemSetView;
                    itemView.post(new ItemSetViewUpdater(itemView, 0));
                }

                // The quote info is copied with the server clock's current time, and nothing is
                // created when no value exists yet; setValue, unlike the postValue calls above,
                // applies at once and LiveData requires the main thread for it.
                LiveRoomState roomStateValue = (LiveRoomState) roomState.getValue();
                if (roomStateValue != null) {
                    LiveRoomState newState = LiveRoomState.copy(roomStateValue, null, ServerClock.getCurrentTime(), 0L, 5);
                    roomState.setValue(newState);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                EventData data = (EventData) obj;
                data.getClass();
                MutableLiveData eventKind = viewModel.eventKind;
                // The results of getLiveEvent and getLiveTeam are dereferenced without checks, so
                // each must be present in the event data.
                eventKind.postValue(data.getLiveEvent().getKind());

                MutableLiveData teamNm = viewModel.teamName;
                teamNm.postValue(data.getLiveTeam().getName());

                MutableLiveData endTime = viewModel.eventEndTime;
                endTime.postValue(data.getEventEndTime());

                MutableLiveData eventList = viewModel.itemSetList;
                eventList.postValue(data.getItemSetList());

                BonusCalendar calendar = null;
                // The calendar is kept only when its day list is non-empty, so an empty schedule
                // never opens the calendar dialog.
                BonusCalendar bonusCalendar = data.getBonusCalender();
                if (!bonusCalendar.getDayList().isEmpty()) {
                    calendar = bonusCalendar;
                }

                if (calendar != null) {
                    // Both bonus dialogs are shown only while the Twitter sharable URL is empty,
                    // and one event can open both of them.
                    if (viewModel.getTwitterSharableUrl().length() == 0) {
                        HostCallback activityTarget = viewModel.getMirroringCallback();
                        if (activityTarget != null) {
                            String eventTitle = data.getLiveEvent().getTitle();
                            MirroringBroadcastActivity activity = ((HostCallbackImpl) activityTarget).activity;
                            BonusCalendarDialog dialog = new BonusCalendarDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("eventTitle", eventTitle);
                            // The dialog gets the event title and the calendar through its
                            // arguments bundle, which is set before show is called.
                            bundle.putParcelable("bonusCalendar", calendar);
                            dialog.setArguments(bundle);
                            DialogUtils.Companion.show(activity, dialog, "EventBonusScheduleDialog");
                        }
                    }
                }

                // A null rank bonus info skips only this dialog and leaves the calendar dialog
                // above unaffected.
                RankEventBonusInfo bonusInfo = data.getRankEventBonusInfo();
                if (bonusInfo != null) {
                    if (viewModel.getTwitterSharableUrl().length() == 0) {
                        HostCallback activityTarget = viewModel.getMirroringCallback();
                        if (activityTarget != null) {
                            String eventName = data.getLiveEvent().getTitle();
                            MirroringBroadcastActivity activity = ((HostCallbackImpl) activityTarget).activity;
                            RankEventBonusTableDialog dialog = new RankEventBonusTableDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("eventTitle", eventName);
                            bundle.putParcelable("rankEventBonusInfo", bonusInfo);
                            dialog.setArguments(bundle);
                            DialogUtils.Companion.show(activity, dialog, "RankEventBonusTableDialog");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Level playerLevel = (Level) obj;
                playerLevel.getClass();
                LiveData userLive = viewModel.getProfile();
                User currentUser = (User) userLive.getValue();
                // Without a profile the level is not stored on any user, but the login level below
                // is still updated.
                if (currentUser != null) {
                    currentUser.setLevelData(playerLevel.getLevel(), playerLevel.getLevelExp(), playerLevel.getLevelGoal());
                }

                // The session manager receives the new level together with the application from
                // the view model.
                AuthTokenStore.sessionManager.updateLoginLevel(viewModel.getApplication(), playerLevel.getLevel());
                return Unit.INSTANCE;
            }
            case 14: {
                Mission mission = (Mission) obj;
                // The mission is posted without a null check, so a null obj posts null to
                // missionLive.
                viewModel.missionLive.postValue(mission);
                return Unit.INSTANCE;
            }
            case 15: {
                L1Gift giftInfo = (L1Gift) obj;
                giftInfo.getClass();
                HostCallback giftListener = viewModel.getMirroringCallback();
                if (giftListener != null) {
                    MirroringBroadcastActivity giftActivity = ((HostCallbackImpl) giftListener).activity;
                    // The gift box is shown before the gift is queued, and showGiftBoxIfHidden is
                    // called for every gift.
                    MirroringBroadcastActivity.showGiftBoxIfHidden(giftActivity);
                    // giftManagerHelper is read through getValue and cast to GiftDispatcher on
                    // each gift.
                    GiftDispatcher dispatcher = (GiftDispatcher) giftActivity.giftManagerHelper.getValue();
                    dispatcher.enqueueGift(giftInfo);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The unchecked cast accepts any List; elements are treated as Number only inside
                // the loop, so an element of another type fails there.
                List<Number> eventList = (List<Number>) obj;
                eventList.getClass();
                HostCallback eventListener = viewModel.getMirroringCallback();
                if (eventListener != null) {
                    MirroringBroadcastActivity activity = ((HostCallbackImpl) eventListener).activity;
                    // Levels are handled in list order with enqueue, where the room-info branch
                    // calls show; levels with no explosion type are skipped, and an empty list
                    // changes nothing.
                    for (Number iterator : eventList) {
                        ExplosionType explosion = activity.getBinding().giftBoxView.findByLevel(iterator.intValue());
                        if (explosion != null) {
                            activity.getEventManager().enqueue(explosion);
                            MirroringBroadcastActivity.showGiftBoxIfHidden(activity);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
