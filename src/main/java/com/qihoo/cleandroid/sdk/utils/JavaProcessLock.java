package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/** A lock across threads and processes: an in-process lock plus a file lock on a file named by the lock. */
public class JavaProcessLock {
    private final String name;
    private final ReentrantLock threadLock = new ReentrantLock();
    private RandomAccessFile file;
    private FileLock fileLock;

    public JavaProcessLock(String name) {
        this.name = name;
    }

    /** Waits up to timeoutMs for the lock; retry keeps trying the file lock until then. */
    public boolean timedLock(Context context, boolean retry, int timeoutMs) {
        // One deadline covers both the wait for the thread lock and the file-lock retries.
        long deadline = System.currentTimeMillis() + timeoutMs;
        try {
            // The thread lock comes first, so only one thread of this process touches file and
            // fileLock at a time.
            if (!threadLock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
                return false;
            }
        } catch (InterruptedException e) {
            return false;
        }
        try {
            file = new RandomAccessFile(new File(context.getFilesDir(), name), "rw");
            do {
                // Gives null while another process holds the lock.
                fileLock = file.getChannel().tryLock();
                if (fileLock != null) {
                    return true;
                }
                // Waits 20 ms between tries; without retry only one try is made.
                Thread.sleep(20);
            } while (retry && System.currentTimeMillis() < deadline);
        } catch (Exception e) {
            // no file lock to be had: the in-process lock alone is held
            return true;
        }
        // The file lock was not had in time: the thread lock is released, so the caller holds
        // nothing.
        threadLock.unlock();
        return false;
    }

    public void unlock() {
        try {
            if (fileLock != null) {
                fileLock.release();
            }
            if (file != null) {
                file.close();
            }
        } catch (Exception e) {
        }
        fileLock = null;
        file = null;
        // The guard keeps a call from a thread not holding the lock from throwing
        // IllegalMonitorStateException.
        if (threadLock.isHeldByCurrentThread()) {
            threadLock.unlock();
        }
    }
}
