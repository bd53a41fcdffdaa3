/*
 * Stand-in for the MSA device-identifier (OAID) SDK, a vendor library that is not served and needs
 * a phone's identifier service. On this host no device offers an OAID, so InitSdk answers as on an
 * unsupported device and never calls the listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    /** The SDK's result code for a device without an identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
