package app.effects

import app.geometry.Bounds
import app.layout.LayoutResult
import app.layout.offsetOf
import app.requests.BoundsRequester
import app.text.EditValue
import app.text.OffsetMapper

internal suspend fun CursorEmitEffect(
    emitter: BoundsRequester,
    density: EditValue,
    fontFamilyResolver: LayoutInputHolder,
    requestedFontSize: LayoutResultHolder,
    mapped: OffsetMapper
) {
    val layoutInput: LayoutInput = fontFamilyResolver.layoutInput
    val layoutResult: LayoutResult = requestedFontSize.result
    val index: Int = offsetOf(density.range)
    // The offset taken from density.range is passed through mapped before layout is queried.
    val res = mapped.map(index)
    // Inside the text, bounds of that character are used. At or past the end, the preceding
    // character's are used. With offset 0 on empty text, a caret 1 wide at the origin is used.
    val bounds =
        if (res < layoutResult.source.content.text.length) {
            layoutResult.boundsAt(res)
        } else if (res != 0) {
            layoutResult.boundsAt(res - 1)
        } else {
            val textStyle = layoutInput.textStyle
            val paragraphStyle = layoutInput.paragraphStyle
            val height =
                measureMinSize(textStyle, paragraphStyle, layoutInput.sizingContext)
            Bounds(
                0.0f,
                0.0f,
                0.0f + 1.0f,
                0.0f + height.and(4294967295L).toInt()
            )
        }
    emitter.request(bounds)
}
