// Stand-in for AMap's MapsInitializer: the stand-in map sends nothing anywhere, so the privacy consent gates nothing.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
