/*
 * Coroutine body that resolves a content Uri to a file path, shows that image circle-cropped in an
 * ImageView through Coil, and then tags a view with the same path. The path comes from the content
 * resolver's _data column when a row exists, and Uri.getPath() is used otherwise. Each invoke
 * builds a new instance through create with the same fragment, Uri and views.
 */
package app.chat2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public final class LoadUriImageLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ ImageInputFragment owner;
    public final /* synthetic */ Uri $uri;
    public final /* synthetic */ ImageView $imageSelect;
    public final /* synthetic */ View tagView;

    public LoadUriImageLambda(ImageInputFragment sessionFragment, Uri uri, ImageView imageView, View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = sessionFragment;
        this.$uri = uri;
        this.$imageSelect = imageView;
        this.tagView = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUriImageLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadUriImageLambda(this.owner, this.$uri, this.$imageSelect, this.tagView, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Context requireContext = this.owner.requireContext();
        Uri uri = this.$uri;
        String[] strArr = {"_data"};
        String path;

        // When the resolver returns a null cursor, the code goes straight to Uri.getPath(). A
        // non-null cursor is closed in finally, even if the column lookup throws.
        Cursor query2 = requireContext.getContentResolver().query(uri, strArr, null, null, null);
        if (query2 != null) {
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no
                // _data column, and that exception leaves the coroutine after the cursor is
                // closed.
                int columnIndexOrThrow = query2.getColumnIndexOrThrow("_data");
                // The row is read at the first position; with no rows the Uri's own path is used.
                path = query2.moveToFirst() ? query2.getString(columnIndexOrThrow) : uri.getPath();
            } finally {
                query2.close();
            }
        } else {
            path = uri.getPath();
        }
        ImageView imageView = this.$imageSelect;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "$imageSelect");
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        // The path can be null, for instance when the column value is null or the Uri has no path,
        // and it is still handed to Coil and set as the tag.
        requestBuilder.data(path);
        requestBuilder.target(imageView);
        requestBuilder.transformations(new coil.transform.CircleCropTransformation());
        imageLoader.enqueue(requestBuilder.build());
        // enqueue does not wait for the load, so the tag is set before the image has appeared.
        this.tagView.setTag(path);
        return kotlin.Unit.INSTANCE;
    }
}
