// Stand-in for android-pdf-viewer's OnLoadCompleteListener (no registry here serves that library).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
