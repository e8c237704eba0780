/*
 * Holds two shared layout property keys, each built from a name, a boolean flag and a comparison
 * policy taken from CompareHelpers.
 */
package unnamed;

public abstract class SemanticsKeys {
   public static final LayoutPropertyKey testTagsAsResourceId = new LayoutPropertyKey("TestTagsAsResourceId", false, CompareHelpers.testTagsPolicy);
   public static final LayoutPropertyKey accessibilityClassName;

   static {
      CompareHelpers classNamePolicy = CompareHelpers.classNamePolicy;
      accessibilityClassName = new LayoutPropertyKey("AccessibilityClassName", true, classNamePolicy);
   }
}
