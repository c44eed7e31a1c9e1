package com.elmelix.sport.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * After a refused permission: tells the user and leads to the app's settings page.
 */
public class DetailsDialog {

    public static void showDetailsDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog(activity).builder();
        dialog.setTitle("权限说明");
        dialog.setMsg("您拒绝了所需的权限，相关功能将无法使用。可在设置中开启权限。");
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("去设置", v -> {
            dialog.dismiss();
            openDetails(activity);
        });
        dialog.show();
    }

    /**
     * Opens this app's details page in the system settings.
     */
    public static void openDetails(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
