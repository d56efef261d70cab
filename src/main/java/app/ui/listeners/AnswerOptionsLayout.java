/*
 * Renders a multiple-choice answer block. A subclass's setupOptions fills the parallel checkboxes
 * and checkboxTexts lists, then applyAnswer adds a confirm button beneath the last option and, if
 * choosedAnswer is set, locks the options and ticks the recorded letters. When the user confirms,
 * the first character of every ticked option is joined into an answer string. The options are then
 * locked through resetCheckboxes and the string is handed to a coroutine in the chat fragment.
 * Option text is rendered as markdown by the shared loader in ImageLoaderHolder, once directly and
 * again on the view's message queue.
 */
package app.ui.listeners;

import com.mellavo.camerastudy.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat2.AiChatFragment;
import app.chat2.AiMessageContinuation2;
import app.settings.ImageLoaderHolder;
import app.ui.layout.ConstraintLayoutExtKt;

import com.mellavo.camerastudy.ui.widget.SpecialTextView;

import java.util.ArrayList;
import java.util.List;

import io.noties.markwon.Markwon;

public abstract class AnswerOptionsLayout extends ConstraintLayout
{
    /**
     * Passed as the defStyleAttr of the ConstraintLayout constructor; 0 means no default style
     * attribute is applied.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Option views in display order. Index i pairs with checkboxTexts index i, and applyAnswer
     * maps letter A or digit 1 to index 0, B or 2 to index 1, and so on up to G or 7 at index 6.
     */
    public final ArrayList<SpecialTextView> checkboxes;
    /**
     * Markdown source for each option, read back by resetCheckboxes to re-render the option at the
     * same index.
     */
    public final ArrayList<String> checkboxTexts;
    public AnswerConfirmCallback answerConfirmCallback;
    /**
     * Recorded answer for this block. Null or blank leaves the options usable, "CHOOSE_NONE" locks
     * them and removes the confirm button, and anything else is read character by character in
     * applyAnswer.
     */
    public String choosedAnswer;
    /**
     * Created anew by every applyAnswer call and hidden once an answer is submitted or restored.
     */
    public View confirmButton;
    public LayoutInflater layoutInflater;
    /**
     * Starts as NoopPopupCallback so the field is never null; both image-callback setters reject
     * null.
     */
    public kotlin.jvm.functions.Function2 imageClickCallback;

    public AnswerOptionsLayout(final Context context, final AttributeSet set) {
        super(context, set, DEFAULT_VALUE);
        this.checkboxes = new ArrayList<>();
        this.checkboxTexts = new ArrayList<>();
        this.imageClickCallback = NoopPopupCallback.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        // A generated id lets constraints from child views, such as the confirm button placed by
        // addViewBelow, refer to this layout.
        this.setId(View.generateViewId());
        this.layoutInflater = LayoutInflater.from(this.getContext());
    }

    /**
     * Builds the answer from the first character of each checked option's text, in list order. For
     * example, options "A. 3", "B. 4", "C. 5" with A and C ticked give "AC". No options, or none
     * ticked, give an empty string.
     */
    private final String getSelectedAnswers() {
        if (this.checkboxes.size() == 0) {
            return "";
        }
        String s = "";
        for (final SpecialTextView specialTextView : this.checkboxes) {
            if (specialTextView.isChecked()) {
                s = new StringBuilder().append(s).append(specialTextView.getText().charAt(0)).toString();
            }
        }
        return s;
    }

    /**
     * Returns the last option as the anchor for the confirm button, or null when setupOptions
     * added none.
     */
    private final View getTargetViewOfButton() {
        final ArrayList<SpecialTextView> checkboxes = this.checkboxes;
        if (checkboxes == null || checkboxes.size() == 0) {
            return null;
        }
        return (View) kotlin.collections.CollectionsKt.last(this.checkboxes);
    }

    /**
     * Click handler of the confirm button. A blank selection does nothing, so the block stays
     * usable when nothing is ticked. Otherwise the button is made INVISIBLE, which keeps its space
     * in the layout, the options are locked, and the letters go to the callback. The callback is
     * cast to AiChatFragment and the work runs in that fragment's lifecycle scope, so any other
     * AnswerConfirmCallback implementation throws ClassCastException here.
     */
    public static void submitSelectedAnswers$lambda$2(final AnswerOptionsLayout answerOptionsLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answerOptionsLayout, "this$0");
        final String selectedAnswers = answerOptionsLayout.getSelectedAnswers();
        if (!kotlin.text.StringsKt.isBlank(selectedAnswers)) {
            final View confirmButton = answerOptionsLayout.confirmButton;
            if (confirmButton != null) {
                confirmButton.setVisibility(View.INVISIBLE);
            }
            // The selection was already read into selectedAnswers, so locking and re-rendering the
            // options here does not change what is sent.
            answerOptionsLayout.resetCheckboxes();
            final AnswerConfirmCallback mOnAnswerConfirmCallBack = answerOptionsLayout.answerConfirmCallback;
            if (mOnAnswerConfirmCallBack != null) {
                final AiChatFragment owner = (AiChatFragment) mOnAnswerConfirmCallBack;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AiMessageContinuation2(owner, selectedAnswers, null));
            }
        }
    }

    /**
     * Only a "$$" match picks the second dimension. Every other input gets the
     * first.
     */
    public static int pickOptionMarginRes(String s) {
        if (kotlin.text.StringsKt.isBlank(s)) {
            return R.dimen.option_margin;
        }
        if (s.contains("$$")) {
            return R.dimen.option_margin_formula;
        }
        return R.dimen.option_margin;
    }

    public final List<SpecialTextView> getCheckboxList() {
        return this.checkboxes;
    }

    public final List<String> getCheckboxTextList() {
        return this.checkboxTexts;
    }

    public final String getChoosedAnswer() {
        return this.choosedAnswer;
    }

    public final View getConfirmButton() {
        return this.confirmButton;
    }

    public final LayoutInflater getLayoutInflater() {
        return this.layoutInflater;
    }

    public final AnswerConfirmCallback getMOnAnswerConfirmCallBack() {
        return this.answerConfirmCallback;
    }

    public final kotlin.jvm.functions.Function2 getOnMImageClickCallBack() {
        return this.imageClickCallback;
    }

    /**
     * Defers the markdown render to the view's message queue, so it runs on the UI thread after
     * the work currently in progress; text must be non-null.
     */
    public final void postTextToView(final SpecialTextView specialTextView, final String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        specialTextView.post(() -> ImageLoaderHolder.imageLoader.loader.setMarkdown(specialTextView, text));
    }

    /**
     * Subclass hook called by applyAnswer after both lists are cleared. It must add every option
     * view and its markdown to checkboxes and checkboxTexts at matching indices.
     */
    public abstract void setupOptions(final String p0);

    /**
     * Rebuilds the block from content, and the order matters. The lists are cleared first so
     * setupOptions starts empty. The confirm button is built after setupOptions so it can anchor
     * below the last option. choosedAnswer is applied last because it indexes into the freshly
     * built checkboxes.
     */
    public final void applyAnswer(final String content) {
        this.checkboxes.clear();
        this.checkboxTexts.clear();
        this.setupOptions(content);
        final LayoutInflater layoutInflater = this.layoutInflater;
        View confirmButton;
        if (layoutInflater != null) {
            // Inflated without a parent, so its layout parameters come from addViewBelow rather
            // than the XML root attributes.
            confirmButton = layoutInflater.inflate(R.layout.item_answer_confirm, (ViewGroup) null, false);
        }
        else {
            confirmButton = null;
        }
        this.confirmButton = confirmButton;
        if (confirmButton != null) {
            confirmButton.setId(View.generateViewId());
            confirmButton.setEnabled(false);
            confirmButton.setOnClickListener(v -> submitSelectedAnswers$lambda$2(this));
            // Passes the last option as anchor, null when there are no options, together with
            // confirm_button_margin and option_margin to addViewBelow.
            ConstraintLayoutExtKt.addViewBelow(this, confirmButton, this.getTargetViewOfButton(), R.dimen.confirm_button_margin, this, R.dimen.option_margin);
        }
        final String answer = this.choosedAnswer;
        // No recorded answer: the options stay enabled for a fresh choice.
        if (answer == null || kotlin.text.StringsKt.isBlank(answer)) {
            return;
        }
        // CHOOSE_NONE locks the options and uses GONE, so the button also stops taking layout
        // space, unlike the INVISIBLE used when an answer exists.
        if ("CHOOSE_NONE".equals(this.choosedAnswer)) {
            this.resetCheckboxes();
            final View confirmButton2 = this.confirmButton;
            if (confirmButton2 != null) {
                confirmButton2.setVisibility(View.GONE);
            }
            return;
        }
        this.resetCheckboxes();
        final View confirmButton3 = this.confirmButton;
        if (confirmButton3 != null) {
            confirmButton3.setVisibility(View.INVISIBLE);
        }
        final String chosen = this.choosedAnswer;
        kotlin.jvm.internal.Intrinsics.checkNotNull(chosen);
        final char[] chars = chosen.toCharArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        // Each character ticks one option: A, a or 1 ticks index 0, and so on through G, g or 7 at
        // index 6; other characters are skipped. For "b3", indices 1 and 2 are ticked. A letter
        // beyond the number of options throws IndexOutOfBoundsException, which the catch swallows
        // for that character only, so "AE" with four options still ticks index 0.
        for (final char c : chars) {
            try {
                if (c != 'A' && c != 'a') {
                    if (c != '1') {
                        if (c != 'B' && c != 'b') {
                            if (c != '2') {
                                if (c != 'C' && c != 'c') {
                                    if (c != '3') {
                                        if (c != 'D' && c != 'd') {
                                            if (c != '4') {
                                                if (c != 'E' && c != 'e') {
                                                    if (c != '5') {
                                                        if (c != 'F' && c != 'f') {
                                                            if (c != '6') {
                                                                if (c == 'G' || c == 'g' || c == '7') {
                                                                    this.checkboxes.get(6).setChecked(true);
                                                                }
                                                            }
                                                            else {
                                                                this.checkboxes.get(5).setChecked(true);
                                                            }
                                                        }
                                                        else {
                                                            this.checkboxes.get(5).setChecked(true);
                                                        }
                                                    }
                                                    else {
                                                        this.checkboxes.get(4).setChecked(true);
                                                    }
                                                }
                                                else {
                                                    this.checkboxes.get(4).setChecked(true);
                                                }
                                            }
                                            else {
                                                this.checkboxes.get(3).setChecked(true);
                                            }
                                        }
                                        else {
                                            this.checkboxes.get(3).setChecked(true);
                                        }
                                    }
                                    else {
                                        this.checkboxes.get(2).setChecked(true);
                                    }
                                }
                                else {
                                    this.checkboxes.get(2).setChecked(true);
                                }
                            }
                            else {
                                this.checkboxes.get(1).setChecked(true);
                            }
                        }
                        else {
                            this.checkboxes.get(1).setChecked(true);
                        }
                    }
                    else {
                        this.checkboxes.get(0).setChecked(true);
                    }
                }
                else {
                    this.checkboxes.get(0).setChecked(true);
                }
            }
            catch (final Exception ex) {}
        }
    }

    /**
     * Locks every option and re-renders its markdown from checkboxTexts at the same index.
     * setEnabled runs before any rendering, so an option is disabled even when its rendering
     * fails. Rendering happens twice, directly and again through postTextToView. Any exception is
     * swallowed per option; if checkboxTexts is shorter than checkboxes, the missing entries throw
     * inside that catch and are skipped.
     */
    public final void resetCheckboxes() {
        final int size = this.checkboxes.size();
        for (int i = 0; i < size; i++) {
            final SpecialTextView specialTextView = this.checkboxes.get(i);
            specialTextView.setEnabled(false);
            Markwon loader;
            try {
                loader = ImageLoaderHolder.imageLoader.loader;
            }
            catch (final Exception ex) {
                // loader not available yet: leave this option as plain text
                continue;
            }
            try {
                loader.setMarkdown(specialTextView, this.checkboxTexts.get(i));
                this.postTextToView(specialTextView, this.checkboxTexts.get(i));
            }
            catch (final Exception ex) {
            }
        }
    }

    public final void setChoosedAnswer(final String choosedAnswer) {
        this.choosedAnswer = choosedAnswer;
    }

    public final void setConfirmButton(final View confirmButton) {
        this.confirmButton = confirmButton;
    }

    public final void setLayoutInflater(final LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    /**
     * Writes the same field as setOnAnswerConfirmCallBack; submission later casts the stored value
     * to AiChatFragment.
     */
    public final void setMOnAnswerConfirmCallBack(final AnswerConfirmCallback answerConfirmCallback) {
        this.answerConfirmCallback = answerConfirmCallback;
    }

    public final void setOnAnswerConfirmCallBack(final AnswerConfirmCallback answerConfirmCallBack) {
        this.answerConfirmCallback = answerConfirmCallBack;
    }

    /**
     * Writes the same field as setOnMImageClickCallBack; a null callback throws from the parameter
     * check.
     */
    public final void setOnImageClickCallBack(final kotlin.jvm.functions.Function2 onImageClickCallBack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onImageClickCallBack, "onImageClickCallBack");
        this.imageClickCallback = onImageClickCallBack;
    }

    public final void setOnMImageClickCallBack(final kotlin.jvm.functions.Function2 imageClickCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageClickCallback, "<set-?>");
        this.imageClickCallback = imageClickCallback;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
