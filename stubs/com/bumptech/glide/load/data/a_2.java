package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

// Stand-in for Glide's local content-uri fetcher: the resolver and uri it reads from.
public class a_2 implements e_2 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
