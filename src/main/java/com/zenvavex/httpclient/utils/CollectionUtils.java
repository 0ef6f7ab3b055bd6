/*
 * Static helpers that convert between string arrays, lists and sets, compare collections as
 * multisets, filter or search collections with a Predicate, and map codes to labels across
 * parallel Android string-array resources. isEqualCollection builds two count maps with
 * getCardinalityMap and compares them through getFreq, and the resource lookups all go through
 * getPosition on a CharSequence array. Most methods treat a null argument as empty and return an
 * empty result, false or -1, but getCardinalityMap and isEqualCollection need non-null
 * collections.
 */
package com.zenvavex.httpclient.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {
    /**
     * Shared count stored for the first occurrence of each element in getCardinalityMap.
     */
    private static Integer INTEGER_ONE = new Integer(1);

    /**
     * A null array yields an empty mutable list rather than null.
     */
    public static List<String> strsToList(String[] strs) {
        ArrayList<String> ss = new ArrayList();
        if(strs != null) {
            String[] array;
            int length = (array = strs).length;

            for(int i = 0; i < length; ++i) {
                String s = array[i];
                ss.add(s);
            }
        }

        return ss;
    }

    /**
     * Null or empty gives a zero-length array; otherwise the result follows the Set
     * implementation's iteration order.
     */
    public static String[] toStrs(Set<String> ls) {
        ArrayList ss;
        if(!isNotEmpty(ls)) {
            ss = new ArrayList();
            return (String[])ss.toArray(new String[0]);
        } else {
            ss = new ArrayList();
            Iterator it = ls.iterator();

            while(it.hasNext()) {
                String s = (String)it.next();
                ss.add(s);
            }

            return (String[])ss.toArray(new String[0]);
        }
    }

    public static String[] toStrs(List<String> ls) {
        ArrayList ss;
        if(!isNotEmpty(ls)) {
            ss = new ArrayList();
            return (String[])ss.toArray(new String[0]);
        } else {
            ss = new ArrayList();
            Iterator it = ls.iterator();

            while(it.hasNext()) {
                String s = (String)it.next();
                ss.add(s);
            }

            return (String[])ss.toArray(new String[0]);
        }
    }

    /**
     * Counts occurrences by equals/hashCode; [a, a, b] gives {a=2, b=1}.
     */
    public static Map getCardinalityMap(Collection coll) {
        HashMap count = new HashMap();
        Iterator it = coll.iterator();

        while(it.hasNext()) {
            Object obj = it.next();
            Integer c = (Integer)count.get(obj);
            if(c == null) {
                count.put(obj, INTEGER_ONE);
            } else {
                count.put(obj, new Integer(c.intValue() + 1));
            }
        }

        return count;
    }

    /**
     * True only when both hold the same elements with the same counts, ignoring order. Sizes are
     * checked first, then distinct keys, then each count; [a, a, b] against [a, b, b] passes both
     * size checks but a counts 2 against 1, so the result is false.
     */
    public static boolean isEqualCollection(Collection coll1, Collection coll2) {
        boolean result = false;
        if(coll1.size() == coll2.size()) {
            Map mapa = getCardinalityMap(coll1);
            Map mapb = getCardinalityMap(coll2);
            if(mapa.size() == mapb.size()) {
                Iterator it = mapa.keySet().iterator();

                Object obj;
                // Running out of keys means every count matched and returns true; the first
                // mismatch leaves the loop and returns false.
                do {
                    if(!it.hasNext()) {
                        return true;
                    }

                    obj = it.next();
                } while(getFreq(obj, mapa) == getFreq(obj, mapb));
            }
        }

        return result;
    }

    /**
     * An element missing from the map counts as zero.
     */
    private static final int getFreq(Object obj, Map freqMap) {
        Integer count = (Integer)freqMap.get(obj);
        return count != null?count.intValue():0;
    }

    /**
     * Removes in place every element the predicate rejects, so the collection's iterator must
     * support remove; a null collection or predicate changes nothing.
     */
    public static void filter(Collection collection, Predicate predicate) {
        if(collection != null && predicate != null) {
            Iterator it = collection.iterator();

            while(it.hasNext()) {
                if(!predicate.evaluate(it.next())) {
                    it.remove();
                }
            }

        }
    }

    public static boolean isEmpty(Collection coll) {
        return coll == null || coll.isEmpty();
    }

    public static boolean isNotEmpty(Collection coll) {
        return !isEmpty(coll);
    }

    /**
     * Returns true at the first accepted element; null inputs or an empty collection give false.
     */
    public static boolean exists(Collection collection, Predicate predicate) {
        if(collection != null && predicate != null) {
            Iterator it = collection.iterator();

            Object item;
            do {
                if(!it.hasNext()) {
                    return false;
                }

                item = it.next();
            } while(!predicate.evaluate(item));

            return true;
        } else {
            return false;
        }
    }

    /**
     * First index whose entry equals val, or -1; entries must be non-null since each entry's
     * equals is called.
     */
    public static int getPosition(CharSequence[] charSequences, String val) {
        if(charSequences != null && val != null) {
            for(int i = 0; i < charSequences.length; ++i) {
                if(charSequences[i].equals(val)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    public static int getPosition(List<String> charSequences, String val) {
        if(charSequences != null && val != null) {
            for(int i = 0; i < charSequences.size(); ++i) {
                if(charSequences.get(i).equals(val)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Passes val first and the list entry second to StrUtil.contains; null inputs give false.
     */
    public static boolean contain(List<String> charSequences, String val) {
        if(charSequences != null && val != null) {
            for(int i = 0; i < charSequences.size(); ++i) {
                if(StrUtil.contains(val, (String)charSequences.get(i))) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Finds code in the vals array and returns the entry at the same index of list, so the two
     * resources must be parallel: vals {A, B} and list {Alpha, Beta} with code B give index 1 and
     * return Beta. Returns null when code is absent.
     */
    public static CharSequence getStrByCode(Context c, int list, int vals, String code) {
        int item = getPosition(c.getResources().getTextArray(vals), code);
        return item != -1?c.getResources().getTextArray(list)[item]:null;
    }

    /**
     * Reverse of getStrByCode: finds str in list and returns the matching vals entry, or null.
     */
    public static CharSequence getCodeByStr(Context c, int list, int vals, String str) {
        int item = getPosition(c.getResources().getTextArray(list), str);
        return item != -1?c.getResources().getTextArray(vals)[item]:null;
    }

    public static int getPosByVal(Context c, int list, String val) {
        int item = getPosition(c.getResources().getTextArray(list), val);
        return item == -1?-1:item;
    }
}
