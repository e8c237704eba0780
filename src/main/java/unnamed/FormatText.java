/*
 * Immutable pair of text and a FormatType, compared by value. equals matches the text with equals
 * and the type by reference, and hashCode is the type's hash plus 31 times the text's hash, so
 * equal objects hash alike.
 */
package unnamed;

public final class FormatText {
    public final FormatType type;
    public final String text;

    @Override
    public final boolean equals(Object obj) {
    	if (this == obj) {
 	       return true;
 	    }
      	if (obj instanceof FormatText) {
      		FormatText formatText = (FormatText) obj;
        	if (this.text.equals(formatText.text) && this.type == formatText.type) {
            	return true;
        	}
      	}
      	return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FormatText(text=" + this.text + ", type=" + this.type + ")";
    }

    public FormatText(String text, FormatType type) {
        // Throws NullPointerException when type is null. text is not checked, so a null text makes
        // equals and hashCode throw later.
        type.getClass();
        this.text = text;
        this.type = type;
    }
}
