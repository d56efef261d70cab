/*
 * Turns an answer string into a column of radio-button options in this layout. setupOptions
 * inflates a SpecialTextView for each match of TypeWriteContainer.OPTION_PATTERN. Each button's
 * clicks go through ClickRouter and its touches through SpecialTextPopupListener, and its text is
 * set directly or, when the option contains "$", through setMarkdown and postTextToView. Buttons
 * and texts go into the inherited checkboxList and checkboxTextList that CheckBoxGroupArea also
 * fills; unlike there, children may draw outside this layout and failed options are logged.
 */
package com.mellavo.camerastudy.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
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

@SuppressLint("ResourceType")
class RadioButtonGroupArea(context: Context, attrs: AttributeSet) :
    AnswerOptionsLayout(context, attrs) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun setupOptions(answer: String) {
        if (answer.isBlank()) return
        if (answer.isBlank()) return


        // 定义正则表达式
        val pattern = Pattern.compile(TypeWriteContainer.OPTION_PATTERN);
        // 匹配答案
        val matcher = pattern.matcher(answer)
        // 找到一个标记创建一个RadioButton
        var radioButton: SpecialTextView? = null
        //后面一个radio参照前面一个radio进行布局
        var start = INITIAL_INDEX
        // One button is built per match, in the order the matches appear in answer.
        while (matcher.find()) {
            try {
                //获取匹配的值
                val option = matcher.group(1)
                radioButton =
                    (layoutInflater
                        ?.inflate(R.layout.item_answer_option_radio_box, null, false))
                        as SpecialTextView
                //创建ID
                radioButton.id = View.generateViewId()
                radioButton.setOnClickListener(ClickRouter(radioButton, 5, this))
                //显示图片找有$的
                if (option == null || !option.contains("$")) {
                    radioButton.text = option
                } else {
                    ImageLoaderHolder.imageLoader.loader.setMarkdown(radioButton, option)
                    postTextToView(radioButton, option)
                }
                checkboxTextList.add(option!!)
                // clipChildren false lets the buttons draw past this layout's bounds; it is set
                // again on every option.
                clipChildren = false
                if (start == INITIAL_INDEX) {
                    addViewToParentTopLeft(
                        radioButton,
                        this,
                        pickOptionMarginRes(option)
                    )
                } else {
                    // Later buttons go below checkboxList.last(), the most recently added button,
                    // with the option_row_margin gap.
                    addViewLeftToLeftAndTopToBottom(
                        radioButton,
                        checkboxList.last(),
                        R.dimen.option_row_margin,
                        this,
                        pickOptionMarginRes(option)
                    )
                }
                radioButton.setOnTouchListener(
                    SpecialTextPopupListener(
                        this,
                        radioButton,
                        @Suppress("UNCHECKED_CAST")
                        (onMImageClickCallBack as (View?, PopupWindow) -> Unit)
                    )
                )
                // Appended only after layout, so the next option anchors to this one.
                checkboxList.add(radioButton)
                // start advances only for a match whose setup completed.
                start++
            } catch (e: Exception) {
                //TODO 需要处理报错情况
                Log.e("RadioButtonGroupArea", "Failed to set up answer option", e)
            }
        }
    }


}
