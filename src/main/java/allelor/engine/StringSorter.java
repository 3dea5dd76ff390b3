/*
 * Keeps strings, objects and Metric values in order by inserting each new item at its place in a
 * list or array that is already sorted, and adds charset-aware bubble sorts, a containment reorder
 * and a timing benchmark. All methods are static and share no state; the caller owns the list or
 * array passed in and must keep it in the order the method expects. The insert and find methods
 * share one probing search: it jumps by halving steps to a probe near the slot, then scans
 * linearly from there to the exact index. sortStrings, copySorted and benchmark build their
 * results by repeated calls to these insert methods.
 */
package allelor.engine;

import allelor.model.Metric;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StringSorter {

	/**
	 * Builds 50,000 test strings, then times filling an ArrayList through
	 * insertStringSortedDescending and a presized array through insertIntoSortedArray. It prints
	 * each elapsed time in milliseconds and some entries near the end of each result; args is not
	 * read.
	 */
	public static void benchmark(String[] args) {

		int aNum = 50000;
		long m1 = System.currentTimeMillis();

		Random r = new Random();

		String[] targetArray = new String[aNum];
		for (int i = 0; i < aNum; i++) {
			targetArray[i] = "000000";
			String.valueOf(r.nextInt(1000000));
		}
		long m2 = System.currentTimeMillis();

		// List add on descending order, maximum number at index 0
		System.out.println("------------targetArray init already:" + (m2 - m1));
		ArrayList al = new ArrayList();
		for (int i = 0; i < aNum; i++) {
			insertStringSortedDescending(al, targetArray[i], true);
		}
		m1 = System.currentTimeMillis();
		System.out.println("------------addToListOnDisacend already:"
				+ (m1 - m2));
		// The bound excludes aNum - 1, so this prints the nine entries at aNum - 10 through aNum -
		// 2.
		for (int i = aNum - 10; i < aNum - 1; i++) {
			System.out.println((String) al.get(i));
		}

		// Array add on ascending order, minimum number at index 0
		String[] sortedArray = new String[aNum];
		// arrayLength counts filled slots; each insert returns the new count, which must be passed
		// to the next call.
		int arrayLength = 0;
		for (int i = 0; i < aNum; i++) {
			arrayLength = insertIntoSortedArray(sortedArray, targetArray[i],
					arrayLength);
		}
		m2 = System.currentTimeMillis();
		System.out.println("------------addToArrayOnAscending already:"
				+ (m2 - m1));
		for (int i = aNum - 10; i < aNum - 1; i++) {
			System.out.println(sortedArray[i]);
		}
	}

	/**
	 * Bubble-sorts list entries from index offset to the end, ignoring case, while entries before
	 * offset only go through the encoding round trip. Unless from is ISO8859_1 (matched ignoring
	 * case), each string is first rewritten so that every char holds one byte of its from
	 * encoding, which makes the sort follow those bytes. Entries must be non-null Strings.
	 */
	public static void sortListWithEncoding(ArrayList list, int offset,
			String from) {

		int aNum = list.size();

		if (!(from.equalsIgnoreCase("ISO8859_1"))) {
			for (int i = 0; i < aNum; i++) {
				list.set(i, convertEncoding((String) list.get(i), from));
			}
		}
		int first = 0;
		// Trace for size 5, offset 2: last becomes 2 and pairs (2,3) and (3,4) are compared, then
		// last 1 compares (2,3), then last 0 ends the loop. Each pass carries the largest
		// remaining entry to the end of the range.
		for (int last = aNum - offset; --last > first;) {
			for (int n = first + offset; n < last + offset; n++) {
				String ai = (String) list.get(n);
				String aj = (String) list.get(n + 1);
				if (ai.compareToIgnoreCase(aj) > 0) {
					list.set(n, aj);
					list.set(n + 1, ai);
				}
			}
		}
		// Runs after the sort so the byte strings are turned back at their new positions, using
		// the same from name as the forward step.
		if (!(from.equalsIgnoreCase("ISO8859_1"))) {
			for (int i = 0; i < aNum; i++) {
				list.set(i, convertEncodingReverse((String) list.get(i), from));
			}
		}
	}

	/**
	 * Same sort and round trip as sortListWithEncoding, done in place on an array.
	 */
	public static void sortArrayWithEncoding(String[] array, int offset,
			String from) {

		int aNum = array.length;

		if (!(from.equalsIgnoreCase("ISO8859_1"))) {
			for (int i = 0; i < aNum; i++) {
				array[i] = convertEncoding(array[i], from);
			}
		}
		int first = 0;
		for (int last = aNum - offset; --last > first;) {
			for (int n = first + offset; n < last + offset; n++) {
				String ai = array[n];
				String aj = array[n + 1];
				if (ai.compareToIgnoreCase(aj) > 0) {
					array[n] = aj;
					array[n + 1] = ai;
				}
			}
		}
		if (!(from.equalsIgnoreCase("ISO8859_1"))) {
			for (int i = 0; i < aNum; i++) {
				array[i] = convertEncodingReverse(array[i], from);
			}
		}
	}

	/**
	 * insert string to list in ascending order using binary search
	 */
	public static void insertStringSorted(List list, String ele,
			boolean ignoreCase) {

		// Precondition: the list holds Strings sorted ascending under the same case mode as
		// ignoreCase. A null element is ignored, and an empty string goes to index 0 because it
		// sorts before every other string.
		if (ele == null)
			return;
		if (ele.length() == 0) {
			list.add(0, ele);
			return;
		}
		int size = list.size();
		int i = 0, j = 0;
		if (ignoreCase) {
			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				// While every probe is at or below ele, first stays true and i takes the positions
				// size/2, 3size/4, 7size/8 and so on. Once a probe lands above ele, the inner loop
				// halves the step from j, the last probe at or below ele (0 if none). The search
				// ends when the step rounds down to zero, leaving i equal to j.
				while (b) {
					if (first)
						i = (int) (size * (1 - 1 / Math.pow(2, c)));
					else
						i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareToIgnoreCase(((String) list.get(i))) >= 0;
					// shrink the step until the probe is not above ele
					while (!b) {
						c++;
						i = j + (int) (size / Math.pow(2, c));
						if (i == j)
							break;
						first = false;
						b = ele.compareToIgnoreCase(((String) list.get(i))) >= 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				// ele goes before the first entry from i on that it is not greater than, or is
				// appended. Trace for [a,c,e,g,i,k,m,o] and ele h: probe 4 (i) is above, probe 2
				// (e) and probe 3 (g) are not, the step 8/16 rounds to 0, and h is inserted at
				// index 4.
				for (j = i; j < size; j++) {
					b = ele.compareToIgnoreCase(((String) list.get(j))) > 0;
					if (b) {
						if (j + 1 >= size) {
							list.add(ele);
							break;
						}
					} else {
						list.add(j, ele);
						break;
					}
				}
			} else if (size == 0) {
				list.add(ele);
			} else {
				if (ele.compareToIgnoreCase(((String) list.get(0))) > 0)
					list.add(ele);
				else
					list.add(0, ele);
			}
		} else {
			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				while (b) {
					if (first)
						i = (int) (size * (1 - 1 / Math.pow(2, c)));
					else
						i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareTo(((String) list.get(i))) >= 0;
					// shrink the step until the probe is not above ele
					while (!b) {
						c++;
						i = j + (int) (size / Math.pow(2, c));
						if (i == j)
							break;
						first = false;
						b = ele.compareTo(((String) list.get(i))) >= 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				for (j = i; j < size; j++) {
					b = ele.compareTo(((String) list.get(j))) > 0;
					if (b) {
						if (j + 1 >= size) {
							list.add(ele);
							break;
						}
					} else {
						list.add(j, ele);
						break;
					}
				}
			} else if (size == 0) {
				list.add(ele);
			} else {
				if (ele.compareTo(((String) list.get(0))) > 0)
					list.add(ele);
				else
					list.add(0, ele);
			}
		}
	}

	/**
	 * 
	 * binary search
	 */
	public static int findStringInsertIndex(List list, String ele,
			boolean ignoreCase) {

		// Returns the index where insertStringSorted would put ele, without changing the list. It
		// returns -1 for null, 0 for an empty string, and size when ele is greater than every
		// entry.
		if (ele == null)
			return -1;
		if (ele.length() == 0) {
			return 0;
		}
		int size = list.size();
		int i = 0, j = 0;
		if (ignoreCase) {
			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				while (b) {
					if (first)
						i = (int) (size * (1 - 1 / Math.pow(2, c)));
					else
						i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareToIgnoreCase(((String) list.get(i))) >= 0;
					// shrink the step until the probe is not above ele
					while (!b) {
						c++;
						i = j + (int) (size / Math.pow(2, c));
						if (i == j)
							break;
						first = false;
						b = ele.compareToIgnoreCase(((String) list.get(i))) >= 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				for (j = i; j < size; j++) {
					b = ele.compareToIgnoreCase(((String) list.get(j))) > 0;
					if (b) {
						if (j + 1 < size) {
						} else {
							return size;
						}
					} else {
						return j;
					}
				}
			} else if (size == 0) {
				return 0;
			} else {
				if (ele.compareToIgnoreCase(((String) list.get(0))) > 0)
					return 1;
				else
					return 0;
			}
		} else {

			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				while (b) {
					if (first)
						i = (int) (size * (1 - 1 / Math.pow(2, c)));
					else
						i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareTo(((String) list.get(i))) >= 0;
					// shrink the step until the probe is not above ele
					while (!b) {
						c++;
						i = j + (int) (size / Math.pow(2, c));
						if (i == j)
							break;
						first = false;
						b = ele.compareTo(((String) list.get(i))) >= 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				for (j = i; j < size; j++) {
					b = ele.compareTo(((String) list.get(j))) > 0;
					if (b) {
						if (j + 1 < size) {
						} else {
							return size;
						}
					} else {
						return j;
					}
				}
			} else if (size == 0) {
				return 0;
			} else {
				if (ele.compareTo(((String) list.get(0))) > 0)
					return 1;
				else
					return 0;
			}
		}
		return -1;
	}

	/**
	 * Inserts m into a list of Metrics kept ascending by getValue(), with the same search. Trace
	 * for values [1,3,3,5] and value 3: probe 2 (3) holds, probe 3 (5) is above, the step rounds
	 * to 0, and the scan inserts at index 2, between the equal values.
	 */
	public static void insertByValue(List list, Metric m) {

		double val = m.getValue();
		int size = list.size();
		int i = 0, j = 0;
		if (size > 1) {
			boolean b = true;
			boolean first = true;
			int c = 1;
			while (b) {
				if (first)
					i = (int) (size * (1 - 1 / Math.pow(2, c)));
				else
					i = j + (int) (size / Math.pow(2, c));
				if (i == j)
					break;
				b = val >= ((Metric) list.get(i)).getValue();
				// shrink the step until the probe is not above val
				while (!b) {
					c++;
					i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					first = false;
					b = val >= ((Metric) list.get(i)).getValue();
				}
				if (b) {
					c++;
					j = i;
				}
			}
			for (j = i; j < size; j++) {
				b = val > ((Metric) list.get(j)).getValue();
				if (b) {
					if (j + 1 >= size) {
						list.add(m);
						break;
					}
				} else {
					list.add(j, m);
					break;
				}
			}
		} else if (size == 0) {
			list.add(m);
		} else if (size == 1) {
			if (val > ((Metric) list.get(0)).getValue())
				list.add(m);
			else
				list.add(0, m);
		}
	}

	/**
	 * find point index of target value in a sorted list
	 */
	public static int findIndexByValue(List list, double ele) {
		// Returns the index of the first Metric whose value is not below ele, or -1 when the list
		// is empty or ele is above every value. Probes advance only while ele is strictly greater,
		// so every entry before the final probe is below ele. For values [1,2,3,4], ele 1 gives 0
		// and ele 5 gives -1.
		int size = list.size();
		int i = 0, j = 0;

		if (size > 1) {
			boolean b = true;
			boolean first = true;
			int c = 1;
			while (b) {
				if (first)
					i = (int) (size * (1 - 1 / Math.pow(2, c)));
				else
					i = j + (int) (size / Math.pow(2, c));
				if (i == j)
					break;
				b = ele > ((Metric) list.get(i)).getValue();
				// shrink the step until the probe is not below ele
				while (!b) {
					c++;
					i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					first = false;
					b = ele > ((Metric) list.get(i)).getValue();
				}
				if (b) {
					c++;
					j = i;
				}
			}
			for (j = i; j < size; j++) {
				b = ele > ((Metric) list.get(j)).getValue();
				if (b) {
					if (j + 1 < size) {
					} else {
						return -1;
					}
				} else {
					return j;
				}
			}
		} else if (size == 0) {
			return -1;
		} else {
			if (ele > ((Metric) list.get(0)).getValue())
				return -1;
			else
				return 0;
		}
		return 0;
	}

	/**
	 * insert object to list in ascending order of its string form using
	 * binary search
	 */
	public static void insertObjectSorted(List list, Object obj,
			boolean ignoreCase) {

		// Orders by each element's toString(), so the list must already be sorted by that string
		// form; obj itself is stored, not its string.
		if (obj == null)
			return;
		String ele = obj.toString();
		if (ele.length() == 0) {
			list.add(0, obj);
			return;
		}
		int size = list.size();
		int i = 0, j = 0;
		if (ignoreCase) {
			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				while (b) {
					if (first)
						i = (int) (size * (1 - 1 / Math.pow(2, c)));
					else
						i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareToIgnoreCase(((list.get(i)).toString())) >= 0;
					// shrink the step until the probe is not above ele
					while (!b) {
						c++;
						i = j + (int) (size / Math.pow(2, c));
						if (i == j)
							break;
						first = false;
						b = ele.compareToIgnoreCase(((list.get(i)).toString())) >= 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				for (j = i; j < size; j++) {
					b = ele.compareToIgnoreCase(((list.get(j)).toString())) > 0;
					if (b) {
						if (j + 1 >= size) {
							list.add(obj);
							break;
						}
					} else {
						list.add(j, obj);
						break;
					}
				}
			} else if (size == 0) {
				list.add(obj);
			} else {
				if (ele.compareToIgnoreCase((list.get(0).toString())) > 0)
					list.add(obj);
				else
					list.add(0, obj);
			}
		} else {
			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				while (b) {
					if (first)
						i = (int) (size * (1 - 1 / Math.pow(2, c)));
					else
						i = j + (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareTo(((list.get(i)).toString())) >= 0;
					// shrink the step until the probe is not above ele
					while (!b) {
						c++;
						i = j + (int) (size / Math.pow(2, c));
						if (i == j)
							break;
						first = false;
						b = ele.compareTo(((list.get(i)).toString())) >= 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				for (j = i; j < size; j++) {
					b = ele.compareTo(((list.get(j)).toString())) > 0;
					if (b) {
						if (j + 1 >= size) {
							list.add(obj);
							break;
						}
					} else {
						list.add(j, obj);
						break;
					}
				}
			} else if (size == 0) {
				list.add(obj);
			} else {
				if (ele.compareTo((list.get(0).toString())) > 0)
					list.add(obj);
				else
					list.add(0, obj);
			}
		}
	}

	/**
	 * Sorts the array in place, ascending, by inserting each entry into a temporary list. Entries
	 * must be non-null: a null is not inserted, so the list would be shorter than the array for
	 * the copy back.
	 */
	public static void sortStrings(String[] array, boolean ignoreCase) {

		ArrayList al = new ArrayList();
		int aNum = array.length;
		for (int i = 0; i < aNum; i++) {
			insertStringSorted(al, array[i], ignoreCase);
		}
		for (int i = 0; i < aNum; i++) {
			array[i] = (String) al.get(i);
		}
		al = null;
	}

	/**
	 * Inserts str into the first arrayLength slots of list, which must be sorted ascending
	 * ignoring case, and returns arrayLength + 1. The array needs a free slot at index
	 * arrayLength, because either the tail shifts right by one or str is written there.
	 */
	public static int insertIntoSortedArray(String[] list, String str,
			int arrayLength) {

		int i = 0, j = 0;

		if (arrayLength > 1) {
			boolean b = true;
			boolean first = true;
			int c = 1;
			while (b) {
				if (first)
					i = (int) (arrayLength * (1 - 1 / Math.pow(2, c)));
				else
					i = j + (int) (arrayLength / Math.pow(2, c));
				if (i == j)
					break;
				b = str.compareToIgnoreCase(list[i]) >= 0;
				// shrink the step until the probe is not above str
				while (!b) {
					c++;
					i = j + (int) (arrayLength / Math.pow(2, c));
					if (i == j)
						break;
					first = false;
					b = str.compareToIgnoreCase(list[i]) >= 0;
				}
				if (b) {
					c++;
					j = i;
				}
			}
			j = i;
			for (; j < arrayLength; j++) {
				b = str.compareToIgnoreCase(list[j]) > 0;
				if (b) {
					if (j + 1 >= arrayLength) {
						list[j + 1] = str;
						return arrayLength + 1;
					}
				} else {
					// Opens slot j; for arrayLength 4 and j 1 this moves three entries into slots
					// 2 to 4.
					System.arraycopy(list, j, list, j + 1, arrayLength - j);
					list[j] = str;
					return arrayLength + 1;
				}
			}
			System.out.println("b");
			return arrayLength + 1;
		} else if (arrayLength == 0) {
			list[arrayLength] = str;

			return arrayLength + 1;
		} else if (arrayLength == 1) {

			if (str.compareToIgnoreCase(list[0]) > 0) {
				list[arrayLength] = str;
				return arrayLength + 1;
			} else {
				list[1] = list[0];
				list[0] = str;
				return arrayLength + 1;
			}
		}
		return arrayLength + 1;
	}

	/**
	 * Returns a new array with the entries of source sorted ascending ignoring case, leaving
	 * source unchanged. Sizing it to source gives each insert the free slot it needs.
	 */
	public static String[] copySorted(String[] source) {

		int arrayLength = source.length;
		String[] array = new String[arrayLength];
		int sortedArrayLength = 0;
		for (int i = 0; i < arrayLength; i++) {
			sortedArrayLength = insertIntoSortedArray(array, source[i],
					sortedArrayLength);
		}
		return array;
	}

	/**
	 * Encodes str in from and reads the bytes as ISO8859_1, which maps each byte to one char, so
	 * the result holds one char per encoded byte.
	 */
	private static String convertEncoding(String str, String from) {
		try {
			// On an unknown charset name the string is kept as it is instead of throwing, so the
			// sort then compares the strings themselves.
			return new String(str.getBytes(from), "ISO8859_1");
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * Turns each char back into its byte and decodes the bytes in from. This restores the original
	 * string when from could encode each of its chars; an unknown charset name returns str
	 * unchanged.
	 */
	private static String convertEncodingReverse(String str, String from) {
		try {
			return new String(str.getBytes("ISO8859_1"), from);
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * insert string to list in descending order, max to min, using binary
	 * search
	 */
	public static void insertStringSortedDescending(List list, String ele,
			boolean ignoreCase) {

		// Precondition: the list holds Strings sorted from largest to smallest under the
		// ignoreCase mode. A null element is ignored.
		if (ele == null)
			return;
		// An empty string is the smallest value, so it goes last in this descending order.
		if (ele.length() == 0) {
			list.add(ele);
			return;
		}
		int size = list.size();
		int i = 0, j = 0;
		if (ignoreCase) {
			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				// While probes are not below ele, j stays 0 and i steps right by halving amounts,
				// jumping to size - 1 when the step rounds to zero. Once a probe is below ele, j
				// holds it and later probes step left from j until the step rounds to zero.
				while (b) {
					if (first)
						i = (int) (size * (1 / Math.pow(2, c)));
					else
						i = j - (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareToIgnoreCase(((String) list.get(i))) > 0;
					// shrink the step until the probe is below ele
					while (!b) {
						c++;
						if (j > 0) {
							i = j - (int) (size / Math.pow(2, c));
						} else {
							int k = i + (int) (size / Math.pow(2, c));
							if (k == i) {
								i = size - 1;
								break;
							}
							i = k;
						}
						if (i == j)
							break;
						first = false;
						b = ele.compareToIgnoreCase(((String) list.get(i))) > 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				// Walks left from i and puts ele right after the nearest entry it is not greater
				// than, or at index 0. Trace for [o,m,k,i,g,e,c,a] and ele h: probe 4 (g) is
				// below, probes 2 (k) and 3 (i) are not, the step from 4 rounds to 0, and h goes
				// to index 4.
				for (j = i; j >= 0; j--) {
					b = ele.compareToIgnoreCase(((String) list.get(j))) > 0;
					if (b) {
						if (j - 1 < 0) {
							list.add(0, ele);
							break;
						}
					} else {
						if (j + 1 < size)
							list.add(j + 1, ele);
						else
							list.add(ele);
						break;
					}
				}
			} else if (size == 0) {
				list.add(ele);
			} else {
				if (ele.compareToIgnoreCase((((String) list.get(0)))) >= 0)
					list.add(0, ele);
				else
					list.add(ele);
			}
		} else {
			if (size > 1) {
				boolean b = true;
				boolean first = true;
				int c = 1;
				while (b) {
					if (first)
						i = (int) (size * (1 / Math.pow(2, c)));
					else
						i = j - (int) (size / Math.pow(2, c));
					if (i == j)
						break;
					b = ele.compareTo(((String) list.get(i))) > 0;
					// shrink the step until the probe is below ele
					while (!b) {
						c++;
						if (j > 0) {
							i = j - (int) (size / Math.pow(2, c));
						} else {
							int k = i + (int) (size / Math.pow(2, c));
							if (k == i) {
								i = size - 1;
								break;
							}
							i = k;
						}
						if (i == j)
							break;
						first = false;
						b = ele.compareTo(((String) list.get(i))) > 0;
					}
					if (b) {
						c++;
						j = i;
					}
				}
				for (j = i; j >= 0; j--) {
					b = ele.compareTo(((String) list.get(j))) > 0;
					if (b) {
						if (j - 1 < 0) {
							list.add(0, ele);
							break;
						}
					} else {
						if (j + 1 < size)
							list.add(j + 1, ele);
						else
							list.add(ele);
						break;
					}
				}
			} else if (size == 0) {
				list.add(ele);
			} else {
				if (ele.compareTo((((String) list.get(0)))) >= 0)
					list.add(0, ele);
				else
					list.add(ele);
			}
		}
	}

	/**
	 * reorder by containment, for the list item that contain another should be reorder below the contained item
	 */
	public static void reorderByContainment(List sl) {
		
		String s;
		Object so;
		int co = 0;
		// Walks from the last item back; each earlier item whose string occurs inside the current
		// item's string moves to sit just before it, keeping the moved items in their old order.
		// Subtracting co skips the moved items, so they are not used as containers. Example: [ab,
		// x, abc] becomes [x, ab, abc].
		for (int i = sl.size() - 1; i > -1; i--) {
			s = sl.get(i).toString();
			co = 0;
			for (int j = i - 1; j > -1; j--) {
				so = sl.get(j);
				if (s.indexOf(so.toString()) != -1) {
					sl.remove(j);
					// After remove(j), s sits at i - 1, with the items already moved just before
					// it; index i - co - 1 puts so ahead of them and pushes s back to i.
					sl.add(i - co - 1, so);
					co++;
				}
			}
			i -= co;
		}
	}
}
