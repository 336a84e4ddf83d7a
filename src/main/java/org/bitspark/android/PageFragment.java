/*
 * A pager page whose layout resource id travels in its argument Bundle, which the framework keeps
 * when it recreates the fragment. of stores the id, onCreateView inflates that layout into the
 * public contentLayout, and refresh and showContent then act on that same view.
 */
package org.bitspark.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/** One page of the pager: the layout named in its arguments. */
public class PageFragment extends Fragment {

    private static final String LAYOUT = "layout";

    public RelativeLayout contentLayout;

    static PageFragment of(int layout) {
        PageFragment page = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT, layout);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself; the cast requires
        // each page layout's root to be a RelativeLayout.
        contentLayout = (RelativeLayout) inflater.inflate(getArguments().getInt(LAYOUT), container, false);
        return contentLayout;
    }

    /** Reloads the page's web views; nothing before the page's view exists. */
    public void refresh() {
        if (contentLayout == null) {
            return;
        }
        // Only direct children are checked, so a WebView nested inside another group is not
        // reloaded.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View child = contentLayout.getChildAt(i);
            if (child instanceof WebView) {
                ((WebView) child).reload();
            }
        }
    }

    public void showContent(int visibility) {
        contentLayout.setVisibility(visibility);
    }
}
