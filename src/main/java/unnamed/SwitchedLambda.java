/*
 * A single Function1 that stands in for several unrelated lambdas: kind chooses which branch
 * invoke runs, and the five captured fields hold that branch's inputs as plain Objects cast on
 * each call. Branches 1 and 4 build an object from the captures and use their argument only for a
 * null check; branches 0 and 3 copy captured state into the argument; branch 5 merges a found
 * placement and reports whether one was found; branch 6 draws a vertical stroke on the canvas;
 * branch 2 and the default add items to a ListContentScope. A kind paired with captures of the
 * wrong types fails with ClassCastException only when invoke runs.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

import android.graphics.Paint;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.animation.core.Animatable;

public final class SwitchedLambda implements Function1 {

    /**
     * Untyped slots; each branch of invoke casts them to its own types, so the same slot holds
     * different things under different kinds.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    /**
     * Values 0 to 6 select their own branch; every other value runs the default branch.
     */
    public final int kind; // this is used to "switch" on the context of the lambda

    /**
     * Takes the Function1 second but stores it in captured5, the slot from which branches 0, 2 and
     * the default read their callback.
     */
    public SwitchedLambda(Object captured1, Function1 captured5,
            Object captured2, Object captured3, Object captured4, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured5 = captured5;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Fixes kind 6 and routes each argument to the slot branch 6 casts it from: annotatedText to
     * captured1, flagHolder to captured2, model to captured3, textContent to captured4,
     * paintSource to captured5.
     */
    public SwitchedLambda(FlagHolder flagHolder, Model model,
            AnnotatedText annotatedText, TextContent textContent, PaintSource paintSource) {
        this.kind = 6;
        captured2 = flagHolder;
        captured3 = model;
        captured1 = annotatedText;
        captured4 = textContent;
        captured5 = paintSource;
    }

    public SwitchedLambda(Object captured1, Object captured2, Object captured3, Object captured4, Object captured5, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured5 = this.captured5;
        Object captured1 = this.captured1;
        switch (i2) {
            case 0: {
                AnnotatedText annotatedText = (AnnotatedText) captured1;
                TextInputServiceAdapter textInputServiceAdapter = (TextInputServiceAdapter) captured2;
                Selection selection = (Selection) captured3;
                ActionDispatcher3 action = (ActionDispatcher3) captured4;
                Function1 callback = (Function1) captured5;
                TextLayoutContext onTextLayoutScoped = (TextLayoutContext) obj;
                TextInputModifierNode textInputModifierNode = textInputServiceAdapter.modifier;
                onTextLayoutScoped.text = annotatedText;
                onTextLayoutScoped.selection = selection;
                onTextLayoutScoped.action = action;
                onTextLayoutScoped.callback = callback;
                // With no modifier node these three fields are set to null rather than left with
                // earlier values.
                onTextLayoutScoped.textFieldState = textInputModifierNode != null ? textInputModifierNode.textFieldState : null;
                onTextLayoutScoped.layoutState = textInputModifierNode != null ? textInputModifierNode.layoutState : null;
                onTextLayoutScoped.textStyle = textInputModifierNode != null ? (TextStyleHolder) ModifierLocalReader.readLocal(textInputModifierNode, LocalsKt.LOCAL_TEXT_STYLE) : null;
                return unit;
            }
            case 1: {
                DataSourceHolder dataSourceHolder = (DataSourceHolder) captured1;
                CreationContextProvider creationContextProvider = (CreationContextProvider) captured2;
                RefreshUtils refreshUtils = (RefreshUtils) captured3;
                SuspendingAdapter suspendingAdapter = (SuspendingAdapter) captured4;
                Object cacheHolder = captured5;
                ((CreationContext) obj).getClass();
                // The CreationContext argument is only null-checked by getClass; the new
                // OffsetHolder is built from the captures alone.
                return new OffsetHolder(dataSourceHolder, creationContextProvider, refreshUtils, suspendingAdapter, cacheHolder);
            }
            case 2: {
                PagedItemList items = (PagedItemList) captured1;
                Function1 primaryCallback = (Function1) captured5;
                Function1 secondaryCallback = (Function1) captured2;
                PagingItems pagingItems = (PagingItems) captured3;
                Function0 stateCallback = (Function0) captured4;
                ListContentScope scope = (ListContentScope) obj;
                scope.getClass();
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    ListEntry entry = (ListEntry) items.get(index);
                    // Null entries add nothing, but a null neighbour counts as a different section
                    // for the entries beside it.
                    if (entry == null) {
                        continue;
                    }
                    String section = entry.section;
                    ListEntry previous = index > 0 ? (ListEntry) items.get(index - 1) : null;
                    ListEntry next = index < items.size() - 1 ? (ListEntry) items.get(index + 1) : null;
                    boolean sameSectionAsPrevious = BindingErrors.areEqual(previous != null ? previous.section : null, section);
                    boolean isFirstInSection = !sameSectionAsPrevious;
                    // Worked case, sections [A, A, B]: index 0 gets header_A with no spacer and is
                    // first but not last; index 1 is last of A; index 2 gets section_spacing_B and
                    // header_B and is both first and last.
                    boolean isLastInSection = index == items.size() - 1 || !BindingErrors.areEqual(next != null ? next.section : null, section);
                    // A new section gets a spacer (except at the top) and a header
                    if (index > 0 && !sameSectionAsPrevious) {
                        scope.addItem("section_spacing_".concat(section), "section_spacing", ListPlaceholders.sectionSpacing);
                    }
                    if (!sameSectionAsPrevious) {
                        scope.addHeader("header_".concat(section), "header", ComposableLambdaKt.composableLambdaInstance(-649125826, true, new EntryLambda(entry, 1)));
                    }
                    scope.addItem(entry.key, "item", ComposableLambdaKt.composableLambdaInstance(1973246044, true, new SectionItemContent(items, index, isFirstInSection, isLastInSection, primaryCallback, secondaryCallback)));
                }
                // The append load-state item is always added after the entries, even when items is
                // empty.
                DualCaptureLambda loadStateContent = new DualCaptureLambda(pagingItems, stateCallback, 9);
                scope.addItem("append_load_state", "append_load_state", ComposableLambdaKt.composableLambdaInstance(-1690608066, true, loadStateContent));
                return unit;
            }
            case 3: {
                Animatable scaleX = (Animatable) captured1;
                Animatable translationX = (Animatable) captured2;
                Animatable translationY = (Animatable) captured3;
                Animatable scaleY = (Animatable) captured4;
                ValueHolder origin = (MutableValueHolder) captured5;
                TransformState transformState = (TransformState) obj;
                transformState.getClass();
                transformState.setScaleX(((Number) scaleX.getValue()).floatValue());
                transformState.setTranslationX(((Number) translationX.getValue()).floatValue());
                // The origin is passed as TransformOrigin's packed long, not as separate
                // coordinates.
                transformState.setTransformOrigin(((TransformOrigin) origin.getValue()).packedValue);
                transformState.setTranslationY(((Number) translationY.getValue()).floatValue());
                transformState.setScaleY(((Number) scaleY.getValue()).floatValue());
                return unit;
            }
            case 4: {
                ContractRepository contractRepository = (ContractRepository) captured1;
                EventRepository eventRepository = (EventRepository) captured2;
                SuspendingAdapter suspendingAdapter = (SuspendingAdapter) captured3;
                RemoteRepository remoteRepository = (RemoteRepository) captured4;
                CoroutineDelegate dataRepository = (CoroutineDelegate) captured5;
                ((CreationContext) obj).getClass();
                // As in branch 1, the argument is only null-checked; the view model is built from
                // the captures.
                return new BrowserViewModel(contractRepository, eventRepository, suspendingAdapter, remoteRepository, dataRepository);
            }
            case 5: {
                ConnectionHolder connectionHolder = (ConnectionHolder) captured1;
                PlacementRef placementRef = (PlacementRef) captured2;
                GestureStep gestureStep = (GestureStep) captured3;
                ValueConverter converter = (ValueConverter) captured4;
                FlagRef onTargetFound = (FlagRef) captured5;
                // The argument is unboxed from Float, so a null argument throws
                // NullPointerException.
                float initialValue = (Float) obj;
                Placement target = ConnectionHolder.findTarget((Suspendable) connectionHolder.suspendable);
                // With no target found, none of the refs changes and false is returned.
                if (target != null) {
                    connectionHolder.attach(target);
                    Placement merged = ((Placement) placementRef.value).merge(target);
                    placementRef.value = merged;
                    gestureStep.value = converter.toValue(converter.convert(merged.value));
                    // onTargetFound is the negation of ComposeUiUtils.isNanOrSmall applied to the
                    // gap between the new gestureStep value and the incoming value.
                    onTargetFound.value = !ComposeUiUtils.isNanOrSmall(gestureStep.value - initialValue);
                }
                return Boolean.valueOf(target != null);
            }
            case 6: {
                FlagHolder flagHolder = (FlagHolder) captured2;
                Model model = (Model) captured3;
                AnnotatedText annotatedText = (AnnotatedText) captured1;
                TextContent textContent = (TextContent) captured4;
                PaintSource paintSource = (PaintSource) captured5;
                NodeDrawScope drawScope = (NodeDrawScope) obj;
                drawScope.prepare();
                CanvasScope canvasScope = drawScope.canvasScope;
                float alpha = flagHolder.state.getAlpha();
                // Nothing is drawn when the alpha is exactly 0.
                if (alpha != 0.0f) {
                    long j = annotatedText.range;
                    int rangeMarker = TextRangeDefaults.value;
                    // The upper 32 bits of annotatedText.range give the index that model.mapIndex
                    // turns into the one used to pick the layout rect.
                    int iMapIndex = model.mapIndex((int) (j >> 32));
                    LineBoundary selectedItem = textContent.getSelectedItem();
                    Config2 rect;
                    if (selectedItem != null) {
                        rect = selectedItem.layout.getRect(iMapIndex);
                    } else {
                        // With no selected item an all-zero rect is used, so the line has zero
                        // height and sits at the left edge after clamping.
                        rect = new Config2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // The stroke is the floor of MagnifierParams.dpToPx(drawScope, 2) and at least
                    // 1, so a result of 5.25 gives 5 and 0.8 gives 1.
                    float strokeWidth = (float) Math.floor(MagnifierParams.dpToPx(drawScope, 2.0f));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    float halfWidth = strokeWidth / 2.0f;
                    float x = rect.left + halfWidth;
                    // The canvas width is the float in the upper 32 bits of the packed size; x is
                    // clamped to keep the whole stroke inside it, and when the canvas is narrower
                    // than the stroke the later clamp wins and x is halfWidth.
                    float maxX = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < halfWidth) {
                        x = halfWidth;
                    }
                    // Align to the pixel grid: odd stroke widths are centred on a half pixel
                    float lineX;
                    // With strokeWidth 5 and x 10.3 the line sits at 10.5; with strokeWidth 4 and
                    // x 10.6 it sits at 11.
                    if ((int) strokeWidth % 2 == 1) {
                        lineX = (float) Math.floor(x) + 0.5f;
                    } else {
                        lineX = (float) Math.rint(x);
                    }
                    // Start and end pack x into the upper 32 bits and y into the lower, so the
                    // line is vertical from rect.top to rect.bottom.
                    long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(rect.top) & 0xffffffffL;
                    long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(rect.bottom) & 0xffffffffL;
                    DrawingCanvas canvas = canvasScope.drawParams.canvas;
                    PaintWrapper strokePaint = canvasScope.strokePaint;
                    // The stroke paint is created once and kept on canvasScope, so the settings
                    // below are checked and reset on each draw rather than assumed from an earlier
                    // one.
                    if (strokePaint == null) {
                        strokePaint = PreconditionChecks.obtainPaint();
                        strokePaint.setStyle2(1);
                        canvasScope.strokePaint = strokePaint;
                    }
                    Paint paint = (Paint) strokePaint.target;
                    // A paintSource applies its own settings given the alpha and canvas size;
                    // otherwise only the alpha is updated, and only when it differs from the
                    // paint's current alpha.
                    if (paintSource != null) {
                        paintSource.applyTo(alpha, canvasScope.getSize(), strokePaint);
                    } else if (paint.getAlpha() / 255.0f != alpha) {
                        strokePaint.setAlpha2(alpha);
                    }
                    if (!BindingErrors.areEqual((ColorFilter2) strokePaint.tracker, null)) {
                        strokePaint.setColorFilter2(null);
                    }
                    // Each property is written only when it differs from the required value, which
                    // avoids setter calls when the cached paint already matches.
                    if (strokePaint.mode != 3) {
                        strokePaint.setBlendMode(3);
                    }
                    if (paint.getStrokeWidth() != strokeWidth) {
                        strokePaint.setStrokeWidth2(strokeWidth);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (strokePaint.getStrokeCapCode() != 0) {
                        strokePaint.setStrokeCap2(0);
                    }
                    if (strokePaint.getStrokeJoinCode() != 0) {
                        strokePaint.setStrokeJoin2(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        strokePaint.setFilterBitmap2(1);
                    }
                    canvas.drawLine(start, end, strokePaint);
                }
                return unit;
            }
            default: {
                TieredRankingSwitchesUiState tieredRankingSwitchesUiState = (TieredRankingSwitchesUiState) captured1;
                Function1 callback = (Function1) captured5;
                CoroutineScope coroutineScope = (CoroutineScope) captured2;
                ListState listState = (ListState) captured3;
                MutableValueHolder valueHolder = (MutableValueHolder) captured4;
                ListContentScope scope = (ListContentScope) obj;
                scope.getClass();
                List list = tieredRankingSwitchesUiState.switches;
                int size2 = list.size();
                // ListKeyLambda and SwitchItemContent both capture the same switch list, and the
                // count passed with them is its size, so they only see indices 0 to size minus 1.
                ListKeyLambda keyLambda = new ListKeyLambda(list, 17);
                SwitchItemContent switchItemContent = new SwitchItemContent(list, callback, coroutineScope, listState, tieredRankingSwitchesUiState, valueHolder);
                scope.addIndexedItem(size2, null, keyLambda, ComposableLambdaKt.composableLambdaInstance(802480018, true, switchItemContent));
                return unit;
            }
        }
    }
}
