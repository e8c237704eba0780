/*
 * Runs the screen for watching one host's live stream. checkLoginAndLoad and loadLive fetch the
 * live, buffer its history comments and gift payloads, and call startLive, which loads gift
 * themes, starts the HLS stream and the chat websocket. webSocketCallback then feeds comments,
 * stats and gifts into the views. Gift payloads that arrive before the themes load wait in
 * pendingWebsocketData until GiftThemeManager reports onLoaded. Super comment, stamp and special
 * gift purchases wait in two concurrent maps until they are shown, confirmed or expired, and a
 * handler polls the overdue ones every ten seconds. onNewIntent clears this state and reloads when
 * a different host is opened.
 */
package tv.quasalia.android;

import android.Manifest;
import android.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.cookpad.puree.Puree;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.App;
import unnamed.ActivityLiveBinding;
import unnamed.AdBonusDialogFragment;
import unnamed.AdBonusDialog;
import tv.quasalia.dialog.BonusDialog;
import unnamed.FanclubDialogFragment;
import unnamed.FanclubMemberFragment;
import tv.quasalia.dialog.LevelStatusDialog;
import tv.quasalia.dialog.LiveFinishDialog;
import tv.quasalia.dialog.VipLineNavigationDialog;
import unnamed.WebViewDialogFragment;
import tv.quasalia.media.player.HlsExoPlayer2;
import tv.quasalia.model.BackgroundDrawableBuilder;
import tv.quasalia.model.CommentInputHandler;
import tv.quasalia.model.ComponentHost;
import tv.quasalia.model.FanclubSubscriptionViewModel;
import tv.quasalia.model.FollowManager;
import tv.quasalia.model.LiveEngagementBonus;
import tv.quasalia.model.LiveItemViewModel;
import tv.quasalia.model.LiveScreenModel;
import tv.quasalia.model.LiveViewSharedViewModel;
import tv.quasalia.model.TagStoreImpl;
import tv.quasalia.service.AdBonus;
import tv.quasalia.service.AdBonusManager;
import tv.quasalia.service.AdBonusState;
import tv.quasalia.service.ApiCallback;
import tv.quasalia.service.ApiError;
import tv.quasalia.service.ApiRequest;
import unnamed.AuthTokenStore;
import unnamed.AppPreferences;
import tv.quasalia.service.CoinRefresher;
import tv.quasalia.service.LimitedFeatures;
import tv.quasalia.service.LiveDataApi;
import tv.quasalia.service.LiveHistory;
import tv.quasalia.service.LiveSessionHost;
import tv.quasalia.service.NotificationChannels;
import unnamed.PermissionHelper;
import tv.quasalia.service.RequestHeaders;
import tv.quasalia.service.bonus.BonusData;
import tv.quasalia.service.bonus.BonusScheduler;
import tv.quasalia.service.bonus.BonusTasks;
import tv.quasalia.service.data.AdBonusGift;
import tv.quasalia.service.data.AnonymousUser;
import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.CommunicationStamp;
import tv.quasalia.service.data.GiftCommentProtocol;
import tv.quasalia.service.data.GiftTheme;
import tv.quasalia.service.data.ItemSet;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LimitedFeature;
import tv.quasalia.service.data.Live;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LiveSchedule;
import tv.quasalia.service.data.LiveScoreMultiplier;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.Purchase;
import tv.quasalia.service.data.SentPurchase;
import tv.quasalia.service.data.SpecialGift;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.service.data.SuperComment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.service.data.fanclub.FanclubKt;
import tv.quasalia.service.event.BonusReceiveEvent;
import tv.quasalia.service.event.FollowEvent;
import tv.quasalia.service.iab2.FanclubSubscriptionManager;
import tv.quasalia.service.log.AdBonusGiftSendLog;
import tv.quasalia.service.log.CommentSendLog;
import tv.quasalia.service.log.FanRankingViewLog;
import tv.quasalia.service.log.FanclubConductorLog;
import tv.quasalia.service.log.FollowLog;
import tv.quasalia.service.log.HostProfileViewLog;
import tv.quasalia.service.log.L1GiftSendLog;
import tv.quasalia.service.log.RankingViewLog;
import tv.quasalia.service.log.ShareClickLog;
import tv.quasalia.service.log.SpecialGiftSendLog;
import tv.quasalia.service.log.StampSendLog;
import tv.quasalia.service.log.SuperCommentSendLog;
import tv.quasalia.service.log.UserProfileViewLog;
import tv.quasalia.service.log.ViewingLog;
import tv.quasalia.service.reward.RewardManager;
import tv.quasalia.service.reward.ServiceSource;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.BitmapUtilsKt;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.Display;
import tv.quasalia.util.FanClubMsgIntervalManager;
import tv.quasalia.util.FileUtils;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.LiveWebSocket;
import tv.quasalia.util.PurchaseUtils;
import tv.quasalia.util.Recoverable;
import tv.quasalia.util.ServerClock;
import tv.quasalia.util.ViewUtils;
import tv.quasalia.util.ads.AppDriverAdapter;
import tv.quasalia.widget.AdBonusView;
import tv.quasalia.widget.GetFreeCoinDialog;
import tv.quasalia.widget.GiftBoxContainer;
import tv.quasalia.widget.GiftQueue;
import tv.quasalia.widget.GiftQueueManager;
import tv.quasalia.widget.GiftThemeManager;
import tv.quasalia.widget.GiftThemeState;
import tv.quasalia.widget.ItemSetView;
import tv.quasalia.widget.LackCoinDialog;
import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.widget.LiveCommentListView;
import tv.quasalia.widget.LiveProfileDialog;
import tv.quasalia.widget.LiveUserPanel;
import tv.quasalia.widget.ProfileMenuItem;
import tv.quasalia.widget.SpecialGiftQueue;
import tv.quasalia.widget.gift.GiftBoxEventManager;
import tv.quasalia.widget.gift.GiftComboButton;
import tv.quasalia.widget.gift.GiftLogQueue;
import tv.quasalia.widget.gift.GiftObjectPool;
import tv.quasalia.widget.gift.GiftSprite;
import tv.quasalia.widget.gift.L1GiftQueue;
import tv.quasalia.widget.gift.PhysicsController;
import tv.quasalia.widget.gift.RecentUsersPanel;
import tv.quasalia.widget.gift.SelfL1GiftQueue;
import tv.quasalia.widget.gift.SpecialGiftPlayer;

/**
 * Acts as the callback target for many widgets and dialogs: the comment editor, profile dialogs,
 * ad bonus views, coin dialogs and the shared live view model all call back into this activity.
 * State is kept in plain fields and is mostly touched on the main thread. The exceptions are the
 * two purchase maps and the synchronized gift box and theme helpers, which are also reached from
 * executor and API callbacks.
 */
public class LiveActivity extends BaseActivity
        implements LiveViewSharedViewModel.UserActionListener,
        LiveScreenModel.Callback, ComponentHost,
        LiveSessionHost,
        Recoverable,
        AdBonusView.Listener,
        LiveCommentEditorFragment.Delegate,
        LackCoinDialog.Listener,
        LiveProfileDialog.Listener,
        LiveProfileDialog.MenuListener,
        LiveUserPanel.Listener,
        GetFreeCoinDialog.Listener {

    /**
     * リセット時に閉じるダイアログのタグ.
     */
    public static final String[] dialogTags = new String[]{
            "LiveFinishDialog",
            "LiveProfileDialog",
            "SocialShareDialog"
    };

    /**
     * Created once in onCreate, started with the chat endpoint in startLive and closed with
     * closeToRestart in onNewIntent. sendComment throws WebSocketNotAliveException when the socket
     * is not usable, and onSendComment turns that into an error toast.
     */
    private LiveWebSocket webSocket;
    private ActivityLiveBinding binding;
    /**
     * Replaced with a fresh LiveRoomInfo on every stats message in updateRoomInfo. It starts as an
     * empty instance, so isFinished and getElapsed can be called before the first stats message
     * arrives. onNewIntent resets it the same way.
     */
    private LiveRoomInfo roomInfo;
    /**
     * Holds the last room info whose session id was not -1. getSessionId prefers it, and
     * finishLive passes it to the finish dialog. While it is null, which is until the first valid
     * stats message, updateRoomInfo neither reloads event data nor pushes a level change to the
     * profile.
     */
    private LiveRoomInfo lastRoomInfo;
    /**
     * Starts as an empty LiveMetaInfo. It receives the real metadata only at the end of startLive,
     * after the websocket has started, so earlier callers see the empty instance. onDestroy sets
     * it to null.
     */
    private LiveMetaInfo metaInfo;
    /**
     * Set from the intent in loadLive, then replaced by a User built from the live JSON with
     * relation flags applied. It is null during an onNewIntent reset and after onDestroy.
     */
    private User hostUser;
    /**
     * The logged-in viewer. It is set in startLive and replaced through updateViewer whenever a
     * response carries new coin or level data, so code that holds an old reference may see stale
     * balances.
     */
    private User viewer;
    private Animation exitAnimation;
    private Animation enterAnimation;
    /**
     * Set by finishLive and cleared by onNewIntent. onResume checks it to show the finish dialog
     * again, and elapsedHandler stops ticking once it is set.
     */
    private boolean finished;
    private Fanclub fanclub;
    /**
     * Raw super comment and stamp JSON received before the gift themes loaded, from both the
     * websocket and the getLive history. flushPendingComments turns these into gift comments and
     * then empties the list.
     */
    private List<JSONObject> pendingWebsocketData;
    /**
     * History comments parsed from the getLive response. startLive appends them to the comment
     * list after resetLiveState has cleared it, then empties this list.
     */
    private List<LiveComment> pendingComments;
    /**
     * Counts successful item sends in this activity instance. hideSuperCommentTips writes it to
     * preferences as the send count, and showSuperCommentTips stops showing tips once the stored
     * value reaches 2.
     */
    private int sendCount;
    private LiveCommentEditorFragment commentEditor;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * Drives the main physics area drawn by physicsView. It receives L1 gifts through giftQueue
     * and the sprites released when the gift box explodes.
     */
    private PhysicsController physicsController;

    /**
     * Drives boxPhysicsView. It receives the viewer's own tapped L1 gift sprites from
     * playL1GiftAnimation, and its sprites that reach the box are evolved into the gift box.
     */
    private PhysicsController secondPhysicsController;

    /**
     * Queue for L1 gifts sent by other users, and for the viewer's own gifts once they are
     * released. It feeds sprites into physicsController and is recreated on every initGiftSystem
     * call.
     */
    private L1GiftQueue giftQueue;

    private GiftQueueManager giftQueueManager;

    private GiftLogQueue giftLogQueue;

    private GiftBoxEventManager giftBoxEventManager;

    /**
     * Holds the viewer's own L1 gifts that arrive over the websocket. A gift stays here until
     * sendGiftPurchase calls confirm with the purchase id, and onRelease then passes it to
     * giftQueue.
     */
    private SelfL1GiftQueue l1GiftDisplay;

    /**
     * A single pool shared by both physics controllers, giftQueue and the gift box. Sprites are
     * taken out when they reach the box and returned when they are removed or replaced by an
     * evolved sprite.
     */
    final GiftObjectPool giftObjectPool = new GiftObjectPool();

    /**
     * 1 for portrait and 2 for landscape, as set by applyConfiguration. playL1GiftAnimation passes
     * liveOrientation == 1 to createSprite.
     */
    private int liveOrientation = 1;

    private SpecialGiftPlayer specialGiftPlayer;

    /**
     * Makes specialGiftPlayer.start run only once between an onStart and the next onStop. onStop
     * clears it, so the next special gift starts the player again.
     */
    private boolean specialGiftStarted;

    private RecentUsersPanel recentUsersPanel;

    private SpecialGiftQueue specialGiftQueue;

    /**
     * Maps item ids to gift resource ids. It is filled when the themes load and is null before
     * that. The purchase poll reads it with -1 as the default value, and the expiry handlers read
     * it with the SparseIntArray default of 0.
     */
    private SparseIntArray resourceIds;

    private RewardManager rewardManager;

    /**
     * A single worker thread, so purchase lookups and screenshot saves run one after another,
     * never in parallel. onDestroy calls shutdown, which lets tasks already queued finish.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Pending purchases keyed by purchase id. Stamps are stored here too, alongside super
     * comments, as sendGiftPurchase shows. The map is concurrent because API callbacks and queue
     * listeners remove entries while the poll loop iterates it, and ConcurrentHashMap iteration
     * tolerates that.
     */
    private final ConcurrentMap<Long, SentPurchase> superCommentPurchases = new ConcurrentHashMap<>();
    private final ConcurrentMap<Long, SentPurchase> specialGiftPurchases = new ConcurrentHashMap<>();

    /**
     * Purchase ids of the viewer's own special gifts that the queue dequeued before the sendItem
     * response arrived. When the response comes, sendGiftPurchase finds the id here, removes it
     * and skips tracking the purchase, so a gift already played is not polled.
     */
    private final Set<Long> selfSpecialGiftIds = new HashSet<>();

    private GiftResourceManager giftResourceManager;

    private GiftThemeManager giftThemeManager;

    private AdBonusManager adBonusManager;
    private LiveViewSharedViewModel liveViewModel;

    private BonusTasks.AdBonusTask adBonusTask;
    /**
     * Registers the shared view model, the editor listener and this activity. It backs getEntries
     * and lookup for the ComponentHost interface.
     */
    private TagStoreImpl eventDelegate = new TagStoreImpl();

    /**
     * Ids of other users' ad bonuses whose result dialog was shown. showAdBonusDialog uses it to
     * show the already-drawn BonusDialog instead of drawing the same bonus again.
     */
    private List<Long> shownAdBonusIds = new ArrayList<>();

    /**
     * Decides from the room's elapsed time whether a fanclub info line should be posted on the
     * current stats message.
     */
    private FanClubMsgIntervalManager fanclubMsgIntervalManager = new FanClubMsgIntervalManager();
    private FanclubSubscriptionViewModel fanclubSubscriptionViewModel;

    /**
     * Receives every parsed websocket message and sends it to the right view or queue. Gift
     * callbacks check the theme state first, because resource ids can only be resolved after the
     * themes have loaded.
     */
    LiveWebSocket.Callback webSocketCallback = new LiveWebSocket.Callback() {
        @Override
        public void onEnterBeginner(JSONObject value) {
            binding.commentList.addEnterBeginner(value);
        }

        @Override
        public void onEnter(JSONObject value) {
            // optInt returns 0 when the key is missing, so only an explicit is_fanclub of 1
            // selects the fanclub entry row.
            if (value.optInt("is_fanclub") == 1) {
                binding.commentList.addFanclubEnter(value);
            } else {
                binding.commentList.addEnter(value);
            }
        }

        @Override
        public void onFollow(JSONObject value) {
            binding.commentList.addFollow(value, getString(R.string.fan_requested));
        }

        @Override
        public void onFanclubSubscribed(JSONObject value) {
            binding.commentList.addFanclubSubscribed(getString(R.string.fanclub_enter_message), value.optString("name", ""), value.optInt("level", 0));
        }

        // Stores the modes and starts the item set view only if L1 gifts are already loaded.
        // Otherwise the theme onLoaded listener starts it later.
        @Override
        public void onItemSets(int s_mode, int g_mode) {
            if (binding.itemSetView != null) {
                binding.itemSetView.setModes(s_mode, g_mode);
                if (giftThemeManager.isL1GiftLoaded()) {
                    binding.itemSetView.start();
                }
            }
        }

        @Override
        public Request.Builder setRequestHeader(Request.Builder builder) {
            RequestHeaders.INSTANCE.apply(LiveActivity.this, builder);
            return builder;
        }

        @Override
        public void onMessageComment(final JSONObject value) {
            binding.commentList.addComment(value);
        }

        @Override
        public void onMessageKaraoke(JSONObject value) {
            updateMusic(value);
        }

        @Override
        public void onMessageStats(JSONObject value) {
            // Runs first so that roomInfo, including its elapsed time, is current for the fanclub
            // interval check below. The fanclub line is posted only for lives that are not
            // fanclub-limited and only when a fanclub is known.
            updateRoomInfo(value);
            if (!metaInfo.fanclubLimited && fanclub != null
                    && fanclubMsgIntervalManager.isDisplayInterval(roomInfo.getElapsed())) {
                binding.commentList.addFanclubInfo(getString(R.string.fanclub_info, fanclub.getOwnerName()), fanclub.getIconUrl());
            }

            // Keeps the previous box resource id when the key is missing. updateGiftBox swaps the
            // box only when this value differs from the installed one and the themes are loaded.
            boxResourceId = value.optInt("box_resource_id", boxResourceId);
            updateGiftBox();

            // optInt gives 0 when box_level is absent, so 0 means there is no level to apply.
            // Levels without a matching event in the gift box are also skipped.
            int lv = value.optInt("box_level");

            if (lv != 0) {
                GiftBoxEventManager.Event item = binding.giftBox.getEvent(lv);
                if (item != null) {
                    giftBoxEventManager.setCurrent(item);
                    showGiftBoxIfReady();
                }
            }
            // Pairs the live session id with the server's last item update value. When
            // GiftThemeManager reports this session as updated, the editor reloads its item list.
            GiftThemeManager.Session session = new GiftThemeManager.Session(
                    value.optLong("live_session_id"),
                    value.optInt("last_item_updated")
            );

            if (giftThemeManager.isUpdated(session)) {
                commentEditor.refreshItems();
            }
            binding.itemSetView.tick();
        }

        @Override
        public void onMesageLiveServer(JSONObject value) {
            binding.commentList.addServerMessage(JsonUtils.optString(value, "body"));
        }

        @Override
        public void onMessageServerAlert(JSONObject value) {}

        @Override
        public void onMessageSuperCommentQueueInfo(JSONObject value) {
            int queueLength = value.optInt("queue_length");
            commentEditor.setQueueLength(queueLength);
        }

        @Override
        public void onSuperCommentEnqueue(JSONObject value) {}

        @Override
        public void onStampEnqueue(JSONObject value) {}

        @Override
        public void onSpecialGiftEnqueue(JSONObject value) {}

        @Override
        public void onAdBonusEnqueue(JSONObject value) {}

        @Override
        public void onOpen() {}

        @Override
        public void onSuperCommentView(JSONObject value) {
            // Before the themes load, the payload is buffered and later shown by
            // flushPendingComments as an entry in the comment list, not through giftQueueManager.
            // applyUserUpdate below still runs in both cases.
            if (!giftThemeManager.isLoaded()) {
                pendingWebsocketData.add(value);
            } else {
                int resourceId = value.optInt("resource_id");

                BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromItemKind(
                        LiveActivity.this,
                        resourceId,
                        BaseGiftProtocol.ItemKind.SuperComment
                );

                // Only valid super comment protocols are queued, and only after initGiftSystem or
                // onCreate has created giftQueueManager. Invalid or unknown resources are dropped
                // without notice.
                if (protocol != null && protocol.isValid(LiveActivity.this)) {
                    GiftCommentProtocol proto = (GiftCommentProtocol) protocol;
                    proto.setWebsocketData(value);

                    if (giftQueueManager != null) {
                        giftQueueManager.enqueue(proto);
                        binding.giftCommentView.update(0);
                        binding.commentList.scrollToLatest(0);
                    }
                }
            }

            // Applies only when the payload's user_id matches the viewer. This is how the viewer's
            // level change from their own super comment reaches the UI.
            applyUserUpdate(value, viewer);
        }

        @Override
        public void onStampView(JSONObject value) {
            if (!giftThemeManager.isLoaded()) {
                pendingWebsocketData.add(value);
            } else {
                int resourceId = value.optInt("resource_id");
                // A missing resource_id reads as 0 and is ignored. Stamps with a positive id are
                // used only when the resolved protocol is a CommunicationStamp; other types are
                // dropped.
                if (resourceId > 0) {
                    BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromItemKind(
                            LiveActivity.this,
                            resourceId,
                            BaseGiftProtocol.ItemKind.Stamp
                    );

                    if (protocol != null && protocol.isValid(LiveActivity.this)) {
                        if (protocol instanceof CommunicationStamp) {
                            CommunicationStamp proto = (CommunicationStamp) protocol;
                            proto.setWebsocketData(value);
                            if (giftQueueManager != null) {
                                giftQueueManager.enqueue(proto);
                                binding.giftCommentView.update(0);
                                binding.commentList.scrollToLatest(50);
                            }
                        }
                    }
                }
            }

            applyUserUpdate(value, viewer);
        }

        @Override
        public void onL1GiftArrive(JSONObject value) {
            // L1 gifts arriving before the L1 resources load are dropped, not buffered, unlike
            // super comments and stamps.
            if (!giftThemeManager.isL1GiftLoaded()) {
                return;
            }

            int v = value.optInt("resource_id");
            if (v > 0) {
                BaseGiftProtocol p = BaseGiftProtocol.Companion.createFromItemKind(
                        LiveActivity.this,
                        v,
                        BaseGiftProtocol.ItemKind.L1Gift
                );

                if (p != null && p.isValid(LiveActivity.this)) {
                    L1Gift l1gift = (L1Gift) p;
                    l1gift.setWebsocketData(value);

                    // A copy goes into the gift log, keyed by the sender's user id, while the
                    // original instance is used for the animation below.
                    if (giftLogQueue != null) {
                        L1Gift cl = l1gift.copy(LiveActivity.this);
                        giftLogQueue.add(cl, cl.getUser().id);
                    }
                    if (binding.commentList != null) {
                        binding.commentList.scrollToLatest(0);
                    }
                    // Only gifts with path sprites animate. The viewer's own gifts go to
                    // l1GiftDisplay and wait for purchase confirmation. Everyone else's gifts go
                    // straight to giftQueue.
                    if (l1gift.getResource().getPathSprites() != null) {
                        if (l1gift.getUser().equals(viewer) && l1GiftDisplay != null) {
                            l1GiftDisplay.add(l1gift);
                        } else {
                            giftQueue.add(l1gift);
                        }
                    }
                }

                showGiftBoxIfReady();
            }
        }

        @Override
        public void onBoxLevelUpdate(JSONArray value) {
            // Ignored until initGiftSystem has created the event manager. Each level in the array
            // is mapped to a gift box event, and levels without an event are skipped.
            if (giftBoxEventManager == null) {
                return;
            }
            for (int i = 0; i < value.length(); i++) {
                final int level = value.optInt(i);
                GiftBoxEventManager.Event item = binding.giftBox.getEvent(level);
                if (item != null) {
                    giftBoxEventManager.add(item);
                    showGiftBoxIfReady();
                }
            }
        }

        @Override
        public void onSpecialGiftView(JSONObject value) {
            showSpecialGiftView(value, BaseGiftProtocol.ItemKind.SpecialGift);
        }

        @Override
        public void onAdBonusView(JSONObject value) {
            showSpecialGiftView(value, BaseGiftProtocol.ItemKind.AdBonusGift);
        }

        // Shared by special gifts and ad bonus gifts. Unlike super comments, these are dropped
        // rather than buffered when the themes are not loaded. An ad bonus gift also installs the
        // AdBonus parsed from its "adbonus" object into adBonusManager before it is queued.
        private void showSpecialGiftView(JSONObject value, BaseGiftProtocol.ItemKind kind) {
            if (giftThemeManager.isLoaded()) {
                int resourceId = value.optInt("resource_id");
                if (resourceId > 0) {
                    BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromItemKind(
                            LiveActivity.this,
                            resourceId,
                            kind
                    );

                    if (protocol != null && protocol.isValid(LiveActivity.this)) {
                        SpecialGiftProtocol proto = null;
                        switch (kind) {
                            case MediumGift:
                            case SpecialGift: {
                                SpecialGift gift = (SpecialGift) protocol;
                                gift.setWebsocketData(value);
                                proto = gift;
                            }
                            break;
                            case AdBonusGift: {
                                AdBonusGift adGift = (AdBonusGift) protocol;
                                adGift.setWebsocketData(value);
                                adBonusManager.setAdBonus(AdBonus.fromJson(value.optJSONObject("adbonus"), adGift.getUser()));
                                proto = adGift;
                            }
                            break;
                            default:
                                break;
                        }

                        if (proto != null) {
                            // In picture-in-picture mode only the viewer's own gift is queued,
                            // after markAsInvalidRecentUsers is called on it. The recent users
                            // panel is then updated directly from the payload, because gifts from
                            // others are not played.
                            if (!isInPipMode()) {
                                specialGiftQueue.enqueue(proto);
                            } else {
                                // PiP中は自分のギフトのみ再生する
                                if (proto.getUser() != null && proto.getUser().id == viewer.id) {
                                    proto.markAsInvalidRecentUsers();
                                    specialGiftQueue.enqueue(proto);
                                }
                                if (recentUsersPanel != null && proto.getRecentUsers() != null) {
                                    recentUsersPanel.setUsers(proto.getRecentUsers());
                                    recentUsersPanel.refresh();
                                }
                            }
                        }
                    }
                }
            }

            // Runs even when the themes were not loaded, so level data sent with a special gift
            // still reaches the viewer.
            applyUserUpdate(value, viewer);
        }
    };

    // 1秒ごとに経過時間を更新する
    private Handler elapsedHandler = new Handler() {
        // The message carries a tick count in its data bundle. Each tick shows
        // roomInfo.getElapsed() plus that count and reposts itself one second later with count +
        // 1. updateRoomInfo removes message 6 and sends a fresh empty one, so the count restarts
        // at 0 on each stats message. For example, stats elapsed 120 shows 120, 121, 122 until the
        // next stats message. No repost happens once the live is finished or the activity is
        // destroyed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isLiveFinished() || isActivityDestroyed()) {
                return;
            }
            Bundle data = msg.getData();
            int count = data.getInt("count", 0);
            int elapsed = roomInfo.getElapsed() + count;
            binding.getViewModel().setElapsed(elapsed);
            data.putInt("count", count + 1);
            msg.setData(data);
            // Message.obtain copies the message, because the Looper recycles the message it is
            // dispatching after handleMessage returns, so the same instance must not be sent
            // again.
            sendMessageDelayed(Message.obtain(msg), 1000L);
        }
    };

    // 10秒ごとに結果の届いていない購入を確認する
    private Handler purchaseCheckHandler = new Handler() {

        // On each tick, every pending purchase past its time limit gets a getPurchase lookup on
        // the executor. An expired purchase goes to the refund path. A consumed one is rebuilt
        // from resourceIds, put at the head of the display queue and removed from the map. Any
        // other state leaves the entry in place, so it is looked up again on the next tick.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (isActivityDestroyed()) {
                return;
            }
            if (superCommentPurchases.size() != 0) {
                for (Map.Entry<Long, SentPurchase> e : superCommentPurchases.entrySet()) {
                    final SentPurchase sentPurchase = e.getValue();
                    if (sentPurchase.isTimeOver()) {
                        // trying to get purchase
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                ApiRequest request = new ApiRequest(getApplicationContext());
                                request.getPurchase(sentPurchase.id, new ApiCallback() {
                                    @Override
                                    public void onSuccess(Object body) {
                                        JSONObject purchaseRes = (JSONObject) body;
                                        Purchase p = new Purchase(purchaseRes.optJSONObject("item_purchase"));
                                        // Expired purchases carry the viewer's updated coin
                                        // balances in the same response. onSuperCommentExpired
                                        // applies them and removes the entry.
                                        if (p.isExpired()) {
                                            int free = purchaseRes.optInt("free_coin");
                                            int coin = purchaseRes.optInt("coin");
                                            onSuperCommentExpired(sentPurchase, free, coin);
                                        } else if (p.isConsumed() && giftQueueManager != null) {
                                            // -1 marks an item with no known resource. The entry
                                            // is still removed below, but nothing is displayed for
                                            // it.
                                            int resourceId = resourceIds.get(sentPurchase.itemId, -1);
                                            if (resourceId != -1 && viewer != null) {
                                                BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromResourceId(LiveActivity.this, resourceId);
                                                if (protocol != null && protocol instanceof GiftCommentProtocol) {
                                                    GiftCommentProtocol proto = (GiftCommentProtocol) protocol;
                                                    // Builds the displayed comment from the viewer and
                                                    // the stored purchase, including the target text
                                                    // recorded when it was sent.
                                                    proto.setUserData(viewer, sentPurchase);
                                                    giftQueueManager.enqueueFirst(proto);
                                                    binding.giftCommentView.update(0);
                                                    binding.commentList.scrollToLatest(0);
                                                }
                                            }

                                            removeSuperCommentPurchase(sentPurchase);
                                        }
                                    }

                                    @Override
                                    public void onError(ApiError error) {
                                        // Lookup errors are only logged. The entry stays in the
                                        // map and is tried again on the next tick.
                                        timber.log.Timber.e(error, null); // fail silently
                                    }
                                });
                            }
                        });
                    }
                }
            }

            if (specialGiftPurchases.size() != 0) {
                for (Map.Entry<Long, SentPurchase> e : specialGiftPurchases.entrySet()) {
                    final SentPurchase sentPurchase = e.getValue();
                    if (sentPurchase.isTimeOver()) {
                        // trying to get purchase
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                ApiRequest request = new ApiRequest(getApplicationContext());
                                request.getPurchase(sentPurchase.id, new ApiCallback() {
                                    @Override
                                    public void onSuccess(Object body) {
                                        JSONObject purchaseRes = (JSONObject) body;
                                        Purchase p = new Purchase(purchaseRes.optJSONObject("item_purchase"));
                                        if (p.isExpired()) {
                                            int free = purchaseRes.optInt("free_coin");
                                            int coin = purchaseRes.optInt("coin");
                                            onSpecialGiftExpired(sentPurchase, free, coin);
                                        } else if (p.isConsumed() && giftQueueManager != null) {
                                            int resourceId = resourceIds.get(sentPurchase.itemId, -1);
                                            // The host is required here as well, because the
                                            // replayed special gift is addressed to it with
                                            // setTargetUser.
                                            if (resourceId != -1 && viewer != null && hostUser != null) {
                                                BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromResourceId(LiveActivity.this, resourceId);
                                                if (protocol instanceof SpecialGift) {
                                                    SpecialGift proto = (SpecialGift) protocol;
                                                    proto.setUser(viewer);
                                                    proto.setTargetUser(hostUser);
                                                    proto.markAsInvalidRecentUsers();

                                                    if (specialGiftQueue != null) {
                                                        // enqueueFirst puts the confirmed gift ahead of
                                                        // gifts already waiting. When it is dequeued, the
                                                        // queue listener finds that the id has already been
                                                        // removed from specialGiftPurchases.
                                                        specialGiftQueue.enqueueFirst(proto);
                                                    }
                                                }
                                            }

                                            removeSpecialGiftPurchase(sentPurchase);
                                        }
                                    }

                                    @Override
                                    public void onError(ApiError error) {
                                        timber.log.Timber.e(error, null); // fail silently
                                    }
                                });
                            }
                        });
                    }
                }
            }

            // Keeps the loop going by reposting a copy every ten seconds. onCreate starts it with
            // message 7, and it stops reposting only once the activity is destroyed.
            sendMessageDelayed(Message.obtain(msg), 10000L); // 10s
        }
    };

    /**
     * Handles the bottom bar and overlay buttons. Each override first calls the superclass
     * implementation and then adds the live screen behaviour and logging.
     */
    private LiveItemViewModel.LiveActionListener bottomBarListener = new LiveItemViewModel.LiveActionListener() {
        @Override
        public void onHostClick(View view) {
            super.onHostClick(view);
            // hostUser is null until loadLive has read the intent, and during an onNewIntent
            // reset, so the profile cannot open then.
            if (hostUser == null) {
                return;
            }
            LiveProfileDialog fragment = LiveProfileDialog.newInstance(hostUser, LiveProfileDialog.Mode.Broadcaster);
            showDialog(fragment, "LiveProfileDialog");
            Puree.send(new HostProfileViewLog(
                    hostUser.id,
                    metaInfo.categoryId,
                    metaInfo.eventId
            ));
        }

        @Override
        public void onCloseClick(View view) {
            super.onCloseClick(view);
            // Returns RESULT_OK with an empty intent and releases the player before finishing, so
            // the stream stops before the activity goes away.
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            releasePlayer();
            finish();
        }

        @Override
        public void onShareClick(View view) {
            super.onShareClick(view);
            // Ignores repeated taps while a share is in progress.
            if (binding.getViewModel().isSharing()) {
                return;
            }
            if (hostUser != null && viewer != null) {
                // The flag sent in the share log is the screenshot-saving-disabled preference, the
                // same value saveScreenshot checks.
                boolean isMovieAds = AppPreferences.getInstance(LiveActivity.this).isScreenshotSavingDisabled();
                Puree.send(new ShareClickLog(hostUser.id, metaInfo.eventId, isMovieAds));
            }

            // The capture and share flow runs from the permission helper's callback after the
            // storage permission request.
            PermissionHelper.INSTANCE.request(LiveActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    captureScreenshotAndShare();
                    return null;
                }
            });
        }

        @Override
        public void onCommentClick(View view) {
            super.onCommentClick(view);
            // The comment button works as a toggle. An open menu is closed first; otherwise an
            // open editor gets its keyboard hidden and the list scrolled to the latest entry;
            // otherwise the menu is opened.
            if (binding.getViewModel().isMenuOpen()) {
                binding.getViewModel().setMenuOpen(false);
            } else {
                if (commentEditor.isOpen()) {
                    onKeyboardClose(view);
                    commentEditor.hideKeyboard();
                    binding.commentList.scrollToLatest(0);
                } else {
                    binding.getViewModel().setMenuOpen(true);
                }
            }
        }

        @Override
        public void onRankingClick(View view) {
            RankingDialog.show(getSupportFragmentManager(), hostUser, getSessionId());
            Puree.send(RankingViewLog.create(hostUser.id, metaInfo.eventId));
        }

        @Override
        public void onFanRankingClick(View view) {
            FanRankingDialog.show(getSupportFragmentManager(), hostUser, getSessionId());
            Puree.send(FanRankingViewLog.create(hostUser.id, metaInfo.eventId));
        }
    };

    /**
     * Registered with eventDelegate in registerObservers. It moves the overlay controls in and out
     * as the editor opens and closes, and turns editor actions into websocket sends and purchase
     * requests.
     */
    private LiveCommentEditorFragment.Listener commentEditorListener =
            new LiveCommentEditorFragment.Listener() {
                @Override
                public void onOpen(LiveCommentEditorFragment.Mode mode) {
                    binding.getViewModel().setEditorOpen(true);
                    binding.topControls.startAnimation(exitAnimation);
                    binding.liveInfoPanel.startAnimation(exitAnimation);
                    binding.sideControls.startAnimation(exitAnimation);

                    updateCommentArea(isPortrait());
                    if (LiveCommentEditorFragment.Mode.EditText.equals(mode)) {
                        showSuperCommentTips();
                    }
                    binding.giftComboButton.hide();
                    binding.getViewModel().setComboVisible(false);
                }

                @Override
                public void onClose() {
                    binding.getViewModel().setEditorOpen(false);
                    binding.topControls.startAnimation(enterAnimation);
                    binding.liveInfoPanel.startAnimation(enterAnimation);
                    binding.sideControls.startAnimation(enterAnimation);

                    updateCommentArea(isPortrait());

                    hideSuperCommentTips();
                }

                @Override
                public void onTextChanged() {
                    hideSuperCommentTips();
                }

                @Override
                public void onMaintenance() {
                    openMaintenance();
                }

                @Override
                public void onSendComment(String body, LiveCommentEditorFragment.GiftActionCallback callback) {
                    // Nothing is sent until both the viewer and the host are known, which is only
                    // after startLive has run.
                    if (viewer == null || hostUser == null) {
                        return;
                    }

                    try {
                        LiveComment comment;
                        // Viewers who belong to the host's fanclub send comments built with
                        // fromFanclubUserComment, so they are shown with fanclub styling.
                        if (hostUser != null && hostUser.isFanclub) {
                            comment = LiveComment.fromFanclubUserComment(viewer, body);
                        } else {
                            comment = LiveComment.fromOwnComment(viewer, body);
                        }
                        // The websocket send comes before the local echo. If it throws, addComment
                        // and the log are skipped and the callback reports the failure.
                        webSocket.sendComment(comment.body, comment.userLevel);
                        binding.commentList.addComment(comment);
                        Puree.send(new CommentSendLog(hostUser.id, metaInfo));
                        // ユーザーにコメント出来ているフィードバックを返す
                        callback.onSuccess();
                    } catch (LiveWebSocket.WebSocketNotAliveException e) {
                        timber.log.Timber.e(e, null);
                        ViewUtils.showErrorToast(LiveActivity.this, R.string.network_failed);
                        callback.onFailure("show some error!");
                    }
                }

                @Override
                public void onSendGift(LiveGiftItem item, Bundle bundle,
                                       LiveCommentEditorFragment.GiftActionCallback callback) {
                    // An item with no gift definition is ignored. An L1 gift is animated locally
                    // before its purchase request is sent; the other supported types are only
                    // purchased, and their display comes from the server or the purchase poll.
                    BaseGiftProtocol proto = item.getGiftDefinition(LiveActivity.this);
                    if (proto == null) {
                        return;
                    }

                    switch (proto.getType()) {
                        case SuperComment:
                        case Stamp:
                        case SpecialGift:
                            sendGiftPurchase(item, bundle, callback);
                            break;
                        case L1Gift:
                            playL1GiftAnimation(item);
                            sendGiftPurchase(item, bundle, callback);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onGiftSelected(LiveGiftItem item) {
                    // The combo button is offered only while there is a positive session id and
                    // the room is not finished. Otherwise the live-finished toast is shown.
                    if (getSessionId() > 0 && (roomInfo == null || !roomInfo.isFinished())) {
                        binding.getViewModel().setComboVisible(true);
                        binding.giftComboButton.show(item, viewer, AppPreferences.getInstance(LiveActivity.this).getComboSetting(false));
                    } else {
                        ViewUtils.showErrorToast(
                                LiveActivity.this,
                                getString(R.string.live_finish_just_title)
                        );
                    }
                }
            };

    @Override
    public boolean isLiveFinished() {
        return finished;
    }

    @Override
    public GiftThemeState getGiftThemeState() {
        return giftThemeManager.getState();
    }

    @Override
    public void reloadGiftThemes() {
        giftThemeManager.reload(this);
    }

    /**
     * Prefers the session id from the latest stats message when it is positive. It falls back to
     * metaInfo's session id, and returns -1 only when metaInfo is null, which happens after
     * onDestroy.
     */
    public long getSessionId() {
        if (lastRoomInfo != null && lastRoomInfo.getSessionId() > 0) {
            return lastRoomInfo.getSessionId();
        }
        return metaInfo != null ? metaInfo.sessionId : -1;
    }

    /**
     * Adds the shared view model, the editor listener and this activity to eventDelegate so that
     * lookup can find them by type.
     */
    private void registerObservers() {
        eventDelegate.register(liveViewModel);
        eventDelegate.register(commentEditorListener);
        eventDelegate.register(this);
    }

    @Override
    public User getUser() {
        return hostUser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        giftResourceManager = GiftResourceManager.Companion.getInstance(this);

        // Fanclub Subscription
        FanclubSubscriptionManager.Companion.init(App.Companion.getInstance());
        fanclubSubscriptionViewModel = ViewModelProviders.of(this).get(FanclubSubscriptionViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live);

        commentEditor = (LiveCommentEditorFragment) getSupportFragmentManager().findFragmentById(R.id.comment_editor);

        // On KitKat and earlier, the editor's view and the combo button are explicitly moved to
        // the front of their parents.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            commentEditor.E().bringToFront();
            binding.giftComboButton.bringToFront();
        }

        // This profile handler has no host. loadLive replaces it with one built by withHost once
        // the live is known.
        CommentInputHandler amb = new CommentInputHandler();
        binding.setProfile(amb);

        LiveItemViewModel y = new LiveItemViewModel()
                .setListener(bottomBarListener);
        binding.setViewModel(y);

        binding.setTopGradient(
                new BackgroundDrawableBuilder()
                        .startColor(0x66000000)
                        .endColor(0x00000000)
                        .angle(270)
        );

        binding.setBottomGradient(
                new BackgroundDrawableBuilder()
                        .startColor(0x66000000)
                        .endColor(0x00000000)
                        .angle(90)
        );

        binding.setCommentBackground(new BackgroundDrawableBuilder()
                .cornerRadius(Display.dpToPx(this, 24))
                .color(0x32000000)
        );
        binding.setPointBackground(new BackgroundDrawableBuilder()
                .cornerRadius(Display.dpToPx(this, 24))
                .startColor(getResources().getColor(R.color.live_point_start))
                .endColor(getResources().getColor(R.color.live_point_end))
        );

        binding.setRankBackground(new BackgroundDrawableBuilder()
                .cornerRadius(Display.dpToPx(this, 24))
                .startColor(0xFF00D4FF)
                .endColor(0xFFFF83F8)
        );
        binding.setGaugeBackground(new BackgroundDrawableBuilder()
                .cornerRadius(Display.dpToPx(this, 10))
                .colors(new int[]{
                        0xFF00D4FF,
                        0x00FF83F8,
                        0x00FF83F8
                })
        );

        ActivityUtilsKt.setupStatusBar(this, 80015, true, 0, false);

        binding.commentList.setListener(new LiveCommentListView.Listener() {
            // Hides the soft keyboard when the comment list is touched while the editor is open,
            // and returns false.
            @Override
            public boolean onTouch() {
                // SoftKeyboardを閉じる
                if (commentEditor.isOpen()) {
                    commentEditor.hideKeyboard();
                }
                return false;
            }

            @Override
            public void onUserClick(LiveComment comment) {
                User user;
                LiveProfileDialog.Mode style;
                if (comment.userId == viewer.id) {
                    user = viewer;
                    style = LiveProfileDialog.Mode.Normal;
                } else {
                    user = new User(comment.userId);
                    style = LiveProfileDialog.Mode.WithReport;
                }

                DialogUtils.show(LiveActivity.this, LiveProfileDialog.newInstance(user, style), "LiveProfileDialog");
            }

            @Override
            public void onReply(LiveComment comment) {
                if (commentEditor != null) {
                    commentEditor.setCommentText(comment.body);
                }
            }

            @Override
            public void onFanclubJoinClick(LiveComment comment) {
                // A user already in the fanclub gets an error, and logged-out users or the host
                // themselves are ignored. Otherwise conductorName is set to "live_chat", so the
                // Loading step in loadFanclubInfo logs that source once.
                if (hostUser.isFanclub) {
                    ViewUtils.showErrorToast(LiveActivity.this, R.string.error_already_joined_fanclub);
                    return;
                }
                AuthTokenStore session = AuthTokenStore.get(LiveActivity.this);
                if (session == null) {
                    return;
                }
                if (hostUser.id == session.userId) {
                    return;
                }
                Fanclub info = fanclub;
                if (info != null) {
                    if (getIntent() != null) {
                        getIntent().putExtra("conductorName", "live_chat");
                    }
                    loadFanclubInfo(fanclub.getId(), false, false);
                }
            }
        });

        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.view_exit_to_top);
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.view_enter_from_top);

        // Fresh state objects for the first load. onNewIntent resets the same fields when another
        // host is opened.
        roomInfo = new LiveRoomInfo();
        metaInfo = new LiveMetaInfo();
        webSocket = new LiveWebSocket(this);
        adBonusManager = new AdBonusManager();
        pendingComments = new ArrayList<>();
        pendingWebsocketData = new ArrayList<>();
        webSocket.setCallback(webSocketCallback);
        giftQueueManager = new GiftQueueManager();
        // When a super comment or stamp finishes displaying, its purchase is taken off the pending
        // map, so the poll loop stops checking it.
        giftQueueManager.setListener(new GiftQueue.Listener() {
            @Override
            public void onShow(GiftCommentProtocol proto) {
                binding.commentList.scrollToLatest(0);
            }

            @Override
            public boolean onDisplay(GiftCommentProtocol proto) {
                return binding.giftCommentView.display(proto);
            }

            @Override
            public void onFinish(GiftCommentProtocol proto) {
                if (superCommentPurchases.containsKey(proto.getPurchaseId())) {
                    removeSuperCommentPurchaseById(proto.getPurchaseId());
                }
            }
        });

        binding.giftCommentView.setQueueManager(giftQueueManager);
        binding.commentList.setQueueManager(giftQueueManager);

        // Starts the ten-second purchase poll. It keeps reposting itself until the activity is
        // destroyed.
        purchaseCheckHandler.sendEmptyMessage(7);

        giftThemeManager = new GiftThemeManager(this);
        // Once the themes load, the resource map is stored, the editor receives its themes,
        // buffered gift comments are replayed, the gift box is installed and the item set view
        // starts.
        giftThemeManager.setListener(new GiftThemeManager.Listener() {
            @Override
            public void onLoaded(ArrayList<GiftTheme> stampThemeList, ArrayList<GiftTheme> giftThemeList,
                                 SparseIntArray resources) {
                resourceIds = resources;
                setGiftThemes(stampThemeList, giftThemeList);
                commentEditor.onThemesLoaded();
                flushPendingComments();
                updateGiftBox();
                binding.itemSetView.start();
            }
        });

        // The loading overlay stays until the player reports the ready state in
        // getPlaybackListener, which also clears the view model's loading flag.
        binding.loadingView.show(getString(R.string.loading));
        binding.getViewModel().setLoading(true);

        checkLoginAndLoad();
        initGiftComponents();

        rewardManager = new RewardManager(this);

        // The shared view model calls back into this activity through UserActionListener, and
        // registerObservers makes it reachable through lookup.
        liveViewModel =
                LiveViewSharedViewModel.obtain(this);
        liveViewModel.setListener(this);
        registerObservers();

        // Both orientation variants are bound to the same manager. applyConfiguration hides the
        // one that does not match the current orientation.
        binding.adBonusViewLandscape.bind(this, adBonusManager);
        binding.adBonusViewLandscape.setListener(this);
        binding.adBonusViewPortrait.bind(this, adBonusManager);
        binding.adBonusViewPortrait.setListener(this);

        observeAdBonuses();

        binding.physicsView.setCharacterSize(
                DimensionUtilKt.getDp(230),
                DimensionUtilKt.getDp(162)
        );

        binding.boxPhysicsView.setCharacterSize(
                DimensionUtilKt.getDp(230),
                DimensionUtilKt.getDp(162)
        );

        // 推しギフトをダウンロードしているかどうか
        giftResourceManager.isItemDownloadProgressVisible().observe(
                this, isVisible -> {
                    if (isVisible) {
                        binding.downloadProgressText.setVisibility(View.VISIBLE);
                    } else {
                        binding.downloadProgressText.setVisibility(View.GONE);
                    }
        });

        // 推しギフトのダウンロード進捗
        giftResourceManager.getItemDownloadProgress().observe(
                this, progress -> {
                    String downloadProgress = getString(R.string.item_downloading, progress);
                    binding.downloadProgressText.setText(downloadProgress);
        });

        // 推しギフトのダウンロード完了かどうか
        giftResourceManager.isItemDownloadCompleted().observe(this, completed -> {
            // Setting the value to null notifies this observer again, and the null check ignores
            // that call.
            if (completed != null) {
                ViewUtils.showSuccessToast(LiveActivity.this,
                        getResources().getString(R.string.item_download_completed));
                // resetしないとダウンロード完了時の値が残る->完了時以外もトーストが表示されてしまう
                giftResourceManager.isItemDownloadCompleted().setValue(null);
            }
        });
    }

    /**
     * Without a stored session, the signup screen opens with request code 5. onActivityResult
     * reloads on RESULT_OK and finishes otherwise.
     */
    private void checkLoginAndLoad() {
        AuthTokenStore session = AuthTokenStore.get(this);
        if (session == null) {
            Intent intent = new Intent(this, SignupHomeActivity.class);
            startActivityForResult(intent, 5);
        } else {
            User loginUser = new User(session);
            loadLive(loginUser);
        }
    }

    /**
     * Resolves the host from the current intent, stores it, and requests the live. The response
     * fills history comments, buffered gift payloads, viewer coins and level, fanclub info, recent
     * users and item sets before startLive runs.
     */
    private void loadLive(final User loginUser) {
        final User user = getUserFromIntent(getIntent());
        // A missing "user" extra or a negative host id ends the activity with a not-found toast
        // before any request is made.
        if (user == null || user.id < 0) {
            ViewUtils.showErrorToast(getApplicationContext(), R.string.error_live_not_found);
            finish();
            return;
        }
        hostUser = user;

        final Context b = this;
        new ApiRequest(this).getLive(hostUser.id, new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                JSONObject obj = (JSONObject) body;

                // Drops a stale response when the host changed while the request was in flight,
                // for example after onNewIntent loaded another live. The ids are compared against
                // the user captured when this request started.
                if (hostUser != null && hostUser.id != user.id) {
                    return;
                }
                if (hostUser == null || hostUser.id < 0) {
                    ViewUtils.showErrorToast(getApplicationContext(), R.string.error_live_not_found);
                    finish();
                    return;
                }

                App.Companion.getInstance().setCurrentLiveUserId(Long.valueOf(hostUser.id));

                JSONObject live = obj.optJSONObject("live");
                if (live != null) {
                    LiveMetaInfo info = new LiveMetaInfo(live);
                    LiveHistory.INSTANCE.add(LiveActivity.this, info.sessionId, hostUser.id);
                    // hostUser is rebuilt from the live JSON. The relation flags come from a
                    // separate "relation" object and default to false when it or its keys are
                    // missing.
                    hostUser = new User(live);

                    JSONObject relation = obj.optJSONObject("relation");
                    if (relation != null) {
                        hostUser.isFollow = relation.optInt("is_follow", 0) == 1;
                        hostUser.isFan = relation.optInt("is_fan", 0) == 1;
                        hostUser.isFanclub = relation.optInt("is_fanclub", 0) == 1;
                    }
                    JSONArray comments = obj.optJSONArray("comments");
                    if (comments != null && comments.length() > 0) {
                        for (int i = 0; i < comments.length(); i++) {
                            JSONObject comment = comments.optJSONObject(i);
                            if (comment == null) {
                                continue;
                            }
                            // History comment kinds are handled as follows: 0 user comment, 50
                            // server message, 60 beginner entry, 61 entry (fanclub entry when
                            // is_fanclub is 1), 62 follow. Any other kind is skipped by the
                            // continue in the default branch.
                            final int kind = comment.optInt("kind", -1);
                            final boolean isFanclub = comment.optInt("is_fanclub", 0) == 1;
                            LiveComment liveComment;
                            switch (kind) {
                                case 0:
                                    liveComment = LiveComment.fromUserComment(comment);
                                    break;
                                case 50:
                                    liveComment = LiveComment.fromServerMessage(comment);
                                    break;
                                case 60:
                                    liveComment = LiveComment.fromEnterBeginner(comment);
                                    break;
                                case 61:
                                    if (isFanclub) {
                                        liveComment = LiveComment.fromEnterFanclub(comment);
                                        break;
                                    }
                                    liveComment = LiveComment.fromEnter(comment);
                                    break;
                                case 62:
                                    String message = App.Companion.getInstance().getString(R.string.fan_requested);
                                    liveComment = LiveComment.fromFollow(comment, message);
                                    break;
                                default:
                                    continue;
                            }
                            pendingComments.add(liveComment);
                        }
                    }
                    JSONArray superComments = obj.optJSONArray("super_comments");
                    if (superComments != null && superComments.length() > 0) {
                        for (int i = 0; i < superComments.length(); i++) {
                            JSONObject comment = superComments.optJSONObject(i);

                            if (comment == null) continue;

                            // Super comments and stamps from a different live session are
                            // discarded. The rest are buffered and shown by flushPendingComments
                            // once the themes load.
                            int lsessionId = comment.optInt("live_session_id");
                            if (lsessionId != info.sessionId) continue;

                            pendingWebsocketData.add(comment);
                        }
                    }
                    JSONArray stamps = obj.optJSONArray("stamps");
                    if (stamps != null && stamps.length() > 0) {
                        for (int i = 0; i < stamps.length(); i++) {
                            JSONObject comment = stamps.optJSONObject(i);

                            if (comment == null) continue;

                            int lsessionId = comment.optInt("live_session_id");
                            if (lsessionId != info.sessionId) continue;

                            pendingWebsocketData.add(comment);
                        }
                    }

                    // Starts from the session user and overlays coins and level from the response.
                    // A missing level_goal defaults to 1.
                    User loginUserInfo = loginUser;

                    JSONObject userObj = obj.optJSONObject("user");
                    if (userObj != null) {
                        int freeCoin = userObj.optInt("free_coin");
                        int coin = userObj.optInt("coin");
                        loginUserInfo =
                                PurchaseUtils.updateUser(b, loginUserInfo, freeCoin, coin);

                        JSONObject level = userObj.optJSONObject("level");
                        if (level != null) {
                            loginUserInfo.setLevelData(level.optInt("level", 0),
                                    level.optLong("level_exp", 0),
                                    level.optLong("level_goal", 1));
                        }
                    }

                    JSONObject fanclubObj = obj.optJSONObject("fanclub");
                    if (fanclubObj != null) {
                        fanclub = FanclubKt.createDefaultFanclub(fanclubObj);
                    }

                    JSONArray specialUsers = obj.optJSONArray("special_users");
                    if (specialUsers != null) {
                        List<User> users = SpecialGiftProtocol.Companion.specialUsersFromArray(specialUsers);
                        recentUsersPanel.setUsers(users);
                        recentUsersPanel.refresh();
                    }

                    // Item sets are set now and started only if L1 gifts are loaded. Otherwise the
                    // theme onLoaded listener or onItemSets starts them.
                    binding.itemSetView.setItems(ItemSet.getListFromJson(obj));
                    if (giftThemeManager.isL1GiftLoaded()) {
                        binding.itemSetView.start();
                    }

                    // Runs before the profile binding below, so the profile gets the hostUser
                    // already built from the response.
                    startLive(loginUserInfo, info);
                    binding.setProfile(
                            binding
                                    .getProfile()
                                    .withHost(hostUser, new CommentInputHandler.UserActionHandler() {

                                        // Only follow and level clicks have custom behaviour here.
                                        // The other handlers call the interface's default
                                        // implementations through DefaultImpls.
                                        @Override
                                        public void onFollowClick(Context context, User user) {
                                            FollowLog.Companion.setSource(FollowLog.Source.Main);
                                            FollowManager.getInstance().follow(context, user, true);
                                        }

                                        @Override
                                        public void onIconClick(User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onIconClick(this, user);
                                        }

                                        @Override
                                        public void onNameClick(User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onNameClick(this, user);
                                        }

                                        @Override
                                        public void onFanClick(User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onFanClick(this, user);
                                        }

                                        @Override
                                        public void onLevelClick(User user) {
                                            if (hostUser != null) {
                                                DialogUtils.show(
                                                        LiveActivity.this,
                                                        LevelStatusDialog.newInstance(hostUser),
                                                        "LevelStatusDialog"
                                                );
                                            }
                                        }

                                        @Override
                                        public void onLinkClick(User user, String link) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onLinkClick(this, user, link);
                                        }

                                        @Override
                                        public void onShareClick(Context context, User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onShareClick(this, context, user);
                                        }

                                        @Override
                                        public void onScheduleClick(Context context, User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onScheduleClick(this, context, user);
                                        }

                                        @Override
                                        public void onMessageClick(User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onMessageClick(this, user);
                                        }

                                        @Override
                                        public void onBoardClick(User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onBoardClick(this, user);
                                        }

                                        @Override
                                        public void onFanclubIconClick(User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onFanclubIconClick(this, user);
                                        }

                                        @Override
                                        public void onFanclubBannerClick(Fanclub f) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onFanclubBannerClick(this, f);
                                        }

                                        @Override
                                        public void onScheduleItemClick(Context context, LiveSchedule schedule) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onScheduleItemClick(this, context, schedule);
                                        }

                                        @Override
                                        public void onBadgeClick(User user) {
                                            CommentInputHandler.UserActionHandler.DefaultImpls.onBadgeClick(this, user);
                                        }
                                    }));
                }
                // The ad bonus and server timestamp are read even when the response has no "live"
                // object. ServerClock feeds the score multiplier expiry check.
                if (obj.has("adbonus")) {
                    adBonusManager.setAdBonus(AdBonus.Companion.fromJson(obj.optJSONObject("adbonus")));
                }
                long time = obj.optLong("timestamp", -1);
                if (time > 0) {
                    ServerClock.setTime(time);
                }
            }

            @Override
            public void onError(ApiError error) {
                timber.log.Timber.e(error, null);
                if (error == null) {
                    finishLive(false);
                    return;
                }

                int statusCode = error.getCode();
                String body = error.readBody();
                if (statusCode == 503) {
                    openMaintenance();
                } else if (statusCode == 403) {
                    if (TextUtils.isEmpty(body)) {
                        finish();
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(body);
                        Long id = obj.optLong("fanclub_id", -1);
                        loadFanclubInfo(id, false, true);
                    } catch (JSONException ex) {
                        finish();
                    }
                } else {
                    finishLive(false);
                }
            }
        });
    }

    /**
     * Order matters. resetLiveState clears the comment list before the history is added, and
     * viewer is set before initGiftSystem because GiftLogQueue.create takes it. An empty HLS path
     * or a websocket start failure ends the flow before metaInfo is assigned, so metaInfo keeps
     * the earlier value.
     */
    private void startLive(User loginUser, LiveMetaInfo info) {
        // The themes load with 0 as the last item update, so the first stats message's value can
        // mark the session as updated and make the editor refresh its items.
        giftThemeManager.load(this, new GiftThemeManager.Session(
                info.sessionId,
                0L
        ));

        timber.log.Timber.d("live start. guest = %d, host = %d, info = %s", loginUser.id, hostUser.id, info);

        loadLiveData(info.sessionId);
        adBonusTask = new BonusTasks.AdBonusTask(hostUser.id);

        scheduleAdBonusTask();

        resetLiveState();

        if (pendingComments.size() > 0) {
            binding.commentList.addComments(pendingComments);
            pendingComments.clear();
        }

        // setup preview
        applyConfiguration(getResources().getConfiguration());

        binding.getViewModel().setViewer(loginUser);
        commentEditor.setUser(loginUser);

        viewer = loginUser;

        // initGiftSystem runs on every startLive, including after onNewIntent, so the gift log,
        // queues and physics controllers are rebuilt for each live.
        initGiftSystem();
        binding.getViewModel().setHost(hostUser);

        String commentHint = String.format(getString(R.string.live_comment_hint), hostUser.name);
        commentEditor.setHint(commentHint);

        if (TextUtils.isEmpty(info.hls)) {
            timber.log.Timber.d("dev_debug, hls path %s", info.hls);
            finishLive(false);
            return;
        }

        // The stream URL is posted as LiveData, and that post leads to the player being created,
        // which then calls onPlayerCreated on the playback listener.
        getStreamUrl().postValue(info.hls);

        try {
            webSocket.start(info.chat);
        } catch (Exception e) {
            timber.log.Timber.e(e, null);
            ViewUtils.showErrorToast(getApplicationContext(), R.string.result_failed_load);
            finish();
            return;
        }
        binding.getViewModel().setLiveKind(info.kind);
        metaInfo = info;

        ViewingLog.start(hostUser.id, metaInfo.eventId, metaInfo.fanclubLimited ? 1 : 0);
    }

    /**
     * Each call builds a new LiveDataApi with its own observer. updateRoomInfo calls it again when
     * the session id changes, so event data follows the current session.
     */
    private void loadLiveData(final long sessionId) {
        final LiveDataApi liveDataApi = new LiveDataApi<>(this, 3);
        liveDataApi.getSuccessData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                JSONObject event = (JSONObject) o;
                if (event == null) {
                    return;
                }
                JSONObject eventObject = event.optJSONObject("event");

                if (eventObject != null) {
                    // TeamEventの場合 team情報をセット
                    LiveEvent liveEvent = new LiveEvent(eventObject);
                    // Team data is applied only for team events that include a "team" object. The
                    // score multiplier and the end time are applied for any event object.
                    if (liveEvent.getKind() == LiveEvent.Companion.getKIND_TEAM_EVENT()) {
                        JSONObject teamObject = event.optJSONObject("team");
                        if (teamObject != null) {
                            LiveTeam liveTeam = new LiveTeam(teamObject);
                            binding.getViewModel().setTeam(liveTeam);
                        }
                    }

                    LiveScoreMultiplier scoreMultiplier = new LiveScoreMultiplier(eventObject);
                    liveViewModel.getScoreMultiplier().postValue(scoreMultiplier);

                    long endAt = eventObject.optLong("end");
                    binding.itemSetView.setEventEndTime(endAt);
                }
            }
        });
        // startWithLoad passes in an ApiRequest, and getLiveEvent reports through the
        // LiveDataApi's own callback, which feeds the success LiveData observed above.
        liveDataApi.startWithLoad(this, new Function1() {
            @Override
            public Object invoke(Object o) {
                ApiRequest session = (ApiRequest) o;
                session.getLiveEvent(sessionId, liveDataApi.getCallback());
                return null;
            }
        });
    }

    /**
     * Schedules the bonus task 30 seconds out, and only while a task exists and is not completed.
     * It is called from startLive and from onResume in picture-in-picture mode.
     */
    private void scheduleAdBonusTask() {
        if (adBonusTask != null && (!adBonusTask.isCompleted())) {
            BonusScheduler.INSTANCE.schedule(this, adBonusTask, 30000L);
        }
    }

    /**
     * Builds the components that do not depend on the viewer: the special gift player, the recent
     * users panel, the item set listener and the special gift queue. They must exist before the
     * getLive response arrives, because that handler uses recentUsersPanel.
     */
    private void initGiftComponents() {
        specialGiftPlayer = new SpecialGiftPlayer.Builder2()
                .view(binding.specialGiftView)
                .listener(new SpecialGiftPlayer.ProtocolListener() {
                    @Override
                    public void onFinish(SpecialGiftProtocol protocol) {
                        giftLogQueue.add(protocol, protocol.getPurchaseId());
                        binding.commentList.scrollToLatest(0);
                        recentUsersPanel.refresh();
                        specialGiftQueue.setActive(true);
                    }
                })
                .build(this);

        recentUsersPanel = new RecentUsersPanel.Builder()
                .views(binding.recentUsersLayout, binding.recentUsersList)
                .listener(new RecentUsersPanel.Listener() {
                    @Override
                    public void onUserClick(User user) {
                        User u = user;
                        if (u instanceof AnonymousUser) {
                            // Anonymous users have no profile, so a web view dialog opens instead,
                            // shown under the profile dialog tag.
                            DialogUtils.show(LiveActivity.this,
                                    WebViewDialogFragment.newInstance("https://live.example/p/j74qwpmk"),
                                    "LiveProfileDialog");
                        } else {
                            DialogUtils.show(LiveActivity.this,
                                    LiveProfileDialog.newInstance(user, LiveProfileDialog.Mode.Normal),
                                    "LiveProfileDialog");
                        }
                    }
                })
                .build(this);

        binding.itemSetView.setListener(new ItemSetView.Listener() {
            @Override
            public void onItemSetClick(ItemSet set) {
                commentEditor.selectItem(set.getItemId());
            }
        });

        specialGiftQueue = SpecialGiftQueue.create(this, new SpecialGiftQueue.Listener() {
            @Override
            public void onDequeue(final SpecialGiftProtocol protocol, int af) {
                // A dequeued gift still being tracked is removed from pending purchases.
                // Otherwise, if the viewer sent it, its id goes into selfSpecialGiftIds so the
                // late sendItem response does not start tracking it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (specialGiftPurchases.containsKey(protocol.getPurchaseId())) {
                            removeSpecialGiftPurchaseById(protocol.getPurchaseId());
                        } else if (protocol.getUser().equals(viewer)) {
                            selfSpecialGiftIds.add(protocol.getPurchaseId());
                        }

                        showSpecialGift(protocol);

                        if (protocol.getRecentUsers() != null) {
                            recentUsersPanel.setUsers(protocol.getRecentUsers());
                        }
                    }
                });
            }

            @Override
            public AdBonusManager getAdBonusManager() {
                return adBonusManager;
            }

            // These three callbacks throw IllegalStateException when called, so the queue built by
            // SpecialGiftQueue.create must not call them on this path.
            @Override
            public void onProgress(int af) {
                throw new IllegalStateException("not call");
            }

            @Override
            public boolean isPaused() {
                throw new IllegalStateException("not call");
            }

            @Override
            public long getInterval() {
                throw new IllegalStateException("not call");
            }

            @Override
            public void onSkip(SpecialGiftProtocol protocol, int af) {
            }
        });
    }

    /**
     * The player starts lazily on the first gift after each onStart. Each gift is addressed to the
     * current host and played from offset 0 on the main thread.
     */
    private void showSpecialGift(final SpecialGiftProtocol gift) {
        if (!specialGiftStarted) {
            specialGiftPlayer.start(this);
            specialGiftStarted = true;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gift.setTargetUser(hostUser);
                specialGiftPlayer.play(LiveActivity.this, gift, 0L);
            }
        });
    }

    /**
     * Builds the parts that depend on the viewer: the gift log, the own-gift hold queue, the gift
     * box event manager and both physics controllers with their views. This runs once per
     * startLive.
     */
    private void initGiftSystem() {
        giftLogQueue = GiftLogQueue.Companion.create(this, viewer);

        l1GiftDisplay = new SelfL1GiftQueue();
        l1GiftDisplay.setListener(new SelfL1GiftQueue.Listener() {
            @Override
            public void onRelease(L1Gift gift) {
                if (giftQueue != null) {
                    giftQueue.add(gift);
                }
            }
        });

        giftBoxEventManager = new GiftBoxEventManager();
        giftBoxEventManager.setListener(new GiftBoxEventManager.Listener() {
            @Override
            public void onLevelChanged(int level) {
                // A box level above 1 switches the L1 queue into box mode.
                giftQueue.setBoxMode(level > 1);
            }
        });
        binding.giftBox.setEventManager(giftBoxEventManager);

        binding.commentList.setGiftLogQueue(giftLogQueue);

        physicsController = new PhysicsController(this);
        physicsController.setListener(new PhysicsController.PhysicsListener() {
            @Override
            public void onUpdate() {
                binding.physicsView.postInvalidate();
            }

            @Override
            public void onReachBox(GiftSprite sprite) {
                // A sprite that reaches the box is taken from the pool and evolved into the gift
                // box. Any sprite the box returns goes back to the pool. The box redraw is sent to
                // the main thread with runOnUiThread.
                GiftSprite restored = giftObjectPool.take(sprite);
                GiftSprite evolveSorite = binding.giftBox.evolve(restored);
                if (evolveSorite != null) {
                    giftObjectPool.release(evolveSorite);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.giftBox.update();
                        binding.giftBox.refresh();
                    }
                });
            }

            @Override
            public void onRemoved(GiftSprite sprite) {
                giftObjectPool.release(sprite);
            }
        });
        binding.physicsView.setPhysicsController(physicsController);


        // ギフトボックスに配置する専用のPhysicArea
        secondPhysicsController = new PhysicsController(this);
        secondPhysicsController.setListener(new PhysicsController.PhysicsListener() {
            @Override
            public void onUpdate() {
                binding.boxPhysicsView.postInvalidate();
            }

            @Override
            public void onReachBox(GiftSprite sprite) {
                GiftSprite restored = giftObjectPool.take(sprite);
                GiftSprite evolveSorite = binding.giftBox.evolve(restored);
                if (evolveSorite != null) {
                    giftObjectPool.release(evolveSorite);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.giftBox.update();
                        binding.giftBox.refresh();
                    }
                });
            }

            @Override
            public void onRemoved(GiftSprite sprite) {
                giftObjectPool.release(sprite);
            }
        });
        binding.boxPhysicsView.setPhysicsController(secondPhysicsController);

        // Other users' L1 gifts and released own gifts enter the main physics area through this
        // queue, oriented to the current display.
        giftQueue = new L1GiftQueue(this, giftObjectPool);
        giftQueue.setPhysicsController(physicsController);
        giftQueue.setOrientation(Display.getDisplayOrientation(this));

        binding.giftComboButton.setListener(new GiftComboButton.Listener() {
            // A single send goes through the editor. A tap only animates locally. When the combo
            // ends, one purchase is sent with the tap count in the extras bundle.
            @Override
            public void onSend(LiveGiftItem item) {
                commentEditor.sendGift(item, "");
            }

            @Override
            public void onTap(LiveGiftItem item) {
                if (giftThemeManager.isLoaded()) {
                    playL1GiftAnimation(item);
                }
            }

            @Override
            public void onComboFinished(LiveGiftItem item, int count) {
                BaseGiftProtocol proto = item.getGiftDefinition(LiveActivity.this);

                // The combo purchase is skipped when there is no valid session, the room has
                // finished, or the item is not a valid L1 gift.
                if (getSessionId() <= 0
                        || roomInfo != null && roomInfo.isFinished()
                        || proto == null
                        || !(proto instanceof L1Gift)
                        || !proto.isValid(LiveActivity.this)) {
                    return;
                }

                Bundle b = new Bundle();
                b.putInt("count", count);

                sendGiftPurchase(item, b, new LiveCommentEditorFragment.GiftActionCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            ViewUtils.showErrorToast(LiveActivity.this, errorMessage);
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onUpdateUser() {
                if (viewer != null) {
                    binding.giftComboButton.setUser(viewer);
                }
            }

            @Override
            public void onLackCoin() {
                LackCoinDialog.newInstance(viewer, ServiceSource.LACK_COIN).show(getSupportFragmentManager(),
                        "LackCoinDialog");
            }

        });

        binding.giftBox.setExplosionListener(new GiftBoxContainer.ExplosionListener() {
            @Override
            public void onExplode(float x, float y) {
                // The character appears in both physics views. When the explosion ends, the box's
                // sprites move into the main physics area and the character is cleared one second
                // later.
                binding.boxPhysicsView.showCharacter(x, y);
                binding.physicsView.showCharacter(x, y);
            }

            @Override
            public void onExplodeStart() {
                binding.physicsView.hideCharacter();
            }

            @Override
            public void onExplodeEnd() {
                List<GiftSprite> sprites = binding.giftBox.takeSprites();
                physicsController.addSprites(sprites);

                binding.physicsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.physicsView.clearCharacter();
                    }
                }, 1000);
            }
        });

        binding.giftBox.setGiftObjectPool(giftObjectPool);

        // Only the box physics controller is started here.
        secondPhysicsController.start();
    }

    /**
     * Tries to install the box when none is installed yet, then shows it on the main thread the
     * first time a box exists. Nothing in this class clears boxDisplayed, so the show step runs at
     * most once per activity instance.
     */
    private void showGiftBoxIfReady() {
        if (currentBoxResourceId == 0) {
            updateGiftBox();
        }

        if (currentBoxResourceId != 0 && !boxDisplayed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boxDisplayed = true;
                    binding.getViewModel().setGiftBoxVisible(true);
                    binding.giftBox.show();
                }
            });
        }

    }

    /**
     * Animates one of the viewer's L1 gifts locally in the box physics area, independent of the
     * purchase result. A random path sprite is chosen: with 3 paths, nextInt(3) picks index 0, 1
     * or 2.
     */
    public void playL1GiftAnimation(LiveGiftItem item) {
        if (getSessionId() <= 0 || roomInfo != null && roomInfo.isFinished()) {
            ViewUtils.showErrorToast(this, getString(R.string.live_finish_just_title));
            return;
        }
        showGiftBoxIfReady();

        L1Gift gift = (L1Gift) item.getGiftDefinition(this);
        if (gift.getResource().getPathSprites() == null) {
            return;
        }
        int paths = gift.getResource().getPathSprites().length;
        Random r = new Random();
        String path = gift.getResource().getPathSprites()[r.nextInt(paths)];

        Bitmap image = giftResourceManager.getBitmap(path);
        GiftSprite sprite = secondPhysicsController.createSprite(image, liveOrientation == 1);
        secondPhysicsController.addSprite(sprite);
    }

    /**
     * Sends the purchase request for any gift type. Host and meta info are captured first, so the
     * logs name the live the gift was sent to even if a reset happens before the response arrives.
     */
    private void sendGiftPurchase(final LiveGiftItem itemObj, final Bundle extras,
                                  final LiveCommentEditorFragment.GiftActionCallback callback) {
        final BaseGiftProtocol proto = itemObj.getGiftDefinition(this);
        if (proto == null) {
            return;
        }

        if (viewer == null || hostUser == null) {
            return;
        }

        if (getSessionId() < 0) {
            return;
        }

        final User tempHostUser = hostUser;
        final LiveMetaInfo tempMetaInfo = metaInfo;

        // Each extra is read only for its own gift type: the combo count for L1 gifts, the target
        // text for super comments, and the anonymous flag for special gifts.
        int count = 0;
        if (proto instanceof L1Gift && extras != null) {
            count = extras.getInt("count", 0);
        }

        String target = null;
        if (proto instanceof SuperComment && extras != null) {
            target = extras.getString("body");
        }

        boolean anonymous = false;
        if (proto instanceof SpecialGift && extras != null) {
            anonymous = extras.getBoolean("anonymous");
        }

        final Context context = this;
        final int tempCount = count;
        final boolean tempAnonymous = anonymous;
        final String tempTarget = target;

        ApiRequest request = new ApiRequest(context);
        request.sendItem(itemObj.id, getSessionId(), target, count, anonymous,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object body) {
                        JSONObject obj = (JSONObject) body;

                        // Counts only successful sends. hideSuperCommentTips later stores this
                        // count in preferences.
                        sendCount++;

                        switch (itemObj.kind) {
                            case SuperComment: {
                                SentPurchase sp = new SentPurchase(
                                        obj.optJSONObject("item_purchase"), tempTarget);

                                addSuperCommentPurchase(sp);
                                Puree.send(new SuperCommentSendLog(
                                        tempHostUser.id,
                                        tempMetaInfo.eventId,
                                        itemObj.id
                                ));
                            }
                            break;
                            case L1Gift: {
                                // Confirming the purchase id releases the matching own L1 gift
                                // that is waiting in l1GiftDisplay into the shared gift queue.
                                if (l1GiftDisplay != null) {
                                    Purchase p = new Purchase(obj.optJSONObject("item_purchase"));
                                    l1GiftDisplay.confirm(p.id);
                                }
                                Puree.send(new L1GiftSendLog(
                                        tempHostUser.id,
                                        tempMetaInfo.eventId,
                                        itemObj.id,
                                        tempCount
                                ));
                            }
                            break;
                            case Stamp: {
                                SentPurchase sp = new SentPurchase(
                                        obj.optJSONObject("item_purchase"), tempTarget);

                                // Stamps share the super comment map, so they are covered by the
                                // same poll, the same display-finished removal and the same
                                // pending count.
                                addSuperCommentPurchase(sp);
                                Puree.send(new StampSendLog(
                                        tempHostUser.id,
                                        tempMetaInfo.eventId,
                                        itemObj.id
                                ));
                            }
                            break;
                            case MediumGift:
                            case SpecialGift:
                            case AdBonusGift: {
                                SentPurchase sp = new SentPurchase(obj.optJSONObject("item_purchase"), null);

                                // 再生済みの自分のギフトは確認待ちに積まない
                                if (selfSpecialGiftIds.contains(sp.id)) {
                                    selfSpecialGiftIds.remove(sp.id);
                                } else {
                                    addSpecialGiftPurchase(sp);
                                }
                                if (itemObj.kind == BaseGiftProtocol.ItemKind.AdBonusGift) {
                                    Puree.send(new AdBonusGiftSendLog(
                                            tempHostUser.id,
                                            tempMetaInfo.eventId,
                                            itemObj.id,
                                            tempAnonymous ? 1 : 0
                                    ));
                                    break;
                                }
                                Puree.send(new SpecialGiftSendLog(
                                        tempHostUser.id,
                                        tempMetaInfo.eventId,
                                        itemObj.id,
                                        tempAnonymous ? 1 : 0
                                ));
                            }
                            break;
                            default:
                                break;
                        }

                        // Every successful response may carry a new viewer level and coin
                        // balances. A missing balance reads as -1 and is passed to
                        // PurchaseUtils.updateUser as is.
                        applyLevelUpdate(obj, viewer);
                        int freeCoins = obj.optInt("free_coin", -1);
                        int coins = obj.optInt("coin", -1);
                        updateViewer(PurchaseUtils.updateUser(context, viewer, freeCoins, coins));

                        // A follow event is posted only when the response reports a follow and the
                        // captured host was not followed before, with ItemSend recorded as the
                        // source.
                        boolean isFollow = obj.optInt("is_follow", 0) == 1;
                        if (tempHostUser != null && !tempHostUser.isFollow && isFollow) {
                            FollowLog.Companion.setSource(FollowLog.Source.ItemSend);
                            EventBus.getDefault().post(FollowEvent.success(tempHostUser));
                        }

                        callback.onSuccess();
                    }

                    @Override
                    public void onError(ApiError error) {
                        timber.log.Timber.e(error, null);
                        String errorMessage = null;
                        if (error == null) {
                            errorMessage = getString(R.string.network_failed);
                        } else {
                            String body = error.readBody();
                            int statusCode = error.getCode();

                            switch (statusCode) {
                                case 0:
                                    errorMessage = getString(R.string.network_failed);
                                    break;
                                case 401:
                                    if (proto instanceof SuperComment) {
                                        errorMessage = getString(R.string.failed_super_comment_login);
                                    } else {
                                        errorMessage = getString(R.string.failed_stamp_login);
                                    }
                                    break;
                                case 403:
                                    try {
                                        JSONObject purchase = new JSONObject(body);
                                        JSONObject errorObject = purchase.optJSONObject("message");

                                        errorMessage = errorObject.optString("ja");
                                        int freeCoin = purchase.optInt("free_coin", -1);
                                        int coin = purchase.optInt("coin", -1);

                                        if (freeCoin >= 0 || coin >= 0) {
                                            updateViewer(PurchaseUtils.updateUser(LiveActivity.this, viewer, freeCoin, coin));
                                        }
                                    } catch (Exception e) {
                                        timber.log.Timber.e(e, null); // fail silently
                                        errorMessage = String.format(getString(R.string.error_http), statusCode);
                                    }
                                    break;
                                default:
                                    try {
                                        JSONObject purchase = new JSONObject(body);
                                        JSONObject errorObject = purchase.optJSONObject("message");

                                        errorMessage = errorObject.optString("ja");
                                    } catch (Exception e) {
                                        errorMessage = String.format(getString(R.string.error_http), statusCode);
                                    }
                                    break;
                            }
                        }

                        // For an L1 combo, a line with the failed count is added. For example, a
                        // five-tap combo rejected with 403 yields the server message, a newline,
                        // and the L1 failure text formatted with 5.
                        if (tempCount > 0) {
                            errorMessage = String.format("%s\n%s", errorMessage, String.format(getString(R.string.failed_l1gift_message), tempCount));
                        }

                        callback.onFailure(errorMessage);
                    }
                }
        );
    }

    /**
     * Clears the loading overlay, view model, editor, comment list and the dialogs in dialogTags
     * before a live is shown.
     */
    private void resetLiveState() {
        binding.loadingView.hide();
        binding.getViewModel().reset();
        commentEditor.reset();
        binding.commentList.clear();
        dismissDialogs();
    }

    /**
     * Looks up each tag in dialogTags and calls e() on any dialog found.
     */
    private void dismissDialogs() {
        FragmentManager m = getSupportFragmentManager();
        if (m != null) {
            for (int i = 0; i < dialogTags.length; i++) {
                DialogFragment dialog = (DialogFragment) m.findFragmentByTag(dialogTags[i]);
                if (dialog != null) {
                    dialog.e();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        User user = getUserFromIntent(intent);
        if (hostUser == null || user != null && user.id != hostUser.id) {
            Crashlytics.log(
                    Log.INFO,
                    "LiveActivity.java onNewIntent()",
                    "#issues/1222 調査用 Log"
            );

            setIntent(intent);
            binding.loadingView.show(getString(R.string.loading));
            hostUser = null;
            fanclub = null;
            finished = false;
            metaInfo = new LiveMetaInfo();
            pendingWebsocketData.clear();
            pendingComments.clear();
            cancelElapsedTimer();
            releasePlayer();
            webSocket.closeToRestart();
            if (adBonusTask != null) {
                adBonusTask.cancel();
                adBonusTask = null;
            }
            lastRoomInfo = null;
            roomInfo = new LiveRoomInfo();
            checkLoginAndLoad();
        }
    }

    @Override
    protected void onDestroy() {
        if (rewardManager != null) {
            rewardManager.destroy();
        }
        super.onDestroy();
        executor.shutdown();
        exitAnimation = null;
        enterAnimation = null;
        metaInfo = null;
        hostUser = null;
    }

    @Override
    protected void onResume() {
        if (rewardManager != null) {
            rewardManager.resume();
        }
        super.onResume();
        commentEditor.refreshLayout();
        binding.rootView.setKeepScreenOn(true);
        applyConfiguration(getResources().getConfiguration());
        if (isLiveFinished()) {
            finishLive(true);
        } else if (isInPipMode()) {
            scheduleAdBonusTask();
        }
        if (recentUsersPanel != null) {
            recentUsersPanel.refresh();
        }
    }

    @Override
    protected void onPause() {
        if (rewardManager != null) {
            rewardManager.pause();
        }
        super.onPause();
        commentEditor.refreshLayout();
        binding.rootView.setKeepScreenOn(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (specialGiftPlayer != null) {
            specialGiftPlayer.onStart(this);
        }

        if (specialGiftQueue != null) {
            specialGiftQueue.setActive(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (specialGiftPlayer != null) {
            specialGiftStarted = false;
            specialGiftPlayer.stop();
        }

        if (specialGiftQueue != null) {
            specialGiftQueue.setActive(false);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        if (isLiveFinished()
                || binding.getViewModel().isSharing()
                || isInPipMode()) {
            return;
        }
        ViewingLog.stop();
    }

    @Override
    public void finish() {
        super.finish();
        ViewingLog.stop();
    }

    @Override
    public void onBackPressed() {
        if (commentEditor.isOpen()) {
            commentEditor.close();
        } else {
            releasePlayer();
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        commentEditor.refreshLayout();
        applyConfiguration(newConfig);
    }

    @Override
    protected void onActivityResult(int req, int res, Intent i) {
        super.onActivityResult(req, res, i);
        switch (req) {
            case 5:
                if (res == RESULT_OK) {
                    loadLive(new User(AuthTokenStore.get(this)));
                    break;
                }
                finish();
                break;
            case 6:
                if (res == RESULT_OK) {
                    loadLive(new User(AuthTokenStore.get(this)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Karaoke updates are ignored once the room has finished.
     */
    private void updateMusic(JSONObject value) {
        if (roomInfo.isFinished()) {
            return;
        }

        String music = value.optString("music");
        binding.getViewModel().setMusic(music);
    }

    /**
     * Applies one stats message. Once the room has finished, later stats are ignored. It reloads
     * event data when the session id changes after the first valid stats, restarts the elapsed
     * timer, and updates the host's fans, level and ad bonus state. For example, a level change
     * from 4 to 6 posts a level-up line plus one line per streamer feature unlocked between 4 and
     * 6.
     */
    private void updateRoomInfo(JSONObject value) {
        if (roomInfo.isFinished()) {
            return;
        }
        long sessionId = -1;
        long level = -1;
        if (roomInfo != null) {
            sessionId = roomInfo.getSessionId();
            level = roomInfo.getLevel();
        }
        roomInfo = new LiveRoomInfo(value);

        // A new positive session id reloads event data, but not on the first stats message, while
        // lastRoomInfo is still null.
        if (sessionId != roomInfo.getSessionId()
                && roomInfo.getSessionId() > 0
                && lastRoomInfo != null) {
            loadLiveData(roomInfo.getSessionId());
        }

        if (level != roomInfo.getLevel()
                && roomInfo.getLevel() > 0
                && lastRoomInfo != null) {
            binding.getProfile().setLevel(roomInfo.getLevel());
        }

        updateScoreMultiplier();

        // Stats with session id -1 are not stored as lastRoomInfo, so getSessionId keeps the last
        // real session.
        if (roomInfo.getSessionId() != -1L) {
            lastRoomInfo = roomInfo;
        }
        // The timer is cancelled on every message and restarted only while the live is on air, so
        // the elapsed counter resets to the new base time.
        elapsedHandler.removeMessages(6);
        if (roomInfo.isFinished()) {
            binding.getViewModel().setOnAir(false);
        } else {
            elapsedHandler.sendEmptyMessage(6);
            binding.getViewModel().setRoomInfo(roomInfo);
            commentEditor.setQueueLength(roomInfo.getQueue());
            hostUser.countFan = roomInfo.getFan();

            int previousLevel = hostUser.getLevel();
            int newLevel = roomInfo.getLevel();
            if (newLevel != 0) {
                // A previous level of 0 means it was not known yet, so no message is posted. Only
                // features with kind 0 are announced here; applyLevelUpdate announces kind 1 for
                // the viewer.
                if (previousLevel != 0 && previousLevel < newLevel) {
                    String message = String.format(
                            getString(R.string.level_up_streamer),
                            hostUser.name,
                            newLevel
                    );

                    binding.commentList.addServerMessage(message);

                    for (LimitedFeature f : LimitedFeatures.INSTANCE.unlocked(previousLevel, newLevel)) {
                        if (f.getKind() == 0) {
                            String featureMessage = String.format(
                                    getString(R.string.level_up_feature),
                                    newLevel,
                                    f.getName()
                            );

                            binding.commentList.addServerMessage(featureMessage);
                        }
                    }
                }

                hostUser.setLevelData(newLevel, roomInfo.getExp(), roomInfo.getGoal());
                LevelStatusDialog.update(getSupportFragmentManager(), hostUser);
            }

            if (roomInfo.getAdBonus() != null) {
                adBonusManager.setAdBonus(roomInfo.getAdBonus());
            }

            // The queue is set on every stats message that is not finished, while the current
            // bonus is replaced only when the message contains one.
            adBonusManager.setAdBonusQueue(roomInfo.getAdBonusQueue());
        }
    }

    /**
     * @param user null if not logged in
     */
    private void applyUserUpdate(JSONObject obj, User user) {
        // optInts returns 0 when user_id is missing, so payloads without a user match no viewer.
        int userId = JsonUtils.optInts(obj, 0, "user_id");
        if (user == null || userId != user.id) {
            return;
        }

        applyLevelUpdate(obj, user);
        // Re-setting the viewer pushes the updated level data to the comment editor.
        updateViewer(user);
    }

    /**
     * @param user null if not logged in.
     */
    private void applyLevelUpdate(JSONObject obj, User user) {
        int level = JsonUtils.optInts(obj, 0, "level");
        int levelExp = JsonUtils.optInts(obj, 0, "level_exp");
        int levelGoal = JsonUtils.optInts(obj, 1, "level_goal");

        if (user != null && level > 0) {
            if (user.getLevel() != 0 && level > user.getLevel()) {
                String message = String.format(getString(R.string.level_up), level);

                binding.commentList.addServerMessage(message);

                for (LimitedFeature f : LimitedFeatures.INSTANCE.unlocked(user.getLevel(), level)) {
                    if (f.getKind() == 1) {
                        String featureMessage = String.format(
                                getString(R.string.level_up_feature),
                                level,
                                f.getName()
                        );
                        binding.commentList.addServerMessage(featureMessage);
                    }
                }

                AuthTokenStore.updateLevel(this, level);

                giftThemeManager.refresh();

                commentEditor.refreshItems();
            }

            user.setLevelData(level, levelExp, levelGoal);
        }
    }

    private void updateScoreMultiplier() {
        // Runs on every stats message, so an expired multiplier is reset at the first stats
        // message after its expiry time, measured on ServerClock.
        LiveScoreMultiplier value = (LiveScoreMultiplier) liveViewModel.getScoreMultiplier().getValue();

        if (value != null) {
            long current = ServerClock.getCurrentTime();

            // 終了時間を過ぎたら倍率を1に戻す
            if (current > value.getExpire()) {
                liveViewModel.getScoreMultiplier().postValue(new LiveScoreMultiplier(1F));
            }
        }
    }

    /**
     * Marks the live finished and stops playback. In picture-in-picture only a toast is shown; the
     * dialog appears later through onResume, which calls this again in replay mode. Mode 306 marks
     * a live that ended while being watched and 892 a replay; onDialogResult finishes the activity
     * for 306.
     */
    private void finishLive(boolean isReplay) {
        finished = true;
        adBonusManager.clear();

        stopPlayback(true);

        if (isInPipMode()) {
            Toast.makeText(getApplicationContext(), R.string.live_finish_just_title, Toast.LENGTH_SHORT).show();
            return;
        }

        if (isActivityDestroyed()) {
            return;
        }

        binding.loadingView.hide();
        binding.rootView.setKeepScreenOn(false);

        int mode = !isReplay ? 306 : 892;
        DialogFragment popup = LiveFinishDialog.newInstance(
                hostUser,
                lastRoomInfo,
                mode,
                getSessionId()
        );

        showDialog(popup, "LiveFinishDialog");
    }

    private void captureScreenshotAndShare() {
        // Repeated taps are ignored while a capture is running. The layered bitmap contains the
        // video surface and the special gift view only when each is visible; the overlay layout is
        // always included.
        if (binding.getViewModel().isCapturing()) {
            return;
        }
        binding.getViewModel().setCapturing(true);

        BitmapUtilsKt.makeLayeredBitmapAsync(new ArrayList<View>() {
            {
                if (binding.playerView.getVisibility() == View.VISIBLE) {
                    add(binding.playerView.getVideoSurfaceView());
                }

                add(binding.overlayLayout);

                if (binding.specialGiftView.getVisibility() == View.VISIBLE) {
                    add(binding.specialGiftView);
                }
            }
        }, Bitmap.Config.ARGB_8888, new Function2<Bitmap, Bitmap.Config, Unit>() {
            @Override
            public Unit invoke(Bitmap bitmap, Bitmap.Config config) {
                saveScreenshot(bitmap, config);

                // The shared bitmap goes to the share dialog together with a share bonus task for
                // the host. The capturing flag clears once the dialog has been requested.
                BonusTasks.AdBonusShare ads = new BonusTasks.AdBonusShare(hostUser.id);

                Live liveObj = new Live(hostUser, metaInfo, roomInfo);

                DialogUtilsKt.show(SocialShareDialog.newInstance(
                        LiveActivity.this, hostUser, liveObj, ads, bitmap
                ), LiveActivity.this, "SocialShareDialog");

                binding.getViewModel().setCapturing(false);

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Skipped when the saving-disabled preference is set. A copy is saved on the executor and
     * recycled afterwards, leaving the original bitmap to the share dialog. The result toast is
     * shown on the main thread.
     */
    private void saveScreenshot(Bitmap src, Bitmap.Config config) {
        if (AppPreferences.getInstance(this).isScreenshotSavingDisabled()) {
            return;
        }

        final Bitmap b = src.copy(config, false);

        executor.submit(new Runnable() {
            @Override
            public void run() {
                boolean hasSaved = false;
                try {
                    FileUtils.saveAsScreenshot(LiveActivity.this, b, Bitmap.CompressFormat.PNG);
                    hasSaved = true;
                } catch (Exception e) {
                    timber.log.Timber.e(e, null); // fail silently
                } finally {
                    b.recycle();
                    final boolean saved = hasSaved;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (saved) {
                                ViewUtils.showSuccessToast(LiveActivity.this, R.string.ss_saved);
                            } else {
                                ViewUtils.showErrorToast(LiveActivity.this, R.string.ss_not_saved);
                            }
                        }
                    });
                }
            }
        });
    }

    private void cancelElapsedTimer() {
        // Message 6 is the elapsed tick, so removing it stops the counter until updateRoomInfo
        // sends a new one.
        elapsedHandler.removeMessages(6);
    }

    private void applyStatusBarInset() {
        // On Lollipop and later, the guideline and the comment and recent user areas are offset by
        // the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusbarHeight = Display.getStatusBarHeight(this);

            binding.statusBarGuideline.setGuidelineBegin(statusbarHeight);

            binding.commentContainer.setTranslationY(statusbarHeight);
            binding.recentUsersLayout.setTranslationY(statusbarHeight);
        }
    }

    /**
     * A width of 0 in portrait uses ConstraintLayout's match-constraint sizing. In landscape the
     * width is the screen width minus 125 dp. The height starts at 0, and a one-shot listener
     * fixes it at the first laid-out height. A layout pass with bottom 0 is skipped, and the
     * listener stays for the next one.
     */
    private void updateCommentArea(boolean isPortrait) {
        Display display = new Display(this);

        ViewGroup.LayoutParams params = binding.commentContainer.getLayoutParams();
        params.width = isPortrait ? 0 : display.widthPixels - DimensionUtilKt.getDp(125);
        params.height = 0;
        binding.commentContainer.setLayoutParams(params);

        // 一度レイアウトされた高さで固定する
        binding.commentContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom == 0) { // invalid result
                    return;
                }

                ViewGroup.LayoutParams params = binding.commentContainer.getLayoutParams();
                params.height = binding.commentContainer.getHeight();
                binding.commentContainer.setLayoutParams(params);
                binding.commentContainer.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Equal width and height counts as landscape.
     */
    private boolean isPortrait() {
        Display display = new Display(this);
        return display.widthPixels < display.heightPixels;
    }

    /**
     * Returns null when the intent has no "user" extra, which loadLive treats as a not-found live.
     */
    public static User getUserFromIntent(Intent intent) {
        return (User) intent.getParcelableExtra("user");
    }

    /**
     * Sizes the video container and player to the drawable window and sets the TextureView
     * transform for the new rotation. It then switches the comment page size, with 8 comments in
     * portrait and 6 in landscape, the gift box margin, the gift queue orientation and which ad
     * bonus view is visible.
     */
    private void applyConfiguration(Configuration prev) {
        Point videoSize = Display.getDrawableWindowSize(this, true);

        applyStatusBarInset();

        int windowWidth = videoSize.x;
        int windowHeight = videoSize.y;

        ViewGroup.LayoutParams param = binding.videoContainer.getLayoutParams();
        if (param != null) {
            param.width = windowWidth;
            param.height = windowHeight;
            binding.videoContainer.setLayoutParams(param);
        }

        param = binding.playerView.getLayoutParams();
        if (param != null) {
            param.width = windowWidth;
            param.height = windowHeight;
            binding.playerView.setLayoutParams(param);

            if (binding.playerView.getVideoSurfaceView() instanceof TextureView) {
                ((TextureView) binding.playerView.getVideoSurfaceView()).setTransform(
                        VideoTransforms.createTransform(
                                prev.orientation,
                                getWindowManager().getDefaultDisplay().getRotation(),
                                (float) windowWidth,
                                (float) windowHeight
                        )
                );
            }
        }

        boolean isPortrait = windowWidth < windowHeight;
        updateCommentArea(isPortrait);

        // 1: 縦向き, 2: 横向き
        int orientation = isPortrait ? 1 : 2;
        int msgPerPage = orientation == 1 ? 8 : 6;
        binding.commentList.setCommentPerPage(msgPerPage);
        isPortrait = orientation == 1;
        liveOrientation = orientation;
        binding.setPortrait(isPortrait);

        setBottomMargin(orientation);

        if (giftQueue != null) {
            giftQueue.setOrientation(orientation);
        }
        binding.adBonusViewLandscape.setHide(isPortrait);
        binding.adBonusViewPortrait.setHide(!isPortrait);
    }

    /**
     * The gift box sits 100 dp above the bottom in portrait and 32 dp in landscape.
     */
    public void setBottomMargin(int orientation) {
        if (binding.giftBox == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.giftBox.getLayoutParams();
        if (layoutParams != null) {
            if (orientation == 1) {
                layoutParams.bottomMargin = DimensionUtilKt.getDp(100);
            } else {
                layoutParams.bottomMargin = DimensionUtilKt.getDp(32);
            }
            binding.giftBox.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reporting the host reports the user. Reporting anyone else goes through the comment report
     * request with that user's id.
     */
    public void showReportDialog(final User user) {
        if (user == null) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        if (user.id == hostUser.id) {
            dialog.setMessage(getString(R.string.live_reporting));
            dialog.setPositiveButton(getString(R.string.report), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    reportUser(user);
                }
            });
        } else {
            dialog.setMessage(getString(R.string.comment_reporting));
            dialog.setPositiveButton(getString(R.string.report), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    reportComment(user);
                }
            });
        }
        dialog.setNegativeButton(getString(R.string.cancel), null);
        dialog.show();
    }

    private void reportUser(final User user) {
        ApiRequest request = new ApiRequest(this);
        request.reportUser(user.id, new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                ViewUtils.showSuccessToast(LiveActivity.this, R.string.reported);
                DialogUtils.dismiss(LiveActivity.this, "LiveProfileDialog");
            }

            @Override
            public void onError(ApiError error) {
                // An error that has a response shows the generic error text. Otherwise the network
                // failure text is used. The profile dialog is dismissed either way.
                String errorMessage = null;
                if (error != null && error.response != null) {
                    errorMessage = String.format(getString(R.string.error));
                }

                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.network_failed);
                }

                ViewUtils.showErrorToast(LiveActivity.this, errorMessage);
                DialogUtils.dismiss(LiveActivity.this, "LiveProfileDialog");
            }

        });
    }

    /**
     * The user's id is the only value sent with the comment report request.
     */
    private void reportComment(final User dummyUser) {
        ApiRequest request = new ApiRequest(this);
        request.reportComment(dummyUser.id, new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                ViewUtils.showSuccessToast(LiveActivity.this, R.string.reported);
                DialogUtils.dismiss(LiveActivity.this, "LiveProfileDialog");
            }

            @Override
            public void onError(ApiError error) {
                String errorMessage = null;
                if (error != null && error.response != null) {
                    errorMessage = String.format(getString(R.string.error));
                }

                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.network_failed);
                }

                ViewUtils.showErrorToast(LiveActivity.this, errorMessage);
                DialogUtils.dismiss(LiveActivity.this, "LiveProfileDialog");
            }

        });
    }

    /**
     * Each change to a purchase map updates the matching pending count in the editor, so the badge
     * always equals the map size.
     */
    private void addSuperCommentPurchase(SentPurchase purchase) {
        superCommentPurchases.put(purchase.id, purchase);
        commentEditor.setSuperCommentPendingCount(superCommentPurchases.size());
    }

    private void addSpecialGiftPurchase(SentPurchase purchase) {
        specialGiftPurchases.put(purchase.id, purchase);
        commentEditor.setSpecialGiftPendingCount(specialGiftPurchases.size());
    }

    private void removeSuperCommentPurchase(Purchase purchase) {
        removeSuperCommentPurchaseById(Long.valueOf(purchase.id));
    }

    private void removeSuperCommentPurchaseById(Long purchaseId) {
        superCommentPurchases.remove(purchaseId);
        commentEditor.setSuperCommentPendingCount(superCommentPurchases.size());
    }

    private void removeSpecialGiftPurchase(Purchase purchase) {
        removeSpecialGiftPurchaseById(Long.valueOf(purchase.id));
    }

    private void removeSpecialGiftPurchaseById(Long purchaseId) {
        specialGiftPurchases.remove(purchaseId);
        commentEditor.setSpecialGiftPendingCount(specialGiftPurchases.size());
    }

    /**
     * Removes the expired purchase, applies the refunded balances and shows a refund toast. The
     * toast appears only when the item has a known resource id; SparseIntArray.get returns 0 for
     * unknown items, which fails the check.
     */
    private void onSuperCommentExpired(Purchase purchase, int freeCoins, int coins) {
        removeSuperCommentPurchase(purchase);
        updateViewer(PurchaseUtils.updateUser(this, viewer, freeCoins, coins));

        if (resourceIds != null) {
            int resourceId = resourceIds.get(purchase.itemId);
            if (resourceId > 0) {
                showRefundMessage(resourceId);
            }
        }
    }

    private void onSpecialGiftExpired(Purchase purchase, int freeCoins, int coins) {
        removeSpecialGiftPurchase(purchase);
        updateViewer(PurchaseUtils.updateUser(this, viewer, freeCoins, coins));

        if (resourceIds != null) {
            int resourceId = resourceIds.get(purchase.itemId);
            if (resourceId > 0) {
                showRefundMessage(resourceId);
            }
        }
    }

    /**
     * Only super comments, stamps and special gifts have refund texts, and the special gift text
     * includes the gift's log name. Other types leave the message empty and show nothing.
     */
    private void showRefundMessage(int resourceId) {
        String message = "";
        BaseGiftProtocol protocol =
                BaseGiftProtocol.Companion.createFromResourceId(this, resourceId);
        if (protocol == null) {
            return;
        }
        switch (protocol.getType()) {
            case SuperComment: {
                message = getString(R.string.message_refunded_supercomment);
            }
            break;
            case Stamp: {
                message = getString(R.string.message_refunded_stamp);
            }
            break;
            case SpecialGift: {
                message = String.format(getString(R.string.message_refunded_special),
                        protocol.getLogName());
            }
            break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(message)) {
            ViewUtils.showErrorToast(this, message);
        }
    }

    /**
     * @param user logged in user.
     */
    private void updateViewer(User user) {
        commentEditor.setUser(user);
        viewer = user;
    }

    /**
     * Resource id of the box shown now and the one last reported by stats. 0 means no box is
     * installed, which showGiftBoxIfReady checks before displaying.
     */
    private int currentBoxResourceId;
    private int boxResourceId;
    private boolean boxDisplayed;

    /**
     * Installs the reported box when it differs from the current one and the themes have loaded.
     * If creating the box fails, currentBoxResourceId stays unchanged and the swap is tried again
     * on the next call.
     */
    private synchronized void updateGiftBox() {
        if (!giftThemeManager.isLoaded()) {
            return;
        }

        if (boxResourceId != currentBoxResourceId) {
            GiftBoxEventManager.Box box = GiftBoxEventManager.Box.create(this, boxResourceId);
            if (box != null) {
                binding.giftBox.setBox(box);
                currentBoxResourceId = boxResourceId;
            }
        }
    }

    private synchronized void setGiftThemes(ArrayList<GiftTheme> stampThemes,
                                            ArrayList<GiftTheme> giftThemes) {
        commentEditor.setStampThemes(stampThemes);
        commentEditor.setGiftThemes(giftThemes);
    }

    /**
     * Replays buffered payloads as gift comments in the comment list, skipping entries with no
     * resource, invalid resources and types that are not GiftCommentProtocol, then empties the
     * buffer. It runs on the theme onLoaded callback, when resources can be resolved.
     */
    private synchronized void flushPendingComments() {
        List<GiftCommentProtocol> giftCommentList = new ArrayList<>();
        for (JSONObject comment : pendingWebsocketData) {
            final int resourceId = comment.optInt("resource_id");
            if (resourceId <= 0) {
                continue;
            }

            BaseGiftProtocol protocol =
                    BaseGiftProtocol.Companion.createFromResourceId(this, resourceId);
            if (protocol == null || !protocol.isValid(this)) {
                continue;
            }

            if (!(protocol instanceof GiftCommentProtocol)) {
                continue;
            }

            ((GiftCommentProtocol) (protocol)).setWebsocketData(comment);
            giftCommentList.add(((GiftCommentProtocol) (protocol)));
        }

        if (giftCommentList.size() > 0) {
            binding.commentList.addGiftComments(giftCommentList);
        }

        pendingWebsocketData.clear();

        // 初回のみ利用規約の案内を表示する
        if (AppPreferences.getInstance(this).getTermAlertShownAt() == 0L) {
            AppPreferences.getInstance(this).setTermAlertShownAt(System.currentTimeMillis());
            showChatMessage(getString(R.string.alert_live_term_guest));
        }
    }

    /**
     * A dialog whose tag is already showing is not added again. IllegalStateException from show,
     * which FragmentManager throws after the state has been saved, is logged instead of crashing.
     */
    private void showDialog(DialogFragment fragment, String tag) {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            if (manager != null && manager.findFragmentByTag(tag) == null) {
                try {
                    fragment.show(manager, tag);
                } catch (IllegalStateException e) {
                    timber.log.Timber.e(e, null);
                }
            }
        }
    }

    private void showChatMessage(String message) {
        binding.commentList.addNotice(message);
    }

    /**
     * Tips stop once the stored send count reaches 2. One of two messages is picked at random and
     * faded in over 600 ms after a one-second delay.
     */
    public void showSuperCommentTips() {
        if (hostUser == null
                || AppPreferences.getInstance(this).getSendCount() >= 2) {
            return;
        }

        String message = null;
        Random r = new Random();
        switch (r.nextInt(2)) {
            case 0:
                message = String.format(
                        getString(R.string.tips_super_comment_3),
                        hostUser.name
                );
                break;
            case 1:
                message = String.format(
                        getString(R.string.tips_super_comment_2),
                        hostUser.name
                );
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        androidx.transition.TransitionManager.beginDelayedTransition(binding.overlayLayout, new androidx.transition.TransitionSet().addTransition(new androidx.transition.Fade(androidx.transition.Fade.IN)).setDuration(600L).setStartDelay(1000L));
        binding.tipsText.setText(message);
        binding.tipsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The current sendCount is written to preferences only when visible tips are hidden, and it
     * replaces the stored value.
     */
    public void hideSuperCommentTips() {
        if (binding.tipsContainer.getVisibility() == View.VISIBLE) {
            binding.tipsContainer.setVisibility(View.GONE);

            AppPreferences.getInstance(this).setSendCount(sendCount);
        }
    }

    @Override
    public void onMaintenance() {
        openMaintenance();
    }

    /**
     * Request code 6 makes onActivityResult reload the live when maintenance returns RESULT_OK.
     */
    private void openMaintenance() {
        startActivityForResult(MaintenanceActivity.Companion.createIntent(this), 6);
    }

    /**
     * Bonuses already in shownAdBonusIds show the drawn-state dialog. Any other current bonus
     * opens the draw dialog.
     */
    private void showAdBonusDialog() {
        AdBonus adBonus = adBonusManager.getCurrent();

        if (adBonus == null) {
            return;
        }

        if (shownAdBonusIds.contains(adBonus.getId())) {
            DialogUtilsKt.show(
                    BonusDialog.newInstance(R.layout.dialog_adbonus_drawed, (BonusData) null),
                    this, "BonusDialog");
        } else {
            DialogUtilsKt.show(AdBonusDialogFragment.newInstance(adBonus), this, "AdBonusDrawDialog");
        }
    }

    private void observeAdBonuses() {
        // A draw request opens the dialog only when the current bonus was not offered by the
        // viewer. When a draw finishes, the scheduler sends the AdBonusDrawn task for the current
        // bonus.
        adBonusManager.getDrawRequest().observeSingle(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AdBonus adBonus = adBonusManager.getCurrent();
                if (adBonus != null && adBonus.getUser().id != viewer.id) {
                    showAdBonusDialog();
                }

                return Unit.INSTANCE;
            }
        });

        adBonusManager.getDrawFinished().observeSingle(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AdBonus adBonus = adBonusManager.getCurrent();
                if (adBonus != null) {
                    BonusScheduler.INSTANCE.send(
                            LiveActivity.this,
                            new BonusTasks.AdBonusDrawn(adBonus)
                    );
                }

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onFreeCoinRequested(final ServiceSource source) {
        showProgress();
        rewardManager.load(new RewardManager.Listener() {
            @Override
            public void onLoaded(boolean loaded) {
                hideProgress();
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                if (loaded) {
                    DialogUtils.show(LiveActivity.this, GetFreeCoinDialog.newInstance(source), "GetFreeCoinDialog");
                } else {
                    startActivity(AppDriverAdapter.getIntent(LiveActivity.this));
                }
            }
        });
    }

    /**
     * A failed refresh asks to retry, and the retry calls this method again. New balances are
     * applied through updateViewer unless the activity has been destroyed.
     */
    private void refreshCoins() {
        showProgress();
        CoinRefresher.get(this).refresh(new CoinRefresher.Listener() {
            @Override
            public void onComplete(boolean success) {
                hideProgress();
                if (!success) {
                    showRetryDialog(getString(R.string.confirm_retry_change_movie),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    refreshCoins();
                                }
                            });
                }
            }

            @Override
            public void onCoinsUpdated(int freeCoins, int coins) {
                if (isActivityDestroyed()) {
                    return;
                }
                updateViewer(PurchaseUtils.updateUser(LiveActivity.this, viewer, freeCoins, coins));
            }
        });
    }

    public static Intent createIntent(Context context, User user) {
        return createIntent(context, user, null);
    }

    /**
     * An empty conductor name is not stored, so loadFanclubInfo logs a conductor only when a
     * source was given.
     */
    public static Intent createIntent(Context context, User user, String conductorName) {
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("user", user);
        if (!TextUtils.isEmpty(conductorName)) {
            intent.putExtra("conductorName", conductorName);
        }
        return intent;
    }

    @Override
    public void onUserUpdated(User user) {
        viewer = user;
    }

    @Override
    public void onVipLineChecked(boolean shouldShow) {
        // The dialog opens only while the activity is active and a non-empty URL is available.
        if (ActivityUtilsKt.isActive(this) && shouldShow) {
            String url = VipLineNavigationDialog.Companion.getUrl(this);
            if (!TextUtils.isEmpty(url)) {
                DialogUtilsKt.show(VipLineNavigationDialog.Companion.newInstance(url), this, "vip_line_navigation");
            }
        }
    }

    @Override
    public void onRewardRequested(ServiceSource source) {
        if (rewardManager == null) {
            return;
        }
        // When the reward completes, the coin balances are refreshed from the server.
        rewardManager.show(source, new RewardManager.Callback() {
            @Override
            public void onCompleted() {
                refreshCoins();
            }
        });
    }

    @Override
    public void openAppDriver() {
        startActivity(AppDriverAdapter.getIntent(this));
    }

    @Override
    public Map<Object, Object> getEntries() {
        return eventDelegate.getEntries();
    }

    @Override
    public Object lookup(Object obj) {
        return eventDelegate.lookup(obj);
    }

    @Override
    public void onProfileMenuClick(LiveProfileDialog v, ProfileMenuItem dialogItem, User user) {
        if (dialogItem instanceof ProfileMenuItem.ReportItem) {
            showReportDialog(user);
        }
    }

    @Subscribe
    public void onUserFollow(FollowEvent event) {
        if (!event.success) {
            switch (event.reason) {
                case Limited:
                    ViewUtils.showErrorToast(this, R.string.fan_request_forbidden_limit);
                    break;
                case Blocked:
                    ViewUtils.showErrorToast(this, R.string.fan_request_forbidden_block);
                    break;
                case Myself:
                    ViewUtils.showErrorToast(this, R.string.fan_request_myself);
                    break;
                case Default:
                    ViewUtils.showErrorToast(this, R.string.network_failed);
                    break;
                default:
                    break;
            }
            return;
        }

        if (hostUser != null && hostUser.equals(event.user) && binding.getProfile() != null) {
            binding.getProfile().onFollowed();
            binding.getProfile().setFollowing(true);
            Puree.send(new FollowLog(event.user.id, hostUser.id, getSessionId()));
        }
        ViewUtils.showSuccessToast(this, R.string.fan_requested);
    }

    @Subscribe
    public void onBonusReceive(BonusReceiveEvent event) {
        hideProgress();
        if (!event.isSuccess() || event.getBonus() == null) {
            return;
        }
        if (event.getBonus() instanceof LiveEngagementBonus) {
            if (viewer != null) {
                updateViewer(PurchaseUtils.updateUser(
                        this,
                        viewer,
                        ((LiveEngagementBonus) event.getBonus()).getFreeCoin(),
                        ((LiveEngagementBonus) event.getBonus()).getCoin()
                ));
            }
        }
    }

    @Override
    public void onUserIconClick(User user) {
        onProfileClick(user);
    }

    @Override
    public void onDialogResult(User user, int mode) {
        if (mode == 306) {
            if (isActivityDestroyed()) {
                return;
            }

            if (hostUser != null && user != null) {
                if (hostUser.id == user.id) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onProfileClick(User user) {
        releasePlayer();
        startActivity(UserActivity.createIntent(this, user.id));

        Puree.send(new UserProfileViewLog(
                user.id,
                metaInfo.categoryId,
                metaInfo.eventId
        ));
    }

    @Override
    public void onUserMenuClick(User user) {
        startActivity(
                BoardCommentActivity.createIntent(this, user, true)
        );
    }

    @Override
    public Pair<Intent, NotificationCompat.Builder> createNotification(Context context) {
        NotificationCompat.Builder builder = NotificationChannels.LiveService.createBuilder(context);
        if (hostUser != null) {
            User user = hostUser;
            builder.a((CharSequence) getString(R.string.live_notification_title, user.name));
            if (!TextUtils.isEmpty(user.profileImagePath)) {
                try {
                    Bitmap image = Picasso.with(this)
                            .load(user.profileImagePath)
                            .get();
                    builder.setLargeIcon(image);
                } catch (Exception e) {
                    timber.log.Timber.e(e, null);
                }
            }

            Intent intent = LiveActivity.createIntent(this, new User(user.id));
            return new Pair<>(intent, builder);
        } else {
            return new Pair<>(
                    EntranceActivity.Companion.buildIntent(this),
                    builder.a((CharSequence) getString(R.string.live))
            );
        }
    }

    private BaseActivity.PlaybackListener playerCallback;

    @Override
    public BaseActivity.PlaybackListener getPlaybackListener() {
        // Created once and reused. errorMessage keeps the last network, host or stall reason, so
        // the buffering overlay explains the stall; a ready state clears it. started skips the
        // first stream-stopped callback, so only later stops show the waiting-restart text.
        if (playerCallback == null) {
            playerCallback = new BaseActivity.PlaybackListener() {
                private String errorMessage; // hold error message and reuse
                private boolean started;

                @Override
                public void onPlayerCreated(HlsExoPlayer2 player) {
                    if (binding.playerView.getPlayer() == null) {
                        binding.playerView.setPlayer(player);
                    }
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case 2: // buffering
                            String message = errorMessage;
                            if (TextUtils.isEmpty(message))
                                message = getString(R.string.live_buffering);

                            binding.loadingView.show(message);
                            break;
                        case 3: // ready
                            errorMessage = null;
                            started = false;
                            binding.loadingView.hide();
                            binding.getViewModel().setLoading(false);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onNetworkLost() {
                    errorMessage = getString(R.string.live_searching_network);
                }

                @Override
                public void onHostLost() {
                    // A host loss or stream stop after the room has finished ends the live in
                    // replay mode instead of waiting for the stream to return.
                    if (roomInfo.isFinished()) {
                        finishLive(true);
                    } else {
                        errorMessage = getString(R.string.live_searching_host);
                    }
                }

                @Override
                public void onStreamStopped() {
                    if (roomInfo.isFinished()) {
                        finishLive(true);
                    } else {
                        if (started) {
                            errorMessage = getString(R.string.live_waiting_restart);
                        }
                        started = true; // 初回は飛ばす
                    }
                }

                @Override
                public void onSlowBuffering() {
                    errorMessage = getString(R.string.live_buffering_slow);
                }
            };
        }

        return playerCallback;
    }

    @Override
    public void onAdBonusClick() {
        // A link state opens the bonus URL in a web dialog when one is set, and a drawing state
        // opens the draw dialog. Other states do nothing.
        Pair<AdBonusState, AdBonus> value = (Pair) adBonusManager.getState().getValue();

        if (value.getFirst() instanceof AdBonusState.Link) {
            AdBonus adBonus = value.getSecond();
            if (adBonus != null && !TextUtils.isEmpty(adBonus.getUrl())) {
                DialogUtilsKt.show(WebViewDialogFragment.newInstance(adBonus.getUrl()),
                        this, "WebDialog");
            }
        } else if (value.getFirst() instanceof AdBonusState.Drawing) {
            showAdBonusDialog();
        }
    }

    @Override
    public void onAdBonusResult(AdBonus adBonus, long xp) {
        // Other users' bonuses are recorded once, so a later click shows the drawn state. An xp of
        // 0 shows the miss dialog, a positive value shows the hit dialog, and a negative value
        // shows nothing.
        User adBonusUser = adBonus.getUser();
        if (adBonusUser != null && viewer != null &&
                adBonusUser.id != viewer.id && !shownAdBonusIds.contains(adBonus.getId())) {
            shownAdBonusIds.add(Long.valueOf(adBonus.getId()));
        }

        if (xp == 0) {
            showDialog(AdBonusDialog.Companion.newInstance(adBonus, 0), "AdBonusResultMissDialog");
        } else if (xp > 0) {
            showDialog(AdBonusDialog.Companion.newInstance(adBonus, xp), "AdBonusResultHitDialog");
        }
    }

    private Bundle extraBundle;
    /**
     * The bundle is created lazily and shared by recoverFrom and saveTo.
     */
    @Override
    public Bundle getBundle() {
        if (extraBundle == null) {
            extraBundle = new Bundle();
        }

        return extraBundle;
    }

    @Override
    public void recoverFrom(Intent intent, Bundle savedInstanceState) {
        if (intent != null) {
            getBundle().putAll(
                    intent.getExtras()
            );
        }
        if (savedInstanceState != null) {
            getBundle().putAll(savedInstanceState);
        }
    }

    @Override
    public void saveTo(Bundle outState) {
        outState.putAll(getBundle());
    }

    @Override
    public void onFanclubClick(User user) {
        DialogUtils.dismiss(this, "LiveProfileDialog");
        if (fanclub == null) {
            return;
        }

        if (hostUser.isFanclub) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            releasePlayer();
            FanclubChatActivity.Companion.enter(
                    this,
                    fanclub.getId(),
                    new Function1<FanclubEnterInfo, Unit>() {
                        @Override
                        public Unit invoke(FanclubEnterInfo fanclubEnterInfo) {
                            startActivity(FanclubChatActivity.createIntent(LiveActivity.this, fanclubEnterInfo));
                            finish();
                            return null;
                        }
                    },
                    new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long id) {
                            loadFanclubInfo(id, false, false);
                            return null;
                        }
                    },
                    new Function1<ApiError, Unit>() {
                        @Override
                        public Unit invoke(ApiError apiError) {
                            ViewUtils.showErrorToast(LiveActivity.this, R.string.network_failed);
                            return null;
                        }
                    }
            );
        } else {
            if (getIntent() != null) {
                getIntent().putExtra("conductorName", "live_profile");
            }
            loadFanclubInfo(fanclub.getId(), false, false);
        }
    }

    /**
     * Starts the subscription flow and reacts to each step. Old observers are removed first, so
     * repeated calls do not stack handlers. checkResume is true only on the 403 path from
     * loadLive: a Prompt step then reloads the live, and an Idle step finishes the activity.
     */
    private void loadFanclubInfo(final Long fanclubId, boolean triggerType, final boolean checkResume) {
        fanclubSubscriptionViewModel.initialize(
                fanclubId.longValue(), triggerType, checkResume, true
        );
        fanclubSubscriptionViewModel.getSubscribeStep().removeObservers(this);
        LiveDataUtilsKt.observeNonNull(
                this, fanclubSubscriptionViewModel.getSubscribeStep(),
                (Function1<FanclubSubscriptionViewModel.SubscribeStep, Unit>) subscribeStep -> {
                    // The conductor source is logged once and then cleared from the intent, so a
                    // later Loading step does not log it again.
                    if (subscribeStep instanceof FanclubSubscriptionViewModel.SubscribeStep.Loading) {
                        if (getIntent() != null) {
                            String kind = getIntent().getStringExtra("conductorName");
                            if (!TextUtils.isEmpty(kind)) {
                                // 一度送ったら初期化
                                getIntent().putExtra("conductorName", "");
                                Puree.send(new FanclubConductorLog(kind));
                            }
                        }
                        DialogUtils.show(LiveActivity.this, FanclubDialogFragment.newInstance(fanclubId.longValue()), "FanclubInfoDialog");
                    } else if (subscribeStep instanceof FanclubSubscriptionViewModel.SubscribeStep.Ready) {
                        FanclubSubscriptionViewModel.SubscribeStep.Ready ready = (FanclubSubscriptionViewModel.SubscribeStep.Ready) subscribeStep;
                        DialogUtils.show(
                                LiveActivity.this,
                                FanclubMemberFragment.newInstance(ready.getIndex(), ready.getFanclub()),
                                "FanclubMemberInfoDialog"
                        );
                    } else if (subscribeStep instanceof FanclubSubscriptionViewModel.SubscribeStep.Prompt) {
                        // Marks the host as a fanclub member, so onFanclubClick and
                        // onFanclubJoinClick treat the viewer as a member afterwards.
                        hostUser.isFanclub = true;
                        if (checkResume) {
                            checkLoginAndLoad();
                        }
                    } else if (subscribeStep instanceof FanclubSubscriptionViewModel.SubscribeStep.Idle && checkResume) {
                        finish();
                    }
                    return Unit.INSTANCE;
                }
        );
    }
}
