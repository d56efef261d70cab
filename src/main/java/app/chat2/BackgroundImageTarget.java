package app.chat2;

import android.graphics.drawable.Drawable;

import app.databinding.BackgroundBinding;

public final class BackgroundImageTarget extends t9.c_2 {
    public final PosterFragment host;

    public BackgroundImageTarget(PosterFragment posterFragment) {
        super();
        this.host = posterFragment;
    }

    @Override
    public final void g(Drawable drawable) {
    }

    @Override
    public final void i(Object obj) {
        Drawable resource = (Drawable) obj;
        androidx.viewbinding.ViewBinding binding = this.host.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).backgroundView.setBackground(resource);
    }
}
