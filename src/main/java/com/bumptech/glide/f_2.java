/*
 * Pools reusable objects in one queue. a() takes a PooledBuffer or makes a new one when the queue
 * is empty, and b() returns a buffer only while fewer than ten are held. c() clears a
 * GifHeaderParser before queuing it.
 */
package com.bumptech.glide;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.util.Util;

import java.util.ArrayDeque;
import java.util.Queue;

import pooling.PooledBuffer;

public final class f_2 {
    public final Queue a;

    /**
     * Fills the queue up front with i fresh entries.
     */
    public f_2(int i) {
        this.a = Util.createQueue(i);
        for (int n = 0; n < i; n++) {
            this.a.offer(new e_2());
        }
    }

    public f_2(int i, int j) {
        // Kind 2 gets Util's queue created with 0, any other value an ArrayDeque; j is not read.
        if (i != 2) {
            this.a = new ArrayDeque();
        } else {
            this.a = Util.createQueue(0);
        }
    }

    public final PooledBuffer a() {
        PooledBuffer pooledBuffer;
        synchronized (this.a) {
            pooledBuffer = (PooledBuffer) this.a.poll();
        }
        if (pooledBuffer == null) {
            pooledBuffer = new PooledBuffer();
        }
        return pooledBuffer;
    }

    public final void b(PooledBuffer pooledBuffer) {
        synchronized (this.a) {
            // Caps the pool at 10, so an eleventh returned buffer is dropped.
            if (this.a.size() < 10) {
                this.a.offer(pooledBuffer);
            }
        }
    }

    public final synchronized void c(GifHeaderParser gifHeaderParser) {
        gifHeaderParser.clear();
        this.a.offer(gifHeaderParser);
    }
}
