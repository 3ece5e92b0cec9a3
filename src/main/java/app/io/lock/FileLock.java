/*
 * Serializes work on a named lock file. Every FileLock for the same absolute path shares one
 * ReentrantLock from a static map, which is filled under the map's monitor. acquire can also take
 * an OS-level FileChannel lock that other processes see. release closes the channel and then
 * unlocks the mutex, so each acquire needs a matching release on the same thread.
 */
package app.io.lock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLock {
    public static final HashMap LOCKS_BY_PATH = new HashMap();
    public FileChannel channel;
    public final boolean exclusive;
    public final File lockFile;
    public final Lock mutex;

    public FileLock(String name, File directory, boolean exclusive) {
        this.exclusive = exclusive;
        // The lock file is the name plus .lck inside directory, so "db" gives directory/db.lck.
        File file = new File(directory, name.concat(".lck"));
        this.lockFile = file;
        String absolutePath = file.getAbsolutePath();
        HashMap hashMap = LOCKS_BY_PATH;
        Lock lock;
        // One in-process lock per lock file path
        synchronized (hashMap) {
            Object obj = hashMap.get(absolutePath);
            if (obj == null) {
                obj = new ReentrantLock();
                hashMap.put(absolutePath, obj);
            }
            lock = (Lock) obj;
        }
        this.mutex = lock;
    }

    public final void acquire(boolean withFileLock) {
        this.mutex.lock();
        if (withFileLock) {
            File file = this.lockFile;
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // channel.lock() blocks until no other process holds the file. An IOException only
                // leaves channel null and the mutex still held, so release must still be called.
                FileChannel channel = new FileOutputStream(file).getChannel();
                channel.lock();
                this.channel = channel;
            } catch (IOException unused) {
                this.channel = null;
            }
        }
    }

    public final void release() {
        try {
            FileChannel fileChannel = this.channel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException unused) {
        }
        this.mutex.unlock();
    }
}
