/*
 * Singleton LookupStateProvider whose getLookupState always returns the RedirectViewFactory
 * singleton, typed as StringUtils.
 */
package app.redirect.ui;

import address.LookupStateProvider;
import address.StringUtils;

public final class DefaultStyleProvider implements LookupStateProvider {

  // Public singleton.
  public static final DefaultStyleProvider INSTANCE = new DefaultStyleProvider();

  @Override
  public final StringUtils getLookupState() {
    return RedirectViewFactory.INSTANCE;
  }
}
