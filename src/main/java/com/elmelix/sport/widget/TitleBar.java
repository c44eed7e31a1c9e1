/*
 * Inflates the title-bar layout into this FrameLayout through view binding and offers setters for
 * the title text, the back icon's visibility and the click on the left area.
 */
package com.elmelix.sport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elmelix.sport.databinding.ViewTitlebarBinding;

/**
 * Title bar of view_titlebar: a title, and a back button on the left.
 */
public class TitleBar extends FrameLayout {
    private final ViewTitlebarBinding binding;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitleText(String title) {
        binding.tvBarTitle.setText(title);
    }

    public void isShowBackImageView(boolean show) {
        binding.imgBarBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        // The listener sits on the left container rather than the icon, so hiding the icon leaves
        // that area clickable.
        binding.flLeft.setOnClickListener(listener);
    }
}
