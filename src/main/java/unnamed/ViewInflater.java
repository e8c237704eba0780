/*
 * Creates views during inflation. The factory methods build compat widgets, and createView loads a
 * view class by name with an optional package prefix. createView caches each class's (Context,
 * AttributeSet) constructor by name in a static map shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final String[] WIDGET_PACKAGES = {"android.widget.", "android.view.", "android.webkit."};
    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {android.R.attr.accessibilityHeading};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = {android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {android.R.attr.screenReaderFocusable};
    public static final SimpleMap CONSTRUCTOR_CACHE = new SimpleMap(0);
    /**
     * One argument array is reused for every constructor call. createView does not fill it, so it
     * must already hold the context and attributes when createView runs.
     */
    public final Object[] constructorArgs = new Object[2];

    public CompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new CompatTextView(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet);
    }

    public CompatRadioButton createImageView(Context context, AttributeSet attributeSet) {
        return new CompatRadioButton(context, attributeSet);
    }

    public AppCompatEditText createEditText(Context context, AttributeSet attributeSet) {
        return new AppCompatEditText(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        SimpleMap cache = CONSTRUCTOR_CACHE;
        // The cache key is the bare name without the prefix, so once a name is cached, later calls
        // reuse that constructor whatever prefix they pass.
        Constructor constructor = (Constructor) cache.get(name);
        try {
            if (constructor == null) {
                // For example, name Button with prefix android.widget. loads
                // android.widget.Button, and a null prefix uses the name as is. Passing false
                // means the class is loaded without being initialized.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            // Any failure, such as a missing class or constructor, returns null instead of
            // throwing, and nothing is cached for that name.
            return null;
        }
    }
}
