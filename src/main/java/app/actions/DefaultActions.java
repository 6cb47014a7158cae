package app.actions;

import functions.ActionCallback;

/** The completion action of subscriptions that need nothing done when they complete. */
public final class DefaultActions {
  public static final ActionCallback completeAction = () -> {
  };
}
