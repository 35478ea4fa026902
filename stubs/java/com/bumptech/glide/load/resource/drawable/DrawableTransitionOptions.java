// Stand-in for Glide's DrawableTransitionOptions: a cross-fade of a given duration.
package com.bumptech.glide.load.resource.drawable;

public final class DrawableTransitionOptions {
    public final int duration;

    private DrawableTransitionOptions(int duration) {
        this.duration = duration;
    }

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions(300);
    }
}
