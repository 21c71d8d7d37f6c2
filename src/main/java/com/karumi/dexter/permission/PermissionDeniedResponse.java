package com.karumi.dexter.permission;

import android.support.annotation.NonNull;

/**
 * Immutable record of one denied permission and whether the denial is permanent.
 */
public final class PermissionDeniedResponse {

    /**
     * The permission where the denial has been received
     */
    private final PermissionName permission;

    /**
     * Flag that indicates whether the permission has been permanently denied
     */
    private final boolean permanentlyDenied;


    public PermissionDeniedResponse(@NonNull PermissionName permission, boolean permanentlyDenied) {
        this.permission = permission;
        this.permanentlyDenied = permanentlyDenied;
    }

    /**
     * Wraps the raw permission string in a PermissionName before building the response.
     */
    public static PermissionDeniedResponse create(@NonNull String permissionName, boolean permanentlyDenied) {
        return new PermissionDeniedResponse(new PermissionName(permissionName), permanentlyDenied);
    }
}
