/*
 * Shows a language list inside a ComposeView that sits under a toolbar, and offers a confirm
 * dialog written in the same hand-built Compose style. createBinding inflates the layout and
 * checks for both required children. onBindingReady then gives the ComposeView a
 * LanguagePickerContent bound to this fragment, so the composable methods below run inside that
 * composition. showLanguageList builds a column of clickable rows that mark the current language
 * with a check icon. showImageConfirmDialog wraps its content in a Dialog. Both methods close
 * every group they open and register a restart lambda, so Compose can rerun either one alone with
 * the same arguments.
 */
package app.chat2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentLanguagePickerBinding;
import app.logon.ToolbarFragment;
import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import java.util.Locale;

public final class LanguagePickerFragment extends ToolbarFragment<FragmentLanguagePickerBinding> {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The null check runs before super, so a null view fails here and the toolbar base class
        // never receives it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public final FragmentLanguagePickerBinding createBinding(ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and the caller attaches
        // the returned root.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_language_picker, viewGroup, false);
        // missingId always holds the ID of the lookup in progress, so the exception names the
        // first absent view. For example, if composeView is found but toolBar is not, missingId
        // has already moved to R.id.toolBar when the throw is reached.
        int missingId = R.id.composeView;
        ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.composeView);
        if (composeView != null) {
            missingId = R.id.toolBar;
            // The toolbar is looked up only to prove it exists. The binding keeps only the root
            // and composeView.
            if (((MellaVoToolBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolBar)) != null) {
                // The cast needs the layout's root to be a ConstraintLayout, or it throws
                // ClassCastException.
                return new FragmentLanguagePickerBinding((ConstraintLayout) inflate, composeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindingReady() {
        androidx.viewbinding.ViewBinding bindingHolder = getBinding();
        // The binding must already exist here, or checkNotNull throws. The ComposeView's content
        // is replaced each time this runs.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
        ((FragmentLanguagePickerBinding) bindingHolder).composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(
                -1561192352,
                true, new LanguagePickerContent(this)
        ));
    }

    public final void showImageConfirmDialog(
            final kotlin.jvm.functions.Function0 onDismissRequest,
            final kotlin.jvm.functions.Function0 onConfirmation,
            final androidx.compose.ui.graphics.painter.Painter painter,
            final String imageDescription,
            final Locale chooseOneCache,
            androidx.compose.runtime.Composer composer,
            final int changed
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirmation, "onConfirmation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(painter, "painter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageDescription, "imageDescription");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chooseOneCache, "chooseOneCache");
        androidx.compose.runtime.Composer composerImpl = composer;
        // The restart group opened here is closed by endRestartGroup at the end. Every start call
        // in between needs a matching end.
        composerImpl.startRestartGroup(222904953);
        // Remembers the dismiss callback wrapper, recreated only when onDismissRequest changes
        composerImpl.startReplaceableGroup(1157296644);
        // changed compares the callback with the value recorded in the previous composition, and
        // rememberedValue reads the wrapper stored in this group's slot.
        boolean dismissChanged = composerImpl.changed(onDismissRequest);
        Object dismissAction = composerImpl.rememberedValue();
        // Also built on the first pass, when the stored slot still holds Composer.Empty and there is
        // nothing to reuse.
        if (dismissChanged || dismissAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            dismissAction = app.compose.ComposeBridge.clickAction(onDismissRequest);
            composerImpl.updateRememberedValue(dismissAction);
        }
        composerImpl.endReplaceableGroup();
        // The Dialog's dismiss action is the remembered wrapper, not the raw callback, so a
        // recomposition with the same onDismissRequest hands Dialog the same object. The content
        // lambda gets the locale, this fragment, both callbacks and the change mask.
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) dismissAction,
                null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1794304208, true,
                        new ComposeContentLambda(chooseOneCache, this, onDismissRequest,
                                changed, onConfirmation)),
                composerImpl, 384, 2);
        // endRestartGroup returns null when nothing read inside the group can invalidate it. Only
        // then is no restart lambda registered.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Compose calls this lambda to recompose just this dialog, with the same arguments as
            // this call.
            scope.updateScope(new ConfirmDialogRecompose(this, onDismissRequest, onConfirmation,
                    painter, imageDescription, chooseOneCache, changed));
        }
    }

    public final void showLanguageList(
            final LanguageOption[] languageList,
            final Locale locale,
            final kotlin.jvm.functions.Function1 itemCallback,
            androidx.compose.runtime.Composer composer, final int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageList, "languageList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "chooseOne");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemCallback, "onclickCallback");
        androidx.compose.runtime.Composer composerImpl = composer;
        // Opens the restart group for the whole list. The matching endRestartGroup comes after the
        // loop.
        composerImpl.startRestartGroup(-1166529660);
        // Column holding one row per language
        composerImpl.startReplaceableGroup(-483455358);
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        // The column stacks rows from the top and aligns them to the start edge.
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        // The compound key hash identifies this position in the composition. It is stored on the
        // layout node further down.
        int columnHash = composerImpl.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 columnContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier);
        // invalidApplier throws, so the throw null after it is never reached. It only ends the
        // branch for the compiler.
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On the first composition a new layout node is created. On later passes the node already
        // in the slot table is reused.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
        } else {
            composerImpl.useNode();
        }
        // The measure policy and composition locals are written to the node on every pass.
        app.compose.ComposeBridge.setNodeValue(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeBridge.setNodeValue(composerImpl, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the stored hash differs, which
        // avoids rewriting it on each recomposition.
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
            app.compose.ComposeBridge.updateKeyHash(columnHash, composerImpl, columnHash, setHash);
        }
        app.compose.ComposeBridge.materialize(0, columnContent, app.compose.ComposeBridge.nodeUpdater(composerImpl), composerImpl, 2058660585);
        composerImpl.startReplaceableGroup(-1537649027);

        // Each option gets its own row of fixed height 40 and full width, with children centred
        // vertically. An empty array leaves an empty column.
        for (LanguageOption languageInfo : languageList) {
            androidx.compose.ui.Modifier rowModifier = app.compose.ComposeBridge.height(40)
                    .then(app.compose.ComposeBridge.FILL_MAX_WIDTH);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowHash = composerImpl.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function3 rowContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeBridge.setNodeValue(composerImpl, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeBridge.setNodeValue(composerImpl, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 rowSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                app.compose.ComposeBridge.updateKeyHash(rowHash, composerImpl, rowHash, rowSetHash);
            }
            app.compose.ComposeBridge.materialize(0, rowContent, app.compose.ComposeBridge.nodeUpdater(composerImpl), composerImpl, 2058660585);
            String languageName = languageInfo.displayName;
            composerImpl.startReplaceableGroup(-1402104155);
            // Weight 1 with fill true gives the text all the width left in the row, which pushes
            // the check icon to the end.
            androidx.compose.ui.Modifier weightModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(
                    modifier, 1.0f, true);
            composerImpl.startReplaceableGroup(-492369756);
            // No key is passed, so each row position creates its interaction source once, on its
            // first composition, and reuses it afterwards.
            Object interactionSource = composerImpl.rememberedValue();
            if (interactionSource == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                interactionSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composerImpl.updateRememberedValue(interactionSource);
            }
            composerImpl.endReplaceableGroup();
            // Only the weighted text area takes clicks; the icon does not. LanguageRowClick
            // receives the current locale, this option and the caller's callback.
            androidx.compose.ui.Modifier clickableModifier = app.compose.ComposeBridge.clickable(
                    weightModifier,
                    (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource, null, false,
                    new LanguageRowClick(locale, languageInfo, itemCallback), 28
            );
            composerImpl.endReplaceableGroup();
            app.compose.ComposeBridge.text(languageName, clickableModifier, 0L,
                    0L, null, null, null, 0L,
                    null, null,
                    0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 131068);
            // Check icon next to the currently selected language
            composerImpl.startReplaceableGroup(1260454652);
            // Only language codes are compared, so country and variant are ignored. For example, a
            // current locale of en-US matches options for both en-US and en-GB, and both rows show
            // the check.
            if (kotlin.jvm.internal.Intrinsics.areEqual(locale.getLanguage(),
                    languageInfo.locale.getLanguage())) {
                app.compose.ComposeBridge.icon(
                        androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.check_icon, composerImpl, 0),
                        null, null, 0L, composerImpl, 56, 12
                );
            }
            // Together with the next end call, this closes the groups and the node that this row
            // opened. Each iteration then leaves the composer back at column level, and an
            // unbalanced group would corrupt the slot table.
            app.compose.ComposeBridge.endGroups(
                    composerImpl,
                    false, false, true, false);
            composerImpl.endReplaceableGroup();
        }
        // Closes the column's groups and node in the same way, once all the rows are done.
        app.compose.ComposeBridge.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers the lambda that reruns this list with the same array, locale, callback and
            // change mask.
            scope.updateScope(new ComposeContentLambda(this, languageList, locale, itemCallback, changed));
        }
    }
}
