/*
 * Holds one call screen's fixed data as final fields, set once in the constructor and read
 * directly.
 */
package app.ids.model;

/**
 * One phone's incoming-call screen. The id is the maker's group (a multiple of 1000) plus a
 * number, e.g. 1003 is the third screen of group 1000.
 */
public class DeviceInfo {
    public final int id;
    /** String resource of the screen's title. */
    public final int name;
    /** Drawable resource of the screen's picture. */
    public final int screenshot;
    /**
     * The activity that plays the call; several DeviceInfo entries pass the same class, so this
     * alone does not tell screens apart.
     */
    private final Class<?> callActivityClass;

    public DeviceInfo(int id, int name, int screenshot, Class<?> callActivityClass) {
        this.id = id;
        this.name = name;
        this.screenshot = screenshot;
        this.callActivityClass = callActivityClass;
    }

    public Class<?> getCallActivityClass() {
        return callActivityClass;
    }
}
