/*
 * Holds one Permission, which of builds from a name; no member exposes the wrapped value.
 */
package permission;

public final class PermissionWrapper {

    private final Permission permission;

    public PermissionWrapper(Permission permission) {
        this.permission = permission;
    }

    public static PermissionWrapper of(String permissionName) {
        return new PermissionWrapper(new Permission(permissionName));
    }
}
