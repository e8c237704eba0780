package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.User;
import tv.quasalia.util.PurchaseUtils;
import tv.quasalia.widget.gift.GiftComboButton;

/**
 * The gift combo button's touch (the first commit's TouchDispatcher2 kind 3, whose merge stays out of the build):
 * a press on the active button sends the gift or counts the combo, a press without enough coins opens the coin
 * sheet once, a press on an inactive button activates it.
 */
public final class GiftComboTouchListener implements View.OnTouchListener {
    public final Object target;

    public GiftComboTouchListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        GiftComboButton giftComboButton = (GiftComboButton) this.target;
        // Only ACTION_DOWN counts. A press while the button is not ACTIVE just activates
        // it and sends nothing.
        if (motionEvent.getAction() == 0) {
            if (giftComboButton.getCurrentState() == ComboState.ACTIVE) {
                ComboListener comboListener = giftComboButton.listener;
                if (comboListener != null) {
                    User user = giftComboButton.user;
                    LiveGiftItem giftItem = giftComboButton.giftItem;
                    if (PurchaseUtils.purchasable(user, giftItem)) {
                        GiftComboTimer giftComboTimer = giftComboButton.holdTimer;
                        int i2;
                        // The counters change under the timer's lock. i2 is read inside it
                        // so the "×n" label shows this press's count, and only the first
                        // hit schedules the hide.
                        synchronized (giftComboTimer) {
                            giftComboTimer.hitCount++;
                            giftComboTimer.comboCount++;
                            if (giftComboTimer.hitCount == 1) {
                                giftComboTimer.scheduleHide();
                            }
                            i2 = giftComboTimer.hitCount;
                        }
                        if (giftComboButton.isBusy) {
                            if (giftItem != null) {
                                // The counted press is felt; the gifts are bought when the combo
                                // finishes (ComboListener.onComboFinished). The viewer has no gift
                                // layer to preview them on.
                                BaseLiveActivity baseLiveActivity = ((LivegameHost) comboListener).activity;
                                // 6 is HapticFeedbackConstants.CONTEXT_CLICK.
                                baseLiveActivity.binding.feedbackView.performHapticFeedback(6);
                            }
                            // The local user balance is updated from the purchase, and the
                            // coin label shows free plus billed coins.
                            giftComboButton.user = PurchaseUtils.purchasedUser(giftComboButton.user, giftComboButton.giftItem);
                            User user2 = giftComboButton.user;
                            int i4 = user2 != null ? user2.coinsFree : 0;
                            int i5 = user2 != null ? user2.coinsBilled : 0;
                            ComboButtonBinding comboButtonBinding = giftComboButton.binding;
                            if (comboButtonBinding == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            ((TextView) comboButtonBinding.coinText).setText(String.format("%,3d", Arrays.copyOf(new Object[]{Integer.valueOf(i4 + i5)}, 1)));
                            SpannableString spannableString = new SpannableString(String.format("×%d", Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1)));
                            // Only the leading "×" is shrunk to 75% and made bold
                            // (StyleSpan 1). Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, 1, 33);
                            spannableString.setSpan(new StyleSpan(1), 0, 1, 33);
                            ComboButtonBinding comboButtonBinding2 = giftComboButton.binding;
                            if (comboButtonBinding2 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            ((TextView) comboButtonBinding2.labelText).setText(spannableString);
                            // cancel before start makes each press restart the animation
                            // from its beginning.
                            giftComboButton.animator.cancel();
                            giftComboButton.animator.start();
                        } else {
                            if (giftItem != null) {
                                // Bought for the live as a gift chosen in the editor.
                                ((LivegameHost) comboListener).activity.postL1Gift(giftItem);
                            }
                            // When the button is not busy, the gift is sent at once and
                            // the combo count starts over.
                            giftComboButton.holdTimer.reset();
                        }
                    } else if (!giftComboButton.wasTapped) {
                        giftComboButton.wasTapped = true;
                        BaseLiveActivity liveActivity = ((LivegameHost) comboListener).activity;
                        User user3 = liveActivity.currentUser;
                        UserInfoSheet userInfoSheet = new UserInfoSheet();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("user", user3);
                        userInfoSheet.setArguments(bundle);
                        userInfoSheet.show(liveActivity.getSupportFragmentManager(), "LackCoinDialog");
                    }
                }
            } else {
                giftComboButton.transitionTo(ComboState.ACTIVE);
            }
        }
        return true;
    }
}
