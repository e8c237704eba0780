/*
 * Provides a shape content whose path is rebuilt lazily from animated size and position. When
 * either animation changes, onValueChanged marks the cached path stale and invalidates the owning
 * drawable. The next getPath call rebuilds the path, applies the trim paths collected in
 * setContents and caches the result until the next change. Value callbacks can override the
 * position or size animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a closed ellipse path from two animations. The size value gives width and height, and
 * the position value gives the offset.
 */
public final class RoundedRectContent implements DrawContent, ListChangeListener, KeyPathElement {
   public final String name;
   public final DrawableOwner drawable;
   public final KeyframeEvaluator position;
   public final BaseKeyframeAnimation size;
   public final Path path = new Path();
   public final TrimPaths trimPaths = new TrimPaths();
   /**
    * True while path holds a result for the current animation values. getPath returns the cached
    * path as long as it stays true.
    */
   public boolean pathDirty;
   public final RoundedRectModel contentData;

   public RoundedRectContent(DrawableOwner drawable, DisposableRegistry registry, RoundedRectModel model) {
      this.name = model.name;
      this.drawable = drawable;
      BaseKeyframeAnimation positionAnimation = model.position.createAnimation();
      this.position = (KeyframeEvaluator) positionAnimation;
      this.size = model.size.createAnimation();
      this.contentData = model;
      // Both animations are registered with the registry and report to this object, so a change to
      // either clears the cache through onValueChanged.
      registry.addAnimation(positionAnimation);
      registry.addAnimation(this.size);
      positionAnimation.addUpdateListener(this);
      this.size.addUpdateListener(this);
   }

   @Override
   public final void onValueChanged() {
      this.pathDirty = false;
      this.drawable.invalidateSelf();
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      int index = 0;

      while(true) {
         // contentsBefore must be an ArrayList, or the cast throws.
         ArrayList contents = (ArrayList) contentsBefore;

         if (index >= contents.size()) {
            return;
         }

         ShapeContent content = (ShapeContent) contents.get(index);
         if (content instanceof TrimPath) {
            TrimPath trimPath = (TrimPath) content;
            // Only trim paths of type 1 are attached. Each is added to trimPaths, and this content
            // is registered as its listener.
            if (trimPath.type == 1) {
               this.trimPaths.contents.add(trimPath);
               trimPath.addListener(this);
            }
         }

         ++index;
      }
   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      PathUtil.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final void addValueCallback(FanclubSelection callback, Object property) {
      // Properties are matched by identity. Any property other than position or size is ignored.
      if (property == ShapeProperty.POSITION) {
         this.position.setValueCallback(callback);
         return;
      }
      if (property == ShapeProperty.SIZE) {
         this.size.setValueCallback(callback);
      }
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Path getPath() {
      if (this.pathDirty) {
         return this.path;
      } else {
         this.path.reset();
         RoundedRectModel model = this.contentData;
         if (model.hidden) {
            // A hidden shape yields an empty path, which is still marked current so it is not
            // rebuilt until a value changes.
            this.pathDirty = true;
            return this.path;
         } else {
            PointF dimensions = (PointF)this.size.getValue();
            // For a size of 100 by 60, halfWidth is 50 and halfHeight is 30, which gives control
            // offsets of about 27.6 and 16.6.
            float halfWidth = dimensions.x / 2.0F;
            float halfHeight = dimensions.y / 2.0F;
            // Control point offsets for approximating a quarter ellipse with a cubic Bezier curve
            float controlX = halfWidth * 0.55228F;
            float controlY = 0.55228F * halfHeight;
            this.path.reset();
            // Both branches start at the top point (0, -halfHeight) and pass through all four axis
            // points. The reversed branch heads left first and the other heads right first, so
            // only the winding direction differs.
            if (model.reversed) {
               this.path.moveTo(0.0F, -halfHeight);
               this.path.cubicTo(0.0F - controlX, -halfHeight, -halfWidth, 0.0F - controlY, -halfWidth, 0.0F);
               this.path.cubicTo(-halfWidth, 0.0F + controlY, 0.0F - controlX, halfHeight, 0.0F, halfHeight);
               this.path.cubicTo(0.0F + controlX, halfHeight, halfWidth, 0.0F + controlY, halfWidth, 0.0F);
               this.path.cubicTo(halfWidth, 0.0F - controlY, 0.0F + controlX, -halfHeight, 0.0F, -halfHeight);
            } else {
               this.path.moveTo(0.0F, -halfHeight);
               this.path.cubicTo(0.0F + controlX, -halfHeight, halfWidth, 0.0F - controlY, halfWidth, 0.0F);
               this.path.cubicTo(halfWidth, 0.0F + controlY, 0.0F + controlX, halfHeight, 0.0F, halfHeight);
               this.path.cubicTo(0.0F - controlX, halfHeight, -halfWidth, 0.0F + controlY, -halfWidth, 0.0F);
               this.path.cubicTo(-halfWidth, 0.0F - controlY, 0.0F - controlX, -halfHeight, 0.0F, -halfHeight);
            }

            PointF offset = (PointF)this.position.getValue();
            // The ellipse is built centered on the origin and then shifted, so its center sits at
            // the position value.
            this.path.offset(offset.x, offset.y);
            this.path.close();
            // Trimming is applied to the finished, closed path before it is cached.
            this.trimPaths.apply(this.path);
            this.pathDirty = true;
            return this.path;
         }
      }
   }
}
