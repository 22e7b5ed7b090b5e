/*
 * Glide module that makes requests default to ARGB_8888 decoding unless a request sets another
 * format.
 */
package com.garretra.fakecall.common;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.DecodeFormat;

public class GlideAppModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        super.applyOptions(context, builder);
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older module declarations.
        return false;
    }
}
