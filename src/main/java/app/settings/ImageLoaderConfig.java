/*
 * Builds the app's Markwon renderer once, at construction. Soft line breaks become new lines, the
 * inline parser is enabled, and images load with a file scheme handler. Inline LaTeX renders at
 * the latex_text_size dimension, and headings get colour spans. Construction throws if the
 * application context in AppGlobals is unset.
 */
package app.settings;

import com.mellavo.camerastudy.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.mellavo.camerastudy.MyApplication;

import io.noties.markwon.Markwon;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;
import io.noties.markwon.ext.latex.JLatexMathPlugin;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.image.file.FileSchemeHandler;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;

public final class ImageLoaderConfig {
    public final Markwon loader;

    public ImageLoaderConfig() {
        final MyApplication b = com.bumptech.glide.AppGlobals.application;
        if (b != null) {
            final Markwon.Builder a = Markwon.builder(b);
            a.usePlugin(new SoftBreakAddsNewLinePlugin());
            // The LaTeX plugin's inline mode, switched on below, depends on this inline parser
            // plugin being registered.
            a.usePlugin(MarkwonInlineParserPlugin.create());
            // Images of the chat (the cropped photo is a file:// uri).
            a.usePlugin(ImagesPlugin.create(plugin -> plugin.addSchemeHandler(FileSchemeHandler.create())));
            final Context b2 = com.bumptech.glide.AppGlobals.application;
            if (b2 != null) {
                // getDimension returns pixels, so the formula text size follows the device density
                // applied to the dimension resource.
                a.usePlugin(JLatexMathPlugin.create(b2.getResources().getDimension(R.dimen.latex_text_size), builder -> builder.inlinesEnabled(true)));
                a.usePlugin(new ColorSpanRegistrar(0));
                // loader is final and assigned only here, so a missing context ends construction
                // by throwing before any instance is usable.
                this.loader = a.build();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
