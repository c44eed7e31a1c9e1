// Stand-in for the TT (bykv) ad SDK's loaded ad: a plain ad whose view is one solid block with the word 广告.
// Shown as an interstitial or reward video it sits in a plain dialog; closing the dialog is the ad's close.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class PlainVf implements TTVfObject {
    private final TextView view;

    PlainVf(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setTextSize(20);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(Math.round(100 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public View getVfView() {
        return view;
    }

    @Override
    public void showVf(Activity activity, Runnable onClose) {
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> {
                    if (onClose != null) {
                        onClose.run();
                    }
                })
                .show();
    }

    @Override
    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
