// Stand-in for android-pdf-viewer's DefaultScrollHandle (no registry here serves that library):
// the stand-in viewer draws no pages, so there is no handle to draw either.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    /**
     * Not a view here and keeps neither argument, unlike the library's handle, a RelativeLayout.
     */
    public DefaultScrollHandle(Context context, boolean inverted) {
    }
}
