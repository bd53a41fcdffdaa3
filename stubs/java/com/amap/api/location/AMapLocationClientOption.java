/*
 * Stand-in for the AMap location SDK (not served): the client's options, of which the app sets
 * only the purpose.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    /**
     * The purpose is ignored here.
     */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }
}
