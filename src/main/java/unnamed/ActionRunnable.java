/*
 * Runs one of seventeen small actions chosen by an integer variant, each applying a single int
 * value to a target object whose type the variant decides. The object holds no other state: run
 * casts target to the type its branch expects, so a variant paired with a target of another type
 * throws ClassCastException. Variants 0 through 15 have their own branches, and any other number
 * falls to the default one. Some branches post further work instead of finishing inline: the
 * banner branch schedules delayed runnables on the main looper, and the gift-box branches post a
 * runnable on the container view.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.function.IntConsumer;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import tv.quasalia.android.BoardEditActivity;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.FaceMakeUpColorSelectorRecyclerView;
import tv.quasalia.widget.GiftBoxContainer;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; the first constructor fixes it at 10, and the second takes it as
     * its last argument.
     */
    public final int variant;
    /**
     * The int handed to the chosen action: a list position in variant 2, and the key looked up in
     * GiftResourceManager in variants 4 and 10.
     */
    public final int value;
    /**
     * Receiver of the action; its runtime type must match what the branch for variant casts it to.
     */
    public final Object target;

    /**
     * Shortcut for the mirroring gift-box action, variant 10.
     */
    public ActionRunnable(int value, MirroringBroadcastActivity target) {
        this.variant = 10;
        this.value = value;
        this.target = target;
    }

    /**
     * Argument order is target, value, variant, which differs from the field order.
     */
    public ActionRunnable(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExplosionConfig explosionConfig;
        int i = this.variant;
        // Stays null unless variant 10 resolves a box resource; z stays false and is only used in
        // the null-resource test there.
        ExplosionConfig explosionConfig2 = null;
        boolean z = false;
        switch (i) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                return;
            case 1:
                ((AudioFocusRelay) this.target).listener.onAudioFocusChange(this.value);
                return;
            case 2:
                LiveBannerView liveBannerView = (LiveBannerView) this.target;
                int i2 = this.value;
                ThreeViewBinding bannerBinding = liveBannerView.binding;
                // The banner list is the binding's second child; without a layout manager the
                // whole action is skipped and selectedIndex keeps its old value.
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = ((RecyclerView) bannerBinding.secondChild).getLayoutManager();
                if (layoutManager != null) {
                    int i3 = liveBannerView.selectedIndex;
                    int lastVisible = -1;
                    // The previously chosen item is deselected only while it is still laid out; an
                    // off-screen item has no view and is left alone.
                    if (i3 != -1) {
                        View q = layoutManager.findViewByPosition(i3);
                        if (q != null) {
                            q.setSelected(false);
                            q.invalidate();
                        }
                    }
                    // Work on the new position goes to DispatchRunnable7 after a 50 ms delay on
                    // the main looper instead of being done here.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable7(layoutManager, i2, liveBannerView, 0), 50L);
                    RecyclerView recyclerView = (RecyclerView) bannerBinding.secondChild;
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        int itemCount = adapter.getItemCount();
                        int i4 = itemCount - 1;
                        // Selecting the last item jumps straight to it and posts DeferredAction2
                        // with a delay of 3 ms per item, e.g. 30 ms for 10 items.
                        if (i2 == i4) {
                            recyclerView.scrollToPosition(i4);
                            new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction2(layoutManager, i2, liveBannerView, itemCount), itemCount * 3L);
                        } else if (i2 == 0 && liveBannerView.selectedIndex == i4) {
                            recyclerView.scrollToPosition(0);
                        } else {
                            // This cast assumes the list uses a LinearLayoutManager; any other
                            // manager throws ClassCastException.
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                            int firstVisible;
                            if (firstView == null) {
                                firstVisible = -1;
                            } else {
                                firstVisible = linearLayoutManager.getPosition(firstView);
                            }
                            View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                            if (lastView != null) {
                                lastVisible = linearLayoutManager.getPosition(lastView);
                            }
                            // Both edges are pulled two items inward, so scrolling starts before
                            // the selection reaches the border; with no fully visible item,
                            // lastVisible becomes -3 and firstVisible becomes 1.
                            lastVisible -= 2;
                            Integer scrollTarget;
                            int next;
                            // Near the right edge the target is two items ahead, capped at the
                            // last index: with 10 items, positions 3..6 fully visible and i2 = 5,
                            // lastVisible is 4 and the target is 7.
                            if (i2 > lastVisible && (next = i2 + 2) <= i4) {
                                scrollTarget = next;
                            } else {
                                scrollTarget = null;
                            }
                            firstVisible += 2;
                            // Near the left edge the target becomes two items back and overrides
                            // any forward target; it is dropped when that would go below 0. In the
                            // example above firstVisible is 5, so i2 = 5 does not trigger this.
                            if (i2 < firstVisible) {
                                int previous = i2 - 2;
                                if (previous < 0) {
                                    scrollTarget = null;
                                } else {
                                    scrollTarget = previous;
                                }
                            }
                            // Moving forward into one of the last four positions always aims at
                            // the final item, e.g. going from 5 to 6 with 10 items targets 9.
                            if (i2 > liveBannerView.selectedIndex && i2 > itemCount - 5) {
                                scrollTarget = i4;
                            }
                            if (scrollTarget != null) {
                                Context context = liveBannerView.getContext();
                                // BannerSmoothScroller drives the animated scroll; if starting it
                                // fails, the error is logged and the selection update still
                                // happens.
                                androidx.recyclerview.widget.RecyclerView.SmoothScroller smoothScroller = new BannerSmoothScroller(context, 0);
                                smoothScroller.setTargetPosition(scrollTarget.intValue());
                                try {
                                    layoutManager.startSmoothScroll(smoothScroller);
                                } catch (Exception e) {
                                    ErrorLogger.logSilently(e, null);
                                }
                            }
                        }
                        // Recorded after every scroll choice so the next call can tell direction
                        // and wrap-around; not updated when the list has no adapter.
                        liveBannerView.selectedIndex = i2;
                    }
                }
                return;
            case 3:
                BoardEditActivity boardEditActivity = (BoardEditActivity) this.target;
                int i5 = this.value;
                // Error path of a submit: loading is dismissed and the submit button re-enabled so
                // it can be pressed again, then the value is shown as an error toast.
                boardEditActivity.dismissLoading();
                BoardEditBinding boardEditBinding = boardEditActivity.binding;
                // binding is a late-initialised property; reading it before it is set throws
                // UninitializedPropertyAccessException.
                if (boardEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boardEditBinding.submitButton.setEnabled(true);
                ViewUtilsKt.showErrorToast(boardEditActivity, i5);
                return;
            case 4:
                LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) this.target;
                int i7 = this.value;
                // The box is resolved only when the id differs from the one stored through
                // setCountdown, so repeating the same id does nothing.
                if (liveBroadcastActivity2.getCountdown() != i7) {
                    GiftResourceManager.Companion companion = GiftResourceManager.Companion;
                    // Resolution follows fallback ids up to three entries deep: a valid entry of
                    // BoxResource type yields an ExplosionConfig, otherwise its positive fallback
                    // id is tried next. A fallback of 0, a negative one or one pointing to itself
                    // ends the chain with no box. For example, id 7 with fallback 9, whose entry
                    // is a valid BoxResource, ends as an ExplosionConfig for entry 9.
                    JSONObject jsonObject = companion.getInstance().getJsonObject(i7);
                    int optInt = jsonObject.optInt("type");
                    BaseGiftProtocol.Companion companion2 = BaseGiftProtocol.Companion;
                    if (companion2.isValid(jsonObject) && optInt == BaseGiftProtocol.MetaType.BoxResource.getId()) {
                        explosionConfig = new ExplosionConfig(jsonObject, i7);
                    } else {
                        int optInt2 = jsonObject.optInt("fallback");
                        if (optInt2 <= 0 || optInt2 == i7) {
                            explosionConfig = null;
                        } else {
                            JSONObject jsonObject2 = companion.getInstance().getJsonObject(optInt2);
                            int optInt3 = jsonObject2.optInt("type");
                            if (companion2.isValid(jsonObject2) && optInt3 == BaseGiftProtocol.MetaType.BoxResource.getId()) {
                                explosionConfig = new ExplosionConfig(jsonObject2, optInt2);
                            } else {
                                int optInt4 = jsonObject2.optInt("fallback");
                                if (optInt4 <= 0 || optInt4 == optInt2) {
                                    explosionConfig = null;
                                } else {
                                    JSONObject jsonObject3 = companion.getInstance().getJsonObject(optInt4);
                                    int optInt5 = jsonObject3.optInt("type");
                                    if (companion2.isValid(jsonObject3) && optInt5 == BaseGiftProtocol.MetaType.BoxResource.getId()) {
                                        explosionConfig = new ExplosionConfig(jsonObject3, optInt4);
                                    } else {
                                        int optInt6 = jsonObject3.optInt("fallback");
                                        // After three entries, the fourth id goes to
                                        // ExplosionConfigFactory.fromGiftId instead of being
                                        // looked up here.
                                        explosionConfig = (optInt6 > 0 && optInt6 != optInt4) ? ExplosionConfigFactory.fromGiftId(optInt6) : null;
                                    }
                                }
                            }
                        }
                    }
                    // Without a resolved box nothing changes, including the stored id, so the same
                    // id is tried again on the next call.
                    if (explosionConfig != null) {
                        GiftBoxContainer giftBoxContainer = liveBroadcastActivity2.getBinding().giftBoxContainer;
                        giftBoxContainer.setBoxResource(explosionConfig);
                        // The container gets the box at once, while SwitchRunnable2 is posted to
                        // the view's queue to run later.
                        giftBoxContainer.post(new SwitchRunnable2(giftBoxContainer, explosionConfig, 24));
                        liveBroadcastActivity2.setCountdown(i7);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((CaptureSurface) this.target).handle(this.value);
                return;
            case 6:
                for (a2c a2cVar : (LinkedHashSet<a2c>) this.target) {
                    int i9 = this.value;
                    // Only value 5 has an effect; each element of the set is handled under its own
                    // o lock, and p is walked only when m() holds and p is non-null.
                    if (i9 == 5) {
                        synchronized (a2cVar.o) {
                            if (a2cVar.m() && a2cVar.p != null) {
                                a2cVar.l("Close DeferrableSurfaces for CameraDevice error.");
                                for (g03 g03Var : (ArrayList<g03>) a2cVar.p) {
                                    g03Var.a();
                                }
                            }
                        }
                    }
                }
                return;
            case 7:
                FaceMakeUpColorLayout faceMakeUpColorLayout = (FaceMakeUpColorLayout) this.target;
                int i10 = this.value;
                ((FaceMakeUpColorSelectorRecyclerView) faceMakeUpColorLayout.binding.second).smoothScrollToPosition(i10);
                return;
            case 8:
                MaxAdPlacer.a((MaxAdPlacer) this.target, this.value);
                return;
            case 9:
                ((ItemTracker) this.target).items.remove(this.value);
                return;
            case 10:
                int i12 = this.value;
                MirroringBroadcastActivity mirroringBroadcastActivity = (MirroringBroadcastActivity) this.target;
                MultiRoleAdapter multiRoleAdapter = MirroringBroadcastActivity.defaultPool;
                GiftResourceManager.Companion companion3 = GiftResourceManager.Companion;
                // Same fallback chain as variant 4, but the result is compared with the box
                // already shown instead of with a stored id.
                JSONObject jsonObject4 = companion3.getInstance().getJsonObject(i12);
                int optInt7 = jsonObject4.optInt("type");
                BaseGiftProtocol.Companion companion4 = BaseGiftProtocol.Companion;
                if (companion4.isValid(jsonObject4) && optInt7 == BaseGiftProtocol.MetaType.BoxResource.getId()) {
                    explosionConfig2 = new ExplosionConfig(jsonObject4, i12);
                } else {
                    int optInt8 = jsonObject4.optInt("fallback");
                    if (optInt8 > 0 && optInt8 != i12) {
                        JSONObject jsonObject5 = companion3.getInstance().getJsonObject(optInt8);
                        int optInt9 = jsonObject5.optInt("type");
                        if (companion4.isValid(jsonObject5) && optInt9 == BaseGiftProtocol.MetaType.BoxResource.getId()) {
                            explosionConfig2 = new ExplosionConfig(jsonObject5, optInt8);
                        } else {
                            int optInt10 = jsonObject5.optInt("fallback");
                            if (optInt10 > 0 && optInt10 != optInt8) {
                                JSONObject jsonObject6 = companion3.getInstance().getJsonObject(optInt10);
                                int optInt11 = jsonObject6.optInt("type");
                                if (companion4.isValid(jsonObject6) && optInt11 == BaseGiftProtocol.MetaType.BoxResource.getId()) {
                                    explosionConfig2 = new ExplosionConfig(jsonObject6, optInt10);
                                } else {
                                    int optInt12 = jsonObject6.optInt("fallback");
                                    if (optInt12 > 0 && optInt12 != optInt10) {
                                        explosionConfig2 = ExplosionConfigFactory.fromGiftId(optInt12);
                                    }
                                }
                            }
                        }
                    }
                }
                if (explosionConfig2 != null) {
                    ExplosionConfig boxResource = mirroringBroadcastActivity.getBinding().giftBoxContainer.getBoxResource();
                    // Because z is false, a null current box counts as different, so a box is
                    // applied whenever none is shown or the resolved one is not equal to it.
                    if (boxResource != null ? !boxResource.equals(explosionConfig2) : !z) {
                        ExplosionConfig explosionConfig3 = explosionConfig2;
                        GiftBoxContainer giftBoxContainer2 = mirroringBroadcastActivity.getBinding().giftBoxContainer;
                        giftBoxContainer2.setBoxResource(explosionConfig3);
                        giftBoxContainer2.post(new SwitchRunnable2(giftBoxContainer2, explosionConfig3, 24));
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ((TextViewBinding) this.target).update(this.value);
                return;
            case 12:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i13 = this.value;
                View view = (View) sideSheetBehavior.o.get();
                // Acts only when o.get() returns a view.
                if (view != null) {
                    sideSheetBehavior.w(view, i13, false);
                    return;
                }
                return;
            case 13:
                GiftQueues giftQueues = (GiftQueues) this.target;
                int i14 = this.value;
                giftQueues.queue.advance(i14);
                return;
            case 14:
                com.applovin.impl.adview.a.q((com.applovin.impl.adview.a) this.target, this.value);
                return;
            case 15:
                com.applovin.impl.sdk.h.b((com.applovin.impl.sdk.h.a) this.target, this.value);
                return;
            // Any variant outside 0 to 15 lands here and expects an h2 target.
            default:
                com.applovin.impl.h2.f((com.applovin.impl.h2) this.target, this.value);
                return;
        }
    }
}
