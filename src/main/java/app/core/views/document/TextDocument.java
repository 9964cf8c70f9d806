package app.core.views.document;

import java.io.File;
import java.nio.charset.Charset;

import javax.swing.text.JTextComponent;

/**
 * The file a {@link DocumentTab} edits, and the text it shows of it.
 */
public class TextDocument {

    private final File file;
    private final Charset charset;
    private final JTextComponent text;

    TextDocument(File file, Charset charset, JTextComponent text) {
        this.file = file;
        this.charset = charset;
        this.text = text;
    }

    File getFile() {
        return file;
    }

    Charset getCharset() {
        return charset;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public int getWordCount() {
        String s = text.getText().trim();
        return s.length() == 0 ? 0 : s.split("\\s+").length;
    }
}
