/*
 * Pairs a permission with whether it is allowed. of builds the Permission from a name, and only
 * the allowed flag is readable.
 */
package permission;

public final class PermissionState {

    private final Permission permission;
    private final boolean allowed;

    public PermissionState(Permission permission, boolean allowed) {
        this.permission = permission;
        this.allowed = allowed;
    }

    public static PermissionState of(String permissionName, boolean allowed) {
        return new PermissionState(new Permission(permissionName), allowed);
    }

    public boolean isAllowed() {
        return allowed;
    }
}
