package app.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Compose calls for the app's Java code. Compose functions whose parameters are inline classes
 * (Color, Dp, TextUnit, ...) have JVM names Java can't call; these take the packed values Java
 * holds (Color and TextUnit as long, Dp as float) and call the real functions.
 */
object ComposeBridge {
    /** Stands for an absent TextUnit or Color argument. */
    private const val UNSPECIFIED = Long.MIN_VALUE

    /** A Color from its packed value (as Java holds it). */
    @JvmStatic
    fun color(packed: Long): Color = if (packed == UNSPECIFIED) Color.Unspecified else Color(packed.toULong())

    /** A TextUnit from its packed value: unit type in bits 32-39 (1 = sp, 2 = em), the float in bits 0-31. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        if (packed == UNSPECIFIED) return TextUnit.Unspecified
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** TextStyle(color, fontSize, fontWeight); a null fontWeight keeps the default. The mask is the caller's default-argument mask. */
    @JvmStatic
    fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, mask: Int): TextStyle =
        TextStyle(color = color(color), fontSize = textUnit(fontSize), fontWeight = fontWeight)

    /** material3 Text(String, ...); overflow 1 Clip, 2 Ellipsis, 3 Visible. */
    @Composable
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier? = Modifier,
        color: Long = UNSPECIFIED,
        fontSize: Long = UNSPECIFIED,
        fontStyle: Any? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = UNSPECIFIED,
        textDecoration: TextDecoration? = null,
        textAlign: Any? = null,
        lineHeight: Long = UNSPECIFIED,
        overflow: Int = -1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = null
    ) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = color(color),
            fontSize = textUnit(fontSize),
            fontStyle = fontStyle as FontStyle?,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = textUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign as TextAlign?,
            lineHeight = textUnit(lineHeight),
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style ?: LocalTextStyle.current
        )
    }

    @JvmField
    val COLOR_UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    @JvmField
    val COLOR_WHITE: Long = Color.White.value.toLong()

    @JvmField
    val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    /** padding(start, top, end, bottom) in dp; the mask is the caller's default-argument mask (defaults are 0). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun size(size: Float): Modifier = Modifier.size(size.dp)

    @JvmStatic
    fun height(height: Float): Modifier = Modifier.height(height.dp)

    /** clickable(interactionSource, indication, enabled, onClick); mask bit 4 means enabled was left at its default (true). */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: Function0<*>,
        mask: Int
    ): Modifier = modifier.clickable(interactionSource, indication, enabled = if (mask and 4 != 0) true else enabled) {
        onClick.invoke()
    }

    /** A click action that runs [action]. */
    @JvmStatic
    fun clickAction(action: Function0<*>): Function0<Unit> = { action.invoke() }

    @JvmStatic
    fun spanStyle(color: Long, textDecoration: TextDecoration?): SpanStyle =
        SpanStyle(color = color(color), textDecoration = textDecoration)

    /** Updater.set: writes [value] into the current node with [block] when inserting or when it changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> setNodeValue(composer: Composer, value: V, block: Function2<*, V, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, V, Unit>)
        }
    }

    /** Stores the composite key hash and writes it into the current node. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /** The boxed SkippableUpdater a modifier materializer is invoked with. */
    @JvmStatic
    fun nodeUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)

    /** Materializes the node's modifier, then opens the content group [groupKey]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun materialize(changed: Int, content: Function3<Any, Composer, Int, Unit>, updater: Any, composer: Composer, groupKey: Int) {
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(groupKey)
    }

    /** Closes groups in order: true closes a node, false a replaceable group. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) {
        for (node in nodes) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    /** material3 Icon(Painter, ...); tint as a packed Color. */
    @Composable
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = UNSPECIFIED) {
        Icon(painter, contentDescription, modifier ?: Modifier, if (tint == UNSPECIFIED) LocalContentColor.current else color(tint))
    }

    /** foundation ClickableText(AnnotatedString, ...); overflow 1 Clip, 2 Ellipsis, 3 Visible. */
    @Suppress("DEPRECATION")
    @Composable
    @JvmStatic
    fun clickableText(
        text: AnnotatedString,
        modifier: Modifier? = Modifier,
        style: TextStyle? = TextStyle.Default,
        softWrap: Boolean = true,
        overflow: Int = 1,
        maxLines: Int = Int.MAX_VALUE,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        onClick: Function1<Int, *>
    ) {
        ClickableText(
            text = text,
            modifier = modifier ?: Modifier,
            style = style ?: TextStyle.Default,
            softWrap = softWrap,
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            maxLines = maxLines,
            onTextLayout = onTextLayout ?: {},
            onClick = { onClick.invoke(it) }
        )
    }

    /** defaultMinSize(minWidth, minHeight) in dp; NaN stands for Dp.Unspecified. */
    @JvmStatic
    fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** material3 CardDefaults.cardColors(containerColor) with a packed container colour. */
    @Composable
    @JvmStatic
    fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = color(containerColor))
}
