/*
 * Releases a one-count latch on the first success, failure or cancel callback, so a waiting thread
 * can block until a task from either the Google Play services or the Play Core task API has
 * finished, whatever its outcome.
 */
package app.task;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class LatchCompletionListener implements OnSuccessListener, OnFailureListener, OnCanceledListener, com.google.android.play.core.tasks.OnSuccessListener, com.google.android.play.core.tasks.OnFailureListener {

    public final int mode;

    public final CountDownLatch latch;

    /**
     * Both modes behave the same: the latch counts down and the result is discarded. Further calls
     * leave the latch at zero.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }

    public LatchCompletionListener() {
        this.mode = 0;
        this.latch = new CountDownLatch(1);
    }

    public LatchCompletionListener(int i) {
        this.mode = 1;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }
}
