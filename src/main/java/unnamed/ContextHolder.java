package unnamed;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import tv.quasalia.widget.ProfileEditView;

/**
 * One of the shrinker's merged holder classes; kind (the trailing constructor argument) tells what
 * it holds. Kind 3 is a boolean property of AppPreferences: the value stored under the key
 * (secondary) in the preferences file (primary), or the default while the key is unset. The
 * property reference passed in is the delegated property's, as the compiled accessors hand it on.
 * Kind 19 is the ad SDK's result of one step: success, else the error (an ErrorPayload), and the
 * step's result on success; ConfigWrapper is that kind under its own name.
 * Kind 14 is a ProfileEditView field's save (GUESS: no body in the tree): run() shows the stored
 * user's value again (a rejected input); a saved field shows its "updated" toast and, when the save
 * came from closing the screen (the view's needsUpdateSpinner flag), closing goes on; a failed save
 * shows the stored value again.
 */
public class ContextHolder implements StatusBarColorUpdater {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean defaultValue;
    public final boolean success;
    public final Object error;
    public final Object result;

    public ContextHolder(SharedPreferences prefs, String key, boolean defaultValue, int kind) {
        this.kind = kind;
        this.primary = prefs;
        this.secondary = key;
        this.defaultValue = defaultValue;
        this.success = false;
        this.error = null;
        this.result = null;
    }

    public ContextHolder(boolean success, Object error, Object result, int kind) {
        this.kind = kind;
        this.primary = error;
        this.secondary = result;
        this.defaultValue = success;
        this.success = success;
        this.error = error;
        this.result = result;
    }

    public ContextHolder(ProfileEditView view, ProfileField field, boolean closing, int kind) {
        this.kind = kind;
        this.primary = view;
        this.secondary = field;
        this.defaultValue = closing;
        this.success = false;
        this.error = null;
        this.result = null;
    }

    public void run() {
        ((ProfileEditView) this.primary).resetField((ProfileField) this.secondary);
    }

    public void onRequestSucceeded() {
        ProfileEditView view = (ProfileEditView) this.primary;
        view.showResultToast((ProfileField) this.secondary);
        if (this.defaultValue) {
            view.saveChanges();
        }
    }

    public void onRequestFailed() {
        run();
    }

    /** Kind 14 as CallbackAdapter's name save tells it (StatusBarColorUpdater). */
    @Override
    public void onSucceeded() {
        onRequestSucceeded();
    }

    @Override
    public void onFailed() {
        onRequestFailed();
    }

    public boolean get(KProperty property) {
        return ((SharedPreferences) this.primary).getBoolean((String) this.secondary, this.defaultValue);
    }

    /** apply updates the preferences in memory at once and writes the file in the background. */
    public void set(KProperty property, boolean value) {
        ((SharedPreferences) this.primary).edit().putBoolean((String) this.secondary, value).apply();
    }

    public boolean getValue(KProperty property) {
        return get(property);
    }

    public void setValue(KProperty property, boolean value) {
        set(property, value);
    }

    /** get under the name RewardAdCallback and PurchaseUtils call. */
    public boolean getBoolean(KProperty property) {
        return get(property);
    }

    public void putBoolean(KProperty property, boolean value) {
        set(property, value);
    }
}
