package app.chat2;

import java.io.File;

public final class FileResultCallback implements of.a_2 {
    public final /* synthetic */ SessionFragment owner;

    public FileResultCallback(SessionFragment sessionFragment) {
        this.owner = sessionFragment;
    }

    @Override
    public final void b(Exception exc) {
    }

    /**
     * The factory dialog is dismissed only if one exists. A null file sends a null path to
     * updateLastImage.
     */
    @Override
    public final void a(sf.a_2 takeResult) {
        int defaultIndex = SessionFragment.defaultIndex;
        SessionFragment sessionFragment = this.owner;
        i.j0_2 dialog = sessionFragment.factory;
        if (dialog != null) {
            dialog.dismiss();
        }
        File file = (File) takeResult.b;
        sessionFragment.updateLastImage(null, file != null ? file.getAbsolutePath() : null);
    }
}
