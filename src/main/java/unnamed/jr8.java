package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The library's {@link MutableLiveData} under the name that the files use (see README, "Library names"). */
public class jr8<T> extends MutableLiveData<T> {
    public jr8() {
    }

    public jr8(T value) {
        super(value);
    }
}
