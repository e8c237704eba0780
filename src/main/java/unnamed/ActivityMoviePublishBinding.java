package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.Observable;

import tv.quasalia.model.MoviePublishVModel;

/** Binding for layout activity_movie_publish (MoviePublishActivity): the title, the tag/link/channel controls, the channel choices and the submit button; model is the MoviePublishVModel, whose movieTitle the title shows and takes as typed. */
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
    protected MoviePublishVModel model;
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
        // The title's two-way binding: what is typed becomes the model's movieTitle.
        this.title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model != null) {
                    model.setMovieTitle(s.toString());
                }
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public MoviePublishVModel getModel() {
        return model;
    }

    /** A change of the model's title (its newline stripped) is shown again; it leaves a replaced model. */
    private final Observable.OnPropertyChangedCallback modelCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            synchronized (ActivityMoviePublishBinding.this) {
                dirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };

    public void setModel(MoviePublishVModel model) {
        if (this.model != null) {
            this.model.removeOnPropertyChangedCallback(modelCallback);
        }
        this.model = model;
        if (model != null) {
            model.addOnPropertyChangedCallback(modelCallback);
        }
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
        String text = model != null ? model.getMovieTitle() : null;
        if (model != null && !String.valueOf(text == null ? "" : text).equals(title.getText().toString())) {
            title.setText(text);
        }
    }
}
