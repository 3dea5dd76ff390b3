/*
 * Declares what a controller supplies: resource bundle, scale, title, machine code, readiness,
 * activation, reset and threads built from content.
 */
package allelor.model;

import java.util.ResourceBundle;

public interface Controller
{
	public ResourceBundle getBundle();
	public void setActive(boolean active);
	public float getScale();
	public Thread createThread( char[] content );
	public boolean isReady();
	public String getTitle();
	public void reset();
	public String getMachineCode();
}
