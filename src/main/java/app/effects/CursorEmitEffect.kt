/*
 * Asks emitter to scroll the character at the selection's far end into view. The end offset from
 * density is mapped into transformed-text space and looked up in requestedFontSize's layout. With
 * empty text there is no character box, so a rectangle one pixel wide and one default line tall,
 * measured by measureMinSize, is used instead.
 */
package app.effects

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.ceil

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun CursorEmitEffect(
    emitter: BringIntoViewRequester,
    density: TextFieldValue,
    fontFamilyResolver: TextLayoutInput,
    requestedFontSize: TextLayoutResult,
    mapped: OffsetMapping
) {
    val layoutInput: TextLayoutInput = fontFamilyResolver
    val layoutResult: TextLayoutResult = requestedFontSize
    // selection.max is the larger of start and end, so a reversed selection still uses its later
    // offset.
    val index: Int = density.selection.max
    // The selection end taken from density is passed through mapped before layout is queried.
    val res = mapped.originalToTransformed(index)
    // An offset at the end of the text, such as 5 in a five-character text, uses the box of
    // character 4.
    val bounds =
        if (res < layoutResult.layoutInput.text.length) {
            layoutResult.getBoundingBox(res)
        } else if (res != 0) {
            layoutResult.getBoundingBox(res - 1)
        } else {
            val textStyle = layoutInput.style
            val paragraphStyle = layoutInput.density
            val height =
                measureMinSize(textStyle, paragraphStyle, layoutInput.fontFamilyResolver)
            Rect(
                0.0f,
                0.0f,
                0.0f + 1.0f,
                0.0f + height.and(4294967295L).toInt()
            )
        }
    emitter.bringIntoView(bounds)
}

/** Size of one line of default text ("H" × 10) in this style: width in the high 32 bits, height in the low. */
private fun measureMinSize(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver): Long {
    // Unbounded constraints and a single allowed line keep the sample text on one line.
    val paragraph = Paragraph(
        text = "H".repeat(10),
        style = style,
        constraints = Constraints(),
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        maxLines = 1
    )
    val width = ceil(paragraph.minIntrinsicWidth).toInt()
    val height = ceil(paragraph.height).toInt()
    return (width.toLong() shl 32) or (height.toLong() and 4294967295L)
}
