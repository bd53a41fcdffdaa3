/*
 * An immutable result for one permission. Equality and hash use the name plus both flags, so two
 * results for the same name differ if either flag differs.
 */
package app.permission;

/**
 * 用于描述权限请求结果。
 */
public class Permission {
    //权限的名称。
    public final String name;
    //是否允许此权限。
    public final boolean granted;
    //是否应向用户说明请求此权限的理由。
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a Permission.
        if (o == null || Permission.class != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        // name must be non-null here and in hashCode, or they throw NullPointerException.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Standard 31-multiplier mix. For example, name hash h with granted true and rationale
        // false gives (31*h + 1) * 31.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text labels the flag shouldShowRequestPermissionRationale, not by its field name.
        return "Permission{"
                + "name='"
                + name
                + '\''
                + ", granted="
                + granted
                + ", shouldShowRequestPermissionRationale="
                + shouldShowRationale
                + '}';
    }
}
