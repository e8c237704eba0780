/*
 * Splits a group chat message into styled text segments. buildAnnotatedText collects matches of
 * two patterns, archive links and whitespace-delimited @mentions, and sorts them by start. It then
 * walks the text once, emitting plain segments for the gaps and typed segments for the matches.
 * Each mention is resolved against the message's Mention data. The result is never empty: an empty
 * text yields one empty plain segment.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import kotlin.Pair;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public abstract class MessageTextParser {
    /**
     * Matches either of two link forms, each with two numeric path parts and an optional numeric
     * time_millis query.
     */
    public static final Regex LIVE_ARCHIVE_URL_PATTERN = new Regex("(https://live-service.example/u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?)|(liveapp://u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?)");
    public static final Regex MENTION_PATTERN = new Regex("\\s@(\\d+|ALL)\\s");

    public static List buildAnnotatedText(String text, GroupchatMessage.Mention mention, long userId, String myName) {
        List result = CollectionsKt.createListBuilder();
        ArrayList matches = new ArrayList<>();
        Sequence archiveMatches = MessageTextParser.LIVE_ARCHIVE_URL_PATTERN.findAll(text, 0);
        Iterator it = archiveMatches.iterator();
        while (it.hasNext()) {
            MatchResult result2 = (MatchResult) it.next();
            // getLast is inclusive, so adding 1 makes an exclusive end usable with substring.
            // Archive entries carry no user key.
            matches.add(new CountItem(result2.getRange().getFirst(), result2.getRange().getLast() + 1, (String) Objects.requireNonNull(result2.getValue()), true, null));
        }
        Sequence mentionMatches = MessageTextParser.MENTION_PATTERN.findAll(text, 0);
        Iterator it2 = mentionMatches.iterator();
        while (it2.hasNext()) {
            MatchResult result3 = (MatchResult) it2.next();
            matches.add(new CountItem(result3.getRange().getFirst(), result3.getRange().getLast() + 1, (String) Objects.requireNonNull(result3.getValue()), false,
                    (String) result3.getGroupValues().get(1)));
        }
        // The two patterns' results are appended separately, so they are sorted by start to
        // interleave them for the single left-to-right pass below.
        if (matches.size() > 1) {
            CollectionsKt.sortWith(matches, CountItem.BY_START);
        }
        Iterable users = mention != null ? mention.getUsers() : null;
        Map mentions = null;
        if (users != null) {
            // Users are keyed by their id as a decimal string, so the digits captured by the
            // mention pattern can look them up directly. The capacity is never below 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(users, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
            for (Object element : users) {
                String key = String.valueOf(((GroupchatMessage.Mention.User) element).getUserId());
                linkedHashMap.put(key, element);
            }
            mentions = linkedHashMap;
        }
        Iterator it3 = matches.iterator();
        int i = 0;
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            CountItem countItem = (CountItem) it3.next();
            int start = countItem.start;
            String mentionText = countItem.text;
            // i is the end of the previous match, or 0 at first. For "hi @12 x" the match spans 2
            // to 7, so "hi" is emitted here and "x" after the loop.
            if (i < start) {
                String substring = text.substring(i, start);
                result.add(new FormatText(substring, MentionType.NONE));
            }
            if (countItem.isArchiveUrl) {
                result.add(new FormatText(mentionText, MentionType.LIVE_ARCHIVE_URL));
            } else {
                String mentionName = countItem.userKey;
                if (mentionName == null) {
                    mentionName = mentionText.substring(1);
                }
                Pair details = null;
                GroupchatMessage.Mention.User target = mentions != null ? (GroupchatMessage.Mention.User) mentions.get(mentionName) : null;
                if (target != null) {
                    // The mentioned user gets MENTION_ME when it is the viewer, otherwise MENTION.
                    // A null or empty name falls back to myName in either case.
                    MentionType type = target.getUserId() == userId ? MentionType.MENTION_ME : MentionType.MENTION;
                    String name = target.getName();
                    if (name != null) {
                        if (name.length() <= 0) {
                            name = null;
                        }
                        if (name == null) {
                            name = myName;
                        }
                    } else {
                        name = myName;
                    }
                    details = new Pair(name, type);
                }
                Pair allDetails = null;
                // ALL is recognised case-insensitively, but only when the mention data sets
                // mentionAll. A user resolved above takes precedence over ALL.
                String that = mention != null && mention.getMentionAll() && mentionName.equalsIgnoreCase("ALL") ? mentionName : null;
                if (that != null) {
                    allDetails = new Pair("ALL", MentionType.MENTION_ALL);
                }
                if (details != null) {
                    String name2 = (String) details.getFirst();
                    result.add(new FormatText("@".concat(name2), (MentionType) details.getSecond()));
                } else if (allDetails != null) {
                    String name3 = (String) allDetails.getFirst();
                    result.add(new FormatText("@".concat(name3), (MentionType) allDetails.getSecond()));
                } else {
                    // An unresolved mention keeps its raw match text, including the surrounding
                    // whitespace, without mention styling.
                    result.add(new FormatText(mentionText, MentionType.NONE));
                }
            }
            // Resolved mentions are emitted as "@" plus the name without the consumed whitespace.
            // With user 12 known, "hi @12 x" becomes the segments "hi", "@name" and "x".
            i = countItem.end;
        }
        if (i < text.length()) {
            String substring2 = text.substring(i);
            result.add(new FormatText(substring2, MentionType.NONE));
        }
        if (result.isEmpty()) {
            result.add(new FormatText("", MentionType.NONE));
        }
        // Freezes the builder into a read-only list.
        return CollectionsKt.build(result);
    }
}
