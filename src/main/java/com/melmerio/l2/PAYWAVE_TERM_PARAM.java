package com.melmerio.l2;

/** Parameter block of the native EMV kernel; its fields are set by the native code, which is not part of the project. */
public class PAYWAVE_TERM_PARAM {
}
