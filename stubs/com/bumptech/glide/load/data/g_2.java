package com.bumptech.glide.load.data;

// Stand-in for Glide's DataRewinder (r = rewindAndGet, a = cleanup).
public interface g_2 {
    Object r();

    void a();
}
