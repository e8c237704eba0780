package unnamed;

/** ObservableBoolean2 under the name UserProfileState gives its isFan flag. */
public final class ObservableFlag extends ObservableBoolean2 {
    public ObservableFlag(int[] ids, int kind) {
        super(ids, kind);
    }
}
