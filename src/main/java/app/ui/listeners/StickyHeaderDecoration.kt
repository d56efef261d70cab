/*
 * Draws section headers for a RecyclerView whose items list holds one group key per adapter
 * position. A position starts a group when it is 0 or when its key differs from the previous key.
 * getItemOffsets reserves a gap above each such item, onDraw fills the gap with a rounded
 * background, and onDrawOver writes the uppercase key into it. onDrawOver also pins the first
 * visible item's header at the top and squeezes it upward as the next group arrives. Nothing is
 * offset or drawn until both items and headerKeys hold entries.
 */
package app.ui.listeners

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellavo.camerastudy.R
import java.util.Locale
import kotlin.math.min

class StickyHeaderDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {
    private val headerBackgroundColor: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Indexed directly by adapter position, so its order and size must match the adapter.
     */
    val items = ArrayList<String>()
    /** 分组列表去重集合*/
    val headerKeys = linkedSetOf<String>()
    /**
     * Filled during getItemOffsets. A key that starts several separate groups keeps the position
     * seen last.
     */
    val headerPositions = linkedMapOf<String, Int>()
    private val textPaint: TextPaint
    private val textPadding: Float
    private val bottomSpacing: Float
    private val headerHeight: Float
    private val cornerRadius: Float
    private var currentHeader = ""

    init {
        headerBackgroundColor =
            context.resources.getColor(R.color.sticky_header_background, context.theme)
        val headerColor = context.resources.getColor(R.color.sticky_header_text, context.theme)
        textPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = headerColor
                textSize = StickyHeaderDecoration.TEXT_SIZE * Resources.getSystem().displayMetrics.scaledDensity
            }

        // dp constants are converted with the system display density; for example, a 40dp header
        // becomes 120 px at density 3.
        textPadding = TEXT_PADDING * Resources.getSystem().displayMetrics.density
        bottomSpacing = BOTTOM_SPACING * Resources.getSystem().displayMetrics.density
        headerHeight = HEADER_HEIGHT * Resources.getSystem().displayMetrics.density
        cornerRadius = HEADER_CORNER_RADIUS * Resources.getSystem().displayMetrics.density
    }

    /**
     * 给每一个头布局预留空间
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (hasNoHeaders()) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // 当前item是不是需要添加headerView
        if (isHeaderPosition(position)) {
            outRect.top = headerHeight.toInt()
            headerPositions[items[position]] = position
        }

        // The last item of each group, and the final item, get the bottom spacing. If items is
        // shorter than the adapter, the lookup throws and no spacing is added. BOTTOM_SPACING is
        // 0, so this gap is zero pixels.
        try {
            if (position + 1 != items.size) {
                // 当前item分组key和下一个item分组key相同，表示同一分组，则不需要设置分组底部间距
                if (items[position] == items[position + 1]) {
                    return
                }
            }
        } catch (e: Exception) {
            return
        }
        // 设置分组底部间距
        outRect.bottom = bottomSpacing.toInt()
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (hasNoHeaders()) {
            return
        }
        if (parent.childCount == 0) {
            return
        }
        for (index in 0 until parent.childCount) {
            val child =
                parent.getChildAt(index)
            val rawAdapterPosition = parent.getChildAdapterPosition(child)
            if (isHeaderPosition(rawAdapterPosition)) {
                drawHeader(child, canvas)
            }
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (hasNoHeaders()) {
            return
        }

        if (parent.childCount == 0) {
            return
        }

        for (index in 0 until parent.childCount) {
            val child =
                parent.getChildAt(index)
            val rawAdapterPosition = parent.getChildAdapterPosition(child)

            if (rawAdapterPosition == RecyclerView.NO_POSITION) {
                // A child without an adapter position ends the loop, so later children get no
                // header text in this frame.
                break
            }

            if (isHeaderPosition(rawAdapterPosition)) {
                // 绘制文字
                val text = items[rawAdapterPosition]
                val textX = child.left + textPadding
                // Baseline offset that centres the text vertically in the band: half the leftover
                // height plus the font's bottom metric, measured up from the band's lower edge.
                val textYOffset =
                    (headerHeight - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)) /
                            2 + textPaint.fontMetrics.bottom
                val textY = child.top - textYOffset
                canvas.drawText(text.uppercase(Locale.getDefault()), textX, textY, textPaint)
            }
        }
        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val manager = parent.layoutManager as LinearLayoutManager
        val adapterPos = manager.findFirstVisibleItemPosition()
        if (adapterPos == RecyclerView.NO_POSITION) {
            return
        }
        val headerView: View? = parent.findViewHolderForAdapterPosition(adapterPos)?.itemView ?: return
        //绘制背景色
        val child = parent.getChildAt(0)
        val left = child.left.toFloat()
        val right = child.right.toFloat()
        paint.color = headerBackgroundColor
        val headerKey = items[adapterPos]
        if (currentHeader != headerKey) {
            currentHeader = headerKey
        }
        val textX = headerView!!.left + textPadding
        var textYOffset =
            (headerHeight - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)) /
                    2 + textPaint.fontMetrics.bottom
        var textY = headerHeight - textYOffset
        // 当前分组的高度
        var headViewHeight = headerHeight
        // 下一个分组的header位置
        val nextHeaderPosition = adapterPos + 1
        // When the item after the top one starts a new group, the pinned band shrinks to the top
        // item's bottom edge plus spacing, so the incoming header pushes it up. For example, a 120
        // px header with the top item's bottom at 60 gives a 60 px band.
        if (isHeaderPosition(nextHeaderPosition)) {
            headViewHeight =
                min(
                    headerView.bottom + bottomSpacing,
                    headerHeight,
                )
            // 文字跟着分组的高度移动
            if (headerView.bottom + bottomSpacing < headerHeight) {
                // The baseline scales by the same ratio as the band: a baseline of 80 in a band
                // shrunk from 120 to 60 px moves to 40.
                textY = (headerView.bottom + bottomSpacing) * textY / headerHeight
            }
        }
        canvas.drawRoundRect(
            left,
            0f,
            right,
            headViewHeight,
            cornerRadius,
            cornerRadius,
            paint,
        )
        canvas.drawText(currentHeader.uppercase(Locale.getDefault()), textX, textY.toFloat(), textPaint)
    }

    private fun drawHeader(
        view: View,
        canvas: Canvas,
    ) {
        // Fills the band reserved by getItemOffsets, from headerHeight above the view's top down
        // to that top; for example, a child top of 300 with a 120 px header gives 180 to 300.
        val left = view.left.toFloat()
        val top =
            view.top - headerHeight
        val right = view.right.toFloat()
        val bottom = view.top.toFloat()
        paint.color = headerBackgroundColor
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)
    }

    /**
     * 根据index判断当前位置是否显示分组头部
     */
    fun isHeaderPosition(index: Int): Boolean {
        // NO_POSITION (-1) and indexes past the end of items throw inside the try and return
        // false, so those children get no header.
        if (index == 0) return true
        try {
            return items[index] != items[index - 1]
        } catch (e: Exception) {
            return false
        }
    }

    /** 是否不需要绘制分组头部（不需要绘制则返回True）*/
    fun hasNoHeaders(): Boolean = headerKeys.size < 1 || items.isEmpty()

    companion object {
        private const val TEXT_SIZE = 14f
        private const val BOTTOM_SPACING = 0f
        private const val HEADER_HEIGHT = 40f
        private const val TEXT_PADDING = 10f
        private const val HEADER_CORNER_RADIUS = 10f
    }
}
