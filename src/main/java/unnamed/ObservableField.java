package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The library's {@link MutableLiveData} under the name that the files use (see README, "Library names"). */
public class ObservableField<T> extends MutableLiveData<T> {
    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
    }
}
