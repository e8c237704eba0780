package unnamed;

import androidx.lifecycle.MediatorLiveData;

/** The library's {@link MediatorLiveData} under the name that the files use (see README, "Library names"). */
public class BaseModel<T> extends MediatorLiveData<T> {
    public BaseModel() {
    }

    public BaseModel(T value) {
        super(value);
    }
}
