/*
 * Runtime permissions that the camera check reads and requests.
 */
package app.share;

public abstract class PermissionList {
   public static final String[] PERMISSIONS = new String[]{"android.permission.CAMERA"};
}
