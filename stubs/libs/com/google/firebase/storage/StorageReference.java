// Stand-in for Cloud Storage for Firebase (not served by any registry): the location of one object, a
// file under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class StorageReference {

    private final File folder;
    private final String path;

    StorageReference(File folder, String path) {
        this.folder = folder;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(folder, childPath.toString());
    }

    private File file() {
        return new File(folder, path);
    }

    public UploadTask putBytes(final byte[] bytes) {
        return new UploadTask(new UploadTask.Source() {
            @Override
            public InputStream open() {
                return new ByteArrayInputStream(bytes);
            }
        }, bytes.length, file());
    }

    /** Uploads a file:// (or plain path) Uri; other schemes cannot be read without a context and fail. */
    public UploadTask putFile(final Uri uri) {
        final File source = uri.getScheme() == null || "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        return new UploadTask(new UploadTask.Source() {
            @Override
            public InputStream open() throws FileNotFoundException {
                if (source == null) {
                    throw new FileNotFoundException("Cannot read " + uri);
                }
                return new FileInputStream(source);
            }
        }, source == null ? -1 : source.length(), file());
    }

    /** A file:// URL that reads the stored object back; fails while nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
