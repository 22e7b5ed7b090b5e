/*
 * Holds one promo manager and one device manager for the whole process. Both are built when the
 * Application object is constructed, before onCreate, and the same instances are returned on every
 * call.
 */
package com.garretra.fakecall.common;

import app.promo.config.PromoManager;

/**
 * The app's Application: supplies the promo settings and the device list.
 */
public class FakeCallApplication extends BaseApplication {
    private final PromoManager promoManager = new AppPromoManager();
    private final DeviceManager deviceManager = new AppDeviceManager();

    @Override
    public PromoManager getPromoManager() {
        return promoManager;
    }

    @Override
    public DeviceManager getDeviceManager() {
        return deviceManager;
    }
}
