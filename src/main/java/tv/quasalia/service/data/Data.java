/*
 * Base class providing JSON string lookups in which a missing key and a JSON null both yield null.
 */
package tv.quasalia.service.data;

import org.json.JSONObject;

public class Data {
	public String optString(final JSONObject json, final String name, final String fallback) {

		if (json.isNull(name)) {
			return null;
		}

		return json.optString(name, fallback);
	}

	/**
	 * Returns the value of the first name that has a non-null value, or null if none has one.
	 */
	public String optStrings(final JSONObject json, final String... names) {
		for (final String name : names) {
			final String val = optString(json, name);
			if (val != null) {
				return val;
			}
		}
		return null;
	}

	public String optString(final JSONObject json, final String name) {
		return optString(json, name, null);
	}
}
