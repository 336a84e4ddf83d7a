/*
 * Fixed int positions 0 to 5 that index the pager's six pages, plus the preference key under which
 * the lock int is stored.
 */
package app.focus;

/** The pager's page order, and the stored value that locks the menu, vod and history pages. */
public class PageIndex {

    public static final int menu = 0;
    public static final int vod = 1;
    public static final int history = 2;
    public static final int apps = 3;
    public static final int settings = 4;
    public static final int user = 5;

    public static final String lockKey = "lock";
}
