/*
 * Lets a button expose its tint list for reading and setting, and accept a tint mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTintable {
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(ColorStateList tint);

    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
