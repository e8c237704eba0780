/*
 * Lists the reasons a message cannot be sent, each pairing a label with a list of extra
 * description strings. Only MessageSendingNotAllowed carries a description, and
 * OverUserSelectedLimit formats its label with the number 50.
 */
package unnamed;

import java.util.List;

import tv.quasalia.service.data.StringSource;
import kotlin.collections.EmptyList;

public enum MessageRestriction {
    NoUserSelected(StringSource.Companion.invoke(2131953792), EmptyList.INSTANCE),
    MessageSendingNotAllowed(StringSource.Companion.invoke(2131953790), ComposeUiUtils2.singletonListOf(StringSource.Companion.invoke(2131953789))),
    OverUserSelectedLimit(StringSource.Companion.invoke(2131953793, Integer.valueOf(50)), EmptyList.INSTANCE);

    public final StringSource label;
    public final List descriptions;

    MessageRestriction(StringSource stringSource, List list) {
        this.label = stringSource;
        this.descriptions = list;
    }
}
