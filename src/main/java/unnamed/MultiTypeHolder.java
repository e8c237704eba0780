/*
 * Holds one payload object and an integer kind, and implements many unrelated callback interfaces;
 * each method casts the payload to the type it needs and delegates to it, so a method only works
 * on a holder whose payload has that type, and otherwise the cast throws ClassCastException. The
 * kind-only constructor chooses the payload, and get() also branches on kind. The image-grid
 * methods form a chain: measureEdgeAverage calls measureSegment twice, which calls traceLineLength
 * twice. findAlignmentInRegion separately scans a window of the same BitGrid. onPurchasesResponse
 * is the only method that replaces the payload after construction.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.camera2.CameraDevice;
import android.media.Image;
import android.os.Build;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.elvovia.ad.AdReportDialogActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveSettingInitialSelectedEvent;
import tv.quasalia.service.data.LiveSettingInitialSelectedEventList;
import tv.quasalia.service.data.LiveWebContentBadgeInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.FanclubListView;
import tv.quasalia.widget.IntentResultListener;

public class MultiTypeHolder implements PopupListener, AdComponentViewParentApi, MenuCloseCallback, ResourceConverter, ConfigDelegate, TypeIterable, SuccessContinuation, CompositionHost, IntentResultListener, ObjectFactory, FanclubActions, PurchasesResponseListener, RequestFailureListener, ValueSource, TabListener {
   /**
    * Fallback message-info source for the default constructor branch, used when the reflective
    * lookup fails.
    */
   public static final BasicInfoSource DEFAULT_FACTORY = new BasicInfoSource(1);
   /**
    * Set once per constructor; the CameraDevice, String and ofNonNull paths fix it at 10, 15 and
    * 28.
    */
   public final int kind;
   /**
    * Left null by the kind-only constructor for kind 23; mutable so that onPurchasesResponse can
    * store its result.
    */
   public Object payload;

   /**
    * Stores both values as given, with no check on either.
    */
   public MultiTypeHolder(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   public MultiTypeHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            this.payload = new Vector<>();
            return;
         case 6:
            this.payload = new AtomicBoolean(false);
            return;
         case 16:
            {
               // The same config object is passed as both arguments.
               JsonConfig config = new JsonConfig(1);
               this.payload = AppUtils.buildRequest(config, config, LiveWebContentBadgeInfo.class);
               return;
            }
         case 23:
            // Kind 23 deliberately leaves the payload null.
            return;
         case 24:
            this.payload = new OrderedMap(5, 1.0F, false);
            return;
         default:
            {
               SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;

               MessageInfoSource descriptorSource;
               // Any failure, including a missing class or method or a result of the wrong type,
               // lands in the catch and selects DEFAULT_FACTORY instead.
               try {
                  descriptorSource = (MessageInfoSource)Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
               } catch (Exception e) {
                  descriptorSource = DEFAULT_FACTORY;
               }

               // PRIMARY comes first in the composite; the reflective or fallback source comes
               // second.
               MessageInfoSource[] sources = {BasicInfoSource.PRIMARY, descriptorSource};
               CompositeInfoSource composite = new CompositeInfoSource();
               composite.sources = sources;
               Charset utf8 = ProtoInternal.UTF_8;
               this.payload = composite;
               return;
            }
      }
   }

   public MultiTypeHolder(CameraDevice cameraDevice) {
      this.kind = 10;
      this.payload = cameraDevice;
   }

   /**
    * Decodes the Base64 text with default flags, unmarshalls the bytes into a fresh Parcel, and
    * rewinds to position 0, so readColor and readTextUnit start at the first byte; without the
    * rewind, reads would begin past the end of the data.
    */
   public MultiTypeHolder(String encoded) {
      this.kind = 15;
      Parcel parcel = Parcel.obtain();
      this.payload = parcel;
      byte[] bytes = Base64.decode(encoded, 0);
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
   }

   /**
    * Null input goes to Dispatcher.throwNullPointer; the null return after it is reached only if
    * that call returns normally.
    */
   public static MultiTypeHolder ofNonNull(Object instance) {
      if (instance != null) {
         return new MultiTypeHolder(instance, 28);
      }
      Dispatcher.throwNullPointer("instance cannot be null");
      return null;
   }

   // Reads a packed color value; ids in the low six bits from 16 upward are shifted by one.
   public long readColor() {
      int stable = ColorValue.stable;
      long packed = ((Parcel)this.payload).readLong();
      // For example, low bits 20 become 21 and low bits 5 stay 5; at 63 the added 1 gives 64,
      // which sets bit 6 instead of staying in the mask.
      long lowBits = 0x3fL & packed;
      if (lowBits < 16L) {
         return packed;
      }
      return packed & ~0x3fL | lowBits + 1L;
   }

   /**
    * Reads one tag byte: 1 maps to 1L<<32, 2 maps to 2L<<32, and any other value maps to 0, giving
    * UNSPECIFIED.
    */
   public long readTextUnit() {
      Parcel parcel = (Parcel)this.payload;
      byte unitByte = parcel.readByte();
      long unitType;
      if (unitByte == 1) {
         unitType = 4294967296L;
      } else if (unitByte == 2) {
         unitType = 8589934592L;
      } else {
         unitType = 0L;
      }

      // For the unspecified case, no float is read, so the parcel advances by one byte only; a
      // writer must not emit a float after such a tag.
      if (SizeUnitType.isSame(unitType, 0L)) {
         return SizeUnit.UNSPECIFIED;
      }
      return TextUnitBits.packFloatBits(parcel.readFloat(), unitType);
   }

   /**
    * Removes the loading row, then marks the list finished and idle, so no further page load is
    * attempted.
    */
   public void markAllLoaded() {
      InfiniteScrollAdapter adapter = (InfiniteScrollAdapter)this.payload;
      adapter.removeLoadingItem();
      adapter.noMoreContent = true;
      adapter.loadingInFlight = false;
   }

   /**
    * The search window is the estimate plus or minus allowance, clipped to the grid. For example,
    * with moduleSize 4 and factor 4, allowance is 16; estimatedX 10 gives left 0 and right 26, a
    * width of 26, which passes the 12-pixel minimum. A window narrower or shorter than three
    * modules throws the shared exception.
    */
   public FloatRangeWithRadius findAlignmentInRegion(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws PatternNotFoundException {
      int allowance = (int)(allowanceFactor * moduleSize);
      int left = Math.max(0, estimatedX - allowance);
      BitGrid grid = (BitGrid)this.payload;
      int regionWidth = Math.min(grid.width - 1, estimatedX + allowance) - left;
      float minimumSize = 3.0F * moduleSize;
      if (regionWidth < minimumSize) {
         throw PatternNotFoundException.SHARED;
      }
      int top = Math.max(0, estimatedY - allowance);
      int regionHeight = Math.min(grid.height - 1, estimatedY + allowance) - top;
      if (regionHeight < minimumSize) {
         throw PatternNotFoundException.SHARED;
      }

      AlignmentScanner scanner = new AlignmentScanner(grid, left, top, regionWidth, regionHeight, moduleSize);
      int scanWidth = scanner.width;
      int startX = scanner.startX;
      int endX = scanWidth + startX;
      int scanHeight = scanner.height;
      int middleY = scanHeight / 2 + scanner.startY;
      int[] stateCount = new int[3];
      // Rows are scanned outward from the middle, alternating below and above.
      for (int step = 0; step < scanHeight; step++) {
         // Step 0 scans the middle row, step 1 the row above, step 2 the row below, step 3 two
         // rows above, and so on.
         int row = ((step & 1) == 0 ? (step + 1) / 2 : -((step + 1) / 2)) + middleY;
         stateCount[0] = 0;
         stateCount[1] = 0;
         stateCount[2] = 0;
         int column;
         // Leading unset pixels are skipped, so the first counted run starts at a set pixel.
         for (column = startX; column < endX && !grid.get(column, row); column++) {}
         // stateCount[1] counts the set centre run, while stateCount[0] and stateCount[2] count
         // the unset runs on either side; a set pixel in state 0 moves straight to state 1.
         int state = 0;
         for (; column < endX; column++) {
            if (grid.get(column, row)) {
               if (state == 1) {
                  stateCount[1]++;
               } else if (state == 2) {
                  if (scanner.isCrossPattern(stateCount)) {
                     FloatRangeWithRadius found = scanner.checkCandidate(row, column, stateCount);
                     if (found != null) {
                        return found;
                     }
                  }
                  // The trailing unset run becomes the leading one, and this pixel starts a new
                  // centre run of length 1, so overlapping patterns are still examined.
                  stateCount[0] = stateCount[2];
                  stateCount[1] = 1;
                  stateCount[2] = 0;
                  state = 1;
               } else {
                  state++;
                  stateCount[state]++;
               }
            } else {
               if (state == 1) {
                  state++;
               }
               stateCount[state]++;
            }
         }
         // Checks again at the row's end, so a pattern ending at the window edge is not missed.
         if (scanner.isCrossPattern(stateCount)) {
            FloatRangeWithRadius found = scanner.checkCandidate(row, endX, stateCount);
            if (found != null) {
               return found;
            }
         }
      }

      // When no candidate is confirmed, this falls back to the first entry in the scanner's list;
      // an empty list throws.
      ArrayList candidates = scanner.candidates;
      if (candidates.isEmpty()) {
         throw PatternNotFoundException.SHARED;
      }
      return (FloatRangeWithRadius)candidates.get(0);
   }

   /**
    * This method and the two stride getters need an Image.Plane payload.
    */
   public ByteBuffer getBuffer() {
      return ((Image.Plane)this.payload).getBuffer();
   }

   /**
    * An empty remote-config string counts as absent and gives null. A JSON parse failure is logged
    * and also gives null. Any other throwable is rethrown unchanged, without wrapping.
    */
   public LiveWebContentBadgeInfo getBadgeInfo() {
      try {
         String json = RemoteConfigFetcher.getInstance().getString("live_web_content_badge_info");
         if (json.length() <= 0) {
            json = null;
         }
         if (json != null) {
            try {
               return (LiveWebContentBadgeInfo)((JsonConverter)this.payload).fromJson(json);
            } catch (ParseException2 e) {
               LogWriter.log(e.getMessage());
               return null;
            }
         }
         return null;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public int getPixelStride() {
      return ((Image.Plane)this.payload).getPixelStride();
   }

   public int getRowStride() {
      return ((Image.Plane)this.payload).getRowStride();
   }

   /**
    * Returns the first configured event, in config order, whose id matches an entry in events and
    * whose ignore list does not contain userId. It returns null if userId or events is null or
    * empty, if the config fails, or if nothing matches. For example, with config [id 5 ignoring 7,
    * id 9], user 7 and event ids 5 and 9, the result is the event with id 9.
    */
   public LiveEvent findInitialSelectedEvent(Long userId, ArrayList events) {
      LiveEvent event = null;
      if (userId != null && events != null && !events.isEmpty()) {
         InitialEventStore store = (InitialEventStore)this.payload;
         Object result;
         try {
            String json = RemoteConfigFetcher.getInstance().getString("live_setting_initial_selected_events");
            result = (LiveSettingInitialSelectedEventList)((JsonConverter)((LazyValue)store.adapterLazy).getValue()).fromJson(json);
         } catch (Throwable e) {
            // The failure is wrapped as a Result.Failure so that logging and the null check below
            // handle both outcomes on one path.
            result = ResultKt.createFailure(e);
         }

         Throwable error = ResultWrapper3.exceptionOf(result);
         if (error != null) {
            LogWriter.logError(error, null);
         }

         LiveSettingInitialSelectedEventList selectedList = (LiveSettingInitialSelectedEventList)(result instanceof Result.Failure ? null : result);
         if (selectedList != null) {
            Iterable selectedEvents = selectedList.getEvents();
            if (selectedEvents != null) {
               for (LiveSettingInitialSelectedEvent selected : (Iterable<LiveSettingInitialSelectedEvent>)selectedEvents) {
                  Iterator iterator = events.iterator();
                  Object candidate;
                  do {
                     // An exhausted iterator yields null for this configured entry, and the loop
                     // moves on to the next one.
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = iterator.next();
                  } while (((LiveEvent)candidate).getId() != selected.getEventId()
                        || selected.getIgnoreUserIds().contains(userId));

                  LiveEvent match = (LiveEvent)candidate;
                  if (match != null) {
                     return match;
                  }
               }
            }
         }
      }
      return event;
   }

   // Walks a line with Bresenham steps and returns the length of the first black-white-black run, or NaN.
   public float traceLineLength(int fromX, int fromY, int toX, int toY) {
      // For steep lines the axes are swapped so that x is always the major axis; real coordinates
      // are swapped back before each grid lookup.
      boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
      int startX;
      int endX;
      int startY;
      int endY;
      if (steep) {
         startX = fromY;
         endX = toY;
         startY = fromX;
         endY = toX;
      } else {
         startX = fromX;
         startY = fromY;
         endX = toX;
         endY = toY;
      }

      int deltaX = Math.abs(endX - startX);
      int spanY = endY - startY;
      int deltaY = Math.abs(spanY);
      // A starting error of minus half deltaX centres the minor-axis steps along the line.
      int error = -deltaX / 2;
      int stepY = -1;
      int stepX;
      if (startX < endX) {
         stepX = 1;
      } else {
         stepX = -1;
      }
      if (startY < endY) {
         stepY = 1;
      }

      // One step past endX, so the end pixel itself is tested.
      int limitX = endX + stepX;
      int x = startX;
      int y = startY;
      int state = 0;
      double distance;
      while (true) {
         if (x != limitX) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // The state advances on an unset pixel in state 0, a set pixel in state 1, and an
            // unset pixel in state 2; the last of these ends the walk and returns the distance
            // from the start.
            boolean inBlack = state == 1;
            if (inBlack == ((BitGrid)this.payload).get(realX, realY)) {
               if (state == 2) {
                  int diffX = x - startX;
                  int diffY = y - startY;
                  distance = Math.sqrt(diffY * diffY + diffX * diffX);
                  break;
               }
               state++;
            }
            error += deltaY;
            if (error <= 0) {
               x += stepX;
               continue;
            }
            // When the minor axis has already reached endY and another minor step is due, the walk
            // stops here just as it does at limitX.
            if (y != endY) {
               y += stepY;
               error -= deltaX;
               x += stepX;
               continue;
            }
         }
         // Running out with only the last run open measures to one past the end, using the full y
         // span; any other shortfall gives NaN.
         if (state != 2) {
            return Float.NaN;
         }
         int diffX = limitX - startX;
         distance = Math.sqrt(spanY * spanY + diffX * diffX);
         break;
      }
      return (float)distance;
   }

   // Measures the run towards the target and the mirrored run away from it, clipped to the grid.
   public float measureSegment(int fromX, int fromY, int toX, int toY) {
      BitGrid grid = (BitGrid)this.payload;
      float forward = traceLineLength(fromX, fromY, toX, toY);
      // Mirrors the target through the start point. For example, fromX 10 and toX 30 give -10,
      // which clips to 0 with scaleX = 10/20 = 0.5, halving the y offset as well.
      int otherToX = fromX - (toX - fromX);
      int otherToY = 0;
      float scaleX;
      if (otherToX < 0) {
         scaleX = (float)fromX / (fromX - otherToX);
         otherToX = 0;
      } else {
         int width = grid.width;
         if (otherToX >= width) {
            scaleX = (float)(width - 1 - fromX) / (otherToX - fromX);
            otherToX = width - 1;
         } else {
            scaleX = 1.0F;
         }
      }

      float startY = fromY;
      int projectedY = (int)(startY - (toY - fromY) * scaleX);
      float scaleY;
      if (projectedY < 0) {
         // Here otherToY stays 0, and scaleY then shrinks the x offset so the clipped point stays
         // on the same line.
         scaleY = startY / (fromY - projectedY);
      } else {
         int height = grid.height;
         if (projectedY >= height) {
            scaleY = (float)(height - 1 - fromY) / (projectedY - fromY);
            otherToY = height - 1;
         } else {
            otherToY = projectedY;
            scaleY = 1.0F;
         }
      }
      // Both walks start at the same pixel, so 1 is subtracted for the shared start.
      return traceLineLength(fromX, fromY, (int)((otherToX - fromX) * scaleY + fromX), otherToY) + forward - 1.0F;
   }

   /**
    * A null or empty page marks the list exhausted; a non-empty page is appended after the loading
    * row is removed, and more loads stay allowed.
    */
   public void setItems(ArrayList items) {
      InfiniteScrollAdapter adapter = (InfiniteScrollAdapter)this.payload;
      adapter.removeLoadingItem();
      if (items != null) {
         adapter.appendData(items);
      }

      boolean exhausted;
      if (items != null && !items.isEmpty()) {
         exhausted = false;
      } else {
         exhausted = true;
      }

      adapter.noMoreContent = exhausted;
      adapter.loadingInFlight = false;
   }

   /**
    * Needs a parameterized type whose first argument is a Class; for example, EnumSet<Color>
    * yields an empty EnumSet of Color. A raw type, or a wildcard or type-variable argument,
    * throws.
    */
   @Override
   public Object construct() {
      Type type = (Type)this.payload;
      if (type instanceof ParameterizedType) {
         Type argument = ((ParameterizedType)type).getActualTypeArguments()[0];
         if (argument instanceof Class) {
            return EnumSet.noneOf((Class)argument);
         } else {
            StringBuilder message = new StringBuilder("Invalid EnumSet type: ");
            message.append(type.toString());
            throw new TypeConstructionException(message.toString());
         }
      } else {
         StringBuilder message = new StringBuilder("Invalid EnumSet type: ");
         message.append(type.toString());
         throw new TypeConstructionException(message.toString());
      }
   }

   /**
    * Needs the Vector payload that kind 1 creates.
    */
   public void add(EncodableItem item) {
      ((Vector)this.payload).addElement(item);
   }

   /**
    * This and the other view callbacks forward unchanged to matching helpers on the payload
    * AdComponentFrameLayout.
    */
   @Override
   public void addView(View view, int index, ViewGroup.LayoutParams params) {
      AdComponentFrameLayout.access$801((AdComponentFrameLayout)this.payload, view, index, params);
   }

   @Override
   public void bringChildToFront(View view) {
      AdComponentFrameLayout.access$501((AdComponentFrameLayout)this.payload, view);
   }

   /**
    * Passes the bundle's seven fields to ObserverHost in a fixed order; each cast fails if a field
    * holds a different type.
    */
   @Override
   public Object create() {
      DependencyBundle bundle = (DependencyBundle)this.payload;
      return new ObserverHost((ValueProvider)bundle.firstProvider, (ValueProvider)bundle.secondProvider, (ValueProvider)bundle.thirdProvider, (ValueProvider)bundle.fourthProvider, (ComponentSource)bundle.firstSource, (ComponentSource)bundle.secondSource, (ComponentOptions)bundle.options);
   }

   @Override
   public void onFanclubClick(Fanclub fanclub) {
      // With no listener the click is ignored; a listener that is not a FanclubSelectionHandler
      // fails the cast.
      FanclubListListener fanclubListener = ((FanclubListView)this.payload).getListener();

      if (fanclubListener != null) {
         ((FanclubSelectionHandler)fanclubListener).viewModel.selectedFanclub.postValue(fanclub);
      }

   }

   /**
    * For example, runs of 70 and 70 give 140 / 14 = 10. If one run is NaN, the other is divided by
    * 7; if both are NaN, the result is NaN.
    */
   public float measureEdgeAverage(FinderCandidate first, FinderCandidate second) {
      int firstX = (int)first.x;
      int firstY = (int)first.y;
      int secondX = (int)second.x;
      int secondY = (int)second.y;
      float segFirst2Second = measureSegment(firstX, firstY, secondX, secondY);
      float segSecond2First = measureSegment((int)second.x, secondY, (int)first.x, firstY);
      if (Float.isNaN(segFirst2Second)) {
         return segSecond2First / 7.0F;
      }
      if (Float.isNaN(segSecond2First)) {
         return segFirst2Second / 7.0F;
      }
      return (segFirst2Second + segSecond2First) / 14.0F;
   }

   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      NightModeController controller = (NightModeController)this.payload;
      // A submenu is resolved to its root menu, because panels record only root menus.
      MenuBuilder rootMenu = menu.getRootMenu();
      int index = 0;
      boolean isSubMenu;
      if (rootMenu != menu) {
         isSubMenu = true;
      } else {
         isSubMenu = false;
      }

      if (isSubMenu) {
         menu = rootMenu;
      }

      PanelState[] panels = controller.panels;
      int count;
      if (panels != null) {
         count = panels.length;
      } else {
         count = 0;
      }

      PanelState panel;
      while (true) {
         if (index >= count) {
            panel = null;
            break;
         }
         panel = panels[index];
         if (panel != null && panel.menu == menu) {
            break;
         }
         index++;
      }

      if (panel != null) {
         // Closing a submenu reports the panel closed against the root menu and then closes the
         // panel fully; a root menu closes using the caller's flag.
         if (isSubMenu) {
            controller.onPanelClosed(panel.featureId, panel, rootMenu);
            controller.closePanel(panel, true);
            return;
         }
         controller.closePanel(panel, allMenusAreClosing);
      }

   }

   @Override
   public Object get() {
      // Kind 20 treats the payload as a Context provider and returns its package name; a null name
      // goes to throwNullPointer. Every other kind returns the payload itself.
      switch (this.kind) {
         case 20:
            {
               String packageName = ((Context)((InstanceProvider)this.payload).get()).getPackageName();
               if (packageName == null) {
                  Dispatcher.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                  packageName = null;
               }
               return packageName;
            }
         default:
            return this.payload;
      }
   }

   @Override
   public ImplementationOptions getConfig() {
      return (ImplementationOptions) payload;
   }

   @Override
   public void onPurchasesResponse(BillingOutcome outcome, List purchases) {
      // Replaces the payload, so afterwards the holder carries this result instead of its previous
      // value.
      this.payload = new PurchasesResult(outcome.responseCode, purchases);
   }

   @Override
   public void onAttachedToWindow() {
      AdComponentFrameLayout.access$201((AdComponentFrameLayout) payload);
   }

   @Override
   public void onDetachedFromWindow() {
      AdComponentFrameLayout.access$301((AdComponentFrameLayout) payload);
   }

   @Override
   public void onFailure(tv.quasalia.service.ApiError error) {
      // The error argument is not used; the same fixed resource id is shown for every failure.
      ViewUtilsKt.showErrorToast((FanclubChatActivity) payload, 2131953286);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      AdComponentFrameLayout.access$101((AdComponentFrameLayout) payload, widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public void onSuccess(androidx.fragment.app.FragmentActivity host, Intent intent) {
      // The host argument is not used; the payload activity starts the live screen for the user
      // stored in the intent's "user" extra.
      Context activity = (FanclubChatActivity) payload;
      activity.startActivity(BaseLiveActivity.createLiveIntent(activity, null, (User) intent.getParcelableExtra("user")));
   }

   @Override
   public Task then(Object settings) {
      AppSettingsData appSettings = (AppSettingsData) settings;
      AdRequestGateway gateway = (AdRequestGateway) payload;
      // Null settings only log a warning; the returned task still succeeds with null.
      if (appSettings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
         return Tasks.forResult(null);
      }
      // Exception events are logged first, then cached reports are sent on the background worker's
      // executor, and only then is unsentReportsHandled completed.
      CrashReportController controller = (CrashReportController) gateway.controller;
      CrashReportController.logAppExceptionEvents(controller);
      controller.reportingCoordinator.sendReports(null, (WorkerExecutor) controller.backgroundWorker.executor);
      controller.unsentReportsHandled.trySetResult(null);
      return Tasks.forResult(null);
   }

   @Override
   public void onVisibilityChanged(View view, int visibility) {
      AdComponentFrameLayout.access$701((AdComponentFrameLayout) payload, view, visibility);
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      AdComponentFrameLayout.access$601((AdComponentFrameLayout) payload, hasWindowFocus);
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
      ActionMenuView menuView = (ActionMenuView)this.payload;
      PopupListener callback = menuView.mMenuBuilderCallback;
      if (callback != null) {
         callback.onMenuModeChange(menu);
      }

   }

   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      NightModeController controller = (NightModeController)this.payload;
      // Only a root menu on a controller with an action bar, and only when the window callback
      // exists and the controller is not destroyed, is reported; the method returns true in every
      // case.
      if (menu == menu.getRootMenu() && controller.hasActionBar) {
         Window.Callback callback = controller.window.getCallback();
         if (callback != null && !controller.destroyed) {
            callback.onMenuOpened(108, menu);
         }
      }

      return true;
   }

   @Override
   public void setLayoutParams(ViewGroup.LayoutParams params) {
      AdComponentFrameLayout.access$001((AdComponentFrameLayout) payload, params);
   }

   @Override
   public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
      AdComponentFrameLayout.access$401((AdComponentFrameLayout) payload, measuredWidth, measuredHeight);
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      // The toolbar's menu host helper gets the item first, and the toolbar's own listener only if
      // the helper declines; without a click handler the method returns false.
      MenuItemClickHandler clickHandler = ((ActionMenuView)this.payload).mOnMenuItemClickListener;
      if (clickHandler != null) {
         Toolbar toolbar = (Toolbar)((ProgressCallbackHolder)clickHandler).target;
         boolean handled;
         if (toolbar.mMenuHostHelper.onMenuItemSelected(item)) {
            handled = true;
         } else {
            ToolbarItemClickListener listener = toolbar.mOnMenuItemClickListener;
            if (listener != null) {
               handled = listener.onMenuItemClick(item);
            } else {
               handled = false;
            }
         }

         if (handled) {
            return true;
         }
      }

      return false;
   }

   @Override
   public LoadedResource convert(LoadedResource resource, LoadOptions options) {
      Resources resources = (Resources)this.payload;
      // A null resource passes through as null instead of being wrapped.
      if (resource == null) {
         return null;
      }
      return new DrawableResourceWrapper(resources, resource);
   }

   public void finishSafely() {
      AdReportDialogActivity activity = (AdReportDialogActivity) payload;
      activity.finish();
      // Below API level 34, zero transitions are applied after finish() so that no close animation
      // runs.
      if (Build.VERSION.SDK_INT < 34) {
         activity.overridePendingTransition(0, 0);
      }
   }

   @Override
   public void addView(View view) {
      AdComponentFrameLayout.access$901((AdComponentFrameLayout)this.payload, view);
   }

   @Override
   public void addView(View view, int index) {
      AdComponentFrameLayout.access$1001((AdComponentFrameLayout)this.payload, view, index);
   }

   @Override
   public void addView(View view, ViewGroup.LayoutParams params) {
      AdComponentFrameLayout.access$1101((AdComponentFrameLayout)this.payload, view, params);
   }

   @Override
   public void addView(View view, int width, int height) {
      AdComponentFrameLayout.access$1201((AdComponentFrameLayout)this.payload, view, width, height);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast lets any checked throwable escape undeclared; the declared return type
      // only lets callers write throw rethrowUnchecked(...).
      throw (T) thrown;
   }
}
