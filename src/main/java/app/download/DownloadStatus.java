/*
 * Lists download states; DownloadNotifier maps some of them to numeric codes.
 */
package app.download;

public enum DownloadStatus {
    none,unknown,pause,prefetchDone;
}
