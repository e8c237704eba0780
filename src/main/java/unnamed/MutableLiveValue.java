package unnamed;


/** The library's androidx.lifecycle.MutableLiveData under the name that the files use (see README, "Library names"); ObservableField is the same under another name. */
public class MutableLiveValue<T> extends ObservableField<T> {
    public MutableLiveValue() {
    }

    public MutableLiveValue(T value) {
        super(value);
    }
}
