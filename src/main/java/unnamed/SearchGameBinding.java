package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tv.quasalia.widget.CircleNetworkImageView;

/**
 * Binding for layout cell_search_game; the app's mapper builds it in place (maps the views, sets the
 * fields and the root tag). Its variables are the ones the game title cell's model
 * (CellSearchGameModel) sets: imageUrl (BR 138), name (229), cellBackgroundResourceId (45),
 * defaultIconResourceId (72), errorIconResourceId (90), onClickListener (242).
 */
public final class SearchGameBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final CircleNetworkImageView iconImage;
    public final TextView titleText;
    private String imageUrl;
    private String name;
    private Integer cellBackgroundResourceId;
    private Integer defaultIconResourceId;
    private Integer errorIconResourceId;
    private View.OnClickListener onClickListener;
    private Integer frameResourceId;
    private Integer badgeResourceId;

    public SearchGameBinding(Object bindingComponent, View root, LinearLayout rootLayout, CircleNetworkImageView iconImage, TextView titleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        markDirty();
    }

    public void setName(String name) {
        this.name = name;
        markDirty();
    }

    public void setCellBackgroundResourceId(Integer cellBackgroundResourceId) {
        this.cellBackgroundResourceId = cellBackgroundResourceId;
        markDirty();
    }

    public void setDefaultIconResourceId(Integer defaultIconResourceId) {
        this.defaultIconResourceId = defaultIconResourceId;
        markDirty();
    }

    public void setErrorIconResourceId(Integer errorIconResourceId) {
        this.errorIconResourceId = errorIconResourceId;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        markDirty();
    }

    /** The game title list's row (GameTitleViewHolder): the row's frame, by its place in the list. */
    public void setIcon(Integer frameResourceId) {
        this.frameResourceId = frameResourceId;
        markDirty();
    }

    /** The game title list's row: the background behind the game's icon. */
    public void setBadge(int badgeResourceId) {
        this.badgeResourceId = badgeResourceId;
        markDirty();
    }

    private void markDirty() {
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 138:
                setImageUrl((String) value);
                return true;
            case 229:
                setName((String) value);
                return true;
            case 45:
                setCellBackgroundResourceId((Integer) value);
                return true;
            case 72:
                setDefaultIconResourceId((Integer) value);
                return true;
            case 90:
                setErrorIconResourceId((Integer) value);
                return true;
            case 242:
                setOnClickListener((View.OnClickListener) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if (flags == 0L) {
            return;
        }
        titleText.setText(name);
        rootLayout.setOnClickListener(onClickListener);
        if (frameResourceId != null) {
            // A framed row keeps its frame on the row and the cell background behind the title.
            rootLayout.setBackgroundResource(frameResourceId);
            if (cellBackgroundResourceId != null) {
                titleText.setBackgroundResource(cellBackgroundResourceId);
            }
        } else if (cellBackgroundResourceId != null) {
            rootLayout.setBackgroundResource(cellBackgroundResourceId);
        }
        if (badgeResourceId != null) {
            iconImage.setBackgroundResource(badgeResourceId);
        }
        if (defaultIconResourceId != null) {
            iconImage.setDefaultImageResId(defaultIconResourceId);
        }
        iconImage.setImageUrl(imageUrl, true);
    }
}
