/*
 * Creates a file-tree walk sequence from a start file and direction, with the remaining arguments
 * fixed; both constructors call super(0).
 */
package unnamed;

import java.io.File;

import kotlin.io.FileWalkDirection;

public class FileTreeWalker extends FileUtils2 {
    public static final FileWalkSequence createWalk(File start, FileWalkDirection direction) {
        return new FileWalkSequence(start, direction, null, null, null, 0, 32, null);
    }

    public FileTreeWalker() {
        super(0);
    }

    public FileTreeWalker(int ignored) {
        super(0);
    }
}
