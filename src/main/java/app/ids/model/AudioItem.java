/*
 * A plain mutable holder with public fields and no checks; callers fill and read it directly.
 */
package app.ids.model;

/**
 * One audio file of the device's media store.
 */
public class AudioItem {
    public long id;
    public String name;
    public String path;
    /** Length in milliseconds. */
    public long duration;
    /** Size in bytes. */
    public long size;
}
