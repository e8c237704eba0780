/*
 * Observable data-binding model for one team in a live ranking, filled from a LiveTeam through
 * setTeam. update writes each field in turn and fires its property change, so bound views refresh
 * field by field. The members list is refilled in place rather than reassigned.
 */
package unnamed;

import androidx.databinding.BaseObservable;
import java.util.ArrayList;

import tv.quasalia.service.data.LiveTeam;

public final class LiveTeamHolder extends BaseObservable {
    public final ArrayList members = new ArrayList<>();
    public int rank = Integer.MAX_VALUE;
    public long id = -1L;
    public String name = "";
    public int color;
    public long score;
    public TeamViewState viewState;
    /** The row's tap (EventTeamLiveRankingListView sets it; TeamClickListener runs it). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> sink;

    // Each assignment is followed by a change notification for its bound property id.
    public final void update(int rank, long id, String name, int color, long score, ArrayList list) {
        this.rank = rank;
        notifyPropertyChanged(276);
        this.id = id;
        notifyPropertyChanged(137);
        this.name = name;
        notifyPropertyChanged(229);
        this.color = color;
        notifyPropertyChanged(52);
        this.score = score;
        notifyPropertyChanged(291);
        ArrayList members = this.members;
        // Clearing and refilling keeps the final members field on the same ArrayList instance, so
        // a single notification covers the whole membership change.
        members.clear();
        members.addAll(list);
        notifyPropertyChanged(214);
    }

    public final void setTeam(LiveTeam liveTeam) {
        int rank = liveTeam.getRank();
        long id2 = liveTeam.getId();
        String name = liveTeam.getName();
        int color = liveTeam.getColor();
        long score = liveTeam.getScore();
        ArrayList members = liveTeam.getMembers();
        update(rank, id2, name, color, score, members);
    }
}
