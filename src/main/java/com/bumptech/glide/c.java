/*
 * Implements many unrelated callback interfaces in one class, and the int field a_3 chooses the
 * behaviour of the methods that switch on it. Most methods ignore a_3 and give a fixed answer.
 * These include single-thread executors, lookups into the device codec list, a chunk iterator that
 * is already ended, and pass-through text filters. The one method with real logic checks that an
 * installed package's signing certificates match an expected PackageSignature.
 */
package com.bumptech.glide;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.InputFilter;
import android.text.method.TransformationMethod;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;

import com.bumptech.glide.load.resource.bitmap.w_2;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.facebook.common.internal.Fn;
import com.facebook.common.internal.Predicate;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.ads.internal.util.zzbv;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.we;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzfqb;
import com.google.android.gms.internal.ads.zzful;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.internal.ads.zzgwp;
import com.google.android.gms.internal.ads.zzgws;
import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.firebase_auth_api.zze;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import signing.SignatureBytes;
import verification.PackageSignature;
import verification.SignatureVerifier;

public class c implements d_2, SignatureVerifier, FocusStrategy$CollectionAdapter, w_2, RequestManagerTreeNode, Predicate, Fn, MediaChunkIterator, zzbv, zas, zzgwp, zzbd, zzgax, zzfqb, we, zzgws, lo, zzb, zze {
    // Selects which of the merged callback behaviours this instance performs.
    public int a_3;

    /**
     * The second argument is never read; only kind is stored in a_3.
     */
    public c(int kind, int ignored) {
        this.a_3 = kind;
    }

    public c() {
        // The default kind is 6, which makes h read its source as an AssetFileDescriptor.
        this(6, 0);
    }

    public c(Object obj) {
        // The argument is not read, and the kind is fixed at 22, which takes the default branch of
        // every switch below.
        this.a_3 = 22;
    }

    public c(int kind, Object obj) {
        // Only kind is kept; obj is not stored.
        this.a_3 = kind;
    }

    @Override
    public final boolean apply_2(Object obj) {
        // Accepts every input, null included.
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not an ImageRequest throws ClassCastException, while a null request
        // maps to null instead of throwing.
        ImageRequest imageRequest = (ImageRequest) obj;
        if (imageRequest != null) {
            return imageRequest.getSourceUri();
        }
        return null;
    }

    @Override
    public final ExecutorService zza(int i) {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core and maximum size are both 1, so tasks run one at a time in submission order, and
        // the unbounded LinkedBlockingQueue holds extra tasks instead of rejecting them while the
        // pool runs.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, timeUnit, new LinkedBlockingQueue(), defaultThreadFactory);
        // The lone thread exits after 60 idle seconds, so an unused executor keeps no thread, and
        // a new thread starts with the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and change its
        // pool size or timeout.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ExecutorService zza(ThreadFactory threadFactory, int i) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // This is the same single-thread pool with an idle timeout as zza(int), except that
        // threads come from the caller's factory.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, timeUnit, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ScheduledExecutorService zza(int i, ThreadFactory threadFactory, int j) {
        // One core thread is made from the given factory, and the wrapper blocks later changes to
        // the pool's configuration.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }

    @Override
    public final te c(zzful source, CharSequence charSequence) {
        return new te(this, source, charSequence, 1);
    }

    @Override
    public final void zza(Throwable th) {
        // Kind 19 ignores the failure, and every other kind logs a message saying the cache-hit
        // notification failed.
        switch (this.a_3) {
            case 19:
                return;
            default:
                com.google.android.gms.ads.internal.util.zze.zza("Notification of cache hit failed.");
                return;
        }
    }

    @Override
    public final void zzb(Object obj) {
        // Kind 19 treats the result as a zzcgv and destroys it, and any other type throws
        // ClassCastException. Other kinds only log success.
        switch (this.a_3) {
            case 19:
                ((zzcgv) obj).destroy();
                return;
            default:
                com.google.android.gms.ads.internal.util.zze.zza("Notification of cache hit successful.");
                return;
        }
    }

    @Override
    public final boolean a(String feature, String mimeType, android.media.MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // This is true only for the pair ("secure-playback", "video/avc"), and codecCapabilities
        // is never consulted. For example, ("secure-playback", "video/hevc") gives false.
        if ("secure-playback".equals(feature) && "video/avc".equals(mimeType)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean e(String str, android.media.MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final boolean zze() {
        return false;
    }

    public c(int i) {
        // The argument is not read, and the kind is fixed at 28, which takes the default branch of
        // every switch.
        this(28, 0);
    }

    @Override
    public final ArrayList b(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures; an unknown
        // package throws NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(str, 64);
        // The list is presized to the signature count, so a package with two certificates yields a
        // list of two byte arrays.
        ArrayList arrayList = new ArrayList(packageInfo.signatures.length);
        for (Signature signature : packageInfo.signatures) {
            byte[] bytes = SignatureBytes.toByteArray(signature);
            // A single signature that cannot be converted makes the whole result null instead of a
            // partial list, so callers never match on a subset.
            if (bytes == null) {
                return null;
            }
            arrayList.add(bytes);
        }
        return arrayList;
    }

    @Override
    public final boolean d(String str, PackageManager packageManager, PackageSignature packageSignature) throws PackageManager.NameNotFoundException, IOException {
        // This runs before any field of packageSignature is read.
        packageSignature.ensureParsed();
        String expected = packageSignature.packageName;
        // A missing expected name is treated as an illegal state instead of a mismatch.
        if (expected == null) {
            throw new IllegalStateException();
        }
        // The name check comes before the PackageManager lookup, so a different name returns false
        // without querying installed packages.
        if (!str.equals(expected)) {
            return false;
        }
        ArrayList signatures = b(packageManager, str);
        // A match requires that a PackageSignature rebuilt from the name and the freshly read
        // signatures equals the expected one. A null list from b gives false.
        if (signatures != null && packageSignature.equals(PackageSignature.create(str, signatures))) {
            return true;
        }
        return false;
    }

    @Override
    public final void h(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Kind 6 passes the AssetFileDescriptor's start offset and length, so only that byte range
        // of the file is read. Any other kind hands over the whole file of a ParcelFileDescriptor.
        switch (this.a_3) {
            case 6:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override // androidx.customview.widget.FocusStrategy$CollectionAdapter
    public final Object get(Object obj, int i) {
        // Here i is a position from 0 to size-1, not a sparse key, which matches the count that
        // size returns.
        return (AccessibilityNodeInfoCompat) ((SparseArrayCompat) obj).valueAt(i);
    }

    @Override // androidx.customview.widget.FocusStrategy$CollectionAdapter
    public final int size(Object obj) {
        return ((SparseArrayCompat) obj).size();
    }

    @Override
    public final int zza() {
        // Together with zzb, callers walk indices 0 to zza()-1 to visit every codec on the device.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo zzb(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override // com.bumptech.glide.manager.RequestManagerTreeNode
    public final Set getDescendants() {
        // Reports no descendants, and the returned set is immutable.
        return Collections.emptySet();
    }

    @Override // com.google.android.exoplayer2.source.chunk.MediaChunkIterator
    public final boolean isEnded() {
        // The iterator stands for zero chunks: it is ended from the start, next never advances,
        // and every chunk accessor throws NoSuchElementException.
        return true;
    }

    @Override // com.google.android.exoplayer2.source.chunk.MediaChunkIterator
    public final boolean next() {
        return false;
    }

    @Override // com.google.android.exoplayer2.source.chunk.MediaChunkIterator
    public final DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    /**
     * There is no position, so there is nothing to reset.
     */
    @Override // com.google.android.exoplayer2.source.chunk.MediaChunkIterator
    public final void reset() {
    }

    @Override // com.google.android.exoplayer2.source.chunk.MediaChunkIterator
    public final long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override // com.google.android.exoplayer2.source.chunk.MediaChunkIterator
    public final long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    /**
     * These defaults leave behaviour unchanged: filter arrays and transformation methods come back
     * as given, g reports false, and the void hooks do nothing.
     */
    public InputFilter[] f(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public boolean g() {
        return false;
    }

    public void i(boolean z) {
    }

    public void j(boolean z) {
    }

    public void k() {
    }

    public TransformationMethod l(TransformationMethod transformationMethod) {
        return transformationMethod;
    }
}
