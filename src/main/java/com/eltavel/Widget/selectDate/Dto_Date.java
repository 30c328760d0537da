/*
 * Builds a month grid for a date picker and provides static date helpers. getInstance takes a year
 * and a 1-based month and gets the weekday name of the month's first day through getDayOfWeek. It
 * turns that name into a Sunday-first index by looking it up in weekStr, then fills a list of
 * ItemDto cells: one blank cell per leading weekday, then one cell per day. The static helpers
 * parse and format yyyy-MM-dd and yyyy-MM-dd HH:mm:ss text with a new SimpleDateFormat on each
 * call, compare dates by calendar day and render how long ago a timestamp was.
 */
package com.eltavel.Widget.selectDate;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Dto_Date {


	public static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Weekday characters ordered Sunday first, so a character's position is that weekday's 0-based
	 * column in the grid: Sunday is 0 and Saturday is 6.
	 */
	public static final String weekStr="日一二三四五六";
	/**
	 * Durations in milliseconds: a minute is 60000, an hour 3600000 and a day 86400000. These
	 * fields are not final, and HOURS and DAY are computed once at class load, so reassigning
	 * MINUTES later does not change them.
	 */
	public static long MINUTES=1*1000*60;
    public static long HOURS=MINUTES*60L;
    public static long DAY=HOURS*24L;

    public static long DEFAULTDURATION=HOURS;


    /* 月第一天是星期几 */
	private int firstDayWeek;
	/**
	 * Days in the grid's month, taken from getDaysOfMonth before setList reads it.
	 */
	private int MothLastDay;
    /**
     * Weekday name of the month's first day as getDayOfWeek returns it, or "-1" when that parse
     * failed.
     */
    private String week;
	/**
	 * Year and month joined by a hyphen without zero padding; getInstance appends "-1" to it to
	 * get the first day.
	 */
	private String completeDate;
	/**
	 * Grid cells in display order; nothing in this class clears it.
	 */
	private List<ItemDto> mList=new ArrayList<>();


	/**
	 * The steps must run in this order: completeDate is needed for the weekday lookup, and week
	 * and MothLastDay are both read by setList. Example: a 29-day month that starts on a Thursday
	 * (index 4) yields 4 blank cells plus 29 day cells, 33 in all. Cells are only ever appended,
	 * so calling this twice on one instance places the second month's cells after the first
	 * month's.
	 */
	public Dto_Date getInstance(int year,int month){
		setCompleteDate(year + "-" + month);
		setWeek(getDayOfWeek(getCompleteDate() + "-1"));
		setMothLastDay(getDaysOfMonth(year, month));
		setFirstDayWeek(getWeekNumber());
		setList(year,month);
		return this;
	}
	
	public int getMothLastDay() {
		return MothLastDay;
	}

	public Dto_Date setMothLastDay(int mothLastDay) {
		MothLastDay = mothLastDay;
		return this;
	}

	public int getWeekNumber(){
		// Drops the first character of the weekday name and looks up the rest in weekStr, so the
		// lookup only succeeds when exactly one character of weekStr remains. Otherwise the result
		// is -1, including for the "-1" failure marker, whose remainder is "1".
		return weekStr.indexOf(getWeek().substring(1));
	}

    public String getWeek() {
		return week;
	}

	public Dto_Date setWeek(String week) {
		this.week = week;
		return this;
	}

    public int getFirstDayWeek() {
		return firstDayWeek;
	}

	public Dto_Date setFirstDayWeek(int firstDayWeek) {
		this.firstDayWeek = firstDayWeek;
		return this;
	}

	public String getCompleteDate() {
		return completeDate;
	}

	public Dto_Date setCompleteDate(String completeDate) {
		this.completeDate = completeDate;
		return this;
	}
	
	public List<ItemDto> getList() {
		return mList;
	}

    public Dto_Date setList(int year,int month){
        // An index of -1 makes this loop run zero times, so the day cells then start in column 0.
        // Padding cells keep the defaults, content "*" and day 0.
        for (int i = 0; i < getWeekNumber(); i++) {
            mList.add(new ItemDto());
        }
        // Covers days 1 through MothLastDay inclusive, and each cell's content is its day number
        // as text.
        for (int i = 1; i < getMothLastDay() + 1; i++) {
            ItemDto tDto=new ItemDto();
            tDto.setContent(i + "");
            tDto.setYear(year);
            tDto.setMonth(month);
            tDto.setDay(i);
            mList.add(tDto);
        }
        return this;
    }

	/**
	 * One grid cell. Padding cells keep year, month and day at 0, and isClick is a flag that
	 * callers set through setClick.
	 */
	public static class ItemDto {
		private String content="*";
        private int year;
        private int month;
        private int day=0;
        private boolean isClick=false;

        /**
         * Goes through converDateStr(String), which reparses the unpadded getYMD text and
         * zero-pads it, so month 2 and day 5 come out as -02-05.
         */
        public  String getDateStr(){
            return converDateStr(getYMD());
        }

		/**
		 * Returns midnight of the cell's day, or null when parsing fails.
		 */
		public  Date getDate(){
            return  converDate(getYMD());
        }
        public String getYMD(){
            // Gives unpadded year-month-day text, the form that converDate and
            // converDateStr(String) parse.
            return year+"-"+month+"-"+day;
        }

        public int getYear() {
            return year;
        }

        public ItemDto setYear(int year) {
            this.year = year;
            return this;
        }

        public int getMonth() {
            return month;
        }

        public ItemDto setMonth(int month) {
            this.month = month;
            return this;
        }

        public int getDay() {
            return day;
        }

        public ItemDto setDay(int day) {
            this.day = day;
            return this;
        }

        public String getContent() {
			return content;
		}

		public ItemDto setContent(String content) {
			this.content = content;
			return this;
		}

        public boolean isClick() {
            return isClick;
        }

        public ItemDto setClick(boolean click) {
            isClick = click;
            return this;
        }

    }
	/**
	 * 时间格式转换
	 * */
	  public static Date converDate(String str) {
		    try {
				// Null or empty input returns null before any parse. A parse error is printed and
				// also yields null, and any other throwable is swallowed with the same result.
				if(TextUtils.isEmpty(str)) return null;
		      SimpleDateFormat netName = new SimpleDateFormat("yyyy-MM-dd");
		      Date date = netName.parse(str);
		      return date;
		    } catch (ParseException ex) {
		      ex.printStackTrace();
		    } catch (Throwable e) { }

		    return null;
		  }
	  	/**
	  	 * 时间格式转换
	  	 * */
		public static String converDateStr(String val) {
			try {
				if(TextUtils.isEmpty(val)) return "";
				// Parsing and formatting with the same pattern normalizes the text: unpadded
				// fields gain leading zeros. Because SimpleDateFormat is lenient by default, an
				// out-of-range day such as 32 rolls into the next month.
				SimpleDateFormat netName1 = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat netName = new SimpleDateFormat("yyyy-MM-dd");
				Date date = netName1.parse(val);
				return netName.format(date);
			} catch (ParseException ex) {
				ex.printStackTrace();
			} catch (Throwable e) { }

			return "";
		}

		public static String converDateStr(Date val) {
			// Null returns an empty string. Unlike the String overload, this output includes the
			// time of day, in the pattern that getDateDifference parses.
			if(val==null) return "";
			try {
				SimpleDateFormat netName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				return netName.format(val);
			} catch (Exception ex) {
				ex.printStackTrace();
			} catch (Throwable e) { }

			return "";
		}

		public static int getCalendarGet(Date date,int field){
			// Returns one raw Calendar field, so Calendar.MONTH comes back 0-based.
			Calendar calendar=Calendar.getInstance();
			calendar.setTime(date);
			return calendar.get(field);
		}

		public static Date getCalendarAdd(Date date,int valume){
			Calendar calendar=Calendar.getInstance();
			calendar.setTime(date);
			// Shifts by whole years, and a negative value moves backward. Calendar.add clamps
			// February 29 to February 28 when the target year is not a leap year.
			calendar.add(Calendar.YEAR,valume);
			return calendar.getTime();
		}

		/**
		 * Rebuilds the date from the new year plus the old month and day, so the time of day is
		 * dropped. Here the lenient parse turns February 29 in a non-leap year into March 1.
		 */
		public static Date setYear(Date date,int year){
			Calendar calendar=Calendar.getInstance();
			calendar.setTime(date);
			// Calendar.MONTH is zero-based
			return converDate(year+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE));
		}

		/**
		 * Compares calendar days only, ignoring the time. The result is true when begin falls on
		 * or after end's day, so two instants on the same day give true, and it is false when
		 * either date is null.
		 */
		public static boolean isCompareMax(Date begin,Date end){
			if(begin==null||end==null) return false;
			Calendar calendarBegin=Calendar.getInstance();
			calendarBegin.setTime(begin);
			int yearBegin=calendarBegin.get(Calendar.YEAR);
			int monthBegin=calendarBegin.get(Calendar.MONTH);
			int dayBegin=calendarBegin.get(Calendar.DAY_OF_MONTH);

			Calendar calendarEnd=Calendar.getInstance();
			calendarEnd.setTime(end);
			int yearEnd=calendarEnd.get(Calendar.YEAR);
			int monthEnd=calendarEnd.get(Calendar.MONTH);
			int dayEnd=calendarEnd.get(Calendar.DAY_OF_MONTH);

			return yearBegin>yearEnd||yearBegin==yearEnd&&(monthBegin>monthEnd||monthBegin==monthEnd&&dayBegin>=dayEnd);
		}

    	/**
    	 * A null date gives false. Each non-null bound adds one day-inclusive check,
    	 * isCompareMax(date, maxDate) or isCompareMax(minDate, date), so when both bounds are null
    	 * the result is true.
    	 */
    	public static boolean isRangeDate(Date maxDate,Date minDate,Date date){
			if(date==null) return false;
			boolean isRange=true;
			if(maxDate!=null) {
				isRange=isCompareMax(date,maxDate);
			}
			if(minDate!=null) {
				isRange=isRange&&(isCompareMax(minDate,date));
			}

			return  isRange;
		}



	/**
	 * 判断是否同一天
	 */
	public static boolean inSameDay(Date date1,Date date2){
		// Year and DAY_OF_YEAR together already fix the day, so the month comparison never changes
		// the outcome.
		if(date1==null||date2==null) return false;
		Calendar mCalendar1 = Calendar.getInstance();
		mCalendar1.setTime(date1);
		int year1 = mCalendar1.get(Calendar.YEAR);
		int month1 = mCalendar1.get(Calendar.MONTH);
		int day1 = mCalendar1.get(Calendar.DAY_OF_YEAR);

		Calendar mCalendar2 = Calendar.getInstance();
		mCalendar2.setTime(date2);
		int year2 = mCalendar2.get(Calendar.YEAR);
		int month2 = mCalendar2.get(Calendar.MONTH);
		int day2 = mCalendar2.get(Calendar.DAY_OF_YEAR);

		if (year1 == year2 && month1 == month2 && day1 ==day2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 计算月总天数
	 */
	public static int getDaysOfMonth(int year,int month){
        // The month is 1-based. Any value not listed, including 0 or 13, falls into the February
        // branch.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default: // feb
                // Gregorian leap rule: 2024 and 2000 give 29, while 1900 gives 28.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                    return 29;
                else
                    return 28;
        }
	}

	/**
	 * Weekday index of the first day of the given 1-based month, using the same lookup as the
	 * instance method and the same -1 result when the lookup fails.
	 */
	public static int getWeekNumber(int year,int month){
		return weekStr.indexOf(getDayOfWeek(year+"-"+month+"-1").substring(1));
	}

	/**
	 * Only the date's year and month are used, so every day of a month gives the index of that
	 * month's first day.
	 */
	public static int getWeekNumber(Date date){
		Calendar calendarC=Calendar.getInstance();
		calendarC.setTime(date);
		// Calendar.MONTH is zero-based
		return weekStr.indexOf(getDayOfWeek(calendarC.get(Calendar.YEAR)+"-"+(calendarC.get(Calendar.MONTH)+1)+"-1").substring(1));
	}


    /**
     * Returns the default locale's short weekday name (pattern E) for yyyy-MM-dd text. When
     * parsing fails it prints the error and returns "-1".
     */
    public static String getDayOfWeek(String str) {
        String week = "-1";
        try {
            Date str_date;
            SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");
            str_date = sdf_date.parse(str);

            sdf_date = new SimpleDateFormat("E");
            week = sdf_date.format(str_date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return week;
    }

	/**
	 * 计算给定日期与当前时间的差
	 */
	public static String getDateDifference(String agoDate) {
		// The current time is formatted with seconds, so agoDate must also be in yyyy-MM-dd
		// HH:mm:ss form.
		String curDate = converDateStr(new Date());
		return getDateDifference(agoDate, curDate);
	}

	/**
	 * 计算两个日期的差
	 */
	public static String getDateDifference(String agoDate, String nowDate) {
		// Unparseable input prints the error and returns an empty string.
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date d1 = dateFormat.parse(agoDate);
			Date d2 = dateFormat.parse(nowDate);

			// 毫秒ms
			long diff = d2.getTime() - d1.getTime();
			// Whole seconds, truncated. Example: a gap of 2 h 30 min is 9000 s, which gives 0 days
			// and 2 hours, so the result is 2小时前 (2 hours ago).
			long diffSeconds = diff / 1000;

			long diffDays = diffSeconds / (60 * 60 * 24);
			long diffHours = (diffSeconds % (60 * 60 * 24)) / (60 * 60);
			long diffMinutes = (diffSeconds % (60 * 60)) / (60);
			String result;
			// The largest nonzero unit wins: days ago, else hours ago, else 刚刚 (just now) under 10
			// minutes, else minutes ago. When agoDate is later than nowDate the difference is
			// negative, no unit is above 0, and the result is 刚刚.
			if (diffDays > 0) {
				result = diffDays + "天前";
			} else {
				if (diffHours > 0) {
					result = diffHours + "小时前";
				} else {
					if (diffMinutes < 10) {
						result = "刚刚";
					} else {
						result = diffMinutes + "分钟前";
					}
				}
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}catch (Throwable e1){
		}
		return "";
	}
}
