package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * The pieces of a text split at the separator that the splitter's strategy holds (a CharMatcher, a
 * char, a Pattern or a string), in order, empty pieces included, as Guava's Splitter gives them.
 */
public final class SplitIterator implements Iterator<String> {
    private final Iterator<String> parts;

    public SplitIterator(ObjectWrapper strategy, NotificationParams splitter, CharSequence toSplit) {
        Object separator = strategy.target;
        Splitter on;
        if (separator instanceof CharMatcher) {
            on = Splitter.on((CharMatcher) separator);
        } else if (separator instanceof Character) {
            on = Splitter.on((Character) separator);
        } else if (separator instanceof Pattern) {
            on = Splitter.on((Pattern) separator);
        } else {
            on = Splitter.on(String.valueOf(separator));
        }
        parts = on.split(toSplit).iterator();
    }

    @Override
    public boolean hasNext() {
        return parts.hasNext();
    }

    @Override
    public String next() {
        return parts.next();
    }
}
