/*
 * Splits a collection into lists keyed by whatever the GroupBy callback returns for each element.
 * Each list keeps the collection's iteration order.
 */
package com.eltavel.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TGroupBy
{

	/**
	 * 泛型分組實現
	 * 
	 * @param colls
	 *            要分組的數據集合
	 * @param gb
	 *            分組依據接口的實現
	 * @return 分好組的數據集合
	 */
	public static final <T extends Comparable<T>, D extends Object> Map<T, List<D>> group(
			Collection<D> colls, GroupBy<T> gb)
	{
		// Null or empty input, or a null callback, yields null rather than an empty map, so
		// callers must null-check.
		if (colls == null || colls.isEmpty())
		{
			System.out.println("分組集合不能為空!");
			return null;
		}
		if (gb == null)
		{
			System.out.println("分組依據接口不能為Null!");
			return null;
		}
		Map<T, List<D>> retMap = null;
		Iterator<D> iter = colls.iterator();
		retMap = new HashMap<T, List<D>>();
		while (iter.hasNext())
		{
			D d = iter.next();
			T t = gb.groupby(d);
			if (retMap.containsKey(t))
			{
				retMap.get(t).add(d);
			} else
			{
				List<D> list = new ArrayList<D>();
				list.add(d);
				retMap.put(t, list);
			}
		}
		return retMap;
	}

	/**
	 * 自定義的分組依據接口
	 * 
	 */
	public interface GroupBy<T>
	{
		T groupby(Object obj);
	}

}
