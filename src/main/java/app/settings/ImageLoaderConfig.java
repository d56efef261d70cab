package app.settings;

import android.content.Context;

import com.mellavo.camerastudy.MyApplication;

public final class ImageLoaderConfig {
    public final zg.d_2 loader;

    public ImageLoaderConfig() {
        final MyApplication b = com.bumptech.glide.d_2.b;
        if (b != null) {
            final zg.b_2 a = zg.d_2.a(b);
            a.b(new zg.m_2());
            a.b(gh.l_2.h());
            final Context b2 = com.bumptech.glide.d_2.b;
            if (b2 != null) {
                a.b(dh.m_2.h(b2.getResources().getDimension(2131166052), new tb.f_2(15)));
                a.b(new ColorSpanRegistrar(0));
                this.loader = a.a();
                return;
            }
            jc.d_2.t0("context");
            throw null;
        }
        jc.d_2.t0("context");
        throw null;
    }
}
