package unnamed;

/** ObservableBoolean2 under the name UserProfileState gives its isBlocking flag. */
public final class ObservableToggle extends ObservableBoolean2 {
    public ObservableToggle(int[] ids, int kind) {
        super(ids, kind);
    }

    /** setValue under the name RankingUserProfile calls. */
    public final void update(Object thisRef, kotlin.reflect.KProperty property, Object value) {
        setValue(thisRef, property, value);
    }
}
