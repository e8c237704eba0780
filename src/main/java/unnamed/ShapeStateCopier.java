package unnamed;

import android.graphics.PointF;

/**
 * Keyframe value callback that reuses two mutable holders. Every call overwrites them and returns
 * the same TextDocument instance, so a caller must not keep a result across frames.
 */
public final class ShapeStateCopier extends FanclubSelection {
    public final FanclubSelection textDelegate;
    public final TextDocument documentHolder;
    public final TextKeyframe frameInfoHolder;

    public ShapeStateCopier(final TextKeyframe frameInfoHolder, final FanclubSelection textDelegate, final TextDocument documentHolder) {
        super(16);
        this.frameInfoHolder = frameInfoHolder;
        this.textDelegate = textDelegate;
        this.documentHolder = documentHolder;
    }

    @Override
    public final Object getValue(final TextKeyframe textKeyframe) {
        final TextKeyframe holder = this.frameInfoHolder;
        holder.startFrame = textKeyframe.startFrame;
        holder.endFrame = textKeyframe.endFrame;
        // The holder's start and end values become the documents' text strings rather than the
        // documents themselves.
        holder.startValue = ((TextDocument)textKeyframe.startValue).text;
        holder.endValue = ((TextDocument)textKeyframe.endValue).text;
        holder.linearProgress = textKeyframe.linearProgress;
        holder.interpolatedProgress = textKeyframe.interpolatedProgress;
        holder.overallProgress = textKeyframe.overallProgress;
        // The text always comes from the delegate, asked with the filled frame info holder.
        final String text = (String)this.textDelegate.getValue(holder);
        TextDocument textDocument;
        // Style comes from the end document only when progress is exactly 1.0; every other value
        // uses the start document, so styles never blend.
        if (textKeyframe.interpolatedProgress == 1.0f) {
            textDocument = (TextDocument)textKeyframe.endValue;
        }
        else {
            textDocument = (TextDocument)textKeyframe.startValue;
        }
        final String fontName = textDocument.fontName;
        final float size = textDocument.size;
        final int justification = textDocument.justification;
        final int tracking = textDocument.tracking;
        final float lineHeight = textDocument.lineHeight;
        final float baselineShift = textDocument.baselineShift;
        final int color = textDocument.color;
        final int strokeColor = textDocument.strokeColor;
        final float strokeWidth = textDocument.strokeWidth;
        final boolean strokeOverFill = textDocument.strokeOverFill;
        final PointF boxPosition = textDocument.boxPosition;
        final PointF boxSize = textDocument.boxSize;
        final TextDocument document = this.documentHolder;
        document.text = text;
        document.fontName = fontName;
        document.size = size;
        document.justification = justification;
        document.tracking = tracking;
        document.lineHeight = lineHeight;
        document.baselineShift = baselineShift;
        document.color = color;
        document.strokeColor = strokeColor;
        document.strokeWidth = strokeWidth;
        document.strokeOverFill = strokeOverFill;
        // The PointF objects are shared with the source document, not copied.
        document.boxPosition = boxPosition;
        document.boxSize = boxSize;
        return document;
    }
}
