package unnamed;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.service.data.groupchat.model.GroupchatUser;
import tv.quasalia.util.StringUtilsKt;
import androidx.compose.runtime.MutableState;

/**
 * Observable mention state: the edited text, stored mention ranges, group members, matching
 * targets and popup visibility.
 */
public final class MentionState {
    // Mutable state variables
    public final MutableState mentions;      // List<GiftCount>
    public final MutableState groupMembers;   // List<GroupchatUser>
    public final MutableState selection;      // AnnotatedText
    public final MutableState mentionVisible; // Boolean
    public final MutableState mentionTargets; // List<String>

    /**
     * @param text The initial text.
     */
    public MentionState(String text) {
        // Member, target and mention lists all start empty and the popup starts hidden.
        kotlin.collections.EmptyList emptyList = EmptyItems.INSTANCE;
        this.groupMembers   = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
        this.mentionVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.selection      = SnapshotStateKt.mutableStateOf(new AnnotatedText(text, 0L, 6), SnapshotStateKt.structuralEqualityPolicy());
        this.mentionTargets = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
        this.mentions       = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
    }

    // Getter for mentions
    public List getMentions() {
        return (List) ((MutableState) this.mentions).getValue();
    }

    // Getter for selection
    public AnnotatedText getSelection() {
        return (AnnotatedText) ((MutableState) this.selection).getValue();
    }

    /**
     * Updates the text selection.
     *
     * @param text The new AnnotatedText.
     */
    public void updateSelection(AnnotatedText text) {
        // Read before the new value is stored, because adjustMentions needs the old text and
        // selection.
        AnnotatedText prev = getSelection();
        ((MutableState) this.selection).setValue(text);

        // Adjust mentions based on changes in text.
        List newMentions = adjustMentions(getMentions(), prev, text, null);
        ((MutableState) this.mentions).setValue(newMentions);

        // Define regex to match mention patterns.
        MentionPattern regex = new MentionPattern("(?<=^|\\s)@");

        // Extract text before the current selection cursor.
        String fullText = text.payload.getText();
        // Only the last 22 graphemes before the selection start are searched. Example: cursor at
        // 30 searches characters 8 to 29.
        String textBeforeCursor = StringSearchKt.textBefore(SelectionRanges.getMin(text.selection), fullText);
        String targetText = StringUtilsKt.graphemeTakeLast(textBeforeCursor, 22);
        Logger.log(ApiUrlBuilder.concat("targetText: ", targetText));

        // Find all potential mention keywords.
        Sequence mentionKeywords = MentionPattern.findAll(regex, targetText);

        // Collect the keywords found in the target text.
        String filterTarget = targetText;
        MentionFilter filterFunction = new MentionFilter(filterTarget, 6);
        Iterable filteredKeywords = SequenceUtils.toList(new FilteringSequence(mentionKeywords, true, filterFunction));
        Logger.log("targetKeywords: " + filteredKeywords);

        // Filter further by comparing against group members' names and special "ALL".
        ArrayList validMentionTargets = new ArrayList();
        Iterator filterIterator = filteredKeywords.iterator();
        while (filterIterator.hasNext()) {
            Object element = filterIterator.next();
            String keyword = (String) element;
            List members = (List) ((MutableState) this.groupMembers).getValue();
            boolean matchFound = false;
            // With no members loaded, only the keyword "ALL" can become a target.
            if (!members.isEmpty()) {
                Iterator memberIterator = members.iterator();
                while (memberIterator.hasNext()) {
                    GroupchatUser member = (GroupchatUser) memberIterator.next();
                    if (StringSearchKt.isSameText(member.getName(), keyword, true)) {
                        matchFound = true;
                        break;
                    }
                }
            }
            // A keyword is kept when it matches a member's name or "ALL"; anything else is
            // skipped.
            if (!matchFound && !StringSearchKt.isSameText("ALL", keyword, true)) {
                continue;
            }
            // Add both valid member names and "ALL" to mentionTargets.
            validMentionTargets.add(element);
        }
        ((MutableState) this.mentionTargets).setValue(validMentionTargets);
        Logger.log("mentionTarget: " + (List) ((MutableState) this.mentionTargets).getValue());

        // Set mention visibility based on whether there are valid targets.
        MutableState mentionVisibleState = this.mentionVisible;
        // The popup is shown exactly when at least one target remains.
        Boolean isVisible = Boolean.valueOf(!((List) ((MutableState) this.mentionTargets).getValue()).isEmpty());
        ((MutableState) mentionVisibleState).setValue(isVisible);
    }

    /**
     * Replaces the text between start and end with a mention of the given name.
     *
     * @param start Start of the replaced text.
     * @param targetName The mentioned name, without the @ sign.
     * @param timestamp Value stored with the mention.
     * @param end End of the replaced text.
     * @param moderator Flag stored with the mention.
     */
    public void insertMention(int start, String targetName, long timestamp, int end, boolean moderator) {
        String mention = ApiUrlBuilder.concat("@", targetName);  // The mention text with @ symbol.
        // Example: start 5, name "abc" gives "@abc", mentionEnd 9, and the cursor at 10 after the
        // appended space.
        int mentionEnd = mention.length() + start;
        int adjustedIndex = mentionEnd + 1;
        CharSequence newText = StringSearchKt.replaceRange(getSelection().payload.getText(), start, end, mention.concat(" "));
        AnnotatedText updated = new AnnotatedText(newText.toString(), RangePacker.pack(adjustedIndex, adjustedIndex), 4);

        // Adjust mentions with the updated text and selection range.
        List adjustedMentions = adjustMentions(getMentions(), getSelection(), updated,
                        new IndexRange(start, end, 1));

        // Update the selection and hide the mention popup.
        ((MutableState) this.selection).setValue(updated);
        ((MutableState) this.mentionVisible).setValue(Boolean.FALSE);

        // Create a new GiftCount mention and add it to the list.
        IndexRange range = new IndexRange(start, mentionEnd, 1);
        // The new mention is appended, so the list is not ordered by position.
        ArrayList updatedMentions = CollectionUtils.plus(adjustedMentions,
                        new GiftCount(range, targetName, timestamp, moderator));
        ((MutableState) this.mentions).setValue(updatedMentions);
    }

    /**
     * Adjusts the mentions list based on text changes and user selection.
     */
    public static List adjustMentions(
            List mentions,
            AnnotatedText originalText,
            AnnotatedText updatedText,
            IndexRange range
    ) {
        AnnotatedText prev = originalText;
        AnnotatedText next = updatedText;
        IndexRange deletedRange = range;
        long originalSelectionRaw = prev.selection;
        long updatedSelectionRaw = next.selection;
        String originalText1 = prev.payload.getText();
        String updatedText1 = next.payload.getText();

        // Early return if texts are identical and no range is provided.
        if (Checks.areEqual(updatedText1, originalText1) && deletedRange == null) {
            return mentions;
        }

        ArrayList filteredMentions = new ArrayList();
        for (GiftCount mention : (List<GiftCount>) mentions) {
            boolean touchedByDeletion = false;

            // Determine if the deleted range overlaps with the mention's range.
            boolean overlapsWithDeletedRange = deletedRange != null &&
                    mention.range.first < deletedRange.last &&
                    deletedRange.first < mention.range.last;

            IndexProgression mentionRange = mention.range;
            Object emptyRange = IndexRange.EMPTY;

            // Check for overlap between the original selection and the mention range.
            IndexRange originalSelectionRange = new IndexRange(SelectionRanges.getMin(originalSelectionRaw), SelectionRanges.getMax(originalSelectionRaw), 1);
            // A collapsed cursor strictly inside a mention also counts. Example: mention 2..6 with
            // cursor at 4 is dropped.
            boolean overlapsWithSelection = mentionRange.first < originalSelectionRange.last && originalSelectionRange.first < mentionRange.last;

            // Check if the updated text is shorter than the original.
            boolean isTextReduced = updatedText1.length() < originalText1.length();

            // Determine if the original selection is zero length.
            boolean isOriginalSelectionZero = SelectionRanges.getMin(originalSelectionRaw) == SelectionRanges.getMax(originalSelectionRaw);

            // Condition: text reduced and the original selection was zero.
            if (isTextReduced && isOriginalSelectionZero) {
                int cursorOverlap = SelectionRanges.getMin(updatedSelectionRaw);
                int mentionEnd = mentionRange.last;
                boolean isReducedWithCursor = cursorOverlap < mentionEnd && mentionEnd <= SelectionRanges.getMin(originalSelectionRaw);

                // Check for no selection changes during text reduction.
                boolean isNoChangeWithReductions = SelectionRanges.getMin(updatedSelectionRaw) == SelectionRanges.getMin(originalSelectionRaw) &&
                        SelectionRanges.getMin(originalSelectionRaw) == mentionRange.first;

                if (isReducedWithCursor || isNoChangeWithReductions) {
                    touchedByDeletion = true;
                }
            }

            String newSelection = SelectionRanges.format(updatedSelectionRaw);
            String oldSelection = SelectionRanges.format(originalSelectionRaw);
            Logger.log("mention: " + mentionRange + ", new.selection: " + newSelection + ", old.selection: " + oldSelection);

            // Keep mentions that do not overlap with the deleted range, cursor, or selection changes.
            if (!overlapsWithSelection && !touchedByDeletion && !overlapsWithDeletedRange) {
                filteredMentions.add(mention);
            }
        }

        // Shift mentions that start at or after the original selection.
        ArrayList adjustedMentions = new ArrayList( CollectionSizesKt.sizeOrDefault(filteredMentions, 10));
        for (GiftCount mention : (List<GiftCount>) filteredMentions) {
            GiftCount mentionToAdd = mention;

            // If the mention starts at or after the original selection's start, adjust it.
            if (SelectionRanges.getMin(originalSelectionRaw) <= mention.range.first) {
                Object emptyRange = IndexRange.EMPTY;
                IndexRange adjustedRange = new IndexRange(
                        updatedText1.length() + mention.range.first - originalText1.length(),
                        updatedText1.length() + mention.range.last - originalText1.length(),
                        1
                );
                mentionToAdd = new GiftCount(adjustedRange, mention.userName, mention.timestamp, mention.moderator);
            }

            adjustedMentions.add(mentionToAdd);
        }

        return adjustedMentions;
    }


}
