/*
 * Opens a registration dialog on a minimum-priority thread: run builds it from the owner's machine
 * code, host and site, centers it over the owner, then shows it modally.
 */
package allelor.application;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

import allelor.model.Controller;

public class DialogOpener extends Thread{

    Controller owner;        //親ウィンドウ
    String host;             //ホスト名
    String site;             //サイトのURL

//-------------------------
    DialogOpener(Controller owner, String host, String site) {
        this.owner = owner;
        this.host = host;
        this.site = site;
	setPriority(Thread.MIN_PRIORITY);        //スレッド優先度を最低に
    }

    public void run() {

    //ダイアログ表示
    RegisterDialog dlg = new RegisterDialog(owner, owner.getMachineCode(), host, site);
    Dimension size = dlg.getPreferredSize();
    // The owner must also be a JFrame, or this cast throws ClassCastException.
    Dimension size_owner = ((JFrame) owner).getSize();
    Point loc_owner = ((JFrame) owner).getLocation();
    // Example: owner at (100,50) sized 800x600 and dialog 400x300 give (300,200).
    dlg.setLocation(loc_owner.x+(size_owner.width-size.width)/2, loc_owner.y+(size_owner.height-size.height)/2);
    dlg.setModal(true);
    dlg.pack();
    dlg.show();
    }
}
