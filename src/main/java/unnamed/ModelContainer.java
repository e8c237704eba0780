/*
 * Holds the adapter models for one entry. A group of one model is kept directly in model with
 * modelsById left null, while a larger group is indexed by id in modelsById with model left null.
 * An empty group is reported as an illegal state.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ModelContainer {

    public final AdapterModel model;
    public final LongKeyMap modelsById;

    public ModelContainer(AdapterModel firstModel) {
        List modelGroup = Collections.singletonList(firstModel);
        if (modelGroup.isEmpty()) {
            RuntimeChecks.reportIllegalState("Models must not be empty");
            throw null;
        }

        int size = modelGroup.size();
        if (size == 1) {
            model = (AdapterModel) modelGroup.get(0);
            modelsById = null;
        } else {
            model = null;
            modelsById = new LongKeyMap(size);
            for (AdapterModel m : (List<AdapterModel>) modelGroup) {
                modelsById.put(m.id, m);
            }
        }
    }
}
