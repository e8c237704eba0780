/*
 * Handles the server response to a gift sent during a live stream. On success it counts the send
 * and reads the item_purchase object according to the item's kind. It records the purchase in the
 * host's sent-purchase view model or normal gift queue, and logs analytics. It then updates coin
 * balances and follow state, and notifies the callback last. On failure it builds a user-facing
 * message from the status code and error body, refreshing coins for a 403, and passes it to
 * callback.onError. Every field is set once in the constructor and read by both handlers.
 */
package unnamed;

import android.os.Handler;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Objects;

import org.json.JSONObject;

import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.service.data.Purchase;
import tv.quasalia.service.data.SentPurchase;
import tv.quasalia.service.data.SuperComment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.log.ContentGiftLog;
import tv.quasalia.service.log.FollowUserLiveLog;
import tv.quasalia.service.log.ItemConsumeDuringKaraokePlaybackLog;
import tv.quasalia.service.log.SendLiveAdbonusLog;
import tv.quasalia.service.log.SendLiveL1GiftLog;
import tv.quasalia.service.log.SendLiveSpecialGiftLog;
import tv.quasalia.service.log.SendLiveStampLog;
import tv.quasalia.service.log.SendLiveSuperCommentLog;
import tv.quasalia.util.PurchaseUtils;
import tv.quasalia.widget.LiveCommentEditorFragment;

public final class GiftPurchaseCallback implements ResultCallback6 {
    public final BaseLiveActivity host;
    /**
     * context is only passed to PurchaseUtils.updateUser in onSuccess; onError passes host there
     * instead.
     */
    public final BaseLiveActivity context;
    public final LiveGiftItem item;
    public final User sender;
    public final LiveCommentEditorFragment.GiftActionCallback callback;
    public final LiveMetaInfo metaInfo;
    public final String sessionKey;
    /**
     * Logged as at least 1, and when above 0 it is appended to failure messages as the count to
     * try again.
     */
    public final int quantity;
    /**
     * Passed to the ad-bonus and special-gift logs as 1 or 0.
     */
    public final boolean isBonus;
    public final BaseGiftProtocol protocol;

    public GiftPurchaseCallback(BaseLiveActivity host,
                         LiveGiftItem item,
                         String sessionKey,
                         User sender,
                         LiveMetaInfo metaInfo,
                         int quantity,
                         boolean isBonus,
                         BaseLiveActivity context,
                         LiveCommentEditorFragment.GiftActionCallback callback,
                         BaseGiftProtocol protocol) {
        this.host = host;
        this.item = item;
        this.sessionKey = sessionKey;
        this.sender = sender;
        this.metaInfo = metaInfo;
        this.quantity = quantity;
        this.isBonus = isBonus;
        this.context = context;
        this.callback = callback;
        this.protocol = protocol;
    }

    @Override
    public void onSuccess(Object data) {
        /*
         * ギフト送信成功
         */
        JSONObject resp = (JSONObject) data;
        // Counted before the response is examined, so a response without an item_purchase object
        // still raises giftSendCount.
        host.giftSendCount++;

        // content_gift_log用のitem_purchase_idを取得しておく
        long itemPurchaseId = -1;
        // Both values stay -1 when item_purchase is absent, when the kind falls to default, or
        // when an L1 gift arrives without a normalGiftQueue.
        long created = -1;

        JSONObject purchaseJson = resp.optJSONObject("item_purchase");
        if (null != purchaseJson) {
            // The switch uses the enum ordinal, so the case numbers depend on ItemKind's
            // declaration order; reordering the constants changes which branch each kind takes.
            switch (item.kind.ordinal()) {
                case 2:
                    // L1ギフト
                    if(null != host.normalGiftQueue) {
                        // The purchase is parsed only when the queue exists; its id is posted to
                        // the queue's handler, so consumption with a count of 1 runs on that
                        // handler's thread.
                        Purchase purchase = new Purchase(purchaseJson);
                        itemPurchaseId = purchase.id;
                        created = purchase.created;
                        NormalGiftQueue queue = host.normalGiftQueue;
                        Handler handler = (Handler) queue.handler;
                        handler.post(new QueueConsumeTask(queue, itemPurchaseId, 1));

                        // カラオケ再生中に消費されたアイテムを記録
                        if (host.liveView.karaokeState.isPlaying) {
                            // Logged with 0 as the second value, whereas LiveGiftSessionBridge
                            // passes the playing song's id.
                            ItemConsumeDuringKaraokePlaybackLog l = new ItemConsumeDuringKaraokePlaybackLog(purchase.id, 0);
                            AnalyticsLogger.log(l);
                        }
                    }

                    // This log is written even when normalGiftQueue is null and no purchase id was
                    // read.
                    SendLiveL1GiftLog l1giftLog = new SendLiveL1GiftLog(sender.id, metaInfo.eventId, item.id, quantity);
                    AnalyticsLogger.log(l1giftLog);
                    break;
                case 0:
                    // スーパーコメント
                    SentPurchase levelPurchase = new SentPurchase(purchaseJson, sessionKey);
                    itemPurchaseId = levelPurchase.id;
                    created = levelPurchase.created;
                    host.getSentPurchaseViewModel().addSentPurchase(levelPurchase);

                    SendLiveSuperCommentLog l2giftLog = new SendLiveSuperCommentLog(sender.id, metaInfo.eventId, item.id);
                    AnalyticsLogger.log(l2giftLog);
                    break;
                case 1:
                    // スタンプ
                    SentPurchase stampPurchase = new SentPurchase(purchaseJson, sessionKey);
                    itemPurchaseId = stampPurchase.id;
                    created = stampPurchase.created;
                    host.getSentPurchaseViewModel().addSentPurchase(stampPurchase);

                    SendLiveStampLog l3giftLog = new SendLiveStampLog(sender.id, metaInfo.eventId, item.id);
                    AnalyticsLogger.log(l3giftLog);
                    break;
                case 3:
                case 4:
                case 5:
                    SentPurchase m = new SentPurchase(purchaseJson, null);
                    itemPurchaseId = m.id;
                    created = m.created;

                    host.getSentPurchaseViewModel().addSentPurchase(m);

                    // Among ordinals 3 to 5, only AdBonusGift gets the ad-bonus log; the other two
                    // share the special-gift log.
                    if(item.kind == BaseGiftProtocol.ItemKind.AdBonusGift) {
                        SendLiveAdbonusLog adBonusGiftLog = new SendLiveAdbonusLog(sender.id, metaInfo.eventId, item.id, isBonus ? 1 : 0);
                        AnalyticsLogger.log(adBonusGiftLog);

                    } else { // medium_gift, special_gift
                        SendLiveSpecialGiftLog specialGiftLog = new SendLiveSpecialGiftLog(sender.id, metaInfo.eventId, item.id, isBonus ? 1 : 0);
                        AnalyticsLogger.log(specialGiftLog);
                    }
                    break;
                default:
                    break;
            }
        }

        // Logged for every successful response; a quantity of 0 is reported as 1 by Math.max, and
        // the purchase id is null while itemPurchaseId is still -1.
        ContentGiftLog contentGiftLog = new ContentGiftLog(
                String.valueOf(host.getSessionId()),
                "STREAM",
                String.valueOf(sender.id),
                String.valueOf(item.id),
                Math.max(quantity,1),
                item.getPrice(),
                "VIRTUAL_CURRENCY",
                null,
                itemPurchaseId >= 0 ? String.valueOf(itemPurchaseId) : null
                );
        AnalyticsLogger.log(contentGiftLog);

        // Level data is applied before the coin fields are read from the same response.
        host.applyLevelData(resp, host.currentUser);
        // A missing coin key reads as -1.
        int newFreeCoin = resp.optInt("free_coin", -1);
        int newCoin = resp.optInt("coin", -1);
        // Both differences use currentUser's balances before updateHostUser runs further down; for
        // example, 100 free coins before and 70 after gives 30, which fires the free-coin event.
        double freeCoinDiff = host.currentUser.coinsFree - newFreeCoin;
        if (freeCoinDiff > 0.0) {
            Adjust.trackEvent(new AdjustEvent("ADJUST_FREE_COIN_EVENT_TOKEN"));
        }

        double coinDiff = host.currentUser.coinsBilled - newCoin;
        if (coinDiff > 0.0) {
            Adjust.trackEvent(new AdjustEvent("ADJUST_COIN_EVENT_TOKEN"));
        }

        // Registration needs both a purchase id and a creation time; the coin amount is the sum of
        // both differences truncated to int, so 30 free plus 20 billed gives 50.
        if(itemPurchaseId >= 0 && created >= 0) {
            SentPurchaseViewModel viewModel = host.getSentPurchaseViewModel();
            CoroutineLauncher.launch(ScopeProvider.scopeOf(viewModel), null, null,
              new RegisterSentPurchaseJob(
                viewModel,
                host.streamKey,
                itemPurchaseId,
                host.currentUser.id,
                (int) (freeCoinDiff + coinDiff),
                created,
                null),
              3);
        }

        /*
         * ユーザーの所有コイン更新
         */
        host.updateHostUser(PurchaseUtils.updateUser(context, host.currentUser, newFreeCoin, newCoin));

        // 未フォローの配信者がレスポンスでフォロー済みになった場合はフォロー状態を通知する
        int newFollow = resp.optInt("is_follow", 0) == 1 ? 1 : 0;
        // Posts only when sender was not yet following and the response has is_follow equal to 1,
        // since any other value maps to 0; the pending flow is set before the RoomInfo is posted.
        if(!sender.isFollow && newFollow != 0) {
            FollowUserLiveLog.Companion.setFlowPending(FollowUserLiveLog.Flow.ItemSend);

            RoomInfo ri = new RoomInfo(sender, true, ChannelType.Null);
            AppEventBus.getInstance().post(ri);
        }

        // The callback runs last, after balances and follow state have been updated.
        callback.onSuccess();
    }

    @Override
    public void onError(ApiError error) {
        ErrorReporter.report(error, null);

        String message;
        // A null error and a status of 0 both produce the generic send-failure message.
        if (error == null) {
            message = host.getString(R.string.bad_request_send_message);
        } else {
            String errorStr = error.getBody();
            int statusCode = error.getStatusCode();
            switch (statusCode) {
                case 0:
                    message = host.getString(R.string.bad_request_send_message);
                    break;
                case 401:
                    // For 401, the level-gift wording is chosen only when the protocol is a
                    // SuperComment.
                    if (protocol instanceof SuperComment) {
                        message = host.getString(R.string.authority_error_message_level_gift);
                    } else {
                        message = host.getString(R.string.authority_error_message_gift);
                    }
                    break;
                case 403:
                    try {
                        // A 403 body is read as JSON whose message object supplies the ja string;
                        // optString gives an empty string when ja is absent.
                        JSONObject errorJson = new JSONObject(errorStr);
                        // requireNonNull turns a missing message object into an exception, which
                        // the catch below handles like a parse failure.
                        JSONObject bodyJson = Objects.requireNonNull(errorJson.optJSONObject("message"));
                        message = bodyJson.optString("ja");

                        int freeCoin = errorJson.optInt("free_coin", -1);
                        int coin = errorJson.optInt("coin", -1);
                        // Coins are refreshed when either count is present; a missing count is
                        // passed on as -1.
                        if (freeCoin >= 0 || coin >= 0) {
                            host.updateHostUser(PurchaseUtils.updateUser(host, host.currentUser, freeCoin, coin));
                        }
                    } catch (Exception e) {
                        // Any failure here, including one thrown by the coin update, falls back to
                        // the template message formatted with the status code, for example 403.
                        ErrorReporter.report(e, null);
                        message = String.format(host.getString(R.string.bad_request_specify_message), statusCode);
                    }
                    break;
                default:
                    // Other status codes parse the body the same way, but they neither update
                    // coins nor report parse failures.
                    try {
                        JSONObject errorJson = new JSONObject(errorStr);
                        JSONObject bodyJson = Objects.requireNonNull(errorJson.optJSONObject("message"));
                        message = bodyJson.optString("ja");

                    } catch (Exception e) {
                        message = String.format(host.getString(R.string.bad_request_specify_message), statusCode);
                    }
                    break;
            }
        }

        // With quantity 3 the message gains a newline and the try-again text formatted with 3; a
        // quantity of 0 or below leaves it unchanged.
        if (quantity > 0) {
            message = AppUtils.concat3(message, "\n", String.format(host.getString(R.string.bad_request_try_again_message), quantity));
        }
        callback.onError(message);
    }
}
