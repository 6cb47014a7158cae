/*
 * Joins five interfaces into one type, adding getDelegate that returns an l0.a_2.
 */
package h;

import androidx.annotation.RestrictTo;

import address.x_2;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface g_2 extends l0.a_2, l0.c, l0.d_2, x_2, l0.f_2 {
    l0.a_2 getDelegate();
}
