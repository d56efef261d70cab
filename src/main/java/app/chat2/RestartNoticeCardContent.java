/*
 * Content lambda for the restart-notice Card. It picks a message and a button label by the
 * locale's language code, reads the title string through the LanguagePickerFragment, and passes
 * these with fixed dimensions and both callbacks to RestartNoticeCardBody. Compose calls invoke
 * with the card's ColumnScope, the Composer and a changed-flags int, and it always returns Unit.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RestartNoticeCardContent extends Lambda implements Function3 {
    public final /* synthetic */ Locale $locale;
    public final /* synthetic */ LanguagePickerFragment $languageViewModel;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Function0 onConfirm;

    public RestartNoticeCardContent(Locale locale, LanguagePickerFragment languageController, Function0 function0, int i, Function0 function02) {
        super(3);
        this.$locale = locale;
        this.$languageViewModel = languageController;
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // Rendering is skipped only when the flags masked with 81 equal 16 and the composer is
        // skipping; any other flag value runs the body.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // RestartNoticeCardBody receives this Ref.ObjectRef holder, not a plain string. The
            // holder starts empty, and each branch below overwrites it.
            Ref.ObjectRef buttonText = new Ref.ObjectRef();
            buttonText.element = "";
            Locale locale = this.$locale;
            String str;
            // The comparison is exact against getLanguage(). A Locale whose language is zh takes
            // this branch whatever its country, the second branch needs the language string itself
            // to be zh-hk, and any other language, such as fr, gets the English text.
            if (Intrinsics.areEqual(locale.getLanguage(), "zh")) {
                buttonText.element = "确认";
                str = "当前正在将语言设置为简体中文,接下来App会自动重启如果App没有自动重启，请手动关闭App然后重新打开即可";
            } else if (Intrinsics.areEqual(locale.getLanguage(), "zh-hk")) {
                buttonText.element = "確認";
                str = "當前正在將語言設置為繁體中文，接下來App會自動重啟。如果App沒有自動重啟，請手動關閉App然後重新打開即可。";
            } else {
                buttonText.element = "Confirm";
                str = "Currently setting the language to English, the App will automatically restart. If it does not restart automatically, please manually close the App and reopen it.";
            }
            LanguagePickerFragment languageController = this.$languageViewModel;
            // Unlike the message and the label, the title is not chosen by locale; it comes from
            // string resources through the fragment.
            String u = languageController.getString(R.string.language_restart_title);
            Intrinsics.checkNotNullExpressionValue(u, "getString(...)");
            float padding = 16;
            float bottomPadding = 10;
            float buttonPadding = 8;
            float buttonWidth = 110;
            float cornerRadius = 7;
            // Dismiss uses colour 2131099716 and content built from the language controller.
            // Confirm uses 2131099682 and the buttonText holder.
            // Both buttons share padding 8, width 110 and corner radius 7, so they match in size.
            RestartNoticeCardKt.RestartNoticeCardBody(u, str, buttonText, padding, bottomPadding, buttonPadding, buttonWidth, cornerRadius,
                    languageController, this.onDismiss, this.onConfirm, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
