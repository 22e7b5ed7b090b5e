package com.garretra.fakecall.common;

import android.content.Context;

import c.d.a.r.a_2;

import com.bumptech.glide.load.DecodeFormat;

public class GlideAppModule extends a_2 {
    @Override
    public void a(Context context, c.d.a.f_2 builder) {
        super.a(context, builder);
        // Every request starts from these options, so images decode as ARGB_8888 unless a request
        // overrides it.
        builder.a(new c.d.a.t.f_2()
                .a(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public boolean a() {
        return false;
    }
}
