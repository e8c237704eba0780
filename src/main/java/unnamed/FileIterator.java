/*
 * Walks one level below a file root: successive next calls give the root, then the entries of
 * root.listFiles() in array order, then null.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends WalkNode
{
    public boolean rootReturned;
    public File[] children;
    public int nextIndex;

    public FileIterator(File f) {
        super(f);
    }

    // Returns the root first, then each of its direct children, then null.
    @Override
    public final File next() {
        if (!this.rootReturned) {
            this.rootReturned = true;
            return this.root;
        } else {
            // Once every child has been handed out, each further call returns null.
            if (this.children != null && this.nextIndex >= this.children.length) {
                return null;
            }
            // The listing is fetched lazily on the second call, and a null or empty listing ends
            // the walk at once.
            if (this.children == null) {
                this.children = this.root.listFiles();
                if (this.children == null || this.children.length == 0) {
                    return null;
                }
            }
            return this.children[this.nextIndex++];
        }
    }
}
