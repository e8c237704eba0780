/*
 * Forwards each Boolean emitted by an observed LiveData into the beauty-enabled setting of the
 * held BeautySettings; both selector-type branches perform the same write.
 */
package unnamed;

import androidx.lifecycle.Observer;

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
                // getClass() throws NullPointerException on a null value, so a null emission stops
                // here and never reaches the settings.
                enabled.getClass();
                // Writes the delegated "beauty enabled" property of the settings.
                this.settings.setBeautyEnabled(enabled);
                return;
            default:
                enabled.getClass();
                this.settings.setBeautyEnabled(enabled);
                return;
        }
    }
}
