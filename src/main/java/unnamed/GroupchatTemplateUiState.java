/*
 * Immutable UI state built from a topics template and the set of topic indexes already in use. The
 * constructor splits the template's topics by whether their index is in usedTemplates and passes
 * each part to vt1.h1 with its own SortComparator2 variant. variant 27 is used for unused topics,
 * 28 for used topics and 26 for the full list. orderedTopics is vt1.a1 applied to usedTopics first
 * and then unusedTopics. Equality, hashing and toString use only the two inputs, because every
 * list is derived from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;

public final class GroupchatTemplateUiState {
    public final GroupchatTopicsTemplate template;
    public final Set usedTemplates;
    public final List<GroupchatTopicsTemplate.Topics> sortedTopics;
    public final List unusedTopics;
    public final List usedTopics;
    public final ArrayList orderedTopics;

    public GroupchatTemplateUiState(GroupchatTopicsTemplate template, Set usedTemplates) {
        // usedTemplates must not be null; getClass throws NullPointerException otherwise.
        usedTemplates.getClass();
        this.template = template;
        this.usedTemplates = usedTemplates;
        List<GroupchatTopicsTemplate.Topics> topics = template.getTopics();
        this.sortedTopics = vt1.h1(new SortComparator2(26), topics);
        Iterable allTopics = template.getTopics();
        ArrayList unusedList = new ArrayList<>();
        for(Object element : allTopics) {
            Object typed;
            Object element2 = typed = element;
            // Membership is tested with each topic's getIndex value, not with the topic object
            // itself.
            if(!this.usedTemplates.contains(((GroupchatTopicsTemplate.Topics)typed).getIndex())) {
                unusedList.add(element2);
            }
        }
        this.unusedTopics = vt1.h1(new SortComparator2(27), unusedList);
        Iterable allTopics2 = this.template.getTopics();
        ArrayList usedList = new ArrayList<>();
        for(Object element : allTopics2) {
            Object typed;
            Object element2 = typed = element;
            if(this.usedTemplates.contains(((GroupchatTopicsTemplate.Topics)typed).getIndex())) {
                usedList.add(element2);
            }
        }
        this.usedTopics = vt1.h1(new SortComparator2(28), usedList);
        // The order of the arguments puts the used topics ahead of the unused ones.
        this.orderedTopics = vt1.a1(this.usedTopics, this.unusedTopics);
    }

    /**
     * Copy with defaults: mask bit 1 keeps the current template and bit 2 keeps the current
     * usedTemplates. For example, mask 2 with a new template rebuilds every list from the new
     * template and the old set.
     */
    public static GroupchatTemplateUiState copy(GroupchatTemplateUiState state, GroupchatTopicsTemplate template, Set usedTemplates, int mask) {
        if((mask & 1) != 0) {
            template = state.template;
        }
        if((mask & 2) != 0) {
            usedTemplates = state.usedTemplates;
        }
        template.getClass();
        usedTemplates.getClass();
        // Always builds a new instance, so the derived lists are recomputed instead of being
        // carried over.
        return new GroupchatTemplateUiState(template, usedTemplates);
    }

    @Override
    public final boolean equals(Object o) {
        if(this != o) {
            if(o instanceof GroupchatTemplateUiState) {
                GroupchatTemplateUiState other = (GroupchatTemplateUiState)o;
                // The derived lists are left out of the comparison because they follow from
                // template and usedTemplates.
                if(this.template.equals(other.template) && Intrinsics.areEqual(this.usedTemplates, other.usedTemplates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int templateHash = this.template.hashCode() * 31;
        return this.usedTemplates.hashCode() + templateHash;
    }

    @Override
    public final String toString() {
        return "GroupchatTemplateUiState(template=" + this.template + ", usedTemplates=" + this.usedTemplates + ")";
    }
}
