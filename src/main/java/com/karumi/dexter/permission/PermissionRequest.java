/*
 * Holds the permission named in a request; create lets callers pass a raw string, which it wraps
 * in a PermissionName first.
 */
package com.karumi.dexter.permission;

import android.support.annotation.NonNull;

public final class PermissionRequest  {
    /**
     * The permission where the request has been received
     */
    private final PermissionName permission;

public PermissionRequest( @NonNull PermissionName permission) {
        this.permission = permission;
        }

public static PermissionRequest create(@NonNull String permissionName) {
        return new PermissionRequest(new PermissionName(permissionName));
        }
}
