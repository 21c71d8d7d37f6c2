/*
 * Wraps a permission name string; toString prefixes it, so "CAMERA" prints as "Permission name:
 * CAMERA".
 */
package com.karumi.dexter.permission;

import android.support.annotation.NonNull;

public final class PermissionName {

    private final String name;

    public PermissionName(@NonNull String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Permission" + " name: " + this.name;
    }
}
