/*
 * Starts the tool: main sets the cross-platform look and feel, printing any failure, then builds
 * the frame around a new FileClassifyFrame.
 */
package allelor.application;

import javax.swing.UIManager;

public class FileClassify extends TextToolFrame {
boolean initialized=false;

    public FileClassify() {
        super(new allelor.application.FileClassifyFrame());
    }

	public static void main(String args[]) {
		try {
    		UIManager.setLookAndFeel(
    			 UIManager.getCrossPlatformLookAndFeelClassName()
    			);
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}  	              
		new FileClassify();
	}
   
}
