/*
 * Loads an asset fully into memory in 8 KB reads and decodes it as UTF-8. Any IOException,
 * including a missing file, gives an empty string, so callers cannot tell a missing asset from an
 * empty one.
 */
package app.async;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole asset file as UTF-8 text; "" when it cannot be read.
 */
public final class AssetReader {
    private AssetReader() {
    }

    public static String read(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
