/*
 * A single Comparator whose ordering is chosen by the int given at construction. Each case casts
 * both arguments to one fixed type and compares a single key. Most cases delegate to
 * compareValues, which orders a null key before any non-null one. Several cases swap the arguments
 * to sort descending, and a few subtract ints directly.
 */
package unnamed;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.IndexedValue;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import android.os.Message;
import android.view.View;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import tv.quasalia.service.data.AwardedEventResult;
import tv.quasalia.service.data.LiveAdInfo;
import tv.quasalia.service.data.LiveCollabBattleInfo;
import tv.quasalia.service.data.Notification;
import tv.quasalia.service.data.OssLicenseReport;
import tv.quasalia.service.data.myPage.EventRankingItem;
import tv.quasalia.service.data.notice.NoticeCategoryNode;

public final class SortComparator implements Comparator {

    public final int switchingField;

    public SortComparator(final int value) {
        this.switchingField = value;
    }

    @Override
    public final int compare(final Object t1, final Object t2) {
        switch (this.switchingField) {
            // Cases 0 and 1 sort IndexedValue wrappers ascending by the end value of the wrapped
            // item.
            case 0: {
                return ComparisonsKt.compareValues(((LiveAdInfo) ((IndexedValue) t1).getValue()).getEnd(), ((LiveAdInfo) ((IndexedValue) t2).getValue()).getEnd());
            }
            case 1: {
                return ComparisonsKt.compareValues(((LiveCollabBattleInfo) ((IndexedValue) t1).getValue()).getEnd(), ((LiveCollabBattleInfo) ((IndexedValue) t2).getValue()).getEnd());
            }
            // Cases 2 and 3 order reflective methods and Kotlin parameters by name; a parameter
            // with a null name sorts first.
            case 2: {
                return ComparisonsKt.compareValues(((Method) t1).getName(), ((Method) t2).getName());
            }
            case 3: {
                return ComparisonsKt.compareValues(((KParameter) t1).getName(), ((KParameter) t2).getName());
            }
            case 4: {
                final Integer b2;
                // A null from DescriptorVisibilities.compare is treated as 0, so such a pair
                // counts as equal.
                return ((b2 = DescriptorVisibilities.compare((DescriptorVisibility) t1, (DescriptorVisibility) t2)) != null) ? b2 : 0;
            }
            case 5: {
                // This case never returns a value: a null t1 throws what castError builds from t2,
                // and anything else throws ClassCastException.
                if (t1 == null) {
                    throw RuntimeHelpers.castError(t2);
                }
                throw new ClassCastException();
            }
            case 6: {
                // Case 6 orders gift summaries oldest record first; case 7 swaps the arguments so
                // the largest total comes first.
                return ComparisonsKt.compareValues(((UserGiftSummary) ((IndexedValue) t1).getValue()).record.getCreated(), ((UserGiftSummary) ((IndexedValue) t2).getValue()).record.getCreated());
            }
            case 7: {
                return ComparisonsKt.compareValues(((UserGiftSummary) ((IndexedValue) t2).getValue()).total, ((UserGiftSummary) ((IndexedValue) t1).getValue()).total);
            }
            case 8: {
                // Fully qualified names compare as plain strings, so "a.B" sorts before "a.b.C"
                // because 'B' precedes 'b'.
                return ComparisonsKt.compareValues(DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) t1).asString(), DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) t2).asString());
            }
            case 9: {
                // Cases 9 and 10 use natural ordering; a non-Comparable t1 throws
                // ClassCastException.
                return ((Comparable)t1).compareTo(t2);
            }
            case 10: {
                return ((Comparable)t1).compareTo(t2);
            }
            case 11: {
                return ComparisonsKt.compareValues((String) t1, (String) t2);
            }
            case 12: {
                return ComparisonsKt.compareValues(((SortedItem) t1).sortKey, ((SortedItem) t2).sortKey);
            }
            case 13: {
                return ComparisonsKt.compareValues(((NoticeCategoryNode) t1).getSortPriority(), ((NoticeCategoryNode) t2).getSortPriority());
            }
            case 14: {
                // Arguments are swapped, so the newest notification comes first.
                return ComparisonsKt.compareValues(((Notification) t2).getCreated(), ((Notification) t1).getCreated());
            }
            case 15: {
                // Each report is labelled by its name, or by its artifact id when the name is
                // null, and reports sort by that label.
                final OssLicenseReport report = (OssLicenseReport) t1;
                final String name = report.getName();
                final String label = name == null ? report.getArtifactId() : name;
                final OssLicenseReport report2 = (OssLicenseReport) t2;
                final String name2 = report2.getName();
                return ComparisonsKt.compareValues(label, name2 == null ? report2.getArtifactId() : name2);
            }
            case 16: {
                Integer none = 0;
                Integer high = 2;
                Integer low = 1;
                // Target 3 ranks 3, target 1 ranks 2, target 2 ranks 1 and anything else ranks 0.
                // Comparing t2's rank with t1's puts higher ranks first, so with targets 1 and 2,
                // the target-1 item sorts first.
                int target2 = ((EventRankingItem) t2).getEventTarget();
                HashMap targets = EventTargets.targetMap;
                Integer top = 3;
                Integer rank2;
                if (target2 == 3) {
                    rank2 = top;
                } else {
                    HashMap targets1 = EventTargets.targetMap;
                    if (target2 == 1) {
                        rank2 = high;
                    } else {
                        HashMap targets2 = EventTargets.targetMap;
                        rank2 = target2 == 2 ? low : none;
                    }
                }
                int target1 = ((EventRankingItem) t1).getEventTarget();
                Integer rank1 = none;
                if (target1 == 3) {
                    rank1 = top;
                } else {
                    HashMap targets1 = EventTargets.targetMap;
                    if (target1 == 1) {
                        rank1 = high;
                    } else {
                        HashMap targets2 = EventTargets.targetMap;
                        if (target1 == 2) {
                            rank1 = low;
                        }
                    }
                }
                return ComparisonsKt.compareValues(rank2, rank1);
            }
            case 17: {
                final WeightedItem item = (WeightedItem)t1;
                final WeightedItem item2 = (WeightedItem)t2;
                // Ascending by weight: weights 3 and 7 give -4, placing the first item before the
                // second.
                return item.weight - item2.weight;
            }
            case 18: {
                // Cases 18 and 19 sort map entries ascending by their Integer keys.
                return ComparisonsKt.compareValues((Integer)((Map.Entry)t1).getKey(), (Integer)((Map.Entry)t2).getKey());
            }
            case 19: {
                return ComparisonsKt.compareValues((Integer)((Map.Entry)t1).getKey(), (Integer)((Map.Entry)t2).getKey());
            }
            case 20: {
                // Messages sort by getWhen, the uptime they are scheduled for, earliest first.
                return ComparisonsKt.compareValues(((Message) t1).getWhen(), ((Message) t2).getWhen());
            }
            case 21: {
                return ComparisonsKt.compareValues(((KeyedEntry) t1).key, ((KeyedEntry) t2).key);
            }
            case 22: {
                return ComparisonsKt.compareValues(((KeyedRecord) t1).key, ((KeyedRecord) t2).key);
            }
            case 23: {
                // Views sort top-down on screen: tops 10 and 40 give -30, so the first view comes
                // first.
                return ((View)t1).getTop() - ((View)t2).getTop();
            }
            case 24: {
                // Arguments are swapped, so the highest score comes first.
                return ComparisonsKt.compareValues(((AwardedEventResult.User) t2).getScore(), ((AwardedEventResult.User) t1).getScore());
            }
            case 25: {
                final ValueEntry valueEntry = (ValueEntry)t1;
                final ValueEntry valueEntry2 = (ValueEntry)t2;
                // Both values are cast to Integer, so a value of any other type throws
                // ClassCastException; the order is ascending.
                return (Integer) valueEntry.value - (Integer) valueEntry2.value;
            }
            case 26: {
                final ChildLayoutParams params = (ChildLayoutParams)((View)t1).getLayoutParams();
                final ChildLayoutParams params2 = (ChildLayoutParams)((View)t2).getLayoutParams();
                final boolean pinned = params.pinned;
                // Unpinned views come before pinned ones; views with the same pinned flag sort by
                // ascending order value.
                if (pinned != params2.pinned) {
                    return pinned ? 1 : -1;
                }
                return params.order - params2.order;
            }
            case 27: {
                // Directories come before files. Otherwise names compare case-sensitively, so
                // "B.txt" sorts before "a.txt"; this also covers paths that are neither a file nor
                // a directory.
                if (((File)t1).isDirectory() && ((File)t2).isFile()) {
                    return -1;
                }
                if (((File)t1).isFile() && ((File)t2).isDirectory()) {
                    return 1;
                }
                return ((File)t1).getName().compareTo(((File)t2).getName());
            }
            case 28: {
                final SortedRecord record = (SortedRecord)t1;
                final SortedRecord record2 = (SortedRecord)t2;
                return ComparisonsKt.compareValues(record.key, record2.key);
            }
            // Every other value, negatives included, sorts ascending by priority.
            default: {
                final PriorityItem item = (PriorityItem)t1;
                final PriorityItem item2 = (PriorityItem)t2;
                return item.priority - item2.priority;
            }
        }
    }
}
