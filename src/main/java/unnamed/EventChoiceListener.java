package unnamed;

import android.content.DialogInterface;

import java.util.List;

import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.service.data.LiveEvent;

/**
 * The answer of the mirroring prepare dialog's event chooser (EventChooserClickListener): the event
 * at the chosen index, or none at index size (the extra entry), becomes the dialog's event and the
 * broadcast's event id (-1 for none); the chooser closes.
 */
public final class EventChoiceListener implements DialogInterface.OnClickListener {
    public final int size;
    public final List events;
    public final MirroringBroadcastPrepareDialog fragment;

    public EventChoiceListener(int size, List events, MirroringBroadcastPrepareDialog fragment) {
        this.size = size;
        this.events = events;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LiveEvent event = which < size ? (LiveEvent) events.get(which) : new LiveEvent();
        GiftViewModel2 viewModel = fragment.binding.viewModel;
        if (viewModel != null) viewModel.liveEvent.setValue(event);
        if (fragment.getActivity() instanceof MirroringBroadcastActivity) {
            MirroringViewModelNamesKt.setEventId(((MirroringBroadcastActivity) fragment.getActivity()).getViewModel(), which < size ? event.getId() : -1L);
        }
        dialog.dismiss();
    }
}
