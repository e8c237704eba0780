/*
 * Measures text at a candidate font size for auto-sizing. It swaps a copied layout input into the
 * owner, lays the text out, and then restores the original input. It also acts as the
 * MagnifierParams density source for the unit conversions this needs: font scale and density are
 * read from the owner's density, and em sizes are converted against the style's font size. The
 * most recent layout stays in result after measure returns.
 */
package unnamed;

public final class AutoSizeMeasurer implements MagnifierParams {

    public TextLayoutResult result;
    public final AutoSizeState owner;

    public AutoSizeMeasurer(AutoSizeState owner) {
        this.owner = owner;
    }

    @Override
    public final float getFontScale() {
        MagnifierParams magnifierParams = this.owner.density;
        magnifierParams.getClass();
        return magnifierParams.getFontScale();
    }

    @Override
    public final float toPx(long size) {
        // An em size is scaled by the style font size: if the style size converts to 20 px, then
        // 1.5em gives 1.5 × 20 = 30 px. The recursive toPx call on the style size cannot loop,
        // because an em style size is rejected first.
        if (TextUnit.isEm(size)) {
            final AutoSizeState state = this.owner;
            long styleSize = state.layoutInput.style.fontSize;
            if (!TextUnit.isEm(styleSize)) {
                long definedSize = state.layoutInput.style.fontSize;
                if (!TextUnit.equalsRaw(definedSize, TextUnit.UNSPECIFIED)) {
                    float scale = this.toPx(state.layoutInput.style.fontSize);
                    float value = TextUnit.getValue(size);
                    return value * scale;
                } else {
                    ConfigurableDispatcher.throwIllegalState("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
                    return 0.0f;
                }
            } else {
                ConfigurableDispatcher.throwIllegalState("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
                return 0.0f;
            }
        }

        // Sizes that are not em are converted to dp and then multiplied by the density.
        float units = toDp(size);
        return this.getDensity() * units;
    }

    @Override
    public final float getDensity() {
        MagnifierParams magnifierParams = this.owner.density;
        magnifierParams.getClass();
        return magnifierParams.getDensity();
    }

    public final TextLayoutResult measure(long constraints, long fontSize) {
        AutoSizeState state = this.owner;
        TextLayoutInput original = state.layoutInput;
        if (TextUnit.isEm(fontSize)) {
            fontSize = FontSizeResolver.resolve(state.layoutInput.style.fontSize, fontSize);
        }

        // A copied input is installed only when the resolved size differs from the current style
        // size, so measuring at the current size leaves the input as it is.
        if (!TextUnit.equalsRaw(fontSize, state.layoutInput.style.fontSize)) {
            state.updateLayoutInput(TextLayoutInput.copy(state.layoutInput, 0L, fontSize, null, null, 0L, 0L, null, null, 16777213));
        }

        // For text allowed more than one line, the owner adjusts the constraints for the text
        // direction before measuring.
        if (state.lineLimit > 1) {
            TextDirection direction = state.direction;
            direction.getClass();
            constraints = state.constrain(constraints, direction);
        }

        TextDirection direction = state.direction;
        direction.getClass();
        MeasuredParagraph paragraph = state.measureText(constraints, direction);
        TextDirection layoutDirection = state.direction;
        layoutDirection.getClass();
        // The layout is cached in result before the original input is put back.
        TextLayoutResult layout = this.result = state.layout(layoutDirection, constraints, paragraph);
        // Restore the input that was active before measuring at the candidate size.
        state.updateLayoutInput(original);
        return layout;
    }
}
