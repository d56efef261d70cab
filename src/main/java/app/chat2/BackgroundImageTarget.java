/*
 * Receives a drawable loaded by Glide and sets it as the background of the host PosterFragment's
 * background view.
 */
package app.chat2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.databinding.BackgroundBinding;

public final class BackgroundImageTarget extends CustomTarget<Drawable> {
    public final PosterFragment host;

    public BackgroundImageTarget(PosterFragment posterFragment) {
        super();
        this.host = posterFragment;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * Runs when the load completes and writes into the host's current binding. checkNotNull throws
     * if that binding is null at this point.
     */
    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable resource = (Drawable) obj;
        androidx.viewbinding.ViewBinding binding = this.host.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).backgroundView.setBackground(resource);
    }
}
