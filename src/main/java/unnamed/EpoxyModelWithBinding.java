package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy's GeneratedModel for the app's data-binding models, whose bind checks take the position
 * first and the holder as an Object.
 */
public interface EpoxyModelWithBinding extends GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    void handlePreBind(int position, Object holder);

    void handlePostBind(int position, Object holder);

    @Override
    default void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        handlePreBind(position, holder);
    }

    @Override
    default void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        handlePostBind(position, holder);
    }
}
