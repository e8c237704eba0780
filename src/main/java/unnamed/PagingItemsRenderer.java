/*
 * A Function1 whose behavior is picked by kind; the five Object slots are cast differently in each
 * case. Kind 0 receives layout coordinates for a wq6 state, updates its selection and cursor
 * states when flag is set, and forwards the layout and bounds to an active session. Kind 1 fills a
 * lazy scope from a plain list, with per-index keys and content types and SelectableItemContent
 * for rendering. Any other kind fills the scope from paging items and then adds a loading or error
 * footer based on the append load state.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.Rect;

public final class PagingItemsRenderer implements Function1 {
   public final int kind;
   public final Object first;
   public final boolean flag;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * This constructor always sets kind 2, so its instances reach the default branch of invoke.
    */
   public PagingItemsRenderer(vp6 pagingItems, Map itemStates, boolean flag, Function1 itemAction, Function1 secondaryItemAction, Function0 retryAction) {
      this.kind = 2;
      this.first = pagingItems;
      this.second = itemStates;
      this.flag = flag;
      this.third = itemAction;
      this.fourth = secondaryItemAction;
      this.fifth = retryAction;
   }

   /**
    * The slot order must match the casts of the case that the given kind selects, or invoke throws
    * ClassCastException.
    */
   public PagingItemsRenderer(Object first, boolean flag, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.flag = flag;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object input) {
      int currentKind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object fifthValue = this.fifth;
      Object fourthValue = this.fourth;
      Object thirdValue = this.third;
      Object secondValue = this.second;
      Object firstValue = this.first;
      switch (currentKind) {
         case 0: {
            wq6 state = (wq6)firstValue;
            MutableState cursorHandle = state.o;
            qmd focusState = (qmd)secondValue;
            zac manager = (zac)thirdValue;
            fbc textValue = (fbc)fourthValue;
            lb9 offsetMapping = (lb9)fifthValue;
            // The coordinates are stored on state.h, and on the layout result's b when one exists,
            // before anything below reads them.
            jj6 coordinates = state.h = (jj6)input;
            jcc layoutResult = state.d();
            if (layoutResult != null) {
               layoutResult.b = coordinates;
            }

            // With flag false, only the coordinate update above happens.
            if (this.flag) {
               if (state.a() == xc5.Selection) {
                  // r is called only when both state.l and focusState.c hold true; otherwise o is
                  // called.
                  if ((Boolean)((MutableState)state.l).getValue() && (Boolean)((MutableState)((lq6)focusState).c).getValue()) {
                     manager.r();
                  } else {
                     manager.o();
                  }

                  // j0 is called with true for the start state m and with false for the end state
                  // n.
                  boolean startVisible = jg9.j0(manager, true);
                  MutableState startHandle = state.m;
                  Boolean startValue = startVisible;
                  ((MutableState)startHandle).setValue(startValue);
                  boolean endVisible = jg9.j0(manager, false);
                  MutableState endHandle = state.n;
                  Boolean endValue = endVisible;
                  ((MutableState)endHandle).setValue(endValue);
                  Boolean collapsed = vcc.c(textValue.b);
                  ((MutableState)cursorHandle).setValue(collapsed);
               } else if (state.a() == xc5.Cursor) {
                  Boolean cursorVisible = jg9.j0(manager, true);
                  ((MutableState)cursorHandle).setValue(cursorVisible);
               }

               // When flag is set, this runs in every mode, whether or not one of the branches
               // above matched.
               cv.g0(state, textValue, offsetMapping);
               jcc currentLayout = state.d();
               if (currentLayout != null) {
                  ubc session = state.e;
                  // The session is updated only if it exists, state.b() is true, the inner
                  // coordinates exist and report e(), and outer coordinates are present; if any of
                  // these fails, the update is skipped.
                  if (session != null && state.b()) {
                     jj6 innerCoordinates = currentLayout.b;
                     if (innerCoordinates != null && innerCoordinates.e()) {
                        jj6 outerCoordinates = currentLayout.c;
                        if (outerCoordinates != null) {
                           icc textLayout = currentLayout.a;
                           CallbackDispatcher transform = new CallbackDispatcher(innerCoordinates, 21);
                           Rect innerBounds = f06.u0(innerCoordinates);
                           Rect outerBounds = innerCoordinates.w(outerCoordinates, false);
                           // Forwards only when the session equals the one currently held in
                           // session.a.b, so a session that has been replaced gets no update.
                           if (Intrinsics.areEqual((ubc)session.a.b.get(), session)) {
                              session.b.g(textValue, offsetMapping, textLayout, transform, innerBounds, outerBounds);
                           }
                        }
                     }
                  }
               }
            }

            return unit;
         }
         case 1: {
            List list = (List)firstValue;
            Set selected = (Set)secondValue;
            Set disabled = (Set)thirdValue;
            Function1 itemAction = (Function1)fourthValue;
            Function2 itemContent = (Function2)fifthValue;
            ap6 scope = (ap6)input;
            scope.getClass();
            SwitchFunction2 keyFunction = new SwitchFunction2(29);
            int size = list.size();
            // Keys and content types are computed per index from the list, so the list must not
            // change size between the size read and these lookups.
            DeferredAction3 keyAtIndex = new DeferredAction3(keyFunction, list, 27);
            ListIndexFunction contentTypeAtIndex = new ListIndexFunction(list, 14);
            SelectableItemContent content = new SelectableItemContent(list, this.flag, selected, disabled, itemAction, itemContent);
            scope.f(size, keyAtIndex, contentTypeAtIndex, ComposableLambdaKt.composableLambdaInstance(2039820996, true, content));
            return unit;
         }
         default: {
            vp6 pagingItems = (vp6)firstValue;
            Map itemStates = (Map)secondValue;
            Function1 itemAction = (Function1)thirdValue;
            Function1 secondaryItemAction = (Function1)fourthValue;
            Function0 retryAction = (Function0)fifthValue;
            ap6 scope = (ap6)input;
            scope.getClass();
            // The item count comes from pagingItems.b(), and keys are built from the paging items
            // through ItemKeyLambda.
            int itemCount = pagingItems.b();
            ItemKeyLambda keyLambda = new ItemKeyLambda(14);
            androidx.paging.compose.a key = new androidx.paging.compose.a(keyLambda, pagingItems);
            PagingItemContent content = new PagingItemContent(pagingItems, itemStates, this.flag, itemAction, secondaryItemAction);
            ap6.g(scope, itemCount, key, ComposableLambdaKt.composableLambdaInstance(-271186731, true, content), 4);
            // Footer item while the next page is loading or after it failed.
            if (pagingItems.d().c instanceof km7) {
               // Adds a footer keyed "append_loading" while the append state c is a km7.
               ap6.e(scope, "append_loading", ProgressKt.defaultPolicy, 2);
            }

            // This is a separate check, so the footer choice depends only on which type c is; a
            // jm7 gets an "append_error" footer wired to retryAction.
            if (pagingItems.d().c instanceof jm7) {
               ErrorItemContent errorContent = new ErrorItemContent(10, retryAction);
               ap6.e(scope, "append_error", ComposableLambdaKt.composableLambdaInstance(1550803742, true, errorContent), 2);
            }

            return unit;
         }
      }
   }
}
