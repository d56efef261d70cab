package com.mellavo.camerastudy.ui.widget

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.settings.ImageLoaderHolder
import com.mellavo.camerastudy.R
import io.noties.markwon.image.AsyncDrawableSpan

/*
 * Rendering steps TypeWriteContainer.renderItems and render use for its parts.
 */

/**
 * Sets the margins of [view], a child already added to this container. The container passes
 * dimension resource ids (R.dimen.dp_22) as well as plain pixel values (5): a value that names a
 * dimension is resolved, any other is used as pixels, and 0 leaves that side at 0.
 */
fun TypeWriteContainer.applyMargins(view: View?, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val params = view?.layoutParams as? LinearLayout.LayoutParams ?: return
    params.setMargins(marginPx(left), marginPx(top), marginPx(right), marginPx(bottom))
    view.layoutParams = params
}

private fun TypeWriteContainer.marginPx(value: Int): Int {
    if (value == 0) return 0
    return try {
        resources.getDimensionPixelSize(value)
    } catch (e: Resources.NotFoundException) {
        value
    }
}

/**
 * Renders [content] (markdown with LaTeX) into [textView] and makes its images clickable.
 */
fun TypeWriteContainer.renderText(
    textView: TextView,
    content: String,
    context: Context,
    inflater: LayoutInflater?,
    listener: (String, TextView, View) -> Unit,
) {
    ImageLoaderHolder.imageLoader.loader.setMarkdown(textView, content)
    bindImageClick(textView, context, inflater, listener)
}

/**
 * When [textView] shows an image, a click on it reports the first image's url to [listener].
 */
fun TypeWriteContainer.bindImageClick(
    textView: TextView,
    context: Context,
    inflater: LayoutInflater?,
    listener: (String, TextView, View) -> Unit,
) {
    val text = textView.text as? Spanned ?: return
    val spans = text.getSpans(0, text.length, AsyncDrawableSpan::class.java)
    if (spans.isEmpty()) return
    val url = spans[0].drawable.destination
    textView.setOnClickListener { listener(url, textView, it) }
}

/**
 * Adds a text part to [parent] that shows the image at [url].
 */
fun renderImageTag(
    parent: TypeWriteContainer,
    url: String?,
    context: Context,
    inflater: LayoutInflater,
    listener: (String, TextView, View) -> Unit,
) {
    if (url.isNullOrBlank()) return
    val textView = inflater.inflate(R.layout.area_text, null, false) as TextView
    parent.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    parent.renderText(textView, "![]($url)", context, inflater, listener)
}

/**
 * The image part of a "round_corner_tag" image; it is shown as renderImageTag shows it.
 */
fun renderRoundCornerImage(
    parent: TypeWriteContainer,
    url: String?,
    context: Context,
    inflater: LayoutInflater,
    listener: (String, TextView, View) -> Unit,
) {
    renderImageTag(parent, url, context, inflater, listener)
}
