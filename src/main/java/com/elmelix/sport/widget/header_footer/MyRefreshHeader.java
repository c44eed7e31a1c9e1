/*
 * Subclasses the library's classic refresh header, adding only setTitleTextSize, which forwards
 * the size to setTextSizeTitle.
 */
package com.elmelix.sport.widget.header_footer;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header.
 */
public class MyRefreshHeader extends ClassicsHeader {

    public MyRefreshHeader(Context context) {
        super(context);
    }

    public void setTitleTextSize(float size) {
        setTextSizeTitle(size);
    }
}
