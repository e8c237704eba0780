/*
 * Subclass of BaseFileStore that passes the backup file, main file and type string through
 * unchanged.
 */
package unnamed;

import java.io.File;

/**
 * バックアップファイル用のデータストア。
 */
public final class BackupFileStore extends BaseFileStore {

    public BackupFileStore(final File backup, final File file, final String fileType) {
        super(backup, file, fileType);
    }
}
