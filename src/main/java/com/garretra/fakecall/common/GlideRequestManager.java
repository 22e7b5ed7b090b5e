package com.garretra.fakecall.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.d.a.m;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances and
 * wraps plain request options into {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends m {


    /**
     * Same arguments as the parent, passed through unchanged.
     */
    public GlideRequestManager(
            c.d.a.e_2 glide,
            c.d.a.q.h_2 lifecycle,
            c.d.a.q.m treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @Override
    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @Override
    public GlideRequestBuilder<Drawable> d(Drawable p0) {
        return (GlideRequestBuilder<Drawable>) super.d(p0);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(
            Class<ResourceType> resourceClass) {
        // Builds the typed builder directly from the inherited fields instead of casting the
        // parent's result, so this path never depends on a cast.
        return new GlideRequestBuilder<>(b, this, resourceClass, c_4);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String p0) {
        return (GlideRequestBuilder<Drawable>) super.a(p0);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(Integer p0) {
        return (GlideRequestBuilder<Drawable>) super.a(p0);
    }

    /**
     * Creates a request for the given {@link Uri}.
     */
    public GlideRequestBuilder<Drawable> loadUri(Uri p0) {
        return (GlideRequestBuilder<Drawable>) super.a(p0);
    }



    /**
     * Options that are not already GlideRequestOptions are copied into a new GlideRequestOptions
     * first. That keeps the casts in GlideRequestOptions valid for options set here.
     */
    @Override
    protected void a(c.d.a.t.f_2 p0) {
        if (p0 instanceof GlideRequestOptions) {
            super.a(p0);
        } else {
            super.a(new GlideRequestOptions().a(p0));
        }
    }

}
