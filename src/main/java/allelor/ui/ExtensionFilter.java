/*
 * File-chooser filter that accepts directories and any file whose lowercased name ends with a
 * registered extension, and reports the description last set.
 */
package allelor.ui;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

public class ExtensionFilter extends FileFilter
{
	private String description = "";
	private ArrayList extensions = new ArrayList();

	public void addExtension(String extension) {
		// Each extension is stored lowercased with a leading dot, so "TXT" and ".txt" both become
		// ".txt" and match "a.Txt".
		if ( ! extension.startsWith(".") )
			extension = "." + extension;
		extensions.add( extension.toLowerCase() );
	}
	
	public void setDescription( String description ) {
		this.description= description;
	}

	public String getDescription() {
		return description;
	}

	public boolean accept(File file) {
		if ( file.isDirectory() ) return true;
		String nameLowered = file.getName().toLowerCase();
		int cnt = extensions.size();
		for( int i = 0; i < cnt; i++ ) {
			if ( nameLowered.endsWith( (String)extensions.get( i ) ) )
				return true;
		}
		return false;
	}
}
