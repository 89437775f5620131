package com.bumptech.glide.manager;

// Stand-in for Glide's SupportRequestManagerFragment, as printed by its lifecycle holder.
public class l extends androidx.fragment.app.Fragment {
}
