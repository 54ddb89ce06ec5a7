/*
 * Contract for a single check applied to a permission request code.
 */
package unnamed;

public interface PermissionRequestCodeValidator {
    void validateRequestPermissionsRequestCode(int requestCode);
}
