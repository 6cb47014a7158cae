/*
 * Formats a time for a Locale and formats several string fields together, and also covers refresh,
 * toasts, teardown and observed name values.
 */
package presentation;

import java.util.Locale;

import app.subjects.Subject;

public interface TimeFormatter {
    String formatTime(long time, Locale locale);
    
    void refresh();
    void formatAll(String id, String startTime, String thumb, String endTime, String value, Locale locale);
    void showToast(String msg);
    void onDestroy();

    Subject<String> observeName();
}
