/*
 * Extends the platform radio button with tinting for its button mark, its background and its
 * compound drawables, plus emoji-aware text handling. The constructor checks the context before
 * the superclass is built, then creates one helper per concern, and each helper reads the same
 * style attributes with the radio button style as the default. Later setters and drawable state
 * changes route through those helpers: a value is stored on a helper and then re-applied to the
 * drawables. Overrides can run while the superclass constructor is still working, before the
 * helper fields are assigned, so they guard each helper with a null test or create it on demand.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatBackgroundHelper;
import androidx.appcompat.widget.AppCompatEmojiTextHelper;
import androidx.appcompat.widget.AppCompatTextHelper;

import com.tencent.xmagic.R;

public class AppCompatRadioButton extends RadioButton implements SupportButtonTintable {
    public final ButtonTintHelper buttonHelper;
    public final AppCompatBackgroundHelper backgroundHelper;
    public final AppCompatTextHelper textHelper;
    /**
     * Not final, because it is created on first use by getEmojiTextViewHelper; the constructor
     * also fills it through that method.
     */
    public AppCompatEmojiTextHelper emojiHelper;

    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        // R.attr.radioButtonStyle is the default style attribute here, and each helper below is
        // given the same one so all of them resolve attributes against the same theme default.
        super(checkContext(context), attrs, R.attr.radioButtonStyle);
        ThemeUtils.checkAppCompatTheme(this, this.getContext());
        ButtonTintHelper buttonTintHelper = new ButtonTintHelper(this);
        this.buttonHelper = buttonTintHelper;
        // Each helper is assigned to its field before it loads attributes, so any call back into
        // this view during the load finds the field already set.
        buttonTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        AppCompatBackgroundHelper backgroundHelper = new AppCompatBackgroundHelper(this);
        this.backgroundHelper = backgroundHelper;
        backgroundHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        AppCompatTextHelper textHelper = new AppCompatTextHelper(this);
        this.textHelper = textHelper;
        textHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        // Goes through the getter, which may already have created the helper while the superclass
        // constructor ran.
        this.getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    // Runs the context check before the superclass constructor, which gets the context unchanged.
    private static Context checkContext(Context context) {
        ContextResourcesWrapper.checkResources(context);
        return context;
    }

    @Override
    public final void drawableStateChanged() {
        // The superclass updates drawable state first, so the helpers tint against the new state,
        // for example a pressed or checked color from a ColorStateList.
        super.drawableStateChanged();
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // Keeps the emoji helper's text handling in step with the caps setting.
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        this.textHelper.setCompoundDrawableTintList(tint);
        // Applies the tint at once instead of waiting for the next drawable state change; the mode
        // setter below does the same.
        this.textHelper.applyCompoundDrawablesTints();
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.textHelper.getCompoundDrawableTintList();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        this.textHelper.setCompoundDrawableTintMode(tintMode);
        this.textHelper.applyCompoundDrawablesTints();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.textHelper.getCompoundDrawableTintMode();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(tint);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        if (backgroundHelper != null) {
            return backgroundHelper.getSupportBackgroundTintList();
        }
        // Returns null only while the helper is unset, during superclass construction.
        return null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        if (backgroundHelper != null) {
            return backgroundHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        if (buttonHelper != null) {
            // hasTintList marks the list as explicitly set, even when tint is null.
            buttonHelper.tintList = tint;
            buttonHelper.hasTintList = true;
            buttonHelper.applyButtonTint();
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        if (buttonHelper != null) {
            return (ColorStateList) buttonHelper.tintList;
        }
        return null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (buttonHelper != null) {
            buttonHelper.tintMode = tintMode;
            buttonHelper.hasTintMode = true;
            buttonHelper.applyButtonTint();
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        if (buttonHelper != null) {
            return (PorterDuff.Mode) buttonHelper.tintMode;
        }
        return null;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.e();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setButtonDrawable(int resid) {
        // Resolves the resource through DrawableHelper and reuses the Drawable overload, so the
        // tint handling lives in one place.
        this.setButtonDrawable(DrawableHelper.getDrawable(this.getContext(), resid));
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        if (buttonHelper != null) {
            // Skips every other re-application of the button tint.
            if (buttonHelper.skipNextApply) {
                buttonHelper.skipNextApply = false;
            } else {
                buttonHelper.skipNextApply = true;
                buttonHelper.applyButtonTint();
            }
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The emoji helper's returned array is what the superclass stores, not the array the
        // caller passed.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    private AppCompatEmojiTextHelper getEmojiTextViewHelper() {
        // On-demand creation covers calls that arrive before the constructor body runs, when the
        // field is still null.
        if (emojiHelper == null) {
            emojiHelper = new AppCompatEmojiTextHelper(this);
        }
        return emojiHelper;
    }
}
