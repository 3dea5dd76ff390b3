/*
 * Shows a modal AgreementDialog for one file, centred over the owner, from a minimum-priority
 * thread; the owner must be a JFrame because of the casts.
 */
package allelor.application;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFrame;

import allelor.model.Controller;

public class PreviewThread extends Thread {
    File file;
    Controller owner;
    ResourceBundle bundle;

    PreviewThread(File file, final Controller owner, ResourceBundle bundle) {
        this.file = file;
        this.owner = owner;
        this.bundle = bundle;
        setPriority(Thread.MIN_PRIORITY);
    }

    public void run() {
        AgreementDialog dialog = new AgreementDialog(owner, bundle, file);

        Dimension size = dialog.getPreferredSize();
        Dimension parentSize = ((JFrame) owner).getSize();
        Point parentPosition = ((JFrame) owner).getLocation();
        // Centres on the parent. For an 800x600 frame at (100,50) and a 400x300 dialog, x =
        // 200+100 = 300 and y = 150+50 = 200.
        dialog.setLocation((parentSize.width - size.width) / 2 + parentPosition.x, (parentSize.height - size.height) / 2 + parentPosition.y);

        dialog.setModal(true);
        dialog.pack();
        // The dialog is modal, so show blocks this thread until the dialog closes.
        dialog.show();
    }
}
