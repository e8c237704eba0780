package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.reflect.KProperty;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * One of the shrinker's merged holder classes; kind (the trailing constructor argument) tells what
 * it holds. Kind 15 is a long property of AppPreferences (an id or a time): the value stored under
 * the key (secondary) in the preferences file (primary), or -1 while the key is unset, so that an
 * unset id is never mistaken for a real one (ApiClient2.login sends the notification id only when
 * it is zero or more).
 */
public final class TaggedHolder2 {
    public static final long UNSET = -1L;

    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TaggedHolder2(SharedPreferences prefs, String key, int kind) {
        this.kind = kind;
        this.primary = prefs;
        this.secondary = key;
    }

    public long get(KProperty property) {
        return ((SharedPreferences) this.primary).getLong((String) this.secondary, UNSET);
    }

    /** apply updates the preferences in memory at once and writes the file in the background. */
    public void set(KProperty property, long value) {
        ((SharedPreferences) this.primary).edit().putLong((String) this.secondary, value).apply();
    }

    public long getValue(KProperty property) {
        return get(property);
    }

    public void setValue(KProperty property, long value) {
        set(property, value);
    }

    /** get under the name DispatchingLambda calls. */
    public long getLongValue(KProperty property) {
        return get(property);
    }

    /** Kind 0: a request's form fields (primary), added one by one and sent as one form body. */
    public TaggedHolder2(int kind) {
        this.kind = kind;
        this.primary = new FormBody.Builder();
        this.secondary = null;
    }

    public void addQueryParam(String name, String value) {
        ((FormBody.Builder) this.primary).add(name, value);
    }

    public RequestBody buildSnapshot() {
        return ((FormBody.Builder) this.primary).build();
    }

    /** Kind 0 under its other callers' names (FieldBuilder(0): the mirroring start, comments, item use). */
    public TaggedHolder2 add(String name, String value) {
        addQueryParam(name, value);
        return this;
    }

    /** A null value leaves the field out. */
    public TaggedHolder2 addNullable(String name, String value) {
        if (value != null) {
            addQueryParam(name, value);
        }
        return this;
    }

    public RequestBody build() {
        return buildSnapshot();
    }

    /**
     * Kind 21: a movie cell's tap (MovieGridView2): the dispatcher (primary) hands the movie
     * (secondary) on to the grid's listener. GUESS: the kind's body is in no file of the tree.
     */
    public TaggedHolder2(Object dispatcher, Object movie, int kind) {
        this.kind = kind;
        this.primary = dispatcher;
        this.secondary = movie;
    }

    /** A tap on the view that holds this (ViewClickForwarder hands it on). */
    public void bindView(View view) {
        if (this.kind == 21) {
            ((MovieClickDispatcher) this.primary).onMovieClick((tv.quasalia.service.data.Movie) this.secondary);
        }
    }
}
