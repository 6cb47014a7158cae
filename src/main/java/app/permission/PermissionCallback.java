/*
 * Callback for a permission request: onResult carries a PermissionResult, onError carries nothing.
 */
package app.permission;

public interface PermissionCallback {
  void onResult(PermissionResult result);

  void onError();
}
