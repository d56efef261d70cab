/*
 * Creates one shared AppService instance when this class first loads.
 */
package app.settings;

public abstract class ServiceHolder {
    public final static AppService service;

    static {
        service = new AppService();
    }
}
