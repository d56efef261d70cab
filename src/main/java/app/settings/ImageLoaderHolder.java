/*
 * Builds one shared ImageLoaderConfig when this class first loads.
 */
package app.settings;

public abstract class ImageLoaderHolder {
    public final static ImageLoaderConfig imageLoader;

    static {
        imageLoader = new ImageLoaderConfig();
    }
}
