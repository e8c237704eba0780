/*
 * A comment token that gathers text and renders as <!--text-->. The first string appended to an
 * empty buffer is held in pendingText instead of being copied, and any later append first moves it
 * into the builder. toString therefore uses pendingText alone when it is set and the builder
 * otherwise. reset clears both and the merged flag so the token can be reused.
 */
package unnamed;

public final class CommentToken extends RelationState {

    public String pendingText;

    public final StringBuilder data = new StringBuilder();

    public boolean merged = false;

    public CommentToken() {
        super(4, 3);
    }

    @Override // unnamed.RelationState
    public final void reset() {
        clearBuilder(this.data);
        this.pendingText = null;
        this.merged = false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("<!--");
        String charSequence = this.pendingText;
        if (charSequence == null) {
            charSequence = this.data.toString();
        }
        return ApiUrlBuilder.appendAll(sb, charSequence, "-->");
    }

    public final void appendChar(char c) {
        String str = this.pendingText;
        StringBuilder sb = this.data;
        if (str != null) {
            sb.append(str);
            this.pendingText = null;
        }
        sb.append(c);
    }

    public final void appendString(String str) {
        String str2 = this.pendingText;
        StringBuilder sb = this.data;
        if (str2 != null) {
            sb.append(str2);
            this.pendingText = null;
        }
        // E.g. appendString("a") then appendString("b"): "a" is held as pending, then moved into
        // the builder, which ends as "ab".
        if (sb.length() == 0) {
            this.pendingText = str;
        } else {
            sb.append(str);
        }
    }
}
