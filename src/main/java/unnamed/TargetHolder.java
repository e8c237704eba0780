package unnamed;

/** A row's navigation target: the navigator a click opens the next screen with (TypedHolder2's onMovieClick). */
public final class TargetHolder {
    public Object navigator;
}
