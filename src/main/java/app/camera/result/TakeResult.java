/*
 * Formats the result as text, casting inherited field b to File and printing field a after it as
 * extra.
 */
package app.camera.result;

import app.util.e0_2;

import java.io.File;

public final class TakeResult extends e0_2 {
    @Override
    public final String toString() {
        return "TakeResult(savedFile=" + ((File) this.b) + ", \nextra=" + this.a + ")";
    }
}
