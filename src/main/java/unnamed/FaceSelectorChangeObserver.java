package unnamed;

import tv.quasalia.widget.FaceBeautySelectorRecyclerView;
import tv.quasalia.widget.FaceMakeUpSelectorRecyclerView;
import androidx.lifecycle.Observer;

/**
 * Forwards a Boolean change into the settings' beauty-enabled property; selectorType picks the
 * branch.
 */
public final class FaceSelectorChangeObserver implements Observer {
    public final int selectorType;
    public final BeautySettings settings;

    public FaceSelectorChangeObserver(BeautySettings beautySettings, int i) {
        this.selectorType = i;
        this.settings = beautySettings;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean enabled = (Boolean) obj;
        switch (this.selectorType) {
            case 0:
                int i = FaceBeautySelectorRecyclerView.viewType;
                // Throws NullPointerException on a null value, so null never reaches the delegate.
                enabled.getClass();
                // Writes the delegated "beauty enabled" property of the settings.
                this.settings.beautyEnabledDelegate.setValue(this.settings, BeautySettings.delegatedProperties[0], enabled);
                return;
            default:
                int i2 = FaceMakeUpSelectorRecyclerView.viewType;
                enabled.getClass();
                this.settings.beautyEnabledDelegate.setValue(this.settings, BeautySettings.delegatedProperties[0], enabled);
                return;
        }
    }
}
