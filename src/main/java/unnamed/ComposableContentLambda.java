/*
 * Composes the visible box of a text field. It builds a modifier that is height-limited and
 * measures lines, adds a scroll modifier chosen by the field's orientation, appends the caller's
 * extra modifiers, and lays out an inner content lambda inside. Compose calls invoke with the
 * composer and change flags; the constructor arguments are read-only inputs to that pass. Apart
 * from composer state, the only value written is the selection controller's lastSelection. Each
 * executed pass stores the selection it saw there, so the next pass can tell which end moved.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposableContentLambda implements Function2 {
	public final Function1 callback;
	public final ProfileInputHolder modifier;
	public final Modifier stateOne;
	public final Model scopeHolder;
	public final Modifier stateTwo;
	public final TextScrollState selection;
	public final Modifier stateThree;
	public final Modifier stateFour;
	public final edc appearance;
	public final AnnotatedText textRange;
	public final int rowCount;
	public final TextContent composition;
	public final int columnCount;
	public final ClipRenderer layoutState;
	public final SequentialStageRunner parameters;
	public final boolean enabled;
	public final Density contentSlot;

	public ComposableContentLambda(TextContent textContentState,
								   edc textStyle,
								   int columnCount,
								   int rowCount,
								   TextScrollState selectionController,
								   AnnotatedText animatedText,
								   ClipRenderer clipRendererState,
								   Modifier bottom,
								   Modifier top,
								   Modifier start,
								   Modifier end,
								   SequentialStageRunner contentPadding,
								   ProfileInputHolder content,
								   boolean readOnly,
								   Function1 onValueChange,
								   Model keyboardOptions,
								   Density keyboardActions) {
		super();
		this.composition = textContentState;
		this.appearance = textStyle;
		this.columnCount = columnCount;
		this.rowCount = rowCount;
		this.selection = selectionController;
		this.textRange = animatedText;
		this.layoutState = clipRendererState;
		this.stateOne = bottom;
		this.stateTwo = top;
		this.stateThree = start;
		this.stateFour = end;
		this.parameters = contentPadding;
		this.modifier = content;
		this.enabled = readOnly;
		this.callback = onValueChange;
		this.scopeHolder = keyboardOptions;
		this.contentSlot = keyboardActions;
	}

	@Override
	public final Object invoke(Object composer, Object bitmask) {
		Composer composer2 = (Composer) composer;
		int flags = (Integer) bitmask;
		// Uses the low two bits of the flags: the value 2 means no parameter changed, so the body
		// may be skipped. Bit 0 is passed on as the second argument of shouldExecute. For flags =
		// 2, changed is false and force is 0.
		boolean changed = (flags & 3) != 2;
		int force = flags & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer2;
		if (composerImpl.shouldExecute(changed, force)) {
			final TextContent textContentState4 = this.composition;
			int rows;
			edc style;
			// Sizes through SizeModifiers.heightIn using the current value of
			// textContentState.heightState, then measures lines with columnCount, rowCount and the
			// style; rows and style are assigned inline here and reused further down.
			final Modifier bottom2 = ComposedModifiers.compose(SizeModifiers.heightIn(((if3) ((ValueHolder) textContentState4.heightState).getValue()).a, 2, Modifier.Companion), new TextLineMeasurePolicy(this.columnCount, rows = this.rowCount, style = this.appearance));

			boolean stateChanged = composerImpl.changedInstance(textContentState4);
			Object remembered = composerImpl.rememberedValue();
			// The callback is rebuilt only when textContentState is a different instance or
			// nothing is remembered yet; otherwise the stored one is reused across recompositions.
			if (stateChanged || remembered == ComposerValues.EMPTY) {
				remembered = new ComposeActivityCallback(textContentState4, 21);
				composerImpl.updateRememberedValue(remembered);
			}
			Function0 invalidate = (Function0) remembered;
			final TextScrollState selectionController = this.selection;
			LayoutAxis axis = (LayoutAxis) ((ValueHolder) selectionController.orientation).getValue();
			AnnotatedText textValue = this.textRange;
			long selection = textValue.selection;
			int noneRange = PackedRange.NONE;
			// Selections are packed, with one end in the high 32 bits and the other in the low 32.
			// With lastSelection (3,5) and selection (3,7), the high halves match and the low
			// halves differ, so cursor becomes 7. If both halves match, cursor falls to
			// PackedRange.min of the selection.
			int cursor = (int) (selection >> 32);
			long lastSelection = selectionController.lastSelection;
			// Picks the selection end that moved since the last pass, else the range minimum.
			if (cursor == (int) (lastSelection >> 32)) {
				cursor = (int) (selection & 0xffffffffL);
				if (cursor == (int) (lastSelection & 0xffffffffL)) {
					cursor = PackedRange.min(selection);
				}
			}
			// Recorded only after the comparison, so the next executed pass compares against this
			// pass's selection.
			selectionController.lastSelection = textValue.selection;
			StyledText text = textValue.text;
			final jmc visualTransform = TextTransforms.filter(this.layoutState, text);
			final int ordinal = axis.ordinal();
			Modifier scroll;
			// Ordinal 0 picks PrimaryAxisScroll and 1 picks SecondaryAxisScroll; any other ordinal
			// calls Logger4.throwUnsupportedOperation and the method returns null instead of Unit.
			if (ordinal != 0) {
				if (ordinal != 1) {
					Logger4.throwUnsupportedOperation();
					return null;
				}
				scroll = new SecondaryAxisScroll(selectionController, cursor, visualTransform, invalidate);
			} else {
				scroll = new PrimaryAxisScroll(selectionController, cursor, visualTransform, invalidate);
			}
			// Chain order matters. The sized modifier comes first, then the scroll, stateOne and
			// stateTwo, all composed with MainContentLambda over the style. stateThree and
			// stateFour follow, and parameters is attached last. The inner content lambda receives
			// the rows captured above and the current text value.
			TimeoutUtils.layout(BindingErrors.attach(ComposedModifiers.compose(ModifierWrappers.wrap(bottom2).then(scroll).then(this.stateOne).then(this.stateTwo), new MainContentLambda(style, 25)).then(this.stateThree).then(this.stateFour), this.parameters),
					ComposeHelpers.rememberLambda(1412697320, new InnerContentLambda(this.modifier, textContentState4, this.enabled, this.callback, textValue, this.scopeHolder, this.contentSlot, rows), composerImpl), composerImpl, 48);
		} else {
			// Nothing changed and nothing forced, so the group composed last time is kept.
			composerImpl.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
