package unnamed;

import androidx.databinding.BaseObservable;

/**
 * An observable model whose property delegates report each change by its binding field id
 * (ValueSlot, SlotValueHolder, ValueDispatcher). SnapshotDriver.java is a copy of
 * BaseObservable and stays out of the build; its subclasses extend this class instead.
 */
public abstract class SnapshotDriver extends BaseObservable {

    public final void releaseSlot(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
