/*
 * Routes many unrelated callback interfaces through one object whose `tag` picks the behaviour and
 * whose `target` holds the receiver: an activity, fragment, controller or data value. Methods with
 * several behaviours switch on `tag` and cast `target` and the argument to the types that branch
 * expects. The other methods ignore `tag` and serve one purpose. Behaviours cover activity
 * results, fragment result bundles, tab labels, window insets, media session connection updates,
 * player commands and loading a binary model file before fetching its rule files. Both fields are
 * set once at construction, and no other state is held.
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import androidx.lifecycle.ViewModelKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Surface;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.LiveScheduleEditActivity;
import tv.quasalia.android.LiveviewLivesActivity;
import tv.quasalia.android.MirroringBroadcastActivity;
import ranking.RankingFragment;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.android.MyMoviesActivity;
import tv.quasalia.android.mypage.MyPageCoinFragment;
import tv.quasalia.android.mypage.MyPageMedalFragment;
import tv.quasalia.android.mypage.MyPagePostMovieFragment;
import tv.quasalia.android.mypage.MyPageProfileFragment;
import tv.quasalia.android.ugsv.MovieEditMusicMenuActivity;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.mission.Mission;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.Display;
import tv.quasalia.util.MissionProgressMessageTimer;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import com.google.common.collect.ImmutableList;
import androidx.media3.session.SessionResult;
import androidx.core.graphics.Insets;

/** Shared implementation of many small callbacks; {@code tag} selects the behaviour. */
public final class TaggedDispatcher
        implements ValueSink, ActivityResultCallback<ActivityResult>, BundleResultListener,
                   IndexProvider, ImageSourceSink, x78, ResultCallback4, EventHandler2, ImageListener,
                   FanclubEventListener, PairListener, MissionProgressMessageTimer.Listener,
                   FileCallback, EventSink2, LoadDelegate {

    /**
     * Chooses the branch in each switching method, using the values 0, 1, 2, 4, 5, 6, 8, 10, 14,
     * 17, 20, 22 and 23, plus 26 and 28. Any value not listed in a given method falls to that
     * method's default branch, so a tag must match the target type that branch casts to.
     */
    public final int tag;
    /**
     * Cast to the selected branch's expected type on every call, so a target of the wrong type
     * throws ClassCastException at that point.
     */
    public final Object target;

    /**
     * Ignores `tag` and attaches the target surface to the player holder it receives.
     */
    @Override
    public void accept(Object arg) {
        Surface surface = (Surface) target;
        ((PlayerHolder) arg).setSurface(surface);
    }

    @Override
    public void onActivityResult(ActivityResult arg) {
        // Result code -1 is Android's RESULT_OK and 0 is RESULT_CANCELED. Each branch first calls
        // getClass() on the result, which throws NullPointerException if the result is null.
        switch (tag) {
            case 22: {
                // Tag 22: the movie player activity receives the result of the screen it launched.
                MoviePlayerActivity activity = (MoviePlayerActivity) target;
                ActivityResult result = (ActivityResult) arg;
                result.getClass();
                Intent data = result.getData();
                if (result.getResultCode() == -1) {
                    // With no data intent, both flags read as false and the edited movie as null,
                    // so a bare OK falls to the last branch.
                    boolean movieDeleted = data != null ? data.getBooleanExtra("keyMovieDeleted", false) : false;
                    boolean postsFromDraft = data != null ? data.getBooleanExtra("keyPostsFromDraft", false) : false;
                    Movie editCompleteMovie = data != null ? (Movie) data.getParcelableExtra("keyEditComplete") : null;
                    // When an edited movie comes back, it is posted to the view model's dialog
                    // state and the activity stays open. Otherwise the activity finishes, and it
                    // forwards the intent only when the delete or draft flag is set.
                    if (editCompleteMovie != null) {
                        ((tv.quasalia.android.player.MoviePlayerViewModel) activity.getPrimaryViewModel().getValue())
                                .dialogState.postValue(editCompleteMovie);
                        activity.setResult(-1);
                    } else if (movieDeleted || postsFromDraft) {
                        activity.setResult(-1, data);
                        activity.finish();
                    } else {
                        activity.setResult(-1);
                        activity.finish();
                    }
                }
                return;
            }
            case 26: {
                // Tag 26: the coin page reloads its view model only on an OK result.
                MyPageCoinFragment myPageCoinFragment = (MyPageCoinFragment) target;
                ActivityResult coinResult = (ActivityResult) arg;
                coinResult.getClass();
                if (coinResult.getResultCode() == -1) {
                    myPageCoinFragment.getViewModel().refresh();
                }
                return;
            }
            case 28: {
                // Tag 28: the posted-movies page reloads its view model.
                MyPagePostMovieFragment myPostMovieFragment = (MyPagePostMovieFragment) target;
                ActivityResult postMovieResult = (ActivityResult) arg;
                postMovieResult.getClass();
                Intent postData = postMovieResult.getData();
                if (postMovieResult.getResultCode() == -1) {
                    boolean movieDeleted = postData != null ? postData.getBooleanExtra("keyMovieDeleted", false) : false;
                    boolean refresh = postData != null ? postData.getBooleanExtra("keyRefresh", false) : false;
                    // An OK result with neither flag set leaves the page as it is.
                    if (movieDeleted || refresh) {
                        ((MyPageViewModel) myPostMovieFragment.myPageViewModel.getValue()).refresh();
                    }
                }
                return;
            }
            case 0: {
                // Tag 0 finishes the schedule editor with OK whatever result code came back.
                LiveScheduleEditActivity scheduleActivity = (LiveScheduleEditActivity) target;
                ActivityResult scheduleResultData = (ActivityResult) arg;
                scheduleResultData.getClass();
                scheduleActivity.setResult(-1);
                scheduleActivity.finish();
                return;
            }
            case 17: {
                // Tag 17: a canceled result shows an error toast and an OK result shows a success
                // toast. Any other code returns silently.
                GameSelectDialogFragment gameFragment = (GameSelectDialogFragment) target;
                ActivityResult gameResultData = (ActivityResult) arg;
                gameResultData.getClass();
                int resultCode = gameResultData.getResultCode();
                if (resultCode == 0) {
                    // getContext() is null once the fragment is detached, and in that case the
                    // toast is skipped.
                    Context context = gameFragment.getContext();
                    if (context != null) {
                        ViewUtilsKt.showErrorToast(context, 2131951668);
                    }
                } else {
                    if (resultCode != -1) {
                        return;
                    }
                    Context context2 = gameFragment.getContext();
                    if (context2 != null) {
                        ViewUtilsKt.showSuccessToast(context2, 2131953410);
                    }
                }
                return;
            }
            default: {
                // Default branch: the profile page reloads only on an OK result.
                MyPageProfileFragment myPageProfileFragment = (MyPageProfileFragment) target;
                ActivityResult profileResult = (ActivityResult) arg;
                profileResult.getClass();
                if (profileResult.getResultCode() == -1) {
                    myPageProfileFragment.getViewModel().refresh();
                }
                return;
            }
        }
    }

    @Override
    public void applyFanId(Object arg0, Object arg1, MultiTypeHolder arg2) {
        // Ignores `tag`. Loads fans for the user id held in the fragment's argument property; a
        // null user sends 0 as the fan id.
        UserListFragment userListFragment = (UserListFragment) target;
        User user = (User) arg0;
        Integer num = (Integer) arg1;
        ((DataViewModel) userListFragment.broadcastViewModel.getValue()).loadUserFan(userListFragment, ((Number) userListFragment.userIdArg.getValue(userListFragment, UserListFragment.properties[0])).longValue(), user != null ? user.getUserFanId() : 0L, arg2);
    }

    /**
     * Ignores `tag` and returns 1 only when the decoder matches and supports the target format,
     * otherwise 0. The mime test passes if the decoder's type equals the format's `n` or its
     * alternative mime type. Because `&&` short-circuits, the two support checks run only after a
     * mime match.
     */
    @Override
    public int getIndex(Object arg) {
        androidx.media3.common.Format format = (androidx.media3.common.Format) target;
        DecoderInfo decoderInfo = (DecoderInfo) arg;
        return (decoderInfo.mimeType.equals(format.n) || decoderInfo.mimeType.equals(CodecSelector.alternativeMimeType(format))) && decoderInfo.isFormatSupported(format, false) && decoderInfo.isCompatible(format) ? 1 : 0;
    }

    @Override
    public void bindTab(TabItem2 tabItem2, int position) {
        switch (tag) {
            // Tag 23: the ranking tab at `position` gets a custom label from RankingType.values().
            // A position outside that array throws ArrayIndexOutOfBoundsException.
            case 23: {
                RankingFragment rankingFragment = (RankingFragment) target;
                RankingType.FACTORY.getClass();
                int titleResId = RankingType.values()[position].stringResId;
                TabLabelBinding binding = TabLabelBinding.inflate(rankingFragment.getLayoutInflater());
                binding.label.setText(rankingFragment.getString(titleResId));
                tabItem2.customView = binding.root;
                TabItemView tabView = tabItem2.view;
                // A tab without a view only stores the custom view; selection state is refreshed
                // once a view exists.
                if (tabView == null) {
                    return;
                }
                // After the view update, selection is recomputed. It is true only when the owning
                // TabLayout's selected position equals this tab's position. For example, selected
                // 2 and tab position 2 gives true, while -1 (nothing selected) gives false.
                tabView.update();
                boolean selected = true;
                TabItem2 other = tabView.tab;
                if (other != null) {
                    TabLayout tabLayout = other.parent;
                    if (tabLayout == null) {
                        // A tab with no parent layout is reported as a failure and left
                        // unselected.
                        ConfigurableDispatcher.fail("Tab not attached to a TabLayout");
                        return;
                    }
                    int selectedTabPosition = tabLayout.getSelectedTabPosition();
                    if (selectedTabPosition == -1 || selectedTabPosition != other.position) {
                        selected = false;
                    }
                } else {
                    selected = false;
                }
                tabView.setSelected(selected);
                return;
            }
            default: {
                // Default branch: movie list tabs. Ordinal 0 and ordinal 1 each get their own
                // title string; any other ordinal goes to failNoBranch.
                MyMoviesActivity myMoviesActivity = (MyMoviesActivity) target;
                String string;
                int ordinal = ((MovieListTab) MovieListTab.getEntries().get(position)).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ConfigurableDispatcher.failNoBranch();
                        return;
                    } else {
                        string = myMoviesActivity.getString(2131952210);
                    }
                } else {
                    string = myMoviesActivity.getString(2131953514);
                }
                string.getClass();
                // The title is set only after the activity has bound its views. Otherwise
                // throwUninitialized is called, followed by `throw null`.
                if (myMoviesActivity.binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                QuasaliaTabLayout.setTabText(tabItem2, string);
                return;
            }
        }
    }

    @Override
    public void incrementAndDispatch(ImageReaderSource imageReaderSource) {
        // The pending count is raised under the dispatcher's lock before dispatch, so the item is
        // already counted when it is handed on. The dispatch itself runs outside the lock.
        CountingDispatcher dispatcher = (CountingDispatcher) target;
        synchronized (dispatcher.lock) {
            dispatcher.pendingCount++;
        }
        dispatcher.dispatch(imageReaderSource);
    }

    @Override
    public void onBundleResult(Bundle bundle, String str) {
        int i = tag;
        Object obj = target;
        switch (i) {
            // Tag 2: the medal exchange confirmation dialog's answer. Nothing happens unless the
            // confirmed flag is true.
            case 2: {
                MedalExchangeFragment medalExchangeFragment = (MedalExchangeFragment) obj;
                bundle.getClass();
                if (bundle.getBoolean("MedalExchangeConfirmResultKeyConfirmed", false)) {
                    // The omitted flag is stored on the fragment before the view model's coroutine
                    // starts in its own scope.
                    medalExchangeFragment.resultPending = bundle.getBoolean("MedalExchangeConfirmResultKeyOmitted", false);
                    LivegameViewModel viewModel = medalExchangeFragment.getViewModel();
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new SuspendTask2(viewModel, null, 24), 3);
                    return;
                }
                return;
            }
            default: {
                // Default branch: the medal page reloads only when the result reports changed
                // currencies.
                MyPageMedalFragment myPageMedalFragment = (MyPageMedalFragment) obj;
                bundle.getClass();
                if (bundle.getBoolean("MedalExchangeResultKeyCurrenciesChanged", false)) {
                    ((MyPageViewModel) myPageMedalFragment.myPageViewModel.getValue()).refresh();
                }
                return;
            }
        }
    }

    @Override
    public void runAction() {
        switch (tag) {
            // Tag 1: prepareReload runs before the view model schedules the next reload. The
            // interval comes from the activity's refresh-interval value.
            case 1: {
                LiveviewLivesActivity livesActivity = (LiveviewLivesActivity) target;
                livesActivity.prepareReload();
                livesActivity.getViewModel().scheduleReload(livesActivity, livesActivity, ((Number) livesActivity.get_refreshIntervalMills().getValue()).longValue());
                return;
            }
            case 20: {
                // Tag 20: an open comment panel is closed first, and the comment list is then
                // cleared in either case.
                MovieCommentFragment commentFragment = (MovieCommentFragment) target;
                if (commentFragment.getBinding().commentEditView.getBinding().panel.shown) {
                    commentFragment.getBinding().commentEditView.setPanelShown(false);
                }
                commentFragment.clearComments();
                return;
            }
            default: {
                // Default branch: the music menu reloads its list.
                MovieEditMusicMenuActivity musicMenuActivity = (MovieEditMusicMenuActivity) target;
                musicMenuActivity.refreshMusicList();
                return;
            }
        }
    }

    @Override
    public void onConnectionResult(SessionControllerImpl controllerImpl) {
        switch (tag) {
            case 4: {
                // Tag 4: a position snapshot replaces the current one only when connected, no
                // requests are pending, the snapshot is newer and bz.B accepts the pair. For
                // example, current 100 with snapshot 150 can be applied, but a snapshot of 90 is
                // ignored.
                PositionSnapshot position = (PositionSnapshot) target;
                if (controllerImpl.isConnected() && controllerImpl.pendingRequests.isEmpty()) {
                    PositionSnapshot current = controllerImpl.playerInfo.position;
                    if (current.timestamp < position.timestamp && bz.B(position, current)) {
                        controllerImpl.playerInfo = controllerImpl.playerInfo.withPosition(position);
                    }
                }
                return;
            }
            case 5: {
                // Tag 5: the session activity is stored only when connected and the intent differs
                // from the one already held.
                PendingIntent pendingIntent = (PendingIntent) target;
                if (controllerImpl.isConnected() && !Objects.equals(controllerImpl.sessionActivity, pendingIntent)) {
                    controllerImpl.sessionActivity = pendingIntent;
                    PlayerController controller = controllerImpl.controller;
                    controller.getClass();
                    // Requires the call to run on the looper of the controller's handler.
                    FanclubChatController.checkState(Looper.myLooper() == controller.handler.getLooper());
                    controller.listener.getClass();
                }
                return;
            }
            case 6: {
                // Tag 6: new session extras rebuild the custom layout and then the resolved layout
                // from it. The previous custom layout is kept for comparison, and the listener
                // hears of a change only when the custom layout differs.
                Bundle bundle = (Bundle) target;
                PlayerController controller = controllerImpl.controller;
                if (controllerImpl.isConnected()) {
                    ButtonList previousCustomLayout = controllerImpl.customLayout;
                    ButtonList previousResolvedLayout = controllerImpl.resolvedLayout;
                    controllerImpl.sessionExtras = bundle;
                    controllerImpl.customLayout = SessionControllerImpl.buildCustomLayout(controllerImpl.buttonPreferences, controllerImpl.sessionLayout, controllerImpl.sessionCommands, controllerImpl.availableCommands, bundle);
                    controllerImpl.resolvedLayout = SessionControllerImpl.resolveLayout(controllerImpl.customLayout, controllerImpl.sessionLayout, controllerImpl.sessionExtras, controllerImpl.sessionCommands, controllerImpl.availableCommands);
                    boolean equals = controllerImpl.customLayout.equals(previousCustomLayout);
                    controllerImpl.resolvedLayout.equals(previousResolvedLayout);
                    controller.getClass();
                    FanclubChatController.checkState(Looper.myLooper() == controller.handler.getLooper());
                    ControllerListener listener = controller.listener;
                    listener.getClass();
                    if (!equals) {
                        listener.onCustomLayoutChanged();
                    }
                }
                return;
            }
            default: {
                // Default branch: the first connection result for a controller fills every session
                // field from the connection info.
                ConnectionInfo connection = (ConnectionInfo) target;
                SessionTokenInfo token = controllerImpl.token;
                PlayerController controller = controllerImpl.controller;
                // A session binder that is already set means a connection result was applied
                // before. The controller is then released instead of being reconnected.
                if (controllerImpl.sessionBinder != null) {
                    FanclubChatController.warn("MCImplBase",
                            "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    controller.release();
                } else {
                    IPlayerCallbackService binder = connection.binder;
                    ImmutableList buttons = connection.commandButtons;
                    Bundle sessionExtras = connection.sessionExtras;
                    controllerImpl.sessionBinder = binder;
                    controllerImpl.sessionActivity = connection.sessionActivity;
                    controllerImpl.sessionCommands = connection.sessionCommands;
                    controllerImpl.commandsFromSession = connection.commandsFromSession;
                    controllerImpl.commandsFromPlayer = connection.commandsFromPlayer;
                    // Available commands are the intersection of session and player commands. They
                    // are computed before the layouts because both layout builders take them.
                    CommandSet availableCommands = SessionControllerImpl.intersectCommands(controllerImpl.commandsFromSession, controllerImpl.commandsFromPlayer);
                    controllerImpl.availableCommands = availableCommands;
                    ImmutableList sessionLayout = connection.sessionLayout;
                    controllerImpl.sessionLayout = sessionLayout;
                    controllerImpl.buttonPreferences = connection.buttonPreferences;
                    controllerImpl.customLayout = SessionControllerImpl.buildCustomLayout(controllerImpl.buttonPreferences, sessionLayout, controllerImpl.sessionCommands, availableCommands, sessionExtras);
                    controllerImpl.resolvedLayout = SessionControllerImpl.resolveLayout(controllerImpl.customLayout, controllerImpl.sessionLayout, sessionExtras, controllerImpl.sessionCommands, controllerImpl.availableCommands);
                    // Index custom command buttons by their action
                    Int2 commandMap = new Int2(4, 7);
                    // Only buttons whose command has code 0 are indexed, keyed by their
                    // customAction.
                    for (int index = 0; index < buttons.size(); index++) {
                        ActionButton button = (ActionButton) buttons.get(index);
                        SessionAction action = button.command;
                        if (action != null && action.commandCode == 0) {
                            commandMap.put(action.customAction, button);
                        }
                    }
                    commandMap.build();
                    controllerImpl.playerInfo = connection.playerInfo;
                    MediaSession.Token platformToken = connection.platformToken;
                    // When the connection carries no platform token, the original token's own
                    // platform token is used. A platform MediaController is created only when one
                    // of the two exists.
                    MediaSession.Token resolvedToken = platformToken == null ? token.impl.getPlatformToken() : platformToken;
                    if (resolvedToken != null) {
                        controllerImpl.platformController = new MediaController(controllerImpl.context, resolvedToken);
                    }
                    // linkToDeath registers the death recipient for the session's process. A
                    // RemoteException releases the controller and returns before the connected
                    // token is set or connection is announced.
                    try {
                        connection.binder.asBinder().linkToDeath(controllerImpl.deathRecipient, 0);
                    } catch (RemoteException e) {
                        controller.release();
                        return;
                    }
                    // The connected token combines uid and package from the original token with
                    // version, binder, extras and platform token from the connection.
                    controllerImpl.connectedToken = new SessionTokenInfo(token.impl.getUid(), connection.version, connection.interfaceVersion, token.impl.getPackageName(), connection.binder, connection.tokenExtras, resolvedToken);
                    controllerImpl.sessionExtras = sessionExtras;
                    // Announced last, after every session field has been assigned.
                    controller.notifyConnected();
                }
                return;
            }
        }
    }

    /**
     * Ignores `tag` and forwards the player holder to the callback held in `target`.
     */
    @Override
    public void handleEvent(PlayerHolder playerHolder, a68 controllerInfo) {
        ((ResultCallback4) target).accept(playerHolder);
    }

    @Override
    public Object handleRating(Timeline2 timeline2, a68 controllerInfo, int i) {
        switch (tag) {
            // Tag 8: the target item list is applied to the timeline for this controller.
            case 8:
                return timeline2.setItems(controllerInfo, (ImmutableList) target);
            // Tag 10: the target handler runs and a result with code 0 is sent, both only when the
            // timeline is not released. SUCCESS is returned in either case.
            case 10: {
                EventHandler2 eventHandler2 = (EventHandler2) target;
                CompletedFuture result = CompletedFuture.SUCCESS;
                if (!timeline2.isReleased()) {
                    eventHandler2.handleEvent(timeline2.playerHolder, controllerInfo);
                    ResultSender.send(controllerInfo, i, new SessionResult(0));
                }
                return result;
            }
            default: {
                // Default branch: the session callback's rating handler must return a non-null
                // future, and it is checked before being returned.
                bda rating = (bda) target;
                pw6 onSetRating = timeline2.callback.onSetRating(timeline2.session, timeline2.resolveController(controllerInfo), rating);
                FanclubChatController.checkNotNull(onSetRating, "Callback.onSetRating must return non-null future");
                return onSetRating;
            }
        }
    }

    @Override
    public void accept2(File file) {
        // Ignores `tag`. Parses tensors from the file, renames them through the model's key
        // mapping, builds a model, then loads or downloads a rule file for each asset in `target`.
        // Any failed stage leaves the model null, and then no assets are processed.
        ArrayList rules = (ArrayList) target;
        // File layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data.
        HashMap<String, FloatTensor> tensors = null;
        // When the crash shield marks the utility class as crashing, parsing is skipped and
        // `tensors` stays null.
        if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.Utils.class)) {
            try {
                InputStream stream = new FileInputStream(file);
                // available() is used as the file length, and the whole file is read into one
                // buffer of that size.
                int available = stream.available();
                DataInputStream dataStream = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                dataStream.readFully(bytes);
                dataStream.close();
                // Files shorter than 4 bytes, or shorter than the header they declare, produce no
                // tensors.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    // Float data starts right after the header. For example, a header length of 30
                    // gives a first tensor at byte 34.
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, TextCharsets.utf8));
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int index = 0; index < count; index++) {
                            keys[index] = names.getString(index);
                        }
                        // Keys are sorted, so tensors are read from the data in name order. For
                        // example, keys "b" and "a" read "a" first.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, FloatTensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = shapes.getJSONArray(key);
                            int rank = shapeArray.length();
                            int[] shape = new int[rank];
                            // Element count is the product of the dimensions, at 4 bytes per
                            // float. For example, shape [2, 3] gives 6 floats and 24 bytes, and an
                            // empty shape gives 1 float.
                            int size = 1;
                            for (int dim = 0; dim < rank; dim++) {
                                shape[dim] = shapeArray.getInt(dim);
                                size *= shape[dim];
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // One tensor running past the end of the data discards the whole map,
                            // not just that tensor.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            FloatTensor tensor = new FloatTensor(shape);
                            data.asFloatBuffer().get(tensor.data, 0, size);
                            parsed.put(key, tensor);
                            // The next tensor starts where this one ended.
                            offset = end;
                        }
                        if (complete) {
                            tensors = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, com.facebook.appevents.ml.Utils.class);
            }
        }
        HashMap<String, FloatTensor> renamed = null;
        if (tensors != null) {
            renamed = new HashMap<>();
            Map keyMapping = null;
            if (!CrashShieldHandler.isObjectCrashing(MlModel.class)) {
                try {
                    keyMapping = MlModel.keyMapping;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, MlModel.class);
                }
            }
            for (Map.Entry<String, FloatTensor> entry : tensors.entrySet()) {
                String key = entry.getKey();
                // Keys absent from the mapping keep their name. A mapped key whose value is null
                // drops the whole renamed map.
                if (keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        MlModel model = null;
        if (renamed != null) {
            try {
                // A constructor exception leaves the model null, so no rule files are fetched.
                model = new MlModel(renamed);
            } catch (Exception unused) {
            }
        }
        if (model != null) {
            for (ModelAsset asset : (ArrayList<ModelAsset>) rules) {
                StringBuilder builder = new StringBuilder().append(asset.name).append('_');
                // The rule file name is built from the asset's name, an underscore, its suffix and
                // "_rule".
                String fileName = AppUtils.appendAndGet(asset.suffix, "_rule", builder);
                String url = asset.url;
                LoadDispatcher dispatcher = new LoadDispatcher(asset, model, 11);
                File modelFile = new File(com.facebook.appevents.ml.Utils.getMlDir(), fileName);
                // A download starts only when the asset has a URL and the file is not already
                // present. Otherwise the file is passed straight to the loader.
                if (url != null && !modelFile.exists()) {
                    new FileDownloadTask(url, modelFile, dispatcher).execute(new String[0]);
                } else {
                    dispatcher.accept2(modelFile);
                }
            }
        }
    }

    @Override
    public void onMessage() {
        // Ignores `tag`. With no current mission nothing happens; otherwise a progress comment is
        // queued.
        MirroringBroadcastService mirroringBroadcastService = (MirroringBroadcastService) target;
        Mission mission = (Mission) mirroringBroadcastService.eventLiveData.getValue();
        if (mission != null) {
            mirroringBroadcastService.enqueueComment(LiveComment.Companion.fromMissionProgress(mission));
            // A notification is shown only when the app is not in the foreground state.
            if (((AppLifecycleTracker) mirroringBroadcastService.stateHolder.tracker).getValue() != AppLifecycleState.FOREGROUND) {
                mirroringBroadcastService.showMissionNotification(mission);
            }
        }
    }

    /**
     * Fixes the tag at 5, so this instance serves the session-activity branch of
     * onConnectionResult with the given intent.
     */
    public TaggedDispatcher(int i, PendingIntent pendingIntent) {
        this.tag = 5;
        this.target = pendingIntent;
    }

    @Override
    public WindowInsetsCompat2 applyInsets(View view, WindowInsetsCompat2 windowInsetsCompat2) {
        switch (tag) {
            // Tag 14: the top guideline begins 2 dp below the top inset of the requested inset
            // types.
            case 14: {
                MirroringBroadcastActivity mirroringBroadcastActivity = (MirroringBroadcastActivity) target;
                // Insets are returned as received in both branches.
                Insets insets = windowInsetsCompat2.impl.getInsets(647);
                insets.getClass();
                mirroringBroadcastActivity.getBinding().topGuideline.setGuidelineBegin(DimensionUtilKt.getDp(2) + insets.top);
                return windowInsetsCompat2;
            }
            default: {
                // Default branch: the header takes its status bar height from the top inset. When
                // that is 0 it falls back to the display's status bar height, and when both are 0
                // the header is left unchanged.
                StatusBarInsetHost host = (StatusBarInsetHost) target;
                HeaderBinding headerBinding = host.headerBinding;
                Insets insets2 = windowInsetsCompat2.impl.getInsets(1);
                insets2.getClass();
                int top = insets2.top;
                if (top > 0) {
                    headerBinding.setStatusBarHeight(top);
                    headerBinding.applyChanges();
                } else {
                    int statusBarHeight = Display.getStatusBarHeight(host.getContext());
                    if (statusBarHeight > 0) {
                        headerBinding.setStatusBarHeight(statusBarHeight);
                        headerBinding.applyChanges();
                    }
                }
                return windowInsetsCompat2;
            }
        }
    }

    /**
     * General constructor: the caller must pair a tag with a target of the type that tag's
     * branches cast to.
     */
    public TaggedDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }
}
