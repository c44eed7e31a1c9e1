/*
 * Creates and shows a PermissionPop and returns it so the caller can keep hold of it, or returns
 * null when no popup was shown.
 */
package com.elmelix.sport.ui.setting;

import android.content.Context;

import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionPopUtil {

    /**
     * Shows the popup, with false as its flag, only when XXPermissions reports that the given
     * permissions are not granted.
     */
    public static PermissionPop showPermissionPop(Context context, List<PermissionEntity> list, String... permissions) {
        if (!XXPermissions.isGranted(context, permissions)) {
            PermissionPop popWindow = new PermissionPop(context, list, false);
            popWindow.showPopupWindow();
            return popWindow;
        }
        return null;
    }

    /**
     * Shows the popup, with true as its flag, only when isSys is false.
     */
    public static PermissionPop showPermissionPop(Context context, List<PermissionEntity> list, boolean isSys) {
        if (!isSys) {
            PermissionPop popWindow = new PermissionPop(context, list, true);
            popWindow.showPopupWindow();
            return popWindow;
        }
        return null;
    }

}
