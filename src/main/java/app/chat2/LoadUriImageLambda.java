package app.chat2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads the image at a content Uri into one ImageView and records the resolved path on a separate
 * view.
 */
public final class LoadUriImageLambda extends qh.i_2 implements wh.e_2 {
    public final /* synthetic */ SessionFragment owner;
    public final /* synthetic */ Uri $uri;
    public final /* synthetic */ ImageView $imageSelect;
    public final /* synthetic */ View tagView;

    public LoadUriImageLambda(SessionFragment sessionFragment, Uri uri, ImageView imageView, View view, oh.f_2 continuation) {
        this.owner = sessionFragment;
        this.$uri = uri;
        this.$imageSelect = imageView;
        this.tagView = view;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LoadUriImageLambda) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new LoadUriImageLambda(this.owner, this.$uri, this.$imageSelect, this.tagView, continuation);
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        Context requireContext = this.owner.T();
        Uri uri = this.$uri;
        String[] strArr = {"_data"};
        String path;

        // Asks only for the "_data" column. When the resolver returns no cursor, the Uri's own
        // path is used instead.
        Cursor query2 = requireContext.getContentResolver().query(uri, strArr, null, null, null);
        if (query2 != null) {
            int columnIndexOrThrow = query2.getColumnIndexOrThrow("_data");
            // The row is read at the first position.
            query2.moveToFirst();
            path = query2.getString(columnIndexOrThrow);
            query2.close();
        } else {
            path = uri.getPath();
        }
        ImageView imageView = this.$imageSelect;
        jc.d_2.t(imageView, "$imageSelect");
        h6.o_2 imageLoader = h6.a_2.a(imageView.getContext());
        q6.i_2 requestBuilder = new q6.i_2(imageView.getContext());
        requestBuilder.c = path;
        requestBuilder.b(imageView);
        requestBuilder.m = a8.a_2.u(lh.m_2.e1(new t6.a_2[]{new t6.a_2()}));
        imageLoader.b(requestBuilder.a());
        // The tag holds the same path the request was built from, so readers of the tag see what
        // was loaded.
        this.tagView.setTag(path);
        return kh.o_2.a;
    }
}
