/*
 * Rebuilds a text selection menu from the item list produced by menuSource. Labels become plain
 * items that fire their own click handler, text classification entries become text assist items
 * backed by the classification or one of its RemoteActions, and default holders only advance the
 * group id used by later labels. Item ids and ordering come from one counter that advances only
 * when an item is added.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextActionMenuBuilder {
    public final ChannelHolder classifier;
    public final SourceProvider fallbackSource;
    public final SourceProvider menuSource;
    public final View anchor;

    public TextActionMenuBuilder(ChannelHolder channelHolder, SourceProvider sourceProvider, SourceProvider fallbackProvider, View view) {
        this.classifier = channelHolder;
        this.menuSource = sourceProvider;
        this.fallbackSource = fallbackProvider;
        this.anchor = view;
    }

    /**
     * Returns false and leaves the menu untouched when menuSource yields null; otherwise it clears
     * the menu, refills it and returns true.
     */
    public final boolean populateMenu(Menu menu) {
        EmptyValue emptyValue = (EmptyValue) this.menuSource.invoke();
        if (Intrinsics.areEqual((Object) emptyValue, (Object) null)) {
            return false;
        }
        menu.clear();
        List items = emptyValue.items;
        int size = items.size();
        // itemId serves as the id and order of label items, and as the order only of text assist
        // items.
        int itemId = 1;
        int groupId = 1;
        // For example, [label A, label B, default, action 0, action 1] gives A id 1 and B id 2 in
        // group 1, raises groupId to 2, then gives the two actions orders 3 and 4 in the text
        // assist group.
        for (int index = 0; index < size; index++) {
            NullableHolder nullableHolder = (NullableHolder) items.get(index);
            int nextId;
            if (nullableHolder instanceof LabelHolder) {
                nextId = itemId + 1;
                LabelHolder labelHolder = (LabelHolder) nullableHolder;
                MenuItem labelItem = menu.add(groupId, itemId, itemId, labelHolder.label);
                labelItem.setShowAsAction(2);
                labelItem.setOnMenuItemClickListener(new MenuItemClickListener(labelHolder, this, 0));
            } else if (nullableHolder instanceof ActionHolder) {
                nextId = itemId + 1;
                Context context = this.anchor.getContext();
                ActionHolder actionHolder = (ActionHolder) nullableHolder;
                TextClassification textClass = actionHolder.classification;
                int actionIndex = actionHolder.actionIndex;
                // A negative index means the classification's own label, icon and intent stand for
                // the entry rather than one of its actions.
                if (actionIndex < 0) {
                    MenuItem showAsAction = menu.add(android.R.id.textAssist, android.R.id.textAssist, itemId, textClass.getLabel());
                    showAsAction.setShowAsAction(2);
                    showAsAction.setIcon(textClass.getIcon());
                    showAsAction.setOnMenuItemClickListener(new MenuItemClickListener(context, textClass, 1));
                } else {
                    // Only the first action goes into the text assist slot and is always shown
                    boolean isFirst = actionIndex == 0;
                    RemoteAction action = (RemoteAction) textClass.getActions().get(actionIndex);
                    MenuItem add = menu.add(android.R.id.textAssist, isFirst ? android.R.id.textAssist : 0, itemId, action.getTitle());
                    add.setShowAsAction(isFirst ? 2 : 0);
                    // Later actions get an icon only when the action asks for one.
                    if (isFirst || action.shouldShowIcon()) {
                        add.setIcon(action.getIcon().loadDrawable(context));
                    }
                    add.setOnMenuItemClickListener(new MenuClickListener(action, 2));
                }
            } else {
                // Holders of any other type are skipped without using up an id.
                if (nullableHolder instanceof DefaultHolder) {
                    groupId++;
                }
                continue;
            }
            itemId = nextId;
        }
        return true;
    }
}
