/*
 * Subclasses the library's classic load-more footer without changes, built from a Context alone.
 */
package com.elmelix.sport.widget.header_footer;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The app's load-more footer.
 */
public class MyRefreshFooter extends ClassicsFooter {

    public MyRefreshFooter(Context context) {
        super(context);
    }
}
