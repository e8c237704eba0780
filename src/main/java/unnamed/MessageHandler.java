package unnamed;

import android.app.Application;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the game select dialog's event title (GiftViewModel2.liveEventMessage) when its event list
 * changes: with no events one fixed text, otherwise the prompt to choose one (the chosen event's
 * own title follows when the event changes, ActionDispatcher3 kind 4).
 */
public final class MessageHandler implements Function1<Object, Object> {
    public final BaseModel message;
    public final Application application;
    public final int kind;

    public MessageHandler(BaseModel message, Application application, int kind) {
        this.message = message;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object events) {
        Collection list = (Collection) events;
        message.setValue(application.getString(list == null || list.isEmpty() ? 2131952666 : 2131952665));
        return kotlin.Unit.INSTANCE;
    }
}
