/*
 * Gives the chat screen typed access to its views: the message list inside a refresh layout, the
 * input row with its edit box and buttons, and the option texts. Thirteen views come from the
 * constructor. askLayout is found by id. Three views that other code may touch are declared but
 * never set here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of the AI chat layout 2131492924, built by AiChatFragment.createBinding.
 */
public final class ChatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final LinearLayout inputLayout;
    public final TextView finishOptionText;
    public final TextView answerOptionText;
    public final ImageView sendButton;
    public final TextView practiceOptionText;
    public final ImageView photoButton;
    public final EditText inputEdit;
    public final ImageView guideImage;
    public final ImageView latestButton;
    public final AutoLoadRecyclerView messageList;
    public final SmartRefreshLayout refreshLayout;
    /** The question's option row (2131296926); while it shows, a sent question is followed by an empty answer placeholder (sendQuestionMessageCoroutine). */
    public final View askLayout;
    /** Views other chat code shows and hides; layout 2131492924 holds none of them, so they stay null. */
    public View loadingView;
    public View answerStatusView;
    public android.widget.ImageView previewImage;

    /**
     * All thirteen parameters are positional, and several share a type (four ImageViews, three
     * TextViews), so a wrong order still compiles but binds the wrong view.
     */
    public ChatBinding(ConstraintLayout root, ConstraintLayout rootLayout, LinearLayout inputLayout,
                       TextView finishOptionText, TextView answerOptionText, ImageView sendButton,
                       TextView practiceOptionText, ImageView photoButton, EditText inputEdit,
                       ImageView guideImage, ImageView latestButton, AutoLoadRecyclerView messageList,
                       SmartRefreshLayout refreshLayout) {
        this.root = root;
        // Looked up once under root; findViewById gives null when no descendant has this id, and
        // root must not be null.
        this.askLayout = root.findViewById(com.mellavo.camerastudy.R.id.scroll_options);
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.finishOptionText = finishOptionText;
        this.answerOptionText = answerOptionText;
        this.sendButton = sendButton;
        this.practiceOptionText = practiceOptionText;
        this.photoButton = photoButton;
        this.inputEdit = inputEdit;
        this.guideImage = guideImage;
        this.latestButton = latestButton;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returned as a plain View, so a caller needing ConstraintLayout methods should use the root
     * field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
