package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The library's {@link MutableLiveData} under the name that the files use (see README, "Library names"). */
public class MutableLiveValue<T> extends MutableLiveData<T> {
    public MutableLiveValue() {
    }

    public MutableLiveValue(T value) {
        super(value);
    }
}
