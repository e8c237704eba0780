/*
 * Binds one chat message row to a LiveStatsItem and a Presenter, and holds the included movie cell
 * as a nested binding. Setting either variable through A, or a change that s reports from one of
 * the four observed objects (background model, item, presenter, profile), only ORs a bit into
 * dirtyFlags. Later, c() takes and clears those bits under the lock and rewrites only the views
 * whose mask overlaps them. p() forces a full pass by setting bit 512, which every mask in c()
 * contains. The constructor picks its views out of the array built by t9d.r, indexed as INCLUDES
 * and VIEW_ID_MAP describe.
 */
package unnamed;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daasuu.bl.BubbleLayout;

import tv.quasalia.service.data.fanclub.STATUS;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.RoundFrameLayout;

public final class ChatMessageItemBinding extends t9d {
    /**
     * Built in the static block: records that the view at index 6 hosts an included
     * cell_movie_square layout whose binding lands at index 10.
     */
    public static final jv7 INCLUDES;
    /**
     * Maps one resource id with no tag to array index 11, the slot the constructor reads as the
     * rounded frame.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * These three listeners are created on the first whole-presenter pass in c() and then reused,
     * only pointed at the current presenter each time.
     */
    public LongClickHandler longClickListener;
    public ViewClickListener2 bubbleClickListener;
    public LayoutClickListener rootClickListener;
    public Presenter presenter;
    public LiveStatsItem item;
    /**
     * Bits: 1 background, 2 item, 4 presenter, 8 profile or presenter property 338, 16 item
     * property 215, 32/64/128 presenter properties 71/34/304, 256 profile property 274, 512 rebind
     * everything; c() also ORs 1024/2048 and 4096/8192 into its local copy.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final Space headerSpace;
    public final TextView headerView;
    public final TextView messageView;
    public final LinearLayout contentLayout;
    public final FrameLayout mediaContainer;
    public final ImageItemBinding2 movieCell;
    public final TextView nameView;
    public final TextView itemLabelView;
    public final TextView statusView;
    public final BubbleLayout bubble;

    static {
        jv7 includes = new jv7(12, 23);
        INCLUDES = includes;
        includes.I(6, new int[]{10}, new int[]{2131558585}, new String[]{"cell_movie_square"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(2131363104, 11);
    }

    public ChatMessageItemBinding(View view) {
        super(4, view, null);
        // Fills a 12-slot array: slots 0 to 9 are the row's own views, 10 is the included cell
        // binding and 11 the rounded frame.
        Object[] objArr = t9d.r(view, 12, INCLUDES, VIEW_ID_MAP);
        TextView textView = (TextView) objArr[1];
        BubbleLayout bubbleLayout = (BubbleLayout) objArr[3];
        // The rounded frame is mapped but not kept.
        RoundFrameLayout roundFrameLayout = (RoundFrameLayout) objArr[11];
        Space space = (Space) objArr[2];
        this.headerView = textView;
        this.bubble = bubbleLayout;
        this.headerSpace = space;
        // Starts with every bit set; the p() call at the end then narrows it to the single
        // full-rebind bit 512.
        this.dirtyFlags = -1L;
        this.headerView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView2 = (TextView) objArr[4];
        this.messageView = textView2;
        textView2.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[5];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[6];
        this.mediaContainer = frameLayout;
        frameLayout.setTag(null);
        ImageItemBinding2 imageItemBinding2 = (ImageItemBinding2) objArr[10];
        this.movieCell = imageItemBinding2;
        // The included binding may be absent from the array, so its j field is only set when it is
        // present.
        if (imageItemBinding2 != null) {
            imageItemBinding2.j = this;
        }
        TextView textView3 = (TextView) objArr[7];
        this.nameView = textView3;
        this.nameView.setTag(null);
        TextView textView4 = (TextView) objArr[8];
        this.itemLabelView = textView4;
        this.itemLabelView.setTag(null);
        TextView textView5 = (TextView) objArr[9];
        this.statusView = textView5;
        this.statusView.setTag(null);
        this.bubble.setTag(null);
        this.headerSpace.setTag(null);
        z(view);
        p();
    }

    @Override
    public boolean A(int i, Object obj) {
        if (218 == i) {
            // The index passed to C matches the first argument that s() later receives for this
            // object: 0 background, 1 item, 2 presenter, 3 profile.
            C(1, (LiveStatsItem) obj);
            this.item = (LiveStatsItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            b(218);
            u();
            return true;
        } else if (109 != i) {
            return false;
        } else {
            C(2, (Presenter) obj);
            this.presenter = (Presenter) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            b(109);
            u();
            return true;
        }
    }

    @Override
    public void c() {
        long j;
        String str2;
        String str3;
        int i;
        BackgroundModel backgroundModel;
        LongClickHandler longClickHandler;
        ViewClickListener2 viewClickListener2;
        LayoutClickListener layoutClickListener;
        String str5;
        String str6;
        int i3;
        int i4;
        int i6;
        boolean z;
        UserProfileState profile;
        // Take and clear the pending bits under the lock, so a change that arrives while the views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveStatsItem liveStatsItem = this.item;
        Presenter presenter = this.presenter;
        String str7 = null;
        // 530 = 512|16|2: the label is read on a full rebind, a new item, or item property 215.
        if ((j & 530) != 0) {
            if (liveStatsItem != null) {
                str7 = liveStatsItem.label;
            }
        }
        String str8 = null;
        // 1005 is every bit except 2 and 16, that is, all that touch the presenter or its
        // background and profile objects, so a change to the item alone skips this block and
        // leaves its locals at their defaults.
        if ((1005 & j) != 0) {
            if ((j & 517) != 0) {
                if (presenter != null) {
                    backgroundModel = presenter.bgModel;
                } else {
                    backgroundModel = null;
                }
                C(0, backgroundModel);
            } else {
                backgroundModel = null;
            }
            // Colors, texts and listeners come only from a whole-presenter change (516 = 512|4);
            // with a null presenter they stay 0 and null, so the row gets transparent colors and
            // no click handlers.
            if ((j & 516) == 0 || presenter == null) {
                str2 = null;
                layoutClickListener = null;
                i3 = 0;
                longClickHandler = null;
                viewClickListener2 = null;
                i = 0;
                str3 = null;
            } else {
                String str9 = presenter.statusLabel;
                String str10 = presenter.headerText;
                LongClickHandler longClickHandler2 = this.longClickListener;
                if (longClickHandler2 == null) {
                    longClickHandler2 = new LongClickHandler(3);
                    this.longClickListener = longClickHandler2;
                }
                longClickHandler2.target = presenter;
                int i7 = presenter.bubbleColor;
                i3 = presenter.messageColor;
                ViewClickListener2 viewClickListener22 = this.bubbleClickListener;
                if (viewClickListener22 == null) {
                    viewClickListener22 = new ViewClickListener2();
                    this.bubbleClickListener = viewClickListener22;
                }
                viewClickListener22.mPresenter = presenter;
                LayoutClickListener layoutClickListener2 = this.rootClickListener;
                if (layoutClickListener2 == null) {
                    layoutClickListener2 = new LayoutClickListener();
                    this.rootClickListener = layoutClickListener2;
                }
                layoutClickListener2.presenter = presenter;
                longClickHandler = longClickHandler2;
                viewClickListener2 = viewClickListener22;
                i = i7;
                layoutClickListener = layoutClickListener2;
                str2 = str9;
                str3 = str10;
            }
            // 580 = 512|64|4: the message text follows presenter property 34.
            str5 = (j & 580) == 0 || presenter == null ? null : presenter.getMessage();
            if ((j & 644) != 0) {
                int sent;
                // The status view gets 0 (VISIBLE) only when the status is SENT; any other status,
                // or a null presenter, gives 8 (GONE).
                if ((presenter != null ? presenter.getStatus() : null) == STATUS.SENT) {
                    sent = 1;
                } else {
                    sent = 0;
                }
                i6 = sent != 0 ? 0 : 8;
                j = j | (sent != 0 ? 2048 : 1024);
            } else {
                i6 = 0;
            }
            // 780 = 512|256|8|4: the name follows the profile object, its property 274 and
            // presenter property 338.
            if ((j & 780) != 0) {
                if (presenter != null) {
                    profile = presenter.getEvent();
                } else {
                    profile = null;
                }
                C(3, profile);
                if (profile != null) {
                    str8 = (String) profile.profileName.value;
                }
                Resources resources = this.nameView.getResources();
                // The profile name is formatted into a string resource; with no profile the format
                // argument is null.
                str6 = String.format(resources.getString(2131952477), str8);
            } else {
                str6 = null;
            }
            // 548 = 512|32|4: header visibility follows presenter property 71, and the header text
            // and its spacer are shown or hidden together.
            if ((j & 548) != 0) {
                if (presenter != null) {
                    z = presenter.isHeaderVisible();
                } else {
                    z = false;
                }
                i4 = z ? 0 : 8;
                j = z ? j | 8192 : j | 4096;
            } else {
                i4 = 0;
            }
        } else {
            layoutClickListener = null;
            str5 = null;
            i4 = 0;
            longClickHandler = null;
            str6 = null;
            i3 = 0;
            i6 = 0;
            str3 = null;
            i = 0;
            backgroundModel = null;
            str2 = null;
            viewClickListener2 = null;
        }
        // Each group of views is written only when its mask overlaps the taken bits. For example,
        // if only presenter property 34 fired, j is 64: 580 matches, so the message text is reset,
        // while 516, 548, 644 and 780 do not, leaving colors, listeners, header and status
        // untouched.
        if ((j & 516) != 0) {
            TextViewBindingAdapter.setText(this.headerView, str3);
            this.root.setOnClickListener(layoutClickListener);
            this.messageView.setTextColor(i3);
            this.contentLayout.setBackground(new ColorDrawable(i));
            this.nameView.setTextColor(i3);
            this.itemLabelView.setTextColor(i3);
            TextViewBindingAdapter.setText(this.statusView, str2);
            this.bubble.setOnClickListener(viewClickListener2);
            this.bubble.setOnLongClickListener(longClickHandler);
            this.bubble.setBubbleColor2(i);
        }
        if ((j & 548) != 0) {
            this.headerView.setVisibility(i4);
            this.headerSpace.setVisibility(i4);
        }
        if ((j & 517) != 0) {
            BindingAdaptersKt.setBgModel(this.headerView, backgroundModel);
        }
        if ((j & 580) != 0) {
            TextViewBindingAdapter.setText(this.messageView, str5);
        }
        // 514 = 512|2: the movie cell gets the item on a new item or a full rebind, but not on
        // item property 215 alone.
        if ((514 & j) != 0) {
            this.movieCell.setItem(liveStatsItem);
        }
        if ((j & 780) != 0) {
            TextViewBindingAdapter.setText(this.nameView, str6);
        }
        if ((j & 530) != 0) {
            TextViewBindingAdapter.setText(this.itemLabelView, str7);
        }
        if ((j & 644) != 0) {
            this.statusView.setVisibility(i6);
        }
        this.movieCell.d();
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.movieCell.l();
    }

    @Override
    public void p() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        this.movieCell.p();
        u();
    }

    @Override
    public boolean s(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        UserProfileState profile = (UserProfileState) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                            return true;
                        } else if (i2 != 274) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.dirtyFlags |= 256;
                            }
                            return true;
                        }
                    }
                } else {
                    Presenter changedPresenter = (Presenter) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    } else if (i2 == 71) {
                        synchronized (this) {
                            this.dirtyFlags |= 32;
                        }
                        return true;
                    } else if (i2 == 34) {
                        synchronized (this) {
                            this.dirtyFlags |= 64;
                        }
                        return true;
                    } else if (i2 == 338) {
                        // Property 338 shares bit 8 with a whole-profile change because both feed
                        // the name text.
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    } else if (i2 != 304) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.dirtyFlags |= 128;
                        }
                        return true;
                    }
                }
            } else {
                LiveStatsItem changedItem = (LiveStatsItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                } else if (i2 != 215) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
            }
        } else {
            BackgroundModel backgroundModel = (BackgroundModel) obj;
            // The background model reacts only to a whole-object change; any property id other
            // than 0 falls through to false.
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
}
