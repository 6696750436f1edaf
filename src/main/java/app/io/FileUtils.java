/*
 * Static entry points that forward to FileText for charset-aware reads and writes with a
 * caller-given buffer size and lock object, and to FileBase.read for a plain read.
 */
package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtils extends FileBase {
    public static String readText(File file, Charset charset, int bufferSize, Object lock) throws FileNotFoundException {
        return FileText.readText(file, charset, bufferSize, lock);
    }

    public static void writeText(File file, String text, Charset charset, int bufferSize, Object lock) throws IOException {
        FileText.writeText(file, text, charset, bufferSize, lock);
    }

    public static String readFile(File file) {
        return FileBase.read(file);
    }
}
