/*
 * Serializable registry that indexes options by short and long name. addOption puts each option
 * into both maps as its names allow, and hasOption normalizes a name and looks in both.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class OptionRegistry
implements Serializable {
    private static final long serialVersionUID = 1L;
    public HashMap shortOpts = new HashMap();
    public HashMap longOpts = new HashMap();
    public ArrayList optionList;
    public HashMap optionGroups;

    public final void addOption(Label option) {
        String key = option.longName;
        String string2 = option.shortName;
        // An option with no short name is stored in shortOpts under its long name; if both names
        // are null, it is stored under a null key.
        if (string2 == null) {
            string2 = key;
        }
        if (key != null) {
            this.longOpts.put(key, option);
        }
        // A later option with the same name replaces the earlier one in both maps.
        this.shortOpts.put(string2, option);
    }

    public final boolean hasOption(String name) {
        // The lookup uses CoroutineRunner.normalizeName on the given name, and the same key is
        // tried against both maps.
        String normalized = CoroutineRunner.normalizeName(name);
        if (this.shortOpts.containsKey(normalized)) return true;
        if (!this.longOpts.containsKey(normalized)) return false;
        return true;
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[ Options: ");
        stringBuffer.append("[ short ");
        stringBuffer.append(this.shortOpts.toString());
        stringBuffer.append(" ]");
        stringBuffer.append(" [ long ");
        stringBuffer.append(this.longOpts);
        stringBuffer.append(" ]");
        return stringBuffer.toString();
    }
}
