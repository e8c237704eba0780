package unnamed;

/** An age range's bounds (AgeRange). */
public interface AgeBounds {
    int getMinAge();

    int getMaxAge();
}
