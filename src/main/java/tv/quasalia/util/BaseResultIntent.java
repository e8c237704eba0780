/*
 * Tags an Intent with a growing list of string ids kept under one extra, and lets a receiver test
 * whether a given id was stored.
 */
package tv.quasalia.util;

import android.content.Intent;

import java.util.ArrayList;

public abstract class BaseResultIntent {
	private static final String KEY_IDS_RESULT_INTENT = "ids_result_intent";

	private final String tag;

	private BaseResultIntent() {
		tag = null;
	}

	public BaseResultIntent(final String tag) {
		this.tag = tag;
	}

	/**
	 * Appends this tag to any list already in the extra, so repeated stores keep every earlier
	 * tag, duplicates included. A null intent is returned untouched.
	 */
	public Intent store(final Intent intent) {
		if (intent != null) {
			ArrayList<String> history = intent.getStringArrayListExtra(KEY_IDS_RESULT_INTENT);
			if (history == null) {
				history = new ArrayList<>();
			}
			history.add(tag);
			intent.putExtra(KEY_IDS_RESULT_INTENT, history);
		}
		return intent;
	}

	/**
	 * Gives false when the extra is absent.
	 */
	public static boolean canHandle(final String tag, final Intent intent) {
		ArrayList<String> history = intent.getStringArrayListExtra(KEY_IDS_RESULT_INTENT);
		if (history != null) {
			return history.contains(tag);
		}
		return false;
	}
}
