/*
 * Request manager subclass that overrides as(Class) to build GlideRequestBuilder instances
 * directly and narrows asBitmap, asDrawable and several load overloads to that type. Those casts
 * hold because Glide's RequestManager builds such requests through as(Class).
 */
package com.garretra.fakecall.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances and
 * wraps plain request options into {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {


    public GlideRequestManager(
            com.bumptech.glide.Glide glide,
            com.bumptech.glide.manager.Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Uses the glide and context fields inherited from RequestManager and registers this
        // manager as the builder's owner.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    /**
     * Creates a request for the given {@link Uri}.
     */
    public GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        // Named loadUri rather than overriding load(Uri), so the inherited load(Uri) still returns
        // the base builder type.
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }



    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options already of the subclass are stored as they are; others are copied onto a fresh
        // GlideRequestOptions through apply.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

}
