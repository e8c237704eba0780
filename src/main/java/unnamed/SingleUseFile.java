/*
 * A WalkFrame that yields its file once. The first takeFile call returns it and sets used; every
 * later call returns null.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends WalkFrame {
    public boolean used;

    public SingleUseFile(File file) {
        super(file);
    }

    @Override // unnamed.WalkFrame
    public final File takeFile() {
        if (this.used) {
            return null;
        }
        this.used = true;
        return this.file;
    }
}
