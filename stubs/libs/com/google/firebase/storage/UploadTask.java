// Stand-in for Cloud Storage for Firebase (not served by any registry): an upload that copies the bytes
// into the stored object's file on the main looper, in chunks, telling its progress listeners after each,
// and then completes as a play-services Task (carrying the Task methods the app calls).
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The constructor posts one runnable to the main looper. That runnable copies the source into the
 * target file in 256 KiB chunks and tells progress listeners after each chunk. It then completes
 * the wrapped Task, and the listener and result methods delegate to that Task.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    private static final int CHUNK_SIZE = 256 * 1024;

    interface Source {
        InputStream open() throws IOException;
    }

    public static class TaskSnapshot {

        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = completion.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    UploadTask(final Source source, final long totalByteCount, final File target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                upload(source, totalByteCount, target);
            }
        });
    }

    private void upload(Source source, long totalByteCount, File target) {
        long transferred = 0;
        try {
            target.getParentFile().mkdirs();
            // The whole transfer runs inside that single runnable on the main thread, unlike the
            // real UploadTask, which transfers off the main thread and can be paused or cancelled.
            try (InputStream in = source.open(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[CHUNK_SIZE];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    transferred += read;
                    TaskSnapshot progress = new TaskSnapshot(transferred, totalByteCount);
                    for (OnProgressListener<? super TaskSnapshot> listener : new ArrayList<>(progressListeners)) {
                        listener.onProgress(progress);
                    }
                }
            }
            completion.setResult(new TaskSnapshot(transferred, totalByteCount));
        } catch (IOException e) {
            target.delete();
            completion.setException(e);
        }
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
        return task.continueWithTask(continuation);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
