/*
 * Turns the outcome of a reCAPTCHA token request into a result on a task completion source. A
 * token becomes the second field of a zze. A failure is logged and replaced by a zze with both
 * fields null, so the caller goes on without app verification.
 */
package app.task;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zze;

public final class RecaptchaTokenListener implements OnTokenCanceledListener, OnFailureListener, OnSuccessListener {

    public final TaskCompletionSource source;

    public RecaptchaTokenListener(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    public RecaptchaTokenListener(TaskCompletionSource taskCompletionSource, int i) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void onCanceled() {
        this.source.a.c();
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.e("zzf", String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", new Object[]{exc.getMessage()}));
        this.source.setResult(new zze((String) null, (String) null));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result object is taken as the token string, and a non-string value makes this cast
        // throw.
        this.source.setResult(new zze((String) null, (String) obj));
    }
}
