/*
 * Singleton LookupStateProvider whose getLookupState returns the shared
 * StringUtilsHolder.INSTANCE, so every caller gets one object.
 */
package app.dordelor;

import address.LookupStateProvider;
import address.StringUtils;

public final class ThemeProvider implements LookupStateProvider {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    @Override
    public final StringUtils getLookupState() {
        return StringUtilsHolder.INSTANCE;
    }
}
