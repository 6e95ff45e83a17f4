/*
 * Holds one shared static instance, built once with the argument 15.
 */
package escape;

import com.google.android.gms.common.api.internal.m0_2;

public abstract class Defaults {

    public static final m0_2 internalError = new m0_2(15);
}
