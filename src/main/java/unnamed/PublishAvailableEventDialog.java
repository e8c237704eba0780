/*
 * Bottom sheet that lists events in a RecyclerView driven by a PublishAvailableEventController's
 * adapter. The controller is created with the dialog, its adapter is attached to the list in
 * onCreateView, and its data is set in onResume. As a result the list is set again from the same
 * events and event every time the sheet resumes. binding holds the inflated layout after
 * onCreateView.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.quasalia.controller.PublishAvailableEventController;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import tv.quasalia.service.data.movie.SimpleEvent;
import kotlin.jvm.internal.Intrinsics;

public final class PublishAvailableEventDialog extends BottomSheetDialogFragment {
    public final PublishAvailableEventController controller;
    public final List events;
    public TwoViewBinding binding;
    public final SessionDataSource listener;
    public final SimpleEvent event;

    public PublishAvailableEventDialog(List list, SimpleEvent event, SessionDataSource listener) {
        this.events = list;
        this.event = event;
        this.listener = listener;
        // The controller is built once per dialog instance and outlives any view recreation, so
        // the same adapter is attached to each newly inflated RecyclerView.
        this.controller = new PublishAvailableEventController(new DialogAction(this, 18));
    }

    @Override
    public final int getTheme() {
        return 2132017589;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setOnShowListener(new SheetShowListener());
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(2131558701, viewGroup, false);
        // R holds the id currently being looked up, so the error message can name the missing
        // child.
        int R = 2131361973;
        RecyclerView recyclerView = (RecyclerView) IntentUtils.findChildViewById(2131361973, inflate);
        if (recyclerView != null) {
            R = 2131363649;
            View findViewById2 = IntentUtils.findChildViewById(2131363649, inflate);
            if (findViewById2 != null) {
                LinearLayout layout = (LinearLayout) inflate;
                this.binding = new TwoViewBinding(layout, recyclerView, findViewById2, 0);
                recyclerView.setAdapter(this.controller.getAdapter());
                recyclerView.getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
                // Orientation 1 is LinearLayoutManager.VERTICAL.
                linearLayoutManager.setOrientation(1);
                recyclerView.setLayoutManager(linearLayoutManager);
                // With nested scrolling off, the RecyclerView does not dispatch nested scroll
                // events to its parents, the bottom sheet included.
                recyclerView.setNestedScrollingEnabled(false);
                TwoViewBinding publishAvailableEventBinding = this.binding;
                // binding was assigned just above, so on this path the null check passes.
                if (publishAvailableEventBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) publishAvailableEventBinding.root;
                return linearLayout;
            }
        }
        // Reached when either required child is missing, with R holding that child's id.
        Errors.nullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R)));
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // setData runs on every resume, not only the first, passing the events and event given to
        // the constructor.
        this.controller.setData(this.events, this.event);
    }
}
