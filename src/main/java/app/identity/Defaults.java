/*
 * A single OptionSet built with 0, created at class load and shared by every user.
 */
package app.identity;

import app.config.OptionSet;

public abstract class Defaults {
    public static final OptionSet options = new OptionSet(0);
}
