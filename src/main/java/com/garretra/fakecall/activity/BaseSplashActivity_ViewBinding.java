/*
 * Binds the splash layout's logo view into BaseSplashActivity.ivLogo and clears it on unbind. The
 * target is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class BaseSplashActivity_ViewBinding implements Unbinder {
    private BaseSplashActivity target;

    public BaseSplashActivity_ViewBinding(BaseSplashActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if iv_logo is missing from the layout or is not an
        // ImageView.
        target.ivLogo = Utils.findRequiredViewAsType(source, ViewIds.iv_logo, "field 'ivLogo'", ImageView.class);
    }


    @Override
    public void unbind() {
        BaseSplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
    }
}
