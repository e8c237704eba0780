/*
 * Carries the arguments for a live session screen through an Android Bundle. The constructor reads
 * each field under a string key and toBundle writes the same keys back, so a bundle survives a
 * round trip; the host, if missing, becomes a placeholder. getEventKind picks the event kind to
 * use, or -1.
 */
package unnamed;

import android.os.Bundle;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.User;

public final class LiveSessionArguments {
    public final User host;
    public final long liveSessionId;
    public final boolean isLiverBroadcasting;
    public final boolean isMovieRanking;
    public final RankingUser targetUser;
    public LiveTeam team;
    public LiveEvent event;
    public final Movie movie;

    public LiveSessionArguments(Bundle bundle) {
        User parcelable = (User) bundle.getParcelable("host");
        // Fall back to a placeholder user when no host was passed.
        this.host = parcelable == null
                ? new User(-1L)
                : parcelable;
        // Bundle.getLong gives 0 for an absent key and getBoolean gives false, so missing values
        // read as those defaults.
        this.liveSessionId = bundle.getLong("live_session_id");
        this.event = (LiveEvent) bundle.getParcelable("event");
        this.team = (LiveTeam) bundle.getParcelable("team");
        this.targetUser = (RankingUser) bundle.getParcelable("target_user");
        this.isMovieRanking = bundle.getBoolean("is_movie_ranking");
        this.movie = (Movie) bundle.getParcelable("movie");
        this.isLiverBroadcasting = bundle.getBoolean("is_liver_broadcasting");
    }

    /**
     * team and event are mutable, so the bundle gets their values at the time of this call, not
     * those read in the constructor.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("host", this.host);
        bundle.putLong("live_session_id", this.liveSessionId);
        bundle.putParcelable("event", this.event);
        bundle.putParcelable("team", this.team);
        bundle.putParcelable("target_user", this.targetUser);
        bundle.putBoolean("is_movie_ranking", this.isMovieRanking);
        bundle.putParcelable("movie", this.movie);
        bundle.putBoolean("is_liver_broadcasting", this.isLiverBroadcasting);
        return bundle;
    }

    /**
     * Returns the event's kind, or -1 when there is no event. In a movie ranking whose movie
     * reports isTeamEventWithoutTeam, the event is ignored and -1 comes back too.
     */
    public final int getEventKind() {
        LiveEvent event = this.event;
        if (event != null) {
            if (this.isMovieRanking) {
                Movie movie = this.movie;
                event = movie != null && movie.isTeamEventWithoutTeam() ? null : event;
            }
            if (event != null) {
                return event.getKind();
            }
        }
        return -1;
    }
}
