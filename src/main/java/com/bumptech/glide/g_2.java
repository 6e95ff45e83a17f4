/*
 * Builds the Glide registry on demand by passing the stored Glide, module list and AppGlideModule
 * to h_2.a inside a trace section. The flag a allows only one build: any later get throws,
 * including one made from inside the build.
 */
package com.bumptech.glide;

import androidx.tracing.Trace;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;

public final class g_2 implements GlideSuppliers.GlideSupplier {
    public final AppGlideModule d;
    public final Glide b;
    public boolean a;
    public final List c;

    public g_2(Glide glide, List list, AppGlideModule appGlideModule) {
        this.b = glide;
        this.c = list;
        this.d = appGlideModule;
    }

    @Override
    public final Object get() {
        if (!this.a) {
            // Set before building, so a nested get during h_2.a fails instead of recursing
            // forever, and it stays set even if the build throws.
            this.a = true;
            Trace.beginSection("Glide registry");
            try {
                // The finally block closes the trace section even when building throws.
                return h_2.a(this.b, this.c, this.d);
            } finally {
                Trace.endSection();
            }
        } else {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
    }
}
