/*
 * A pager adapter for event detail tabs that builds one fragment per tab position. The mode
 * decides how the tab list is read: in mode 0 its entries are CurrentEventTab values, in any other
 * mode ResultEventTab values. The tab's ordinal picks the fragment class. Every fragment built
 * gets the same LiveEvent through a delegated property, and link-style fragments also get a link
 * string. The item count is the tab list size in both modes.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tv.quasalia.android.event.EventUserRankingFactory;
import tv.quasalia.service.data.LiveEvent;
import kotlin.reflect.KProperty;

public final class EventDetailPagerAdapter extends FragmentStateAdapterBase {

    // 0: tabs of a running event, otherwise tabs of a finished event
    public final int mode;
    /**
     * A raw list whose element enum type must match mode, because createFragment casts each entry
     * to CurrentEventTab or ResultEventTab and throws ClassCastException on a mismatch.
     */
    public final ArrayList tabs;
    public final LiveEvent event;

    public EventDetailPagerAdapter(BaseActivity baseActivity, ArrayList arrayList, LiveEvent liveEvent, int i) {
        super(baseActivity);
        this.mode = i;
        this.tabs = arrayList;
        this.event = liveEvent;
    }

    @Override
    public final Fragment createFragment(int i) {
        int mode = this.mode;
        ArrayList tabs = this.tabs;
        LiveEvent liveEvent = this.event;
        Fragment fragment = null;
        switch (mode) {
            case 0: {
                // Running-event ordinals map as 0 user ranking, 1 tiered ranking, 2
                // EventLiveFragment, 3 LiveEventFragment, 4 link page; for example, a tab with
                // ordinal 2 yields an EventLiveFragment.
                int ordinal = ((CurrentEventTab) tabs.get(i)).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    EventLinkFragment linkFragment = new EventLinkFragment();
                                    fragment = linkFragment;
                                    // Both values go through LinkedEventFragment's property array:
                                    // index 0 holds the event and index 1 holds the link.
                                    KProperty[] properties = LinkedEventFragment.delegatedProperties;
                                    linkFragment.eventDelegate.setValue(fragment, properties[0], liveEvent);
                                    String link = liveEvent.getLink();
                                    linkFragment.linkDelegate.setValue(fragment, properties[1], link);
                                } else {
                                    // An ordinal outside 0 to 4 goes to throwUnsupportedOperation
                                    // instead of building a fragment.
                                    ConfigurableDispatcher.throwUnsupportedOperation();
                                }
                            } else {
                                LiveEventFragment liveEventFragment = new LiveEventFragment();
                                fragment = liveEventFragment;
                                liveEventFragment.eventDelegate.setValue(fragment, LiveEventFragment.delegatedProperties[0], liveEvent);
                            }
                        } else {
                            EventLiveFragment eventLiveFragment = new EventLiveFragment();
                            fragment = eventLiveFragment;
                            eventLiveFragment.eventDelegate.setValue(fragment, EventLiveFragment.delegatedProperties[0], liveEvent);
                        }
                    } else {
                        TieredRankingFragment rankingFragment = new TieredRankingFragment();
                        fragment = rankingFragment;
                        rankingFragment.eventDelegate.setValue(fragment, TieredRankingFragment.delegatedProperties[0], liveEvent);
                    }
                } else {
                    // The user ranking comes from a factory and is tagged with the current-event
                    // analytics screen.
                    fragment = EventUserRankingFactory.createRankingFragment(liveEvent, AnalyticsScreen.EVENT_DETAIL_FULLPAGE_CURRENT, null);
                }
                return fragment;
            }
            default: {
                // Finished-event tabs have one case fewer: 0 user ranking, 1 tiered ranking, 2
                // result page, 3 link page, and anything else is unsupported.
                int ordinal2 = ((ResultEventTab) tabs.get(i)).ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 == 3) {
                                EventLinkFragment linkFragment = new EventLinkFragment();
                                fragment = linkFragment;
                                KProperty[] properties = LinkedEventFragment.delegatedProperties;
                                linkFragment.eventDelegate.setValue(fragment, properties[0], liveEvent);
                                String link = liveEvent.getLink();
                                linkFragment.linkDelegate.setValue(fragment, properties[1], link);
                            } else {
                                ConfigurableDispatcher.throwUnsupportedOperation();
                            }
                        } else {
                            EventResultFragment eventResultFragment = new EventResultFragment();
                            fragment = eventResultFragment;
                            // EventResultFragment uses the same event and link property slots as
                            // the link page, but it receives the result link rather than the event
                            // link.
                            KProperty[] properties = LinkedEventFragment.delegatedProperties;
                            eventResultFragment.eventDelegate.setValue(fragment, properties[0], liveEvent);
                            String resultLink = liveEvent.getResultLink();
                            eventResultFragment.linkDelegate.setValue(fragment, properties[1], resultLink);
                        }
                    } else {
                        TieredRankingFragment rankingFragment = new TieredRankingFragment();
                        fragment = rankingFragment;
                        rankingFragment.eventDelegate.setValue(fragment, TieredRankingFragment.delegatedProperties[0], liveEvent);
                    }
                } else {
                    // This is the same factory as in the running case, tagged with the result-page
                    // analytics screen instead.
                    fragment = EventUserRankingFactory.createRankingFragment(liveEvent, AnalyticsScreen.EVENT_DETAIL_FULLPAGE_RESULT, null);
                }
                return fragment;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count does not depend on mode; both branches return the number of tabs.
        switch (this.mode) {
            case 0:
                return this.tabs.size();
            default:
                return this.tabs.size();
        }
    }
}
