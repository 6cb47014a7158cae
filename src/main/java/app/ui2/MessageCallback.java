/*
 * Extends ExternalLinkListener with one extra method that takes a message string.
 */
package app.ui2;

import links.ExternalLinkListener;

public interface MessageCallback extends ExternalLinkListener {

    void showMessage(String message);
}
