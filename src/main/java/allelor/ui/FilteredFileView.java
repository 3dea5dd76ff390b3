/*
 * File-chooser view in which only files the given filter accepts get a GIF icon from /img named
 * after their extension; others get null.
 */
package allelor.ui;

import java.io.File;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileView;

public class FilteredFileView extends FileView
{
	private FileFilter filter;
	private ImageIcon cachedIcon;

	public FilteredFileView(FileFilter filter) {
		this.filter = filter;
    }

	public Icon getIcon(File file) {
		if ( file.isDirectory() ) return null;
		if ( filter.accept(file) ) {
			String name = file.getName().toLowerCase();
			String extension = name.substring( name.lastIndexOf('.') + 1 );
			URL u = getClass().getResource( "/img/" + extension +".gif") ;
			if ( u == null ) return null;
			// Replaced on every accepted file, so it holds only the icon built most recently.
			cachedIcon = new ImageIcon( u );
			return cachedIcon;
		}
		return null;
	}
}
