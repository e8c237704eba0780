package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveEventKt;

/**
 * The gift panel's event message from the selected live event (ActionDispatcher3 kind 4's body;
 * ActionDispatcher3 is left out, its runtime-saveable kind reaches library-private members): no events
 * to choose from gives one fixed text, an empty selection another, and otherwise the event's title
 * with its bonus source.
 */
public final class GiftEventTitleMapper implements Function1 {
    public final GiftViewModel2 viewModel;
    public final androidx.lifecycle.MediatorLiveData title;
    public final Application app;

    public GiftEventTitleMapper(GiftViewModel2 viewModel, androidx.lifecycle.MediatorLiveData title, Application app) {
        this.viewModel = viewModel;
        this.title = title;
        this.app = app;
    }

    @Override
    public final Object invoke(Object arg) {
        Context context = app;
        LiveEvent event = (LiveEvent) arg;
        Collection events = (Collection) viewModel.itemList.getValue();
        if (events != null && !events.isEmpty()) {
            if (event.isEmpty()) {
                // postValue can be called off the main thread. Values posted in quick
                // succession may reach observers as only the last one.
                title.postValue(context.getString(2131952665));
            } else {
                title.postValue(LiveEventKt.getTitleWithBonusSource(event).getString(context));
            }
        } else {
            title.postValue(context.getString(2131952666));
        }
        return Unit.INSTANCE;
    }
}
