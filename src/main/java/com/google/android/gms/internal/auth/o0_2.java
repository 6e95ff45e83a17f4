/*
 * Lookups keyed by a Class: a yields an n0_2, b a boolean.
 */
package com.google.android.gms.internal.auth;

public interface o0_2 {
    public n0_2 a(Class cls);

    public boolean b(Class cls);
}
