/*
 * Span factory for Markwon heading nodes that returns a ForegroundColorSpan coloured from the
 * app's text_link colour resource. getSpans reads the heading level from the render props and
 * branches on level 1, level 2, or any other level. In the shown code, every branch of every kind
 * case reads that same resource through the application context held in AppGlobals. If that
 * context is not yet set when a heading renders, getSpans throws.
 */
package app.settings;

import com.mellavo.camerastudy.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.Prop;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;

public final class ForegroundColorFactory implements SpanFactory {
    /**
     * Chosen by ColorSpanRegistrar. The switch in getSpans keys on it, but cases 0, 1, 2 and the
     * default all compute the same span.
     */
    public final int kind;

    public ForegroundColorFactory(final int kind) {
        this.kind = kind;
    }

@Override
public final Object getSpans(final MarkwonConfiguration configuration, final RenderProps props) {
        final int kind = this.kind;
        // Markwon's heading-level prop, filled in when a heading is visited. require fails if the
        // prop is absent, so this factory only suits heading nodes.
        final Prop<Integer> d = CoreProps.HEADING_LEVEL;
        switch (kind) {
default: {
        // Throws if Markwon passes null render props.
        Intrinsics.checkNotNull(props);
        // A markdown heading's level runs from 1 to 6. Levels 1 and 2 get their own branches.
        final int intValue = ((Number)d.require(props)).intValue();
        int color;
        if (intValue != 1) {
        // A level-3 heading fails both checks and takes this inner path, as do levels 4 to 6.
        if (intValue != 2) {
        // Null means the static application reference has not been set. The resulting exception
        // names the property context.
        final Context b = com.bumptech.glide.AppGlobals.application;
        if (b != null) {
        color = b.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        else {
        final Context b2 = com.bumptech.glide.AppGlobals.application;
        if (b2 != null) {
        color = b2.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        }
        else {
        final Context b3 = com.bumptech.glide.AppGlobals.application;
        if (b3 != null) {
        color = b3.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        // A new span is created on each call, so headings never share one span object.
        return new ForegroundColorSpan(color);
        }
// Same steps as the default case, for kind 2.
case 2: {
        Intrinsics.checkNotNull(props);
        final int intValue2 = ((Number)d.require(props)).intValue();
        int color2;
        if (intValue2 != 1) {
        if (intValue2 != 2) {
        final Context b4 = com.bumptech.glide.AppGlobals.application;
        if (b4 != null) {
        color2 = b4.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        else {
        final Context b5 = com.bumptech.glide.AppGlobals.application;
        if (b5 != null) {
        color2 = b5.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        }
        else {
        final Context b6 = com.bumptech.glide.AppGlobals.application;
        if (b6 != null) {
        color2 = b6.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        return new ForegroundColorSpan(color2);
        }
// Same steps again, for kind 1.
case 1: {
        Intrinsics.checkNotNull(props);
        final int intValue3 = ((Number)d.require(props)).intValue();
        int color3;
        if (intValue3 != 1) {
        if (intValue3 != 2) {
        final Context b7 = com.bumptech.glide.AppGlobals.application;
        if (b7 != null) {
        color3 = b7.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        else {
        final Context b8 = com.bumptech.glide.AppGlobals.application;
        if (b8 != null) {
        color3 = b8.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        }
        else {
        final Context b9 = com.bumptech.glide.AppGlobals.application;
        if (b9 != null) {
        color3 = b9.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        return new ForegroundColorSpan(color3);
        }
// Kind 0, the code ImageLoaderConfig registers through ColorSpanRegistrar(0). It follows the same
// level checks.
case 0: {
        Intrinsics.checkNotNull(props);
        final int intValue4 = ((Number)d.require(props)).intValue();
        int color4;
        if (intValue4 != 1) {
        if (intValue4 != 2) {
        final Context b10 = com.bumptech.glide.AppGlobals.application;
        if (b10 != null) {
        color4 = b10.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        else {
        final Context b11 = com.bumptech.glide.AppGlobals.application;
        if (b11 != null) {
        color4 = b11.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        }
        else {
        final Context b12 = com.bumptech.glide.AppGlobals.application;
        if (b12 != null) {
        color4 = b12.getColor(R.color.text_link);
        }
        else {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
        }
        }
        return new ForegroundColorSpan(color4);
        }
}
        }
        }
