package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.SuperfanRankSmallBadgeView;

public final class MovieCommentBinding extends MovieCommentViewHolder {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is the comment, 2 is selected, 4 is the click listener and 8 is a full rebind.
     * Bits 16 to 2048 are set only on the local copy in executeBindings and record which branch
     * was taken.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout llComment;
    public final TextView rankBadgeText;
    public final SuperfanRankSmallBadgeView superfanBadge;

    static {
        sViewsWithIds.put(2131362057, 11);
        sViewsWithIds.put(2131362253, 12);
    }

    public MovieCommentBinding(View root) {
        // Maps 13 binding slots. sViewsWithIds adds the two id-mapped slots, 11 and 12.
        this(root, DataBindingBase2.mapBindings(root, 13, null, sViewsWithIds));
    }

    private MovieCommentBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[6], (LinearLayout) bindings[12], (TextView) bindings[8], (TextView) bindings[7], (NetworkImageView) bindings[9], (View) bindings[10], (TextView) bindings[5], (CircleNetworkImageView) bindings[1]);
        LinearLayout layout = (LinearLayout) bindings[11];
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.dateView.setTag(null);
        this.thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.llComment = (LinearLayout) bindings[2];
        this.llComment.setTag(null);
        this.rankBadgeText = (TextView) bindings[3];
        this.rankBadgeText.setTag(null);
        this.superfanBadge = (SuperfanRankSmallBadgeView) bindings[4];
        this.superfanBadge.setTag(null);
        this.divider.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (219 == variableId) {
            bindComment((MovieComment) variable);
        } else if (160 == variableId) {
            // The value for 160 must be a non-null Boolean, because setSelected unboxes it.
            setSelected((Boolean) variable);
        } else if (258 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void bindComment(MovieComment comment) {
        this.comment = comment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(219);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(258);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MovieComment comment = this.comment;
        boolean selected = this.selected;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 9 is the comment bit 1 plus the full-rebind bit 8. All comment-derived views are
        // written only under this mask.
        long commentFlags = dirtyFlags & 9;
        SuperfanRank superfanRank = null;
        String commentItemName = null;
        boolean commentHasCreatorComment;
        int tvCommentTimeVisibility;
        boolean notCreatorComment;
        int tvTitleVisibility;
        String itemSentText;
        String commentProfileImageUrl;
        String commentUserName;
        String commentItemResourceUrl;
        String commentPostsTimeText;
        String commentCommentBody;
        if (commentFlags != 0) {
            boolean commentIsHasItem;
            if (comment != null) {
                commentUserName = comment.getUserName();
                // The item name is read only when a comment exists. With no comment it stays null
                // and is still passed to String.format.
                commentItemName = comment.getItemName();
                superfanRank = comment.getSuperfanRank();
                commentItemResourceUrl = comment.getItemResourceUrl();
                commentPostsTimeText = comment.getPostsTimeText();
                commentCommentBody = comment.getCommentBody();
                commentProfileImageUrl = comment.getProfileImageUrl();
                commentIsHasItem = comment.isHasItem();
                commentHasCreatorComment = comment.isCreatorComment();
            } else {
                commentUserName = null;
                superfanRank = null;
                commentItemResourceUrl = null;
                commentPostsTimeText = null;
                commentCommentBody = null;
                commentProfileImageUrl = null;
                commentHasCreatorComment = false;
                commentIsHasItem = false;
            }
            if (commentFlags != 0) {
                if (commentIsHasItem) {
                    // Branch bits go into the local dirtyFlags only and are never written back. Of
                    // these, only 512 (not a creator comment) is read later, for hasRank.
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            itemSentText = String.format(this.dateView.getResources().getString(2131953111), commentItemName);
            // 0 and 8 are View.VISIBLE and View.GONE. The item line is visible only when the
            // comment has an item.
            tvCommentTimeVisibility = commentIsHasItem ? 0 : 8;
            notCreatorComment = !commentHasCreatorComment;
            if ((dirtyFlags & 9) != 0) {
                if (!commentHasCreatorComment) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            boolean commentBodyEmpty;
            if (commentCommentBody != null) {
                // A null body counts as not empty, so the title stays visible. Only an empty
                // string hides it.
                commentBodyEmpty = commentCommentBody.isEmpty();
            } else {
                commentBodyEmpty = false;
            }
            if ((dirtyFlags & 9) != 0) {
                if (commentBodyEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            tvTitleVisibility = commentBodyEmpty ? 8 : 0;
        } else {
            commentUserName = null;
            commentItemResourceUrl = null;
            commentPostsTimeText = null;
            commentCommentBody = null;
            itemSentText = null;
            commentProfileImageUrl = null;
            commentHasCreatorComment = false;
            // These defaults are computed when the comment bits are clean but never applied,
            // because bindFlags guards every write that uses them.
            tvCommentTimeVisibility = 0;
            notCreatorComment = false;
            tvTitleVisibility = 0;
        }
        long selectedFlags = dirtyFlags & 10;
        int dividerVisibility;
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                if (selected) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // The divider is hidden while the item is selected and shown otherwise.
            dividerVisibility = selected ? 8 : 0;
        } else {
            dividerVisibility = 0;
        }
        long clickListenerFlags = dirtyFlags & 12;
        // True only for a non-creator comment whose rank is absent or does not report hasNotRank.
        boolean hasRank = (dirtyFlags & 512) != 0 ? !(superfanRank != null ? superfanRank.hasNotRank() : false) : false;
        long bindFlags = dirtyFlags & 9;
        boolean showSuperfanBadge = bindFlags != 0 ? (notCreatorComment ? hasRank : false) : false;
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, commentCommentBody);
            this.titleView.setVisibility(tvTitleVisibility);
            TextViewBindingAdapter.setText(this.countView, commentPostsTimeText);
            TextViewBindingAdapter.setText(this.dateView, itemSentText);
            this.dateView.setVisibility(tvCommentTimeVisibility);
            this.thumbnail.setImageUrl(commentItemResourceUrl);
            BindingAdaptersKt.setIsExist(this.rankBadgeText, commentHasCreatorComment);
            BindingAdaptersKt.setIsExist(this.superfanBadge, showSuperfanBadge);
            BindingAdaptersKt.setSuperfanRank(this.superfanBadge, superfanRank);
            TextViewBindingAdapter.setText(this.subtitleView, commentUserName);
            this.avatarView.setImageUrl(commentProfileImageUrl);
        }
        // Mask 12 is the listener bit 4 plus 8. The same listener is set on the row, the subtitle
        // and the avatar.
        if (clickListenerFlags != 0) {
            this.llComment.setOnClickListener(clickListener);
            this.subtitleView.setOnClickListener(clickListener);
            this.avatarView.setOnClickListener(clickListener);
        }
        // Mask 10 is the selected bit 2 plus 8.
        if ((dirtyFlags & 10) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which the comment, selected and listener masks all include.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }
}
