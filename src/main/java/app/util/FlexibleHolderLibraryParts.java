// Holds FlexibleHolder's decompiled library parts that can't compile: AppCompat's AlertDialog builder (it needs AppCompat's package-private AlertController and its AlertParams, with no public API to point at) and the build-mode/result-status members of an unidentified library (BuildMode, ConfigBuilder, ResultStatus).
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

import builders.BuildMode;
import builders.ConfigBuilder;

import status.ResultStatus;

/**
 * FlexibleHolder's members that can't compile, moved here unchanged. Not built (listed in
 * build/excluded.txt).
 */
final class FlexibleHolderLibraryParts {
    private FlexibleHolderLibraryParts() {
    }

    /**
     * Each constructor fills data and type in its own way: the int one through initByCode, the
     * Context ones with AlertParams. buildDialog and createBuilder cast data, so each works only
     * with the kind of data its constructor stored.
     */
    static class FlexibleHolder extends app.util.FlexibleHolder {

        public FlexibleHolder(int type) {
            initByCode(type);
        }

        /**
         * Codes 4 and 6 of FlexibleHolder's initByCode; they leave type at 0.
         */
        private void initByCode(int code) {
            // Codes other than 4 and 6 match no case and leave data as it was.
            switch (code) {
                case 4:
                    data = ResultStatus.SUCCESS;
                    break;
                case 6:
                    data = BuildMode.DEFAULT;
                    break;
            }
        }

        /**
         * data must hold a BuildMode here, as it does after code 6 from withDefaultMode.
         */
        public final ConfigBuilder createBuilder() {
            return new ConfigBuilder(type, ((BuildMode) data));
        }

        /**
         * Resolves the theme for id 0 and passes that resolved id on, so the two-argument
         * constructor resolves it a second time.
         */
        public FlexibleHolder(Context context) {
            this(context, AppAlertDialog.resolveDialogTheme(context, 0));
        }

        public FlexibleHolder(Context context, int type) {
            // The params get the caller's context wrapped in the resolved theme, while type keeps
            // the id as passed; buildDialog hands both to AppAlertDialog.
            data = new AlertParams(new ContextThemeWrapper(context, AppAlertDialog.resolveDialogTheme(context, type)));

            this.type = type;
        }

        public static FlexibleHolder withDefaultMode() {
            return new FlexibleHolder(6);
        }

        /**
         * Copies the params into the new dialog's controller at call time, then sets cancel
         * behaviour and listeners, so every setter on the params should run before this.
         */
        public AppAlertDialog buildDialog() {
            AppAlertDialog dialog = new AppAlertDialog(((AlertParams) data).context, type);
            AlertParams mParams = (AlertParams) data;
            AlertDialogController mAlert = dialog.controller;

            // A custom title view replaces the plain title and icon; those two are copied only
            // when it is null.
            if (mParams.customTitleView != null) {
                mAlert.customPanel = mParams.customTitleView;
            } else {
                if (mParams.title != null) {
                    mAlert.title = mParams.title;
                    // Views that already exist get the text or image at once; otherwise only the
                    // controller fields are set (visibility 0 is View.VISIBLE).
                    if (mAlert.titleView != null) {
                        mAlert.titleView.setText(mParams.title);
                    }
                }

                if (mParams.icon != null) {
                    mAlert.icon = mParams.icon;
                    mAlert.iconId = 0;
                    if (mAlert.iconView != null) {
                        mAlert.iconView.setVisibility(0);
                        mAlert.iconView.setImageDrawable(mParams.icon);
                    }
                }
            }

            if (mParams.adapter != null) {
                // The list view is inflated from the controller's list layout and then given the
                // params' adapter, checked item and click listener.
                AlertController$RecycleListView listView = (AlertController$RecycleListView) mParams.inflater.inflate(mAlert.listLayoutId, null);
                int itemLayoutId = !mParams.isSingleChoice ? mAlert.singleChoiceLayoutId : mAlert.multiChoiceLayoutId;
                ListAdapter listAdapter;
                if (mParams.adapter != null) {
                    listAdapter = mParams.adapter;
                } else {
                    listAdapter = new ArrayAdapterImpl(mParams.context, itemLayoutId, android.R.id.text1, null);
                }

                mAlert.adapter = listAdapter;
                mAlert.checkedItemPosition = mParams.checkedItem;
                if (mParams.onClickListener != null) {
                    listView.setOnItemClickListener(new ItemClickListener(mParams, 0, mAlert));
                }

                // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, set only for single-choice params.
                if (mParams.isSingleChoice) {
                    listView.setChoiceMode(1);
                }

                mAlert.listView = listView;
            }

            // A custom view from the params is taken with zero spacing and no spacing flag.
            if (mParams.view != null) {
                mAlert.customView = mParams.view;
                mAlert.viewSpacingLeft = 0;
                mAlert.viewSpacingSpecified = false;
            }

            // Only a cancelable dialog is made to cancel on a touch outside it.
            dialog.setCancelable(mParams.cancelable);
            if (mParams.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }

            // Cancel and dismiss listeners are set to null; the key listener is the only listener
            // taken from the params.
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            DialogInterface.OnKeyListener keyListener = mParams.onKeyListener;
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            return dialog;
        }
    }
}
