package app.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.RetryGate;

/**
 * Class {@code RegexFilter} compares a string against a number of
 * regular expressions.
 *
 * <p>
 * This class holds an array of regular expressions, and allows to check
 * a string against all patterns defined with this instance, either with
 * the {@code matches(String)} method, or with the
 * {@code firstMatch(String)} method.
 *
 * @see java.util.regex.Pattern
 */
public class RegexFilter {

    private String[] patternSources;
    private Pattern[] patterns;

    /**
     * Constructs an instance of the {@code RegexFilter} class
     * with the specified regular expressions.
     *
     * @param patterns a string array of regular expressions
     */
    public RegexFilter(String[] patterns) {
        patternSources = patterns;
        this.patterns = new Pattern[patterns.length];
        for (int i = 0; i < this.patterns.length; i++) {
            this.patterns[i] = Pattern.compile(patterns[i]);
        }
    }

    /**
     * Clears all data held by this filter.
     */
    public void release() {
        patternSources = null;
        patterns = null;
    }

    /**
     * Checks if the specified string matches one of the regular
     * expressions held by this filter.
     *
     * @param s the string to be matched against this filter's
     * expressions.
     * @return {@code true} if the string matches one of the
     * regular expressions of this filter, {@code false} otherwise.
     */
    public boolean matches(String s) {
        return firstMatch(s) != null;
    }

    /**
     * Finds the first match of this filter's regular expressions
     * in the specified string.
     *
     * @param s the string to be matched against this filter's
     * expressions.
     * @return the matched part of the string for the first expression
     * that is found, {@code null} if none of the expressions is found.
     */
    public String firstMatch(String s) {
        int localmode = LabelTable.mode;
        Matcher matcher = null;
        int i = 0;
        boolean more = i < patterns.length;

        while (more) {
            if (localmode == 0 || matcher == null) {
                if (matcher != null) {
                    matcher.usePattern(patterns[i]);
                    matcher.reset();
                } else {
                    matcher = patterns[i].matcher(s);
                    if (localmode != 0)
                        matcher.usePattern(patterns[i]);
                    if (localmode != 0)
                        matcher.reset();
                }
            }

            if (matcher.find())
                return matcher.group();

            matcher = RetryGate.isOpen() ? null : matcher;

            i++;

            more = i < patterns.length;
        }

        return null;
    }

}
