/*
 * Holds two shared l0_2 instances set once at class load; only b is guaranteed to be non-null.
 */
package com.google.android.gms.internal.auth;

public abstract class m0_2 {
    public static final l0_2 a;
    public static final l0_2 b;

    static {
        // Loaded reflectively; stays null when it cannot be created.
        l0_2 schema;
        try {
            // A class that loads but is not an l0_2 also lands in the catch.
            schema = (l0_2) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            schema = null;
        }
        a = schema;
        b = new l0_2();
    }
}
