// Stand-in for Cloud Storage for Firebase (not served by any registry): told how far an upload has got.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
