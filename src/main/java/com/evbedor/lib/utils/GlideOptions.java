package com.evbedor.lib.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the app's generated Glide API (the form Glide's annotation processor writes
 * for an AppGlideModule without extensions); {@link GlideRequests} keeps its defaults in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
