/*
 * Holds one observable Compose state value that pairs a title source, a list of message sources
 * and a visibility flag, starting from empty strings with the flag off. The setters convert
 * LocalizedMessage values to StringSource and publish a new state with the flag on, while reset
 * republishes the current texts with the flag off. Because of the structural equality policy,
 * writing a state equal to the current one does not count as a change for readers.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.service.data.LocalizedMessage;
import tv.quasalia.service.data.StringSource;

public final class LocalizedMessageState {

    public final MutableState state;

    public LocalizedMessageState() {
        StringSource.Companion companion = StringSource.Companion;
        this.state = SnapshotStateKt.mutableStateOf(new LiveArchiveVisibilityState(companion.invoke(""), ComposeUiUtils2.singletonListOf(companion.invoke("")), false), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Keeps the current title and messages and clears only the flag.
     */
    public final void reset() {
        LiveArchiveVisibilityState current = getState();
        StringSource stringSource = current.source;
        List<StringSource> messages = current.messages;
        stringSource.getClass();
        messages.getClass();
        LiveArchiveVisibilityState liveArchiveVisibilityState = new LiveArchiveVisibilityState(stringSource, messages, false);

        ((MutableState)this.state).setValue(liveArchiveVisibilityState);
    }

    public final LiveArchiveVisibilityState getState() {
        return (LiveArchiveVisibilityState)((MutableState)this.state).getValue();
    }

    public final void setMessages(
        LocalizedMessage localizedMessage,
        List<? extends LocalizedMessage> messages
    ) {
        localizedMessage.getClass();

        StringSource stringSource = StringSource.Companion.invoke(localizedMessage);
        // Pre-sizes the result list to the number of messages.
        List<StringSource> finalList = new ArrayList<StringSource>(CollectionSizesKt.collectionSizeOrDefault(messages, 10));
        Iterator<? extends LocalizedMessage> it = messages.iterator();

        while (it.hasNext()) {
            StringSource.Companion stringSourceCompanion = StringSource.Companion;
            LocalizedMessage localizedMessage2 = (LocalizedMessage) it.next();
            finalList.add(stringSourceCompanion.invoke(localizedMessage2));
        }

        this.setState(stringSource, finalList);
    }

    public final void setSingleMessage(
        LocalizedMessage localizedMessage,
        LocalizedMessage messageArg
    ) {
        localizedMessage.getClass();
        messageArg.getClass();
        // Wraps the one message in a single-item list and reuses setMessages.
        this.setMessages(localizedMessage, ComposeUiUtils2.singletonListOf(messageArg));
    }

    /**
     * Publishes a new state marked visible; null arguments fail at once at the getClass checks.
     */
    public final void setState(StringSource source, List<StringSource> messages) {
        source.getClass();
        messages.getClass();
        final LiveArchiveVisibilityState newState = new LiveArchiveVisibilityState(source, (List)messages, true);
        ((MutableState)this.state).setValue(newState);
    }
}
