/*
 * Wraps a tag in square brackets and adds a trailing space, so "net" gives "[net] ".
 */
package app.focus;

public class LogHelper {

    /** The debug text's piece for a tag. */
    public static String format(String tag) {
        return "[" + tag + "] ";
    }
}
