/*
 * Declares a single source of a numeric value, read through getValue.
 */
package allelor.model;

public interface Metric
{
	double getValue();
}
