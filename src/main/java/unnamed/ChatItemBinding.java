/*
 * Binds a chat input row's views to an item, presenter, listener, touch listener and selected
 * flag. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks they hit. Three LiveData sources are watched through registration slots 0 to 2, and their
 * changes come back through onFieldChange. Clicks on the two icons arrive through onItemClick with
 * IDs 1 and 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.UnfocusableEditText;
import androidx.lifecycle.LiveData;

public final class ChatItemBinding extends ChatItemBindingBase implements ActionHandler2 {
    /**
     * Maps view IDs to their slots 6 to 9 in the ten-element array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_ID_INDEX;

    /**
     * Pending-change bits: 1, 2 and 4 for the watched draft, posting and comment LiveData, 8
     * listener, 16 touch listener, 32 selected, 64 item, 128 presenter, and 256 full refresh; the
     * constructor's invalidateAll replaces the initial -1 with 256.
     */
    public long dirtyFlags = -1L;
    public final IndexedClickListener clickListener2;
    public final IndexedClickListener clickListener1;

    public ChatItemBinding(final View b) {
        this(b, DataBindingBase2.mapBindings(b, 10, null, VIEW_ID_INDEX));
    }

    private ChatItemBinding(final View b, final Object[] r) {
        super(null, b, (ImageView)r[3], (FrameLayout)r[8], (UnfocusableEditText)r[4], (ImageView)r[9], (ImageView)r[5], (TextView)r[2], (ConstraintLayout)r[1], (View)r[6]);
        this.startIcon.setTag(null);
        this.inputText.setTag(null);
        this.endIcon.setTag(null);
        ((LinearLayout)r[0]).setTag(null);
        this.labelText.setTag(null);
        this.labelLayout.setTag(null);
        this.setRootTag(b);
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener1 = new IndexedClickListener(this, 1);
        // Bit 256 makes the first executeBindings update every view, including the click listeners
        // that only that bit attaches.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true only for the five IDs each setter also passes to notifyPropertyChanged; any
        // other ID changes nothing and returns false.
        boolean b = true;
        if (195 == n) {
            this.setListener((ServiceInterface)o);
            return b;
        }
        if (248 == n) {
            this.setTouchListener((View.OnTouchListener)o);
            return b;
        }
        if (154 == n) {
            this.setSelected((Boolean)o);
            return b;
        }
        if (76 == n) {
            this.setItem((MovieCommentViewModel)o);
            return b;
        }
        if (264 == n) {
            this.setPresenter((FragmentViewModel2)o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public final void setItem(final MovieCommentViewModel d) {
        this.item = d;
        synchronized (this) {
            // Bit 64 falls inside masks 0x143, 0x141 and 0x142, so a new item re-registers both of
            // its LiveData fields and refreshes the label text and the layout visibility.
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(76);
        this.requestRebind();
    }

    @Override
    public final void setSelected(final boolean e) {
        this.selected = e;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(154);
        this.requestRebind();
    }

    @Override
    public final void setListener(final ServiceInterface f) {
        this.listener = f;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(195);
        this.requestRebind();
    }

    @Override
    public final void setTouchListener(final View.OnTouchListener g) {
        this.touchListener = g;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(248);
        this.requestRebind();
    }

    @Override
    public final void setPresenter(final FragmentViewModel2 c) {
        this.presenter = c;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(264);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter or field change that arrives mid-pass
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnTouchListener g = this.touchListener;
        final boolean e = this.selected;
        final MovieCommentViewModel d = this.item;
        final FragmentViewModel2 c = this.presenter;
        int visibility = 0;
        String commentText = null;
        String o;
        // Example: a draftComment change sets bit 1; 1 & 0x143 and 1 & 0x141 are nonzero but 1 &
        // 0x142 is zero, so only the label text is recomputed and the visibility is left alone.
        if ((dirtyFlags & 0x143L) != 0L) {
            if ((dirtyFlags & 0x141L) != 0L) {
                final LiveData draftComment = d != null ? d.draftComment : null;
                this.updateRegistration(0, draftComment);
                o = ApiUrlBuilder.concat(">", draftComment != null ? (String)draftComment.getValue() : null);
            }
            else {
                o = null;
            }
            final long postingFlags = dirtyFlags & 0x142L;
            if (postingFlags != 0L) {
                final LiveData isPostingComment = d != null ? d.isPostingComment : null;
                this.updateRegistration(1, isPostingComment);
                final boolean x = DataBindingBase2.safeUnbox(isPostingComment != null ? (Boolean)isPostingComment.getValue() : null);
                if (postingFlags != 0L) {
                    dirtyFlags |= x ? 1024L : 512L;
                }
                if (!x) {
                    // The label layout stays visible (0) only while posting is true; otherwise it
                    // gets 8, View.GONE.
                    visibility = 8;
                }
            }
        }
        else {
            o = null;
        }
        final long commentFlags = dirtyFlags & 0x184L;
        if (commentFlags != 0L) {
            final LiveData observableField = c != null ? c.commentText : null;
            this.updateRegistration(2, observableField);
            if (observableField != null) {
                commentText = (String)observableField.getValue();
            }
        }
        if ((dirtyFlags & 0x100L) != 0x0L) {
            // Attached only on a full refresh, since both listeners are fixed at construction.
            this.startIcon.setOnClickListener(this.clickListener1);
            this.endIcon.setOnClickListener(this.clickListener2);
        }
        if (commentFlags != 0x0L) {
            TextBindingAdapter.setText(this.inputText, commentText);
        }
        if ((dirtyFlags & 0x110L) != 0x0L) {
            this.inputText.setOnTouchListener(g);
        }
        if ((dirtyFlags & 0x120L) != 0x0L) {
            BindingAdaptersKt.setIsExist(this.endIcon, e);
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            TextBindingAdapter.setText(this.labelText, o);
        }
        if ((dirtyFlags & 0x142L) != 0x0L) {
            this.labelLayout.setVisibility(visibility);
        }
    }

    @Override
    public final void onItemClick(final int n) {
        // ID 1 comes from startIcon and resets the draft through the listener, which is cast to
        // ServiceConnector. ID 2 comes from endIcon and posts Unit to the presenter's sendEvent.
        // Each branch does nothing when its target is null.
        if (n != 1) {
            if (n == 2) {
                final FragmentViewModel2 c = this.presenter;
                if (c != null) {
                    c.sendEvent.post(Unit.INSTANCE);
                }
            }
        }
        else {
            final ServiceInterface f = this.listener;
            if (f != null) {
                ((ServiceConnector)f).factory.resetDraft();
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 256 alone is in every mask executeBindings checks,
            // so the next pass covers all views.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // n is the updateRegistration slot (0 draftComment, 1 isPostingComment, 2 commentText).
        // Field ID 0 sets bit 1, 2 or 4 respectively and returns true; any other slot or field ID
        // returns false.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                final LiveData source = (LiveData)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                final LiveData source2 = (LiveData)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 0: {
                final LiveData source3 = (LiveData)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    static {
        VIEW_ID_INDEX = new SparseIntArray();
        ChatItemBinding.VIEW_ID_INDEX.put(2131363650, 6);
        ChatItemBinding.VIEW_ID_INDEX.put(2131362344, 7);
        ChatItemBinding.VIEW_ID_INDEX.put(2131362260, 8);
        ChatItemBinding.VIEW_ID_INDEX.put(2131362267, 9);
    }
}
