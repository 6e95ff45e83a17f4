/*
 * Empty interface with no members; c implements it as a type.
 */
package com.bumptech.glide;

public interface d_2 {
}
