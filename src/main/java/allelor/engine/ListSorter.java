/*
 * Orders Metric elements by getValue; each pass moves the largest remaining value to index n, then
 * scans one element fewer.
 */
package allelor.engine;

import allelor.model.Metric;
import java.util.ArrayList;

public class ListSorter{
	  // Bubble sort, ascending by value, in place
	  public static void sort(ArrayList list){
       
      Metric a;
       Metric b;
       
     int n = list.size();
    
     while(--n>0)
     {
       for(int i=0;i<n;i++)
       {
        a = (Metric)list.get(i);
        b = (Metric)list.get(i+1);
         // Strict greater-than leaves equal values in their order, keeping the sort stable.
         if(a.getValue()>b.getValue())                    
           {
             list.set(i,b);
             list.set(i+1,a);
           }
        }
       
     }
        
    }
}
