/*
 * Callback that reports a status flag with a File, optionally with a whichSide value.
 */
package com.teltavia.user.interfaces;

import java.io.File;

public interface FileUploadResult {
    void getFileResult(boolean status, File file);
    void getFileResult(boolean status, File file, int whichSide);
}
