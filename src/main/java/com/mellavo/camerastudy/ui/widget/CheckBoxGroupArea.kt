/*
 * Turns an answer string into a column of check-box options in this layout. setupOptions finds
 * each match of TypeWriteContainer.OPTION_PATTERN and inflates a SpecialTextView for it. Each
 * view's clicks go to ClickRouter and its touches to SpecialTextPopupListener, and the option is
 * shown as plain text or, when it contains "$", through setMarkdown and postTextToView. Views and
 * texts are appended to checkboxList and checkboxTextList; the first view is pinned top-left and
 * each later one is placed below the previous view.
 */
package com.mellavo.camerastudy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow
import app.settings.ImageLoaderHolder
import mg.ClickRouter
import app.ui.listeners.AnswerOptionsLayout
import app.ui.listeners.SpecialTextPopupListener
import app.ui.layout.addViewLeftToLeftAndTopToBottom
import app.ui.layout.addViewToParentTopLeft
import com.mellavo.camerastudy.R
import java.util.regex.Pattern

class CheckBoxGroupArea(context: Context, attrs: AttributeSet) :
    AnswerOptionsLayout(context, attrs) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun setupOptions(answer: String) {
        // A blank answer adds no views and leaves both lists as they were.
        if (answer.isBlank()) return
        // 定义正则表达式
        val pattern = Pattern.compile(TypeWriteContainer.OPTION_PATTERN);
        // 匹配答案
        val matcher = pattern.matcher(answer)
        // 找到一个标记创建一个CheckBox
        var checkBox: SpecialTextView? = null
        var start = INITIAL_INDEX
        while (matcher.find()) {
            // An exception in one option is caught, so that option is dropped and matching carries
            // on with the next.
            try {
                //获取匹配的值
                val option = matcher.group(1)
                checkBox =
                    (layoutInflater
                        ?.inflate(R.layout.item_answer_option_check_box, null, false))
                        as SpecialTextView
                //创建ID
                checkBox.id = View.generateViewId()
                checkBox.setOnClickListener(ClickRouter(checkBox, 2, this))
                // Options containing "$" go through setMarkdown and postTextToView instead of being
                // set as plain text.
                if (option == null || !option.contains("$")) {
                    checkBox.text = option
                } else {
                    ImageLoaderHolder.imageLoader.loader.setMarkdown(checkBox, option)
                    postTextToView(checkBox, option)
                }
                checkboxTextList.add(option!!)
                // start is still 0 until an option has completed, so only that first option
                // anchors to the parent.
                if (start == INITIAL_INDEX) {
                    addViewToParentTopLeft(
                        checkBox,
                        this,
                        pickOptionMarginRes(option)
                    )
                } else {
                    addViewLeftToLeftAndTopToBottom(
                        checkBox,
                        checkboxList.last(),
                        R.dimen.option_row_margin,
                        this,
                        pickOptionMarginRes(option)
                    )
                }
                clipChildren = true
                checkBox.setOnTouchListener(
                    SpecialTextPopupListener(
                        this,
                        checkBox,
                        @Suppress("UNCHECKED_CAST")
                        (onMImageClickCallBack as (View?, PopupWindow) -> Unit)
                    )
                )
                // Appended after layout so that checkboxList.last() above refers to the previous
                // option.
                checkboxList.add(checkBox)
                start++
            } catch (e: Exception) {
                //TODO 需要处理报错情况
            }
        }
    }


}
