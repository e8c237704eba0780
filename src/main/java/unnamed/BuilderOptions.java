/*
 * Collects selection parameters: seven boolean flags, a per-key map of maps and a per-key boolean
 * map, either at defaults or copied from an existing TrackSelectionParameters2. The overridden
 * setters call the parent and return this so calls chain, and build wraps the current state in a
 * new TrackSelectionParameters2.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class BuilderOptions extends SelectionParametersBuilder {
    public final boolean autoPlay;
    public final boolean loop;
    public final boolean muted;
    public final boolean fullscreen;
    public final boolean controls;
    public final boolean looping;
    public final boolean preload;
    public final SparseArray adapterMap;
    public final SparseBooleanArray flagMap;

    /**
     * Defaults: every flag true and both per-key maps empty.
     */
    public BuilderOptions(){
        this.adapterMap = new SparseArray<>();
        this.flagMap = new SparseBooleanArray();
        this.autoPlay = true;
        this.loop = true;
        this.muted = true;
        this.fullscreen = true;
        this.controls = true;
        this.looping = true;
        this.preload = true;
    }

    /**
     * Starts from the given parameters: after super(0) and init, each flag is copied and both maps
     * are rebuilt.
     */
    public BuilderOptions(TrackSelectionParameters2 listener){
        super(0);
        this.init(listener);
        this.autoPlay = listener.autoPlay;
        this.loop = listener.loop;
        this.muted = listener.muted;
        this.fullscreen = listener.fullscreen;
        this.controls = listener.controls;
        this.looping = listener.looping;
        this.preload = listener.preload;
        // deep copy of the per-key maps
        final SparseArray source = listener.adapterMap;
        final SparseArray copy = new SparseArray<>();
        for (int i = 0; i < source.size(); i++) {
            // Each inner map gets a new HashMap with the same entries, so adding or removing
            // entries here does not touch the source; the entry values themselves are shared.
            copy.put(source.keyAt(i), new HashMap<>((Map) source.valueAt(i)));
        }
        this.adapterMap = copy;
        // The flag map holds only booleans, so a clone is already independent.
        this.flagMap = listener.flagMap.clone();
    }


    @Override
    public final SelectionParametersBuilder clearOverridesOfType(final int trackType) {
        super.clearOverridesOfType(trackType);
        return this;
    }


    @Override
    public final SelectionParametersBuilder setPreferredLanguages(final String[] value) {
        super.setPreferredLanguages(value);
        return this;
    }


    @Override
    public final SelectionParametersBuilder clearViewportSizeConstraints() {
        super.clearViewportSizeConstraints();
        return this;
    }


    @Override
    public final SelectionParametersBuilder clearVideoSizeConstraints() {
        super.clearVideoSizeConstraints();
        return this;
    }


    @Override
    public final SelectionParametersBuilder setOverride(final SelectionOverride trackSelectionOverride) {
        super.setOverride(trackSelectionOverride);
        return this;
    }

    @Override
    public final SelectionParametersBuilder clearOverrides() {
        super.clearOverrides();
        return this;
    }


    @Override
    public final SelectionParametersBuilder resetRoleFlags() {
        // Sets roleFlags directly without calling the parent; -3 is every bit set except the one
        // with value 2.
        this.roleFlags = -3;
        return this;
    }


    @Override
    public final void addOverride(SelectionOverride item) {
        // Keys by the override's group, so a second override for the same group replaces the
        // first.
        this.overrides.put(item.group, item);
    }

    @Override
    public final SelectionParametersBuilder setPreferredType(int TrackGroupArray) {
        super.setPreferredType(TrackGroupArray);
        return this;
    }

    @Override
    public final SelectionParameters build() {
        return new TrackSelectionParameters2(this);
    }

}
