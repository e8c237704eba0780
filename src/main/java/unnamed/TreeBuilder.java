/*
 * Base of a tree-building parser. parse sets up a CharacterReader and a Tokeniser over the input,
 * then keeps pulling the next token and handing it to the subclass's processToken, which builds
 * the Document using the element stack. Character data buffered by the tokeniser is delivered
 * before its pending token. Once a token of type 6 is current, any elements left on the stack are
 * popped, the reader is closed and per-parse state is dropped before the document is returned.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class TreeBuilder {
    public String baseUri;
    public HashMap lookup;
    public Document document;
    public AnimationHolder settings;
    public Tokeniser tokeniser;
    public CharacterReader reader;
    public ArrayList stack;
    public RelationState currentToken;
    public QuirkSettings stateHolder;
    public EndTagToken endTagToken;
    /**
     * Shared token reused for synthetic start tags, so most inserts avoid building a new token.
     */
    public final StartTagToken startTagToken = new StartTagToken(3, this);

    public final Document parse(Reader reader, String str, AnimationHolder parseSettings) {
        initialise(reader, str, parseSettings);
        while (true) {
            if (currentToken.type == 6) {
                ArrayList arrayList = this.stack;
                if (arrayList != null && !arrayList.isEmpty()) {
                    popStackElement();
                    continue;
                }
                CharacterReader characterReader = this.reader;
                if (characterReader != null) {
                    characterReader.close();
                    // The fields are cleared only when a reader is still present, which releases
                    // parser state while the document is returned.
                    this.reader = null;
                    this.tokeniser = null;
                    this.stack = null;
                    this.lookup = null;
                }
                return document;
            }
            Tokeniser tokeniser = this.tokeniser;
            CharacterToken characterToken = tokeniser.characterToken;
            RelationState token = characterToken;
            // The tokeniser's state machine runs until a token is ready. A non-empty char buffer
            // or pendingChars string is then emitted first, and hasPendingToken stays true, so the
            // pending token is returned on a later pass without reading more input.
            while (!tokeniser.hasPendingToken) {
                tokeniser.state.read(tokeniser, tokeniser.reader);
            }
            // buffered characters are emitted before any pending token
            StringBuilder sb = tokeniser.charBuffer;
            if (sb.length() != 0) {
                String sb2 = sb.toString();
                sb.delete(0, sb.length());
                characterToken.data = sb2;
                tokeniser.pendingChars = null;
            } else {
                String pendingChars = tokeniser.pendingChars;
                if (pendingChars != null) {
                    characterToken.data = pendingChars;
                    tokeniser.pendingChars = null;
                } else {
                    tokeniser.hasPendingToken = false;
                    token = tokeniser.pendingToken;
                }
            }
            this.currentToken = token;
            processToken(token);
            token.reset();
        }
    }

    public void initialise(Reader reader, String baseUri, AnimationHolder settings) {
        Checks.checkArgument(baseUri, "baseUri");
        Checks.checkPresent(settings);
        document = new Document(((TreeBuilder) settings.treeBuilder).defaultNamespace(), baseUri);
        document.settings = settings;
        this.settings = settings;
        stateHolder = (QuirkSettings) settings.quirkSettings;
        CharacterReader characterReader = new CharacterReader(reader, 32768);
        this.reader = characterReader;
        ((CountingList) settings.countingList).getClass();
        characterReader.tracker = null;
        tokeniser = new Tokeniser(this);
        stack = new ArrayList(32);
        lookup = new HashMap();
        // currentToken starts as the end tag token, so the type check in parse has a non-null
        // token before anything is read.
        currentToken = endTagToken = new EndTagToken(2, this);
        this.baseUri = baseUri;
    }

    public final ElementNode currentElement() {
        int size = this.stack.size();
        // With an empty stack, the document itself acts as the current element.
        return size > 0 ? (ElementNode) this.stack.get(size - 1) : document;
    }

    public final ElementNode popStackElement() {
        int size = stack.size();
        // The stack must not be empty: on an empty ArrayList, remove(-1) throws
        // IndexOutOfBoundsException.
        return (ElementNode) stack.remove(size - 1);
    }

    public abstract QuirkSettings newDocument();

    public abstract boolean processToken(RelationState token);

    public final boolean currentElementIs(String str) {
        boolean z = true;
        if (this.stack.size() == 0) {
            return false;
        }
        ElementNode element = this.currentElement();
        if (element == null) {
            return false;
        } else {
            TagName tagName = element.tag;
            // The result is true only if the top element's tag name matches and its namespace is
            // the XHTML one. An empty stack gives false.
            if (!tagName.name.equals(str)) {
                z = false;
            } else if (!tagName.namespace.equals("http://www.w3.org/1999/xhtml")) {
                z = false;
            }
        }
        return z;
    }

    public String defaultNamespace() {
        return "http://www.w3.org/1999/xhtml";
    }

    public final boolean insertStartTag(String str) {
        // If the shared start tag token is the one being processed, clearing it would change the
        // token still in use, so a fresh one is built. Otherwise the shared token is cleared and
        // reused.
        if (this.currentToken == this.startTagToken) {
            TagToken startTag = new StartTagToken(3, this);
            startTag.setName(str);
            return processToken(startTag);
        } else {
            this.startTagToken.clear();
            this.startTagToken.setName(str);
            return processToken(this.startTagToken);
        }
    }

    public final void insertEndTag(final String s) {
        // Same reuse rule as insertStartTag, applied to the shared end tag token.
        if (currentToken == endTagToken) {
            TagToken tag = new EndTagToken(2, this);
            tag.setName(s);
            processToken(tag);
            return;
        }
        endTagToken.clear();
        endTagToken.setName(s);
        processToken(endTagToken);
    }
}
