package app.common.files;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits and joins lists of paths and names.
 */
public class FileLister {

    /** The entries of a path list; an unset list has none. */
    public static String[] list(String paths, String separator) {
        if (paths == null)
            return new String[0];
        return paths.split(Pattern.quote(separator == null ? File.pathSeparator : separator), -1);
    }

    public static String join(List items, String separator) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0)
                b.append(separator);
            b.append(items.get(i));
        }
        return b.toString();
    }
}
