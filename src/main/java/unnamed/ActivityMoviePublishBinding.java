package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

/** Binding for layout activity_movie_publish (MoviePublishActivity): the title, the tag/link/channel controls, the channel choices and the submit button; model is the MoviePublishVModel (typed Object until that class compiles). */
public final class ActivityMoviePublishBinding extends DataBindingBase2 {
    public final EditText title;
    public final View tags;
    public final View tagSearch;
    public final View link;
    public final View channelLabel;
    public final View deleteSections;
    public final LinearLayout channelTabs;
    public final RadioGroup channels;
    public final View submit;
    protected Object model;
    public long dirtyFlags;

    public ActivityMoviePublishBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_9.
        Object[] bindings = DataBindingBase2.mapBindings(root, 10, null, null);
        ((View) bindings[0]).setTag(null);
        this.title = (EditText) bindings[1];
        this.title.setTag(null);
        this.tags = (View) bindings[2];
        this.tags.setTag(null);
        this.tagSearch = (View) bindings[3];
        this.tagSearch.setTag(null);
        this.link = (View) bindings[4];
        this.link.setTag(null);
        this.channelLabel = (View) bindings[5];
        this.channelLabel.setTag(null);
        this.deleteSections = (View) bindings[6];
        this.deleteSections.setTag(null);
        this.channelTabs = (LinearLayout) bindings[7];
        this.channelTabs.setTag(null);
        this.channels = (RadioGroup) bindings[8];
        this.channels.setTag(null);
        this.submit = (View) bindings[9];
        this.submit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
