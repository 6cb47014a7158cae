package app.ui2;

import callbacks.ExternalLinkListener;

/**
 * Adds plain message display to the external link callbacks.
 */
public interface MessageCallback extends ExternalLinkListener {

    void showMessage(String message);
}
