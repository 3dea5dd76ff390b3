/*
 * File-chooser view giving each regular file a classpath GIF icon named after its extension.
 */
package allelor.ui;

import java.io.File;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

public class FileIconView extends FileView
{
	public Icon getIcon(File file) {
		if ( file.isDirectory() ) return null;
		String name = file.getName().toLowerCase();
		// Without a dot, lastIndexOf returns -1 and the whole name is used, e.g.
		// "/img/readme.gif".
		String extension = name.substring( name.lastIndexOf('.') + 1 );
		URL u = getClass().getResource( "/img/" + extension +".gif") ;
		if ( u == null ) return null;
		return new ImageIcon( u );
	}
}
