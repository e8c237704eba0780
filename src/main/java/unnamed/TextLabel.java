package unnamed;

/** A label's text, with the fallback used when it has none (SortComparator2's default kind orders them). */
public class TextLabel {
    public String text;
    public String fallback;
}
