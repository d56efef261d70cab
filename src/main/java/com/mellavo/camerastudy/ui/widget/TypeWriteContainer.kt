package com.mellavo.camerastudy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chat2.CameraTaskRunnable
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.AIMessage
import app.ui.listeners.AnswerConfirmCallback
import app.ui.listeners.TaggedText
import app.settings.ImageLoaderHolder
import java.util.regex.Pattern

class TypeWriteContainer(context: Context?, attributeSet: AttributeSet?) :
    LinearLayout(context!!, attributeSet, 0) {

    var renderOneByOneMessageId: Long = 0
    var renderOneByOneTitle: String = ""
    var renderOneByOneTime: Long = 0
    var cachedViews: ArrayList<View>? = null
    private val TYPE_SINGLE_CHOICE = 1
    private val TYPE_MULTIPLE_CHOICE = 2
    val TYPE_TEXT = 3
    private val TYPE_LATEX_INLINE = 4
    private val TYPE_IMAGE = 5
    private val TYPE_LOADING = 6
    private val TYPE_QUESTION = 7
    private val TYPE_DIVIDER = 8
    private val TYPE_SHOW_ANSWER = 9
    private val TYPE_SUBTITLE = 10
    private val TYPE_E_TEXT = 11
    private val TYPE_END_QUESTION = 12
    private val TYPE_RECOMMEND = 13
    private val TYPE_STEP_BY_STEP = 14
    private val TYPE_LATEX_BLOCK = 15

    var answerConfirmCallBack: AnswerConfirmCallback? = null
    var checkBoxGroupArea: CheckBoxGroupArea? = null
    var radioButtonGroupArea: RadioButtonGroupArea? = null
    var topTextView: TextView? = null
    var questionView: TextView? = null
    var flashTextView: TextView? = null
    var messageUserId: Long = 0
    /** The problem of the answer being typed (the streamed chunks' problem id). */
    var problemId: Long = 0
    val patternsOnce = arrayListOf(
        IMAGE_PATTERN,
        MULTIPLE_CHOICE_PATTERN,
        MULTIPLE_CHOICE_CN_PATTERN,
        LATEX_BLOCK_PATTERN,
        SINGLE_CHOICE_PATTERN,
        SINGLE_CHOICE_CN_PATTERN,
        LOADING_PATTERN,
        QUESTION_PATTERN,
        DIVIDER_PATTERN,
        SHOW_ANSWER_PATTERN,
        END_QUESTION_PATTERN,
        RECOMMEND_PATTERN,
        STEP_BY_STEP_PATTERN,
        RATING_BAR_PATTERN,
        E_PATTERN,
        A_PATTERN,
        A_PATTERN,
    )
    val patternsOneByOne = arrayListOf(
        IMAGE_PATTERN,
        MULTIPLE_CHOICE_PATTERN,
        MULTIPLE_CHOICE_CN_PATTERN,
        SINGLE_CHOICE_PATTERN,
        SINGLE_CHOICE_CN_PATTERN,
        LATEX_INLINE_PATTERN,
        LOADING_PATTERN,
        QUESTION_PATTERN,
        DIVIDER_PATTERN,
        SHOW_ANSWER_PATTERN,
        END_QUESTION_PATTERN,
        RECOMMEND_PATTERN,
        STEP_BY_STEP_PATTERN,
        RATING_BAR_PATTERN,
        E_PATTERN,
    )

    //一次渲染
    private val inflater: LayoutInflater?

    //逐个渲染
    val stringBuffer = StringBuffer()
    val renderOneByOneBuffer = StringBuffer()

    init {
        attributeSet?.let {
            val typedArray = this.context.obtainStyledAttributes(it, R.styleable.emptyAttrIds)
            typedArray.recycle()
        }
        inflater = LayoutInflater.from(this.context)
    }


    public fun resetRenderOneByOne() {
        renderOneByOneBuffer.delete(0, renderOneByOneBuffer.length)
        renderOneByOneMessageId = 0
        renderOneByOneTime = 0
        renderOneByOneTitle = ""
    }

    /**
     * 获取用于缓存的为AIMessage对象
     */
    fun getRenderOneByOneAIMessage(): AIMessage? {
        if (renderOneByOneBuffer.length == 0) return null
        return AIMessage(
            message_id = renderOneByOneMessageId,
            problem_id = problemId,
            message_content = renderOneByOneBuffer.toString(),
            messageUserID = messageUserId,
            messageTime = renderOneByOneTime
        )
    }

    /**
     * 一次渲染所有分割数据
     */
    fun renderItems(
        itemList: ArrayList<TaggedText>,
        choosedAnswer: String?,
        onImageClickCallBack: (String, TextView, View) -> Unit,
    ) {
        itemList.forEach {
            if (it.type == TYPE_SINGLE_CHOICE) {
                var itemViewClass: RadioButtonGroupArea? = null
                if (!it.content.isBlank()) {
                    val layout: View? =
                        inflater?.inflate(R.layout.area_radio_button_group, null, false)
                    itemViewClass = layout as RadioButtonGroupArea
                    itemViewClass.setChoosedAnswer(choosedAnswer)
                    itemViewClass.setOnAnswerConfirmCallBack(answerConfirmCallBack)
                    // The group calls back (view, popup) after its long-press popup; that carries no image
                    // url, so the (url, text view, view) image callback has nothing to receive there.
                    itemViewClass.setOnImageClickCallBack { _: Any?, _: Any? -> }
                    itemViewClass.applyAnswer(it.content)
                    this.addView(itemViewClass)
                    this.applyMargins(layout, top = R.dimen.dp_22)
                }
                radioButtonGroupArea = itemViewClass
            } else if (it.type == TYPE_MULTIPLE_CHOICE) {
                var optionItemViewClass: CheckBoxGroupArea? = null
                if (!it.content.isBlank()) {
                    val layout: View? = inflater?.inflate(R.layout.area_check_box_group, null, false)
                    optionItemViewClass = layout as CheckBoxGroupArea
                    optionItemViewClass.setChoosedAnswer(choosedAnswer)
                    optionItemViewClass.setOnAnswerConfirmCallBack(answerConfirmCallBack)
                    // The group calls back (view, popup) after its long-press popup; that carries no image
                    // url, so the (url, text view, view) image callback has nothing to receive there.
                    optionItemViewClass.setOnImageClickCallBack { _: Any?, _: Any? -> }
                    optionItemViewClass.applyAnswer(it.content)
                    this.addView(optionItemViewClass)
                    this.applyMargins(layout, top = R.dimen.dp_22)
                }
                checkBoxGroupArea = optionItemViewClass
            } else if (it.type == TYPE_IMAGE) {
                val context = this.context
                val inflater = inflater!!
                val content = it.content
                if (content.isBlank()) return@forEach
                val pattern = Pattern.compile(IMAGE_URL_PATTERN)
                val matcher =
                    pattern.matcher(content)
                while (matcher.find()) {
                    try {
                        val url = matcher.group(1)
                        if (content.contains(
                                "round_corner_tag"
                            )
                        ) renderRoundCornerImage(
                            parent = this,
                            url = url,
                            context = context,
                            inflater = inflater,
                            listener = onImageClickCallBack
                        ) else
                            renderImageTag(
                                parent = this,
                                url = url,
                                context = context,
                                inflater = inflater,
                                listener = onImageClickCallBack
                            )
                    } catch (f: Exception) {
                        f.printStackTrace()
                    }

                }
            } else if (it.type == TYPE_LOADING) {
                if (it.content.isBlank()) return@forEach
                var loading_view: View? =
                    inflater?.inflate(R.layout.area_loading, null, false)
                addView(loading_view)
            } else if (it.type == TYPE_QUESTION) {
                val context = this.context
                var questionView: TextView? = null
                if (!it.content.isBlank()) {
                    questionView =
                        inflater?.inflate(R.layout.area_question, null, false) as TextView
                    if (!it.content.isBlank()) {
                        val pattern = Pattern.compile(QUESTION_TEXT_PATTERN)
                        val matcher = pattern.matcher(it.content)
                        while (matcher.find()) {
                            try {
                                questionView.text = matcher.group(1)
                                addView(questionView)
                                applyMargins(questionView)
                                val params = questionView.layoutParams as LayoutParams
                                params.width = LayoutParams.WRAP_CONTENT
                                params.gravity = Gravity.END
                                questionView.layoutParams = params
                                bindImageClick(
                                    questionView,
                                    context,
                                    inflater,
                                    onImageClickCallBack
                                )
                            } catch (f: Exception) {
                                f.printStackTrace()
                            }
                        }
                    }
                }
                this.questionView = questionView
            } else if (it.type == TYPE_DIVIDER) {
                val divider = inflater!!.inflate(R.layout.area_divider, null, false)
                addView(divider)
                val params = divider.layoutParams as LayoutParams
                params.topMargin = resources.getDimension(R.dimen.dp_22).toInt()
            } else if (it.type == TYPE_SHOW_ANSWER) {
                val context = this.context
                val showAnswerTextView = inflater!!.inflate(
                    R.layout.area_show_answer,
                    null,
                    false
                ) as TextView
                addView(showAnswerTextView)
                applyMargins(showAnswerTextView, right = 5)
                val params = showAnswerTextView.layoutParams as LayoutParams
                params.width = LayoutParams.WRAP_CONTENT
                showAnswerTextView.layoutParams = params
                bindImageClick(
                    showAnswerTextView,
                    context,
                    inflater,
                    onImageClickCallBack
                )
            } else if (it.type == TYPE_END_QUESTION) {
                val context = this.context
                val endQuestionTextView = inflater!!.inflate(
                    R.layout.area_end_question,
                    null,
                    false
                ) as TextView
                addView(endQuestionTextView)
                applyMargins(endQuestionTextView, right = 5)
                val params = endQuestionTextView.layoutParams as LayoutParams
                params.width = LayoutParams.WRAP_CONTENT
                endQuestionTextView.layoutParams = params
                bindImageClick(
                    endQuestionTextView,
                    context,
                    inflater,
                    onImageClickCallBack
                )
            } else if (it.type == TYPE_RECOMMEND) {
                val context = this.context
                val recommendTextView = inflater!!.inflate(
                    R.layout.area_recommend,
                    null,
                    false
                ) as TextView
                addView(recommendTextView)
                applyMargins(recommendTextView, right = 5)
                val params = recommendTextView.layoutParams as LayoutParams
                params.width = LayoutParams.WRAP_CONTENT
                recommendTextView.layoutParams = params
                bindImageClick(
                    recommendTextView,
                    context,
                    inflater,
                    onImageClickCallBack
                )
            } else if (it.type == TYPE_STEP_BY_STEP) {
                val context = this.context
                val stepByStepTextView = inflater!!.inflate(
                    R.layout.area_step_by_step,
                    null,
                    false
                ) as TextView
                addView(stepByStepTextView)
                applyMargins(stepByStepTextView, right = 5)
                val params = stepByStepTextView.layoutParams as LayoutParams
                params.width = LayoutParams.WRAP_CONTENT
                stepByStepTextView.layoutParams = params
                bindImageClick(
                    stepByStepTextView,
                    context,
                    inflater,
                    onImageClickCallBack
                )
            } else if (it.type == TYPE_E_TEXT) {
                if (it.content.isBlank()) return@forEach
                val eTextView = inflater!!.inflate(R.layout.area_e_text, null, false) as TextView
                eTextView.setCompoundDrawables(null, null, null, null)
                val pattern = Pattern.compile(E_TEXT_PATTERN)
                val matcher =
                    pattern.matcher(it.content)
                while (matcher.find()) {
                    try {
                        eTextView.text = matcher.group(1)
                    } catch (f: Exception) {
                        f.printStackTrace()
                        eTextView.text =
                            "请求失败/超时，请重试"
                    }
                }
                addView(eTextView)
                applyMargins(eTextView, left = R.dimen.dp_4)
            } else if (it.type == TYPE_LATEX_BLOCK) {
                val context = this.context
                var latexBlockTextView: TextView? = null
                if (it.content.isBlank()) return@forEach
                latexBlockTextView = inflater?.inflate(R.layout.area_latex_block, null, false) as TextView
                ImageLoaderHolder.imageLoader.loader.setMarkdown(latexBlockTextView, it.content)
                addView(latexBlockTextView)
                applyMargins(latexBlockTextView)
                latexBlockTextView.post(
                    CameraTaskRunnable(
                        latexBlockTextView,
                        1,
                        this
                    )
                )
                bindImageClick(
                    latexBlockTextView,
                    context,
                    inflater,
                    onImageClickCallBack
                )
            } else if (it.type == TYPE_TEXT || it.type == TYPE_LATEX_INLINE) {
                if (!it.content.isBlank()) {
                    val layout: View? = inflater?.inflate(R.layout.area_text, null, false)
                    val textView = layout as TextView
                    renderText(textView, it.content, context, inflater, onImageClickCallBack);
                    addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                }
            }

        }
    }

    fun render(
        aiMessage: AIMessage,
        forceRender: Boolean,
        onImageClickCallBack: (String, TextView, View) -> Unit,
    ) {
        topTextView = null
        itemList.clear()
        if ((childCount > 0 || aiMessage.message_content.isBlank()) && !forceRender) return
        if (forceRender) showCachedViews()
        var hasTag = false
        patternsOnce.forEach { pattern ->
            if (pattern.containsMatchIn(aiMessage.message_content)) hasTag = true
        }
        if (aiMessage.message_content.contains("   \$\$")) aiMessage.message_content =
            aiMessage.message_content.replace("   \$\$", "\$\$")
        if (hasTag) {
            splitContent(aiMessage.message_content, patternsOnce)
            itemList.forEach { }
            renderItems(
                itemList,
                aiMessage.choosedAnswerInMessage,
                onImageClickCallBack
            )
        } else {
            if (topTextView == null) {
                topTextView =
                    inflater?.inflate(R.layout.area_text, null, false) as TextView
                addView(topTextView)
            }
            topTextView?.let {
                // 普通文本直接渲染
                renderText(
                    it,
                    aiMessage.message_content,
                    context,
                    inflater,
                    onImageClickCallBack,
                )
            }
        }
    }

    /**
     * 分离识别标签与内容
     * 使用递归，每次找到最早出现的那个
     */
    private val itemList = ArrayList<TaggedText>()

    private fun splitContent(text: String, patterns: ArrayList<Regex>) {
        if (patterns.isEmpty()) return
        if (text.isBlank()) return
        var earliestPattern: Regex = patterns.last()
        var i = Int.MAX_VALUE
        patterns.forEach {
            if (it.containsMatchIn(text)) {
                val tag = it.find(text)?.value
                if (tag != null) {
                    val index = text.indexOf(tag)
                    if (index < i) {
                        i = index
                        earliestPattern = it
                    }
                }
            }
        }
        if (i == Int.MAX_VALUE) {
            itemList.add(TaggedText(TYPE_TEXT, text))
        } else {
            val result = earliestPattern.split(text, 2)
            if (!result[0].isBlank()) itemList.add(
                TaggedText(
                    TYPE_TEXT, result[0]
                )
            )
            val type = classify(earliestPattern)
            val match = earliestPattern.find(text)?.value
            itemList.add(TaggedText(type, match!!))
            if (!result[1].isBlank()) {
                splitContent(
                    result[1],
                    patterns
                )
            }
        }
    }

    /**
     * 识别Reges的类型
     */
    fun classify(pattern: Regex): Int {
        val result: Int =
            if (pattern == SINGLE_CHOICE_PATTERN || pattern == SINGLE_CHOICE_CN_PATTERN) TYPE_SINGLE_CHOICE else if (pattern == MULTIPLE_CHOICE_PATTERN || pattern == MULTIPLE_CHOICE_CN_PATTERN) {
                TYPE_MULTIPLE_CHOICE
            } else if (pattern == LATEX_BLOCK_PATTERN) {
                TYPE_LATEX_BLOCK
            } else if (pattern == LATEX_INLINE_PATTERN) {
                TYPE_LATEX_INLINE
            } else if (pattern == IMAGE_PATTERN) {
                TYPE_IMAGE
            } else if (pattern == LOADING_PATTERN) {
                TYPE_LOADING
            } else if (pattern == QUESTION_PATTERN) {
                TYPE_QUESTION
            } else if (pattern == DIVIDER_PATTERN) {
                TYPE_DIVIDER
            } else if (pattern == SHOW_ANSWER_PATTERN) {
                TYPE_SHOW_ANSWER
            } else if (pattern == END_QUESTION_PATTERN) {
                TYPE_END_QUESTION
            } else if (pattern == RECOMMEND_PATTERN) {
                TYPE_RECOMMEND
            } else if (pattern == STEP_BY_STEP_PATTERN) {
                TYPE_STEP_BY_STEP
            } else if (pattern == E_PATTERN) {
                TYPE_E_TEXT
            } else if (pattern == E_PATTERN) {
                TYPE_SUBTITLE
            } else {
                TYPE_TEXT
            }
        return result
    }


    /**
     * 这里将缓存加载进去
     */
    fun showCachedViews() {
        removeAllViews()
        val views = cachedViews ?: return
        for (view in views) {
            addView(view)
        }
    }

    companion object {
        val SINGLE_CHOICE_PATTERN =
            """(\|\|\|\s?single-choice\s?\|\|)(A:([\S\s]+))?(B:([\S\s]+))?(C:([\S\s]+))?(D:([\S\s]+))?[\S\s]*?(\|\|\|)""".toRegex()
        val MULTIPLE_CHOICE_PATTERN =
            """(\|\|\|\s?multiple-choice\s?\|\|)(A:([\S\s]+))?(B:([\S\s]+))?(C:([\S\s]+))?(D:([\S\s]+))?[\S\s]*?(\|\|\|)""".toRegex()
        val SINGLE_CHOICE_CN_PATTERN =
            """(\|\|\|\s?单选\s?\|\|)(A:([\S\s]+))?(B:([\S\s]+))?(C:([\S\s]+))?(D:([\S\s]+))?[\S\s]*?(\|\|\|)""".toRegex()
        val MULTIPLE_CHOICE_CN_PATTERN =
            """(\|\|\|\s?多选\s?\|\|)(A:([\S\s]+))?(B:([\S\s]+))?(C:([\S\s]+))?(D:([\S\s]+))?[\S\s]*?(\|\|\|)""".toRegex()
        val LATEX_BLOCK_PATTERN = """\$\$\\begin([\s\S]*?)\$\$""".toRegex()
        val LATEX_INLINE_PATTERN = """\$\$[\s\S]*?(\$\$)""".toRegex()
        val IMAGE_PATTERN = """!\[.*\]\([\s\S]*?\)""".toRegex()
        val LOADING_PATTERN = """@@loading@@""".toRegex()
        val QUESTION_PATTERN = """\[question\[(.*)\]question\]""".toRegex()
        val DIVIDER_PATTERN = """\[\[divider\]\]""".toRegex()
        val SHOW_ANSWER_PATTERN = """\[\[show_answer_now\]\]""".toRegex()
        val END_QUESTION_PATTERN = """\[\[end_question\]\]""".toRegex()
        val RECOMMEND_PATTERN = """\[\[recommend\]\]""".toRegex()
        val STEP_BY_STEP_PATTERN = """\[\[step_by_step\]\]""".toRegex()
        val RATING_BAR_PATTERN = """\[\[rating_bar\]\]""".toRegex()
        val E_PATTERN = """\[e\[(.*)\]e\]""".toRegex()
        val A_PATTERN = """\[a\[(.*)\]a\]""".toRegex()
        const val OPTION_PATTERN = """option (.*)\n"""
        const val IMAGE_URL_PATTERN = """!\[.*\]\((.*)\)"""
        const val QUESTION_TEXT_PATTERN = """\[question\[(.*)\]question\]"""
        const val E_TEXT_PATTERN = """\[e\[(.*)\]e\]"""
    }

    /**
     * 用于设置用户点击回答的按钮后的回调,将点击的选项传递给界面
     */
    fun setOnAnswerConfirmCallBack(onAnswerConfirmCallBack: AnswerConfirmCallback) {
        this.answerConfirmCallBack = onAnswerConfirmCallBack
        val checkBoxGroupArea = checkBoxGroupArea
        checkBoxGroupArea?.setOnAnswerConfirmCallBack(onAnswerConfirmCallBack)
        val radioButtonGroupArea = radioButtonGroupArea
        radioButtonGroupArea?.setOnAnswerConfirmCallBack(answerConfirmCallBack)
    }
}
