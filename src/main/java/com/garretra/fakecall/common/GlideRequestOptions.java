package com.garretra.fakecall.common;

import android.graphics.Bitmap;

import c.d.a.t.a_2;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends c.d.a.t.f_2 implements Cloneable {

    /**
     * Each override only narrows the return type so chained calls keep this class. Each cast holds
     * only if the parent call returns an instance of this class.
     */
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions a(float p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.n.j_2 p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(c.d.a.j_2 p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(int p0) {
        return (GlideRequestOptions) super.a(p0);
    }


    @Override
    public GlideRequestOptions a(boolean p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(int p0, int p1) {
        return (GlideRequestOptions) super.a(p0, p1);
    }

    @Override
    public GlideRequestOptions a(Key p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public <Y> GlideRequestOptions a(Option<Y> p0, Y p1) {
        return (GlideRequestOptions) super.a(p0, p1);
    }

    @Override
    public GlideRequestOptions a(Class<?> p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(DecodeFormat p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.p.c.j_2 p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(Transformation<Bitmap> p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions a(a_2<?> p0) {
        return (GlideRequestOptions) super.a(p0);
    }

    @Override
    public GlideRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @Override
    public GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    public GlideRequestOptions b(int p0) {
        return (GlideRequestOptions) super.b(p0);
    }


    @Override
    public GlideRequestOptions D() {
        // Returns this whatever the parent returns, so callers rely on the call changing this
        // object in place.
        super.D();
        return this;
    }

    @Override
    public GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public GlideRequestOptions b(boolean p0) {
        return (GlideRequestOptions) super.b(p0);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    /**
     * The copy is typed as this class, so chains started from a copy keep the narrowed return
     * types.
     */
    @Override
    public GlideRequestOptions clone() {
        return  (GlideRequestOptions) super.clone();
    }
}
