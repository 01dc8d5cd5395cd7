/*
 * Callback that hands over the output file once compression ends.
 */
package com.midafen.cme.ui.doctorPaitent.interfaces;

import java.io.File;

public interface AfterFileCompressedListener {

    void onAfterCompressed(File outputFile);
}
