/*
 * Wraps a Bundle whose "controlCategories" string list defines a media route selector. The list is
 * read on first use and cached in b. Equality, hashing and text form use only that list, so two
 * selectors with the same categories match whatever else their bundles hold. c is a shared
 * selector with an empty bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
	public static final MediaRouteSelector c = new MediaRouteSelector(new Bundle(), null);
	public final Bundle a;
	public List b;

	public MediaRouteSelector(Bundle bundle, ArrayList categories) {
		this.a = bundle;
		this.b = categories;
	}

	// Lazily reads the control categories from the bundle
	public final void a() {
		if (this.b == null) {
			List categories = this.a.getStringArrayList("controlCategories");
			this.b = categories;
			if (categories == null || categories.isEmpty()) {
				// Null and empty both become the shared empty list, so b is never null afterwards
				// and the bundle is not read again.
				this.b = Collections.EMPTY_LIST;
			}

		}
	}

	/**
	 * True when the selector has no control categories.
	 */
	public final boolean b() {
		this.a();
		return this.b.isEmpty();
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof MediaRouteSelector) {
			MediaRouteSelector selector = (MediaRouteSelector) other;
			this.a();
			selector.a();
			return this.b.equals(selector.b);
		} else {
			return false;
		}
	}

	@Override
	public final String toString() {
		this.a();
		Object[] categories = this.b.toArray();
		String text = Arrays.toString(categories);
		StringBuilder builder = new StringBuilder("MediaRouteSelector{ controlCategories=");
		builder.append(text);
		builder.append(" }");
		return builder.toString();
	}

	@Override
	public final int hashCode() {
		this.a();
		return this.b.hashCode();
	}
}
