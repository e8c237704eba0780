/*
 * Data binding for the my-page layout. It collects the inflated views, observes seven state
 * holders on a view model, and on each rebind copies their current values into view visibility and
 * content. Each holder has its own dirty bit in dirtyFlags. onFieldChange sets a holder's bit when
 * that holder changes, setViewModel sets the view-model bit and invalidateAll sets the full-rebind
 * bit. executeBindings takes and clears the flags in one step. It then re-registers and reads only
 * the holders whose section mask matches, and writes only the views that depend on them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.xmagic.R;
import kotlinx.coroutines.flow.StateFlow;

import tv.quasalia.android.livearchive.UserPageLiveArchiveView;
import tv.quasalia.android.mypage.ParticipatedEventView;
import tv.quasalia.service.data.livearchive.model.LiveArchive;
import tv.quasalia.service.data.myPage.MyPage;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.NetworkRefreshLayout;

public final class MyPageBinding extends DataBindingBase {
    /**
     * Gives slots 9 to 21 of the bindings array from view ids. Slots 0 to 8 hold the views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray ID_TO_VIEW_INDEX;
    public final ComposeView composeView;
    public final FragmentContainerView contentContainer;
    public final View dividerView;
    public final FragmentContainerView eventContainer;
    public final FragmentContainerView liveArchiveContainer;
    public final UserPageLiveArchiveView liveArchiveView;
    public final ParticipatedEventView participatedEventView;
    public final FragmentContainerView promoterContainer;
    public final NetworkRefreshLayout refreshLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    // Bits 0-6 mark the observed view model states, 0x80 the view model itself and 0x100 a full rebind.
    public long dirtyFlags;
    public final FrameLayout rootLayout;
    public MyPageViewModel viewModel;

    static {
        int i;
        ID_TO_VIEW_INDEX = new SparseIntArray();
        i = R.id.content;
        ID_TO_VIEW_INDEX.put(2131363499, 9);
        ID_TO_VIEW_INDEX.put(i, 10);
        ID_TO_VIEW_INDEX.put(2131363427, 11);
        ID_TO_VIEW_INDEX.put(2131362629, 12);
        ID_TO_VIEW_INDEX.put(2131362222, 13);
        ID_TO_VIEW_INDEX.put(2131362215, 14);
        ID_TO_VIEW_INDEX.put(2131362391, 15);
        ID_TO_VIEW_INDEX.put(2131363033, 16);
        ID_TO_VIEW_INDEX.put(2131363344, 17);
        ID_TO_VIEW_INDEX.put(2131363406, 18);
        ID_TO_VIEW_INDEX.put(2131362979, 19);
        ID_TO_VIEW_INDEX.put(2131362434, 20);
        ID_TO_VIEW_INDEX.put(2131363895, 21);
    }

    public MyPageBinding(View view) {
        // 22 is the slot count, one slot for each index from 0 to 21 that the constructor reads.
        this(view, mapBindings(view, 22, null, ID_TO_VIEW_INDEX));
    }

    private MyPageBinding(View view, Object[] bindings) {
        // The 7 passed up matches the seven local field ids, 0 to 6, that executeBindings
        // registers and onFieldChange handles.
        super(7, view, null);
        // Views without a binding field are still cast to check the inflated layout.
        composeView = (ComposeView) bindings[6];
        FragmentContainerView container14 = (FragmentContainerView) bindings[14];
        ImageView image13 = (ImageView) bindings[13];
        titleText = (TextView) bindings[2];
        LinearLayout contentLayout = (LinearLayout) bindings[10];
        dividerView = (View) bindings[15];
        ImageView image20 = (ImageView) bindings[20];
        contentContainer = (FragmentContainerView) bindings[7];
        FragmentContainerView container12 = (FragmentContainerView) bindings[12];
        eventContainer = (FragmentContainerView) bindings[3];
        liveArchiveView = (UserPageLiveArchiveView) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[19];
        FragmentContainerView container16 = (FragmentContainerView) bindings[16];
        liveArchiveContainer = (FragmentContainerView) bindings[8];
        FragmentContainerView container17 = (FragmentContainerView) bindings[17];
        participatedEventView = (ParticipatedEventView) bindings[5];
        FragmentContainerView container18 = (FragmentContainerView) bindings[18];
        FragmentContainerView container11 = (FragmentContainerView) bindings[11];
        refreshLayout = (NetworkRefreshLayout) bindings[9];
        promoterContainer = (FragmentContainerView) bindings[1];
        toolbar = (Toolbar) bindings[21];
        // Setting -1 turns on every bit, but invalidateAll at the end replaces it with 0x100.
        // Every section mask includes 0x100, so the first pass still updates everything.
        dirtyFlags = -1L;
        composeView.setTag(null);
        titleText.setTag(null);
        contentContainer.setTag(null);
        eventContainer.setTag(null);
        liveArchiveView.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        liveArchiveContainer.setTag(null);
        participatedEventView.setTag(null);
        promoterContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 217 is the same id that setViewModel notifies. Any other id is reported as unhandled by
        // returning false.
        if (217 == variableId) {
            setViewModel((MyPageViewModel) value);
            return true;
        }
        return false;
    }

    public final void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        // Synchronized because executeBindings reads and clears the flags under the same lock.
        synchronized (this) {
            // 0x80 is part of every section mask, so a new view model re-registers and re-reads
            // all seven holders. The static 0x100-only setup does not run again.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing happen in one locked step, so a change that arrives during the pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MyPageViewModel viewModel = this.viewModel;
        boolean eventVisible;
        boolean liveArchiveVisible;
        boolean contentVisible;
        boolean inPromoter;
        boolean composeVisible;
        boolean promoterVisible;
        BoolStateHolder participatedEventState;
        LiveArchive latestLiveArchive;
        // 0x1ff covers all nine bits. When none is set, the else branch gives every value its
        // default and no view is written.
        if ((0x1ffL & flags) != 0L) {
            // Each section mask is one holder bit plus 0x80 and 0x100. Here 0x181 means holder bit
            // 0x1, so a change in this holder, a new view model or a full rebind reruns the block.
            if ((flags & 0x181L) != 0L) {
                BoolStateHolder promoterState;
                if (viewModel != null) {
                    promoterState = viewModel.promoterState;
                } else {
                    promoterState = null;
                }
                // Local id 0 ties this holder to case 0 of onFieldChange, which sets bit 0x1.
                FlowBindings.updateRegistration(this, 0, promoterState);
                PromoterUiState value;
                if (promoterState != null) {
                    value = (PromoterUiState) promoterState.state.getValue();
                } else {
                    value = null;
                }
                // A missing view model, holder or state value each leave the promoter container
                // hidden.
                if (value != null) {
                    promoterVisible = value.visible;
                } else {
                    promoterVisible = false;
                }
            } else {
                promoterVisible = false;
            }
            if ((flags & 0x182L) != 0L) {
                StateFlow myPageState;
                if (viewModel != null) {
                    myPageState = viewModel.myPageFlow;
                } else {
                    myPageState = null;
                }
                FlowBindings.updateRegistration(this, 1, myPageState);
                MyPage myPage;
                if (myPageState != null) {
                    myPage = (MyPage) myPageState.getValue();
                } else {
                    myPage = null;
                }
                // Both values come from a single read of the page state. Without a page, no
                // archive is passed on and inPromoter is false.
                if (myPage != null) {
                    latestLiveArchive = myPage.getLatestLiveArchive();
                    inPromoter = myPage.getInPromoter();
                } else {
                    latestLiveArchive = null;
                    inPromoter = false;
                }
            } else {
                latestLiveArchive = null;
                inPromoter = false;
            }
            if ((flags & 0x184L) != 0L) {
                BoolStateHolder composeState;
                if (viewModel != null) {
                    composeState = viewModel.composeState;
                } else {
                    composeState = null;
                }
                FlowBindings.updateRegistration(this, 2, composeState);
                ComposeSectionUiState value;
                if (composeState != null) {
                    value = (ComposeSectionUiState) composeState.state.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    composeVisible = value.visible;
                } else {
                    composeVisible = false;
                }
            } else {
                composeVisible = false;
            }
            if ((flags & 0x188L) != 0L) {
                BoolStateHolder eventState;
                if (viewModel != null) {
                    eventState = viewModel.eventState;
                } else {
                    eventState = null;
                }
                FlowBindings.updateRegistration(this, 3, eventState);
                EventUiState value;
                if (eventState != null) {
                    value = (EventUiState) eventState.state.getValue();
                } else {
                    value = null;
                }
                // This state reports hidden rather than visible, so the flag is inverted. A null
                // view model or state therefore counts as not hidden, and the event container is
                // shown.
                eventVisible = !(value != null ? value.hidden : false);
            } else {
                eventVisible = false;
            }
            if ((flags & 0x190L) != 0L) {
                if (viewModel != null) {
                    participatedEventState = viewModel.participatedEventState;
                } else {
                    participatedEventState = null;
                }
                // The holder itself, not its current value, is what the participated event view
                // receives later.
                FlowBindings.updateRegistration(this, 4, participatedEventState);
                if (participatedEventState != null) {
                    ProfileEventState value = (ProfileEventState) participatedEventState.state.getValue();
                }
            } else {
                participatedEventState = null;
            }
            if ((flags & 0x1a0L) != 0L) {
                BoolStateHolder liveArchiveState;
                if (viewModel != null) {
                    liveArchiveState = viewModel.liveArchiveState;
                } else {
                    liveArchiveState = null;
                }
                FlowBindings.updateRegistration(this, 5, liveArchiveState);
                LiveArchiveUiState value;
                if (liveArchiveState != null) {
                    value = (LiveArchiveUiState) liveArchiveState.state.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    liveArchiveVisible = value.visible;
                } else {
                    liveArchiveVisible = false;
                }
            } else {
                liveArchiveVisible = false;
            }
            if ((flags & 0x1c0L) != 0L) {
                BoolStateHolder contentState;
                if (viewModel != null) {
                    contentState = viewModel.contentState;
                } else {
                    contentState = null;
                }
                FlowBindings.updateRegistration(this, 6, contentState);
                ContentUiState value;
                if (contentState != null) {
                    value = (ContentUiState) contentState.state.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    contentVisible = value.visible;
                } else {
                    contentVisible = false;
                }
            } else {
                contentVisible = false;
            }
        } else {
            latestLiveArchive = null;
            participatedEventState = null;
            contentVisible = false;
            composeVisible = false;
            inPromoter = false;
            promoterVisible = false;
            eventVisible = false;
            liveArchiveVisible = false;
        }
        // Each view is written only when its section ran in this pass, using the same mask as that
        // section.
        if ((0x184L & flags) != 0L) {
            BindingAdaptersKt.setIsExist(composeView, composeVisible);
        }
        if ((0x100L & flags) != 0L) {
            // These settings depend on no state, so they run only on a full rebind (0x100) and not
            // when only the view model changes. The literal arguments pass straight to the
            // adapter.
            BindingAdaptersKt.setDrawableLeft(titleText, 2131231894, 15);
            liveArchiveView.setIsMyPage(true);
        }
        if ((flags & 0x1c0L) != 0L) {
            BindingAdaptersKt.setIsExist(contentContainer, contentVisible);
        }
        if ((flags & 0x188L) != 0L) {
            BindingAdaptersKt.setIsExist(eventContainer, eventVisible);
        }
        if ((flags & 0x182L) != 0L) {
            // Both setters receive values read from the same page state in this pass.
            liveArchiveView.setInPromoter(inPromoter);
            liveArchiveView.setLiveArchive(latestLiveArchive);
        }
        if ((flags & 0x1a0L) != 0L) {
            BindingAdaptersKt.setIsExist(liveArchiveContainer, liveArchiveVisible);
        }
        if ((flags & 0x190L) != 0L) {
            // A null holder is passed through when the view model is missing.
            participatedEventView.setUiState(participatedEventState);
        }
        if ((flags & 0x181L) != 0L) {
            BindingAdaptersKt.setIsExist(promoterContainer, promoterVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because 0x100 alone triggers every
            // section. Pending holder bits are therefore covered.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local id n sets bit 1 << n, from 0x1 to 0x40. Only fieldId 0 marks the holder dirty and
        // returns true. Any other fieldId, or an id above 6, returns false.
        switch (localFieldId) {
            case 0:
                {
                    StateFlow state = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                            return true;
                        }
                    }
                    break;
                }
            case 1:
                {
                    StateFlow state = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            case 2:
                {
                    StateFlow state = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            case 3:
                {
                    StateFlow state = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            case 4:
                {
                    StateFlow state = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            case 5:
                {
                    StateFlow state = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            case 6:
                {
                    StateFlow state = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            default:
                break;
        }
        return false;
    }
}
