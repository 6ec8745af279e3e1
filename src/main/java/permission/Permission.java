/*
 * Wraps a permission name; only toString exposes it, prefixed with a label.
 */
package permission;

public final class Permission {

    private final String name;

    public Permission(String name) {

        this.name = name;
    }

    @Override
    public String toString() {
        return "Permission name: " + name;
    }
}
