package com.bumptech.glide.load.data;

// Stand-in for Glide's DataFetcher as the shrunk code names it.
public interface e_2 {
}
