/*
 * The two outcomes a PermissionCallback receives through onResult.
 */
package app.permission;

public enum PermissionResult {
  GRANTED,
  NO_GRANTED
}
