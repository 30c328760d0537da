/*
 * Date helpers built on Calendar and SimpleDateFormat in the device's default time zone and
 * locale, mostly around the pattern yyyy-MM-dd HH:mm:ss. The parsing methods swallow failures and
 * return null, an empty string or false instead of throwing. isCompareMax, isRangeDate and
 * inSameDay compare only the calendar day and ignore the time of day.
 */
package com.example.zeylibrary.utils.nor;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class __Date {
	/**
	 * 默认的时间格式
	 */
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * 时间格式化字符串
	 * 
	 * @param date
	 * @return
	 */
	public static String getTime(long date) {
		return format(date, DEFAULT_DATE_FORMAT);
	}
	
	/**
	 * 时间格式化字符串
	 * 
	 * @param time
	 * @param packageName 格式
	 * @return
	 */
	public static String format(long time, String packageName) {
		// The second argument is a SimpleDateFormat pattern; an invalid pattern throws
		// IllegalArgumentException from this constructor.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(packageName);
		return simpleDateFormat.format(new Date(time));
	}

	/**
	 * 获取当前系统时间
	 * 
	 * @return
	 */
	public static Date getCurDate() {
		Date date = new Date(System.currentTimeMillis());
		return date;

	}

	/**
	 * 得到当前年
	 *
	 * @return
	 */
	public static int getCurYear() {
		Calendar cal = Calendar.getInstance();
		int iYear = cal.get(Calendar.YEAR);
		return iYear;
	}

	/**
	 * 得到当前月
	 *
	 * @return
	 */
	public static int getCurMonth() {
		Calendar cal = Calendar.getInstance();
		int iMonth = cal.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, so one is added to give 1 to 12.
		return iMonth + 1;
	}

	/**
	 * 得到当前天
	 *
	 * @return
	 */
	public static int getCurDay() {
		Calendar cal = Calendar.getInstance();
		int iDay = cal.get(Calendar.DAY_OF_MONTH);
		return iDay;
	}


	/**
	 * 确定月的天数
	 * @param iYear  int
	 * @param month  int
	 * @return int
	 */
	public static int getDaysOfMonth(int iYear,int month) {
		switch(month)
		{
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12: return 31;
			case 4:
			case 6:
			case 9:
			case 11:return 30;
			// Month 2 and any value outside 1 to 12 reach this leap-year rule: a year divisible by
			// 4 but not by 100, or divisible by 400, gives 29.
			default: if(((iYear % 4) == 0 && (iYear % 100) != 0) || (iYear % 400) == 0)
				return 29;
			else
				return 28;
		}
	}
	public static Date converDate(String dateStr){
		Date date = null;
		try {
			if (TextUtils.isEmpty(dateStr)) {
				return null;
			}

			SimpleDateFormat  formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// An unparseable string is logged and leaves date null.
				date = formatter.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return date;
	}

	public static String converDateStr(String dateStr){
		String dateStrs = "";
		try {
			if (TextUtils.isEmpty(dateStr)) {
				return "";
			}

			SimpleDateFormat formatter   =   new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			SimpleDateFormat  formatter_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// Parsing and then formatting with the same pattern normalizes the text.
				// Single-digit fields come back zero-padded, and lenient parsing rolls
				// out-of-range values over, so month 13 becomes month 1 of the next year.
				Date dt = formatter.parse(dateStr);
				dateStrs = formatter_.format(dt);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return dateStrs;
	}

	public static String converDateStr(Date date){
		String dateStrs = "";
		try {
			if(date == null) {
				return dateStrs;
			}
			SimpleDateFormat  formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				dateStrs = formatter.format(date);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return dateStrs;
	}


	/**
	 * type: Calendar.Year  Calendar.Month
	 * @param date
	 * @return
	 */
	public static int  getCalendarGet(Date date,int type){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(type);
	}
	/**
	 * 在年份上加上 type 年
	 * @param date
	 * @return
	 */
	public static Date  getCalendarAdd(Date date,int type){

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar.add keeps the day valid, so a leap day moved into a non-leap year becomes day
		// 28 of month 2.
		cal.add(Calendar.YEAR, type);
		date = cal.getTime();
		return date;
	}
	/**
	 * 设置年份
	 * @param date
	 * @return
	 */
	public static Date  setYear(Date date,int ryear){

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Rebuilds the date from text at midnight, dropping the time. Lenient parsing turns day 29
		// of month 2 in a non-leap year into day 1 of month 3, and a parse failure yields null.
		date = converDate(ryear+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DATE)+" 00:00:00");
		return date;
	}


	/**
	 *
	 * @param date 当前时间
	 * @param maxDate 自任意的时间
	 * @return 当前的 大于 等于 maxDate
	 */
	public static boolean isCompareMax(Date date,Date maxDate) {
		if(date==null || maxDate==null ){
			return  false;
		}
		boolean isOK = false;
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int iYear = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);

		cal.setTime(maxDate);
		int iYear_ = cal.get(Calendar.YEAR);
		int month_= cal.get(Calendar.MONTH);
		int day_ = cal.get(Calendar.DAY_OF_MONTH);
		// Compares year, then month, then day, so two times on the same day give true whichever
		// one is later.
		if(iYear>iYear_){
			isOK=true;
		}else if(iYear==iYear_) {
			if(month>month_){
				isOK=true;
			}else if(month==month_){
				if(day>=day_){
					isOK=true;
				}
			}
		}
		return isOK;
	}

	public static boolean isRangeDate (Date endDate,Date maxDate,Date nowDate) {
		if(nowDate==null ){
			return  false;
		}
		// endDate acts as the lower bound and maxDate as the upper bound, both inclusive by day; a
		// null bound is skipped.
		if(endDate!=null  && !isCompareMax(nowDate, endDate)){
			return  false;
		}
		if(maxDate!=null  && !isCompareMax(maxDate, nowDate)){
			return  false;
		}
		return  true;
	}
	public static boolean inSameDay(Date date, Date maxDate) {
		if(date==null || maxDate==null ){
			return  false;
		}
		boolean isOK = false;
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int iYear = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_YEAR);

		cal.setTime(maxDate);
		int iYear_ = cal.get(Calendar.YEAR);
		int month_= cal.get(Calendar.MONTH);
		int day_ = cal.get(Calendar.DAY_OF_YEAR);
		if(iYear==iYear_ && month ==month_ && day ==day_){
			isOK=true;
		}
		return isOK;
	}


	/**
	 * 取当前所在周 1,2,3,4,5,6,0(日)
	 * @param date
	 * @return
	 */
	public static int getWeekNumber(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int iYear = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// Only the year and month are used, so the result is the weekday of the first day of that
		// month, not of date itself.
		return  getWeekNumber(iYear, month + 1);
	}
	public static String WEEKSTR = "日一二三四五六";
	/**
	 * 取当前所在周 日,一,二,三,四,五,六
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getWeekNumber(int year,int month) {
		String date = getDayOfWeek(year+"-"+month+"-"+1);
		// Drops the first character of the weekday name and looks up the rest in WEEKSTR. A parse
		// failure gives "-1", whose remainder "1" is not found. A name such as "Sun" in an English
		// locale also gives -1.
		date = date.substring(1);

		return WEEKSTR.indexOf(date);
	}
	/**
	 * 2014-12-13  週日
	 * @param sdate
	 * @return String
	 */
	public static String getDayOfWeek(String sdate) {
		String result ="-1";
		SimpleDateFormat  myFmt = new  SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat  myFmt2 = new SimpleDateFormat("E");
		try {
			Date date = myFmt.parse(sdate);
			result = myFmt2.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	public static String getDateDifference(String date){
		// The current time is first formatted to the same pattern, so both sides parse with one
		// format.
		return getDateDifference(date, converDateStr(new Date()));
	}
	/**
	 * eg： 刚刚，或15天前....
	 * @param date
	 * @return
	 */
	public static String getDateDifference(String date,String date2){
		String day_sd = "";
		try {
			SimpleDateFormat  format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date date1 = (Date)format.parse(date);//开始时间
				Date date_two = (Date)format.parse(date2);
				// Works in whole seconds. For example, 2 days 3 hours gives "2天前", 1 hour 30
				// minutes gives "1小时前", and 15 minutes gives "15分钟前". Anything under 10 minutes
				// gives "刚刚", and so does a date2 earlier than date, since every part is then zero
				// or negative.
				long day = (date_two.getTime() - date1.getTime()) / 1000 ;
				long dayLength = 3600*24;
				long miLength = 3600;
				long sdDay = day/dayLength;
				long sdHour = (day % dayLength)/miLength;
				long sdMin = (day % miLength)/60;
				if(sdDay > 0)
					day_sd=sdDay+"天前";
				else if(sdHour > 0)
					day_sd=sdHour+"小时前";
				else if(sdMin < 10)
					day_sd= "刚刚";
				else
					day_sd=sdMin+"分钟前";

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return day_sd;
	}


	/**
	 * 后者比前者晚 day 天及以上为真
	 * @param date
	 * @param date2
	 * @return
	 */
	public static boolean compareTwoTime(String date,String date2,int day) {
		boolean compare =false;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date1 = df.parse(date);//开始时间
			Date date_two = df.parse(date2);
			long cl = (date_two.getTime() - date1.getTime());//结束时间
			// day is widened to long before multiplying, so large day counts do not overflow. A
			// difference of exactly day days counts as true, and a date2 earlier than date gives
			// false for any positive day.
			if(cl >= day * (1000L*60*60*24)){
				//大于这个天数
				compare = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return compare;
	}
}
