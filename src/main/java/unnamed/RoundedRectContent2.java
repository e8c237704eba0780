/*
 * Builds the outline of an animated rounded rectangle from animations for position, size and
 * corner radius, and caches it until something changes. The constructor registers the three
 * animations with the layer and listens to them. Any update clears the cache and asks the drawable
 * to redraw. setContents gathers path modifiers and an optional fallback corner radius from
 * earlier contents. getPath rebuilds the path lazily, clamps the radius, traces the four edges and
 * corner arcs, and then applies the modifiers.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent2 implements ListChangeListener, KeyPathElement, PathContent {
    public final String name;
    public final boolean hidden;
    public final AnimatedDrawable drawable;
    public final KeyframeAnimation position;
    public final KeyframeAnimation size;
    public final FloatAnimation cornerRadius;

    public KeyframeAnimation fallbackCornerRadius = null;

    public boolean pathValid;
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public final PathModifierGroup pathModifiers = new PathModifierGroup();

    public RoundedRectContent2(AnimatedDrawable drawable, AnimationLayer registry, RectangleShape rectangle) {
        this.name = rectangle.name;
        this.hidden = rectangle.hidden;
        this.drawable = drawable;
        this.position = rectangle.position.createAnimation();
        this.size = ((PointValue) rectangle.size).createAnimation();
        this.cornerRadius = rectangle.cornerRadius.createAnimation();

        registry.addAnimation(position);
        registry.addAnimation(size);
        registry.addAnimation(cornerRadius);

        position.addUpdateListener(this);
        size.addUpdateListener(this);
        cornerRadius.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
    	// Only marks the path stale. The rebuild waits until the next getPath call.
    	pathValid = false;
    	drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ChangeCallback content = (ChangeCallback) contentsBefore.get(i);
            // Only path modifiers whose mode is 1 are kept, and this shape listens to them so
            // their changes also clear the cached path.
            if (content instanceof PathModifier && ((PathModifier) content).mode == 1) {
                PathModifier pathModifier = (PathModifier) content;
                pathModifiers.modifiers.add(pathModifier);
                pathModifier.addListener(this);
            } else if (content instanceof RoundedCornersContent) {
                // If more than one rounded-corners content comes before this shape, the last one
                // in the list sets the fallback radius.
                fallbackCornerRadius = ((RoundedCornersContent) content).subscriptionHandle;
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        KeyPaths.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setValueCallback(ValueCallback callback, Object lottieProperty) {
        // A property other than these three is ignored.
        if (lottieProperty == AnimationProperty.RECTANGLE_SIZE) {
            size.setValueCallback(callback);
        } else if (lottieProperty == AnimationProperty.POSITION) {
            position.setValueCallback(callback);
        } else if (lottieProperty == AnimationProperty.CORNER_RADIUS) {
            cornerRadius.setValueCallback(callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape caches an empty path, so later calls return it without rebuilding.
        if (hidden) {
            pathValid = true;
            return path;
        }

        PointF rectSize = (PointF) this.size.getValue();
        float halfWidth = rectSize.x / 2;
        float halfHeight = rectSize.y / 2;
        float radius = this.cornerRadius == null ? 0 : this.cornerRadius.getFloatValue();
        // The fallback radius is used only when this shape's own radius is 0.
        if (radius == 0 && fallbackCornerRadius != null) {
            radius = Math.min((Float) this.fallbackCornerRadius.getValue(), Math.min(halfWidth, halfHeight));
        }
        // The radius is capped at half the shorter side. For example, a 100 by 40 rectangle asking
        // for 30 has half sizes 50 and 20, so it gets 20, and the short sides become full
        // semicircles.
        float roundedCornersRadius = Math.min(halfWidth, halfHeight);
        if (radius > roundedCornersRadius) {
            radius = roundedCornersRadius;
        }

        final PointF position = (PointF) this.position.getValue();
        // The position is the rectangle's centre. The path starts on the right edge, just below
        // the top-right corner, and runs down that edge first.
        path.moveTo(
        		position.x + halfWidth,
                position.y - halfHeight + radius);
        path.lineTo(
        		position.x + halfWidth,
                position.y + halfHeight - radius);
        if (radius > 0) {
            rect.set(
            		position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            // Each corner arc sits in a square 2r wide at that corner. Here the sweep goes from 0
            // to 90 degrees, from the right edge round to the bottom edge.
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(
        		position.x - halfWidth + radius,
                position.y + halfHeight);
        if (radius > 0) {
            rect.set(
            		position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(
        		position.x - halfWidth,
                position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(
            		position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            // The top-left arc starts at 180 degrees, pointing left, and sweeps to 270, pointing
            // up. It ends where the top edge begins.
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(
        		position.x + halfWidth - radius,
                position.y - halfHeight);
        if (radius > 0) {
            rect.set(
            		position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // Modifiers act on the finished closed outline. The cache flag is set only after they run,
        // so a half-built path is never marked valid.
        pathModifiers.apply(path);
        pathValid = true;
        return path;
    }
}
