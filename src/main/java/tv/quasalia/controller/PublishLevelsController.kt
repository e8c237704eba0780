/*
 * Shows publish levels as checkable cells between fixed spacers of 9f and 13f. The checked cell is
 * the one identical to selectedPublishLevel. A tap stores the level in the publish view model's
 * visibility when the dialog has a listener, then dismisses the dialog.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel
import unnamed.CellMoviePublishLevelModel
import unnamed.ObjectWrapper
import unnamed.PublishLevel
import unnamed.PublishLevelDialog
import unnamed.PublishLevelSelectedListener
import unnamed.SpaceBindingModel_

class PublishLevelsController(
    val selectedListener: PublishLevelSelectedListener
) : Typed2EpoxyController<List<PublishLevel>, PublishLevel>() {

    override fun buildModels(
        publishLevelList: List<PublishLevel>,
        selectedPublishLevel: PublishLevel
    ) {
        // The spacers use ids -1 and -2, so they cannot clash with any level id of zero or more.
        SpaceBindingModel_()
            .id(-1L)
            .heightDp(9f)
            .addTo(this)
        // isChecked compares by identity, so an equal but separate PublishLevel instance leaves
        // every cell unchecked.
        publishLevelList.forEach { publishLevel ->
            CellMoviePublishLevelModel()
                .id(publishLevel.id)
                .model(publishLevel)
                .selectListener(View.OnClickListener {
                    // selectedListener must be an ObjectWrapper around a PublishLevelDialog, or
                    // this cast throws.
                    val dialog = (selectedListener as ObjectWrapper).target as PublishLevelDialog
                    dialog.listener?.let { delegate ->
                        (delegate.target as RenewMoviePublishViewModel).visibility.value = publishLevel
                    }
                    // The dialog is dismissed even when it has no listener and nothing was stored.
                    dialog.dismiss()
                })
                .isChecked(publishLevel === selectedPublishLevel)
                .addTo(this)
        }
        SpaceBindingModel_()
            .id(-2L)
            .heightDp(13f)
            .addTo(this)
    }
}
