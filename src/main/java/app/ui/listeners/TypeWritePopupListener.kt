/*
 * When a touch on a view lasts longer than 500 ms, shows a popup that copies a TextView's text as
 * plain text and then closes. The press start is kept in the touched view's tag from down until up
 * or cancel. The popup is built with the given inflater, placed just above the lift point over the
 * container's activity window, and handed to the callback with a null view.
 */
package app.ui.listeners

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer

/**
 * The layoutInflater may be null at construction, but it must be non-null once a long press
 * happens, because the popup branch unwraps it with !!.
 */
class TypeWritePopupListener(
    private val typeWriteContainer: TypeWriteContainer,
    private val view: TextView,
    private val layoutInflater: LayoutInflater?,
    private val onImageClickCallBack: (view: View?, popupWindow: PopupWindow) -> Unit,
) : View.OnTouchListener {
    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The timestamp overwrites whatever tag the view held, and the up branch casts it
                // back to Long.
                v.tag = System.currentTimeMillis()
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val endTime = System.currentTimeMillis()
                // Elapsed press time: a press from 2000 to 2600 gives 600 and opens the popup. A
                // missing tag leaves the full current time, which also exceeds 500.
                val startTime =
                    if (v.tag != null) {
                        endTime - (v.tag as Long)
                    } else {
                        endTime
                    }
                // 长按超过500毫秒
                if (startTime > 500) {
                    val inflater: LayoutInflater = layoutInflater!!
                    // The container's context must be an Activity, because the popup is later
                    // shown over its window's decor view.
                    val popupWindow = PopupWindow(typeWriteContainer.context, null)
                    popupWindow.setBackgroundDrawable(
                        typeWriteContainer.resources.getDrawable(
                            R.drawable.option_tips_bg,
                            typeWriteContainer.context.theme,
                        ),
                    )
                    val floatContent = inflater.inflate(R.layout.option_selection, null, false)
                    popupWindow.contentView = floatContent
                    var width =
                        typeWriteContainer.resources
                            .getDimension(R.dimen.default_popup_width)
                            .toInt()
                    var height =
                        typeWriteContainer.resources.getDimension(R.dimen.item_copy_padding_vertical).toInt() +
                            typeWriteContainer.resources.getDimension(R.dimen.copy_text_size).toInt() +
                            typeWriteContainer.resources.getDimension(R.dimen.item_copy_padding_bottom).toInt()
                    // Offsets centre the popup on the touch x and lift it by its computed height;
                    // for example, rawY 900 with a 60 px height puts the top at 840.
                    val xOffset = -width / 2
                    val yOffset = -height
                    popupWindow.showAtLocation(
                        (typeWriteContainer.context as Activity).window.decorView,
                        Gravity.NO_GRAVITY,
                        event.rawX.toInt() + xOffset,
                        event.rawY.toInt() + yOffset,
                    )
                    // The copy and dismiss happen on tap, and the copied text is read from the
                    // TextView at that moment rather than when the popup opened.
                    floatContent.setOnClickListener {
                        // 复制文本并关闭弹窗
                        val clipboard =
                            typeWriteContainer.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, view.text))
                        popupWindow.dismiss()
                    }
                    onImageClickCallBack.invoke(null, popupWindow)
                }
            }
        }
        // Touches are not consumed, so the view's other handlers still receive every event.
        return false
    }
}
