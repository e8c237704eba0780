/*
 * Forwards a genre tap from an Epoxy controller to the screen or view model behind it; kind picks
 * the controller type: 0 for the recruit list, 1 for the result list, any other value for home
 * events. Each branch compares the tapped genre's kind with the controller's selected kind and
 * does nothing when they match, so tapping the current genre again triggers no reload. On a change
 * it stores the new kind on the controller first and then notifies the listener, if one is set.
 */
package unnamed;

import tv.quasalia.controller.EventRecruitListController;
import tv.quasalia.controller.EventResultListController;
import tv.quasalia.controller.HomeEventController;
import tv.quasalia.service.data.EventGenre;
import tv.quasalia.viewmodel.EventResultListViewModel;

public final class EventGenreSelectListener implements GenreSelectListener {
    public final int kind;
    /**
     * Must be an instance of the controller class that kind selects, or the cast in
     * onGenreSelected throws ClassCastException.
     */
    public final com.airbnb.epoxy.EpoxyController controller;

    public EventGenreSelectListener(com.airbnb.epoxy.EpoxyController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // unnamed.GenreSelectListener
    public final void onGenreSelected(EventGenre eventGenre) {
        switch (this.kind) {
            case 0:
                EventRecruitListController eventRecruitListController = (EventRecruitListController) this.controller;
                if (!EqualityUtils.areEqual(eventRecruitListController.getSelectedKind(), eventGenre.getKind())) {
                    eventRecruitListController.setSelectedKind(eventGenre.getKind());
                    OnRecruitKindClickListener onItemClickListener = eventRecruitListController.getOnItemClickListener();
                    // A null listener still leaves the new selection stored on the controller.
                    if (onItemClickListener != null) {
                        String kind = eventGenre.getKind();
                        // The listener is cast to its known implementation and its owner is
                        // reached directly, so any other listener implementation would fail this
                        // cast.
                        KindChangeHandler kindChangeHandler = (KindChangeHandler) onItemClickListener;
                        RecruitListScreen.onKindSelected((RecruitListScreen) kindChangeHandler.owner, kind);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                EventResultListController eventResultListController = (EventResultListController) this.controller;
                if (!EqualityUtils.areEqual(eventResultListController.getSelectedKind(), eventGenre.getKind())) {
                    eventResultListController.setSelectedKind(eventGenre.getKind());
                    OnResultKindClickListener resultClickListener = eventResultListController.getOnItemClickListener();
                    if (resultClickListener != null) {
                        String resultKind = eventGenre.getKind();
                        TypedHolder typedHolder = (TypedHolder) resultClickListener;
                        EventResultListViewModel.selectKind((EventResultListViewModel) typedHolder.target, resultKind, 6);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unlike the other branches, this one reaches the view model through the
                // listener's target screen and updates it in place.
                HomeEventController homeEventController = (HomeEventController) this.controller;
                if (!EqualityUtils.areEqual(homeEventController.getSelectedKind(), eventGenre.getKind())) {
                    homeEventController.setSelectedKind(eventGenre.getKind());
                    OnCategoryClickListener onClickCategory = homeEventController.getOnClickCategory();
                    if (onClickCategory != null) {
                        String categoryKind = eventGenre.getKind();
                        CategoryClickHandler categoryClickHandler = (CategoryClickHandler) onClickCategory;
                        HomeEventScreen screen = (HomeEventScreen) categoryClickHandler.target;
                        int stable = HomeEventScreen.stable;
                        HomeEventViewModel viewModel = screen.getViewModel();
                        // selectedKind must be written before refresh so that the reload uses the
                        // newly tapped genre.
                        viewModel.selectedKind = categoryKind;
                        viewModel.refresh();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
