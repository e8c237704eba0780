/*
 * Shows a paged banner carousel with a row of indicator dots, using three child views that the
 * constructor finds and wraps in a ThreeViewBinding. setBanners fills the pager adapter, rebuilds
 * the indicator RecyclerView from scratch, and posts a BannerIndicatorSelector for the current
 * page. updateIndicatorSizes resizes the dots from the indicator list's visible range. While the
 * view is attached, a single-thread scheduler runs BannerAutoScroller every second. stopAutoFlip
 * cancels that task and shuts the scheduler down through the shared executor and future fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import tv.quasalia.service.data.Banner;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.Display;
import tv.quasalia.widget.AspectRatioLayout;
import tv.quasalia.widget.BannerViewPager;

public abstract class LiveBannerView extends LinearLayout {
   public final ThreeViewBinding binding;
   public BannerListener listener;
   public final BannerPagerAdapter adapter;
   public int selectedIndex;
   public long flipElapsed;
   /**
    * Holds the last scheduled auto-flip task. stopAutoFlip cancels it but leaves the field set,
    * which is why its check also tests isCancelled.
    */
   public ScheduledFuture future;
   public ScheduledExecutorService executor;
   /**
    * Read once from Firebase Remote Config when the view is built.
    */
   public final long flipInterval;
   public float pageWidthRatio;
   /**
    * Kept so that setBanners can remove the previous listeners before adding new ones, which stops
    * them piling up across calls.
    */
   private RecyclerView.OnItemTouchListener indicatorTouchListener;
   private RecyclerView.OnScrollListener indicatorScrollListener;

   public LiveBannerView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      LayoutInflater.from(context).inflate(2131558993, this);
      // Holds the ID of the view being looked up. Each successful lookup moves it to the next ID,
      // so a failed lookup still names the view that was missing.
      int missingId = 2131361963;
      AspectRatioLayout ratioLayout = (AspectRatioLayout)ViewUtils2.findDescendantView(2131361963, this);
      if (ratioLayout != null) {
         missingId = 2131362751;
         RecyclerView indicators = (RecyclerView)ViewUtils2.findDescendantView(2131362751, this);
         if (indicators != null) {
            missingId = 2131363342;
            BannerViewPager pager = (BannerViewPager)ViewUtils2.findDescendantView(2131363342, this);
            if (pager != null) {
               this.binding = new ThreeViewBinding(this, ratioLayout, indicators, pager, 11);
               this.adapter = new BannerPagerAdapter(this);
               this.selectedIndex = -1;
               this.flipInterval = FirebaseRemoteConfig.getInstance().getLong("live_banner_flip_interval");
               pager.setAdapter(this.adapter);
               pager.addOnPageChangeListener(new BannerPageChangeListener(this));
               this.setOrientation(1);
               // Attribute indices used below: 0 is the aspect ratio (default 0), 1 is the page
               // margin in pixels (default 0), and 2 is the fraction of the display width one page
               // takes (default 1).
               TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrsGroupC);
               if (array != null) {
                  float aspectRatio = array.getFloat(0, 0.0F);
                  this.pageWidthRatio = array.getFloat(2, 1.0F);
                  int pageMargin = array.getDimensionPixelSize(1, 0);
                  if (pageMargin > 0) {
                     pager.setPageMargin(pageMargin);
                  }

                  // Half of the display width not covered by one page goes on each side. A ratio
                  // of 0.75 on a 1080 px display gives (0.25 × 1080) / 2 = 135 px.
                  int inset = (int)((1.0F - this.pageWidthRatio) * (float)Display.getWidthPixels(context)) / 2;
                  pager.setPadding(this.getPaddingLeft() + inset, this.getPaddingTop(), this.getPaddingRight() + inset, this.getPaddingBottom());
                  pager.setPageTransformer(false, new BannerPageTransformer(this, inset, 0));
                  // Divides the attribute ratio by the page width ratio: 2.0 with 0.75 gives about
                  // 2.67. With the default ratio of 1.0, the attribute ratio is used unchanged.
                  ratioLayout.setAspectRatio(aspectRatio / this.pageWidthRatio);
                  array.recycle();
               }

               return;
            }
         }
      }

      // Reached only when one of the three lookups returned null. getResourceName turns missingId
      // into its resource name for the message.
      Errors.raise("Missing required view with ID: ".concat(this.getResources().getResourceName(missingId)));
      throw null;
   }

   // Shrinks the indicator dots that sit near the edges of the visible range.
   public final void updateIndicatorSizes() {
      ThreeViewBinding binding = this.binding;
      RecyclerView indicators = (RecyclerView)binding.secondChild;
      RecyclerView indicatorList = (RecyclerView)binding.secondChild;
      RecyclerView.Adapter adapter = indicators.getAdapter();
      if (adapter != null) {
         int itemCount = adapter.getItemCount();
         RecyclerView.LayoutManager layoutManager = indicatorList.getLayoutManager();
         // The layout manager must be set and must be a LinearLayoutManager: getClass throws on
         // null, and the cast fails for any other type.
         layoutManager.getClass();
         int firstVisible = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
         RecyclerView.LayoutManager lastLayoutManager = indicatorList.getLayoutManager();
         lastLayoutManager.getClass();
         int lastVisible = ((LinearLayoutManager)lastLayoutManager).findLastVisibleItemPosition();
         // Converts the dimension from pixels to dp and rounds it, so 24 px at density 3.0 gives 8
         // dp. All sizes below are computed in dp.
         float dotSize = (float)Math.rint(this.getResources().getDimension(2131165337) / this.getResources().getDisplayMetrics().density);
         if (itemCount >= 0) {
            int position = 0;

            // Visits positions 0 through itemCount inclusive and skips any position without a
            // bound view holder.
            while(true) {
               IndicatorViewHolder holder = (IndicatorViewHolder)indicatorList.findViewHolderForAdapterPosition(position);
               if (holder != null) {
                  View dot = holder.dotView;
                  if (dot != null) {
                     int size;
                     if (dot.isSelected()) {
                        size = Display.dpToPx(this.getResources().getDisplayMetrics(), dotSize);
                     } else {
                        int edge = firstVisible + 3;
                        // Near the start of the visible range, and only when the list is scrolled
                        // away from position 0, a dot shrinks by 1 dp plus its distance to
                        // firstVisible + 3. With dotSize 8 and firstVisible 5, position 5 gets 4
                        // dp and position 7 gets 6 dp.
                        if (position < edge && firstVisible != 0) {
                           size = Display.dpToPx(this.getResources().getDisplayMetrics(), dotSize - 1.0F - (float)(edge - position));
                        } else if (position > lastVisible - 3 && lastVisible < itemCount - 1) {
                           size = Display.dpToPx(this.getResources().getDisplayMetrics(), dotSize - 1.0F - (float)(position - lastVisible) - 2.0F);
                        } else {
                           size = Display.dpToPx(this.getResources().getDisplayMetrics(), dotSize);
                        }
                     }

                     dot.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                     // Moves a smaller dot down by half the size difference, so it sits vertically
                     // centred in the space a full-size dot takes.
                     BindingAdaptersKt.setMarginTopPx(dot, (Display.dpToPx(this.getContext(), dotSize) - size) / 2);
                     dot.invalidate();
                     dot.requestLayout();
                  }
               }

               if (position == itemCount) {
                  return;
               }

               ++position;
            }
         }
      }

   }

   /**
    * Can be called repeatedly. A task that is already cancelled is left alone, and cancel(true)
    * interrupts a task that is running at that moment. The executor is shut down with shutdownNow
    * and cleared only while it is not yet shut down.
    */
   public final void stopAutoFlip() {
      Future scheduled = this.future;
      if (scheduled != null && !scheduled.isCancelled()) {
         Future current = this.future;
         if (current != null) {
            current.cancel(true);
         }
      }

      ExecutorService service = this.executor;
      if (service != null && !service.isShutdown()) {
         ExecutorService current = this.executor;
         if (current != null) {
            current.shutdownNow();
         }

         // Clearing the field lets onAttachedToWindow install a new executor, since a shut-down
         // executor cannot accept tasks.
         this.executor = null;
      }

   }

   public final BannerListener getListener() {
      return this.listener;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Stopping first means a repeated attach replaces any running scheduler instead of adding a
      // second one.
      this.stopAutoFlip();
      ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
      this.executor = service;
      if (service != null && !service.isShutdown()) {
         ScheduledExecutorService current = this.executor;
         ScheduledFuture scheduled;
         if (current == null) {
            scheduled = null;
         } else {
            // The first run comes after 1000 ms, and each later run 1000 ms after the previous one
            // ends. This period is fixed and does not use flipInterval.
            scheduled = current.scheduleWithFixedDelay(new BannerAutoScroller(this, 0), 1000L, 1000L, TimeUnit.MILLISECONDS);
         }

         this.future = scheduled;
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.stopAutoFlip();
   }

   public final void setBanners(List<Banner> list) {
      list.getClass();
      ThreeViewBinding binding = this.binding;
      BannerViewPager pager = (BannerViewPager)binding.thirdChild;
      RecyclerView indicators = (RecyclerView)binding.secondChild;
      BannerViewPager currentPager = (BannerViewPager)binding.thirdChild;
      // Swiping and the indicator row are turned on only for two or more banners; setLastPage
      // receives the list size.
      pager.setPagingEnabled(list.size() > 1);
      BindingAdaptersKt.setIsExist(indicators, list.size() > 1);
      currentPager.setLastPage(list.size());
      BannerPagerAdapter pagerAdapter = this.adapter;
      pagerAdapter.getClass();
      // The adapter's own list is refilled with the elements, so later changes to the caller's
      // list do not reach the pager until setBanners runs again.
      ArrayList banners = pagerAdapter.banners;
      banners.clear();
      banners.addAll(list);
      pagerAdapter.notifyDataSetChanged();
      int size = list.size();
      // Tears down the old indicator setup: its views, every item decoration and both stored
      // listeners, so each call starts from an empty row.
      indicators.removeAllViews();

      while(indicators.getItemDecorationCount() > 0) {
         indicators.removeItemDecorationAt(0);
      }

      if (this.indicatorTouchListener != null) {
         indicators.removeOnItemTouchListener(this.indicatorTouchListener);
         this.indicatorTouchListener = null;
      }

      if (this.indicatorScrollListener != null) {
         indicators.removeOnScrollListener(this.indicatorScrollListener);
         this.indicatorScrollListener = null;
      }

      if (size > 1) {
         IndicatorAdapter indicatorAdapter = new IndicatorAdapter(size);
         indicators.setAdapter(indicatorAdapter);
         this.indicatorTouchListener = new IndicatorTouchListener();
         indicators.addOnItemTouchListener(this.indicatorTouchListener);
         this.getContext();
         indicators.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
         int dotWidth = DimensionUtilKt.getDp(8);
         int dotSpacing = DimensionUtilKt.getDp(6);
         // The row fits at most maxVisibleCount dots, each getDp(8) + getDp(6) wide. With 10
         // banners and a maxVisibleCount of 5, the width is five of those slots; with 3 banners it
         // is three.
         indicators.getLayoutParams().width = (dotSpacing + dotWidth) * Math.min(size, indicatorAdapter.maxVisibleCount);
         indicators.addItemDecoration(new IndicatorItemDecoration(size, dotWidth));
         this.indicatorScrollListener = new ScrollListener3(this, 0);
         indicators.addOnScrollListener(this.indicatorScrollListener);
      }

      // Selection restarts at 0 on every update. The pager jumps to page 0 without animation only
      // when it is showing page 0 or 1; otherwise it keeps its current page.
      this.selectedIndex = 0;
      if (!list.isEmpty() && currentPager.getCurrentItem() <= 1) {
         currentPager.setCurrentItem(0, false);
      }

      // Read after the possible jump, so the selector posted below gets the page actually shown;
      // the selector runs 300 ms later on the indicator list.
      int currentItem = currentPager.getCurrentItem();
      // ActionRunnable kind 2's body, as this view's own runnable.
      ((RecyclerView)binding.secondChild).postDelayed(new BannerIndicatorSelector(this, currentItem), 300L);
   }

   public final void setListener(BannerListener listener) {
      this.listener = listener;
   }
}
