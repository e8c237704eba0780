/*
 * Collects entries in one list that is used in two ways. As a header builder, the list alternates
 * name and value strings: the add methods append a pair, get and removeAll match names
 * case-insensitively, and build copies the list into a Headers object. The script constructor
 * instead fills the list with TrackState trackers. It adds two for the script's primary and
 * secondary triggers, then one for each distinct selection key found on the script's pages and
 * items, and resetPendingTimers walks those trackers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class HeadersBuilder {
	/**
	 * In pair use, entry 2k is a name and entry 2k+1 is its value.
	 */
	public final ArrayList headers;
	
	public HeadersBuilder() {
		this.headers = new ArrayList(20);
	}
	
	public HeadersBuilder(VideoScript videoScript, TaggedHolder clickActionDispatcher, OverlayView overlayView) {
		super();
		this.headers = new ArrayList();
		this.headers.add(new TrackState(clickActionDispatcher, videoScript.primaryTrigger.selectionKey, new OverlayCallbackHolder(overlayView), videoScript.id));
		this.headers.add(new TrackState(clickActionDispatcher, videoScript.secondaryTrigger.selectionKey, new ProgressCallbackHolder(overlayView), videoScript.id));
		// Keys pass through a HashSet, so a key shared by pages and items yields only one tracker.
		// The order of trackers after the two trigger trackers follows the set's iteration, not
		// script order; a null pages or items list is skipped.
		HashSet uniqueKeys = new HashSet();
		HashSet addedInteractions = new HashSet();
		if(videoScript.pages != null) {
			Iterator pageIterator = videoScript.pages.iterator();
			while(true) {
				if(!pageIterator.hasNext()) break;
				ResultPage slideCoverText = (ResultPage) pageIterator.next();
				SelectionKey pageInfo = slideCoverText.pageInfo;
				if(pageInfo == null) continue;
				addedInteractions.add(pageInfo);
			}
		}
		
		if(videoScript.items != null) {
			Iterator i = videoScript.items.iterator();
			while(i.hasNext()) {
				ScriptItem list = (ScriptItem) i.next();
				SelectionKey itemKey = list.selectionKey;
				if(itemKey == null) continue;
				addedInteractions.add(itemKey);
			}
		}
		
		uniqueKeys.addAll(addedInteractions);
		Iterator keyIterator = uniqueKeys.iterator();
		while(keyIterator.hasNext()) {
			Object key = keyIterator.next();
			this.headers.add(new TrackState(clickActionDispatcher, ((SelectionKey)key), new WebViewDelegate(overlayView), videoScript.id));
		}
	}

	public void resetPendingTimers() {
		Iterator timerTracker = this.headers.iterator();
		while(timerTracker.hasNext()) {
			Object tracker = timerTracker.next();
			if(!((TrackState)tracker).finished) {
				SelectionKey interaction = ((TrackState)tracker).target;
				// Only started trackers whose target has kind 1 are changed; mode 2 also clears
				// the duration, and each changed tracker is marked not started.
				if(interaction.kind != 1 || !((TrackState)tracker).started) continue;
				if(interaction.mode == 2) {
					((TrackState)tracker).duration = 0L;
				}
				
				((TrackState)tracker).started = false;
			}
		}
	}
	
	public void addHeader(String name, String value) {
		AppContainer.checkName(name);
		AppContainer.checkValue(value, name);
		this.addUnchecked(name, value);
	}
	
	/**
	 * Splits at the colon found by the search, so "Host: a" becomes name "Host" and value " a".
	 * When none is found, a line starting with ':' gets an empty name and the text after the
	 * colon; otherwise the whole line is the value under an empty name.
	 */
	public void addLine(String headerLine) {
		int index = StringSearchKt.indexOf(headerLine, ':', 1, 4);
		if(index != -1) {
			this.addUnchecked(headerLine.substring(0, index), headerLine.substring(index + 1));
		}
		else if(headerLine.charAt(0) == 58) {
			this.addUnchecked("", headerLine.substring(1));
		}
		else {
			this.addUnchecked("", headerLine);
		}
	}
	
	public void addUnchecked(String name, String value) {
		this.headers.add(name);
		this.headers.add(StringSearchKt.trim(value).toString());
	}
	
	/**
	 * Rejects an empty name and any name character outside '!' to '~'; for example "X Y" fails at
	 * index 1 on the space. The value is not checked.
	 */
	public void addChecked(String field_name, String field_value) {
		if(field_name.length() == 0) {
			ConfigurableDispatcher.throwArgumentError("name is empty");
			return;
		}
		
		int index = 0;
		for(int length = field_name.length(); index < length; ++index) {
			char ch = field_name.charAt(index);
			if(('!' > ch || ch >= '\u007F')) {
				ConfigurableDispatcher.throwIllegalArgument(HexDigits.format("Unexpected char %#04x at %d in header name: %s", ((int)ch), index, field_name));
				return;
			}
		}
		
		this.addUnchecked(field_name, field_value);
	}
	
	public Headers build() {
		Object[] array = this.headers.toArray(new String[0]);
		return new Headers(((String[])array));
	}
	
	/**
	 * Scans pairs from the last one backwards, so the most recently added value for a name wins.
	 * For [a,1,b,2,a,3], get("A") returns "3"; the result is null when no name matches.
	 */
	public String get(String name) {
		int index = this.headers.size() - 2;
		int step = ObjectCleanupUtil.getProgressionLastElement(index, 0, -2);
		if(step <= index) {
			while(!name.equalsIgnoreCase(((String)this.headers.get(index)))) {
				if(index == step) {
					return null;
				}
				
				index += -2;
			}
			
			return (String)this.headers.get(index + 1);
		}
		
		return null;
	}
	
	/**
	 * After a pair is removed, the index steps back two before the usual advance, so the element
	 * that slid into the slot is checked next. With "a", [a,1,a,2,b,3] ends as [b,3].
	 */
	public void removeAll(String name) {
		int index = 0;
		while(index < this.headers.size()) {
			if(name.equalsIgnoreCase(((String)this.headers.get(index)))) {
				this.headers.remove(index);
				this.headers.remove(index);
				index += -2;
			}
			
			index += 2;
		}
	}
}
