/*
 * Builds pager pages for three screens, and which screen is set by the constructor that was used.
 * Kind 0 maps each ListItem of a LiveProfileDialogFragment to a ranking, superfan or month page.
 * Kind 1 maps each RankingTab of a LiveProfileDialogFragment2 to a user ranking or a tiered
 * ranking page. Kind 2 shows one tiered team ranking for a TeamMemberListActivity. The kind
 * decides how data and host are cast, so getItemCount and createFragment both depend on it. Pages
 * get their inputs through argument delegates or a Bundle, and some also read a rank user id,
 * saved arguments or the signed-in user from the host when the page is created.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tv.quasalia.android.TeamMemberListActivity;
import tv.quasalia.android.event.EventUserRankingFactory;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.TieredRankingSwitches;
import kotlin.reflect.KProperty;

public final class EventPagerAdapter extends FragmentStateAdapterBase {

    /**
     * Set only by the constructors: 0, 1 or 2. Any value other than 0 or 1 takes the single-page
     * team branch.
     */
    public final int kind;

    /**
     * An ArrayList of ListItem for kind 0, an ArrayList of RankingTab for kind 1, and a LiveEvent
     * for kind 2.
     */
    public final Object data;

    /**
     * The screen that owns the pager. It is cast back to the concrete type that matches kind.
     */
    public final Object host;

    @Override
    public final int getItemCount() {
        // For kinds 0 and 1 this is the size of the list, and an empty list gives no pages. Kind 2
        // always has exactly one page.
        switch (this.kind) {
            case 0:
                return ((ArrayList<ListItem>)this.data).size();
            case 1:
                return ((ArrayList<RankingTab>)this.data).size();
            default:
                return 1;
        }
    }

    @Override
    public final Fragment createFragment(int n) {
        switch (this.kind) {
            case 0: {
                ListItem listItem = (ListItem)((ArrayList<ListItem>)this.data).get(n);
                if (listItem instanceof EventIdItem) {
                    EventIdItem eventIdItem = (EventIdItem)listItem;
                    ArgumentsHolder fragment = new ArgumentsHolder();
                    // The delegate must be given the KProperty at the index it was declared for.
                    // Here index 1 holds the id and index 0 holds the event, so swapping them
                    // would store each value under the wrong argument.
                    KProperty[] properties = ArgumentsHolder.properties;
                    fragment.eventIdArg.setValue(fragment, properties[1], eventIdItem.id);
                    fragment.eventArg.setValue(fragment, properties[0], eventIdItem.event);
                    return fragment;
                }

                if (listItem instanceof EventDetailItem) {
                    EventDetailItem eventDetailItem = (EventDetailItem)listItem;
                    // Detail pages get the host's current rank user id. Timeline pages below pass
                    // -1L instead.
                    return EventRankingListFactory.newInstance(eventDetailItem.id, eventDetailItem.event, ((LiveProfileDialogFragment)this.host).getRankUserId());
                } else if (listItem instanceof EventTimelineItem) {
                    EventTimelineItem timelineItem = (EventTimelineItem)listItem;
                    return EventRankingListFactory.newInstance(timelineItem.id, timelineItem.event, -1L);
                } else if (listItem instanceof LiveId) {
                    RankingUserListFragment3 fragment = new RankingUserListFragment3();
                    fragment.idArg.setValue(fragment, RankingUserListFragment3.properties[0], ((LiveId)listItem).id);
                    return fragment;
                } else if (listItem instanceof MovieItem) {
                    Movie movie = ((MovieItem)listItem).movie;
                    MovieRankingViewModel fragment = new MovieRankingViewModel();
                    fragment.movieArg.setValue(fragment, MovieRankingViewModel.properties[0], movie);
                    // This is set as a plain field after construction, unlike the movie, which
                    // goes through an argument delegate.
                    fragment.rankUserId = ((LiveProfileDialogFragment)this.host).getRankUserId();
                    return fragment;
                } else if (listItem instanceof SuperfanItem) {
                    SuperfanItem superfanItem = (SuperfanItem)listItem;
                    SuperfanListFragment fragment = new SuperfanListFragment();
                    KProperty[] properties = SuperfanListFragment.properties;
                    fragment.firstIdArg.setValue(fragment, properties[0], superfanItem.firstId);
                    fragment.secondIdArg.setValue(fragment, properties[1], superfanItem.secondId);
                    return fragment;
                } else if (listItem instanceof UserMonthKey) {
                    UserMonthKey userMonthKey = (UserMonthKey)listItem;
                    MonthRankingFragment2 fragment = new MonthRankingFragment2();
                    KProperty[] properties = MonthRankingFragment2.properties;
                    fragment.userIdArg.setValue(fragment, properties[0], userMonthKey.userId);
                    fragment.monthArg.setValue(fragment, properties[1], userMonthKey.myUserId);
                    return fragment;
                }

                // Reached for any ListItem subtype not matched above.
                Logger4.throwUnsupportedOperation();
                return null;
            }
            case 1: {
                LiveProfileDialogFragment2 dialog = (LiveProfileDialogFragment2)this.host;
                PlayerSessionState arguments = dialog.arguments;
                // If this check finds the dialog's arguments missing, throwUninitialized is
                // called. If that call returns, the following throw null raises a
                // NullPointerException.
                if (arguments == null) {
                    RuntimeChecks.throwUninitialized("arguments");
                    throw null;
                }

                // A missing event is replaced by an empty LiveEvent, so both tab pages always get
                // a non-null event.
                LiveEvent event = (LiveEvent)arguments.interpolator;
                if (event == null) {
                    event = new LiveEvent();
                }

                // Pages are chosen by the tab's enum ordinal: ordinal 0 gives the user ranking and
                // ordinal 1 gives the tiered ranking. Reordering the RankingTab constants
                // therefore changes which page each tab shows.
                switch (((RankingTab)((ArrayList<RankingTab>)this.data).get(n)).ordinal()) {
                    case 0:
                        PlayerSessionState currentArguments = dialog.arguments;
                        if (currentArguments == null) {
                            RuntimeChecks.throwUninitialized("arguments");
                            throw null;
                        }

                        RankingUser user = (RankingUser)currentArguments.listener;
                        return EventUserRankingFactory.createRankingFragment(event, RankingUseCase.EVENT_DETAIL_DIALOG, user);
                    case 1:
                        TieredRankingFragment RankingViewModel = new TieredRankingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("event", event); // the page reads its argument under the property's name (FragmentArgumentDelegate)
                        RankingViewModel.setArguments(bundle);
                        return RankingViewModel;
                    default:
                        Logger4.throwUnsupportedOperation();
                        return null;
                }
            }
            default: {
                TeamMemberListActivity teamMemberListActivity = (TeamMemberListActivity)this.host;
                Intent intent = teamMemberListActivity.getIntent();

                // Reads the optional "initial_tier" extra from the activity's launch intent. If it
                // is absent, the All tier is used.
                TieredRankingSwitches tier = IntentUtils.getSerializableExtraCompat(intent, "initial_tier", TieredRankingSwitches.class);
                if (tier == null) {
                    tier = TieredRankingSwitches.All;
                }

                AuthTokenStore token = AuthTokenStore.Companion.from(teamMemberListActivity);
                // The user id is -1 when no auth token is stored for the activity.
                long userId = token != null ? token.userId : -1L;

                LiveTeam liveTeam = teamMemberListActivity.getLiveTeam();
                // The team is required here. Without it the page is not built.
                if (liveTeam == null) {
                    RuntimeChecks.throwUninitialized("liveTeam");
                    throw null;
                }

                int color = liveTeam.getColor();
                // The team's color is read at build time and passed along with the event that this
                // adapter holds as data.
                return TieredRankingFragment2.newInstance(liveTeam, (LiveEvent)this.data, tier, userId, RankingDisplayMode.TeamMemberListActivity, color);
            }
        }
    }

    public EventPagerAdapter(TeamMemberListActivity teamMemberListActivity, LiveEvent liveEvent) {
        super(teamMemberListActivity);
        this.kind = 2;
        this.host = teamMemberListActivity;
        this.data = liveEvent;
    }

    public EventPagerAdapter(LiveProfileDialogFragment liveProfileDialogFragment, ArrayList<ListItem> arrayList) {
        super(liveProfileDialogFragment);
        this.kind = 0;
        this.host = liveProfileDialogFragment;
        this.data = arrayList;
    }

    /**
     * Only this mode passes an explicit FragmentManager and Lifecycle to the base adapter. The
     * other two pass their host directly.
     */
    public EventPagerAdapter(LiveProfileDialogFragment2 liveProfileDialogFragment2, ArrayList<RankingTab> arrayList, androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle route) {
        super(fragmentManager, route);
        this.kind = 1;
        this.host = liveProfileDialogFragment2;
        this.data = arrayList;
    }
}
