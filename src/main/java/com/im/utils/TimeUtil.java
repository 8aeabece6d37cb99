/*
 * Turns a Unix timestamp in seconds into a short display string relative to the current device
 * time. Both methods load the input into a Calendar. They then move a second Calendar from the
 * present back through today's start, yesterday's start and the first day of this year, and return
 * at the first boundary the input falls after. Year, month and day suffixes and the yesterday
 * label come from string resources through SApplication.sApplication, so that must be set before
 * either method is called.
 */
package com.im.utils;

import com.jalvonia.R;
import com.jalvonia.SApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * Private constructor, since the class only carries static methods.
     */
    private TimeUtil() {
    	
    }
	
	/**
	 * Picks the coarsest format that still places the time: after today's 23:59 the full date,
	 * today HH:mm, yesterday only the yesterday label, earlier this year month and day, older the
	 * full date. Example: 08:15 today returns "08:15".
	 */
	public static String getTimeStr(long timeStamp) {
		// Zero stands for no time and yields an empty string rather than the epoch date.
		if(timeStamp == 0)
			return "";
		Calendar inputTime = Calendar.getInstance();
		// The input is in seconds; multiplying by 1000 gives the milliseconds that Calendar
		// expects.
		inputTime.setTimeInMillis(timeStamp * 1000);
		Date currenTimeZone = (Date) inputTime.getTime();
		
	    java.util.Calendar calendar = java.util.Calendar.getInstance();
	    SimpleDateFormat sdf = null;
		
	    // Moves to 23:59 today, keeping the current seconds and milliseconds; any later input is
	    // treated as future and shown with its full date.
	    calendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
	    calendar.set(java.util.Calendar.MINUTE, 59);
	    if (calendar.before(inputTime)) {
	    	sdf = new SimpleDateFormat("yyyy" + SApplication.sApplication.getResources().getString(R.string.time_year) 
	    													+ "MM" + SApplication.sApplication.getResources().getString(R.string.time_month) 
	    													+ "dd" + SApplication.sApplication.getResources().getString(R.string.time_day));
	    	return sdf.format(currenTimeZone);
	    }
	    
	    // Start of today; an input after midnight that did not pass the 23:59 check is today.
	    calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
	    calendar.set(java.util.Calendar.MINUTE, 0);
	    calendar.set(java.util.Calendar.SECOND, 0);
	    calendar.set(java.util.Calendar.MILLISECOND, 0);
	    if (calendar.before(inputTime)) {
	    	sdf = new SimpleDateFormat("HH:mm");
	    	return sdf.format(currenTimeZone);
	    }
	    
    	// Midnight yesterday; an input between this and today's midnight gets the yesterday label.
    	calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
	    if(calendar.before(inputTime)){
	    	return SApplication.sApplication.getResources().getString(R.string.time_yesterday);
	    }
	    
	    // Step forward to today first, so the year is this year's even on 1 January.
	    calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
	    // Together with the next line, moves to 1 January 00:00 of the current year; inputs after
	    // it omit the year.
	    calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
	    calendar.set(java.util.Calendar.MONTH, 0);
	    if(calendar.before(inputTime)){
	    	sdf = new SimpleDateFormat("M" + SApplication.sApplication.getResources().getString(R.string.time_month) 
	    													+ "d" + SApplication.sApplication.getResources().getString(R.string.time_day));
	    	return sdf.format(currenTimeZone);
	    }
	    
	    sdf = new SimpleDateFormat("yyyy" + SApplication.sApplication.getResources().getString(R.string.time_year) 
	    													+ "MM" + SApplication.sApplication.getResources().getString(R.string.time_month) 
	    													+ "dd" + SApplication.sApplication.getResources().getString(R.string.time_day));
	    return sdf.format(currenTimeZone);
	}
	
	/**
	 * Uses the same stepping as getTimeStr, but the first cut is the present moment, and the
	 * yesterday, this-year and older results append HH:mm. Example: 20:00 yesterday returns the
	 * yesterday label followed by " 20:00".
	 */
	public static String getChatTimeStr(long timeStamp) {
		if(timeStamp == 0)
			return "";
		Calendar inputTime = Calendar.getInstance();
		inputTime.setTimeInMillis(timeStamp * 1000);
		Date currenTimeZone = (Date) inputTime.getTime();	
	    Calendar calendar = Calendar.getInstance();
	    SimpleDateFormat sdf = null;
		
	    // Any input at or after now, to the millisecond, is shown as a full date without a time.
	    if (!calendar.after(inputTime)) {
	    	sdf = new SimpleDateFormat("yyyy" + SApplication.sApplication.getResources().getString(R.string.time_year)
	    													+ "MM" + SApplication.sApplication.getResources().getString(R.string.time_month)
	    													+ "dd" + SApplication.sApplication.getResources().getString(R.string.time_day));
	    	return sdf.format(currenTimeZone);
	    }
	    
	    calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
	    calendar.set(java.util.Calendar.MINUTE, 0);
	    calendar.set(java.util.Calendar.SECOND, 0);
	    calendar.set(java.util.Calendar.MILLISECOND, 0);
	    if (calendar.before(inputTime)) {
	    	sdf = new SimpleDateFormat("HH:mm");
	    	return sdf.format(currenTimeZone);
	    }
	    
    	calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
	    if(calendar.before(inputTime)){
	    	sdf = new SimpleDateFormat("HH:mm");
	    	return SApplication.sApplication.getResources().getString(R.string.time_yesterday) + " " + sdf.format(currenTimeZone);
	    }
	    
	    // Step forward to today first, so the year is this year's even on 1 January.
	    calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
	    calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
	    calendar.set(java.util.Calendar.MONTH, 0);
	    if(calendar.before(inputTime)){
	    	sdf = new SimpleDateFormat("M" + SApplication.sApplication.getResources().getString(R.string.time_month) 
	    													+ "d" + SApplication.sApplication.getResources().getString(R.string.time_day) + " HH:mm");
	    	return sdf.format(currenTimeZone);
	    }
	    
	    sdf = new SimpleDateFormat("yyyy" + SApplication.sApplication.getResources().getString(R.string.time_year) 
	    													+ "MM" + SApplication.sApplication.getResources().getString(R.string.time_month) 
	    													+ "dd" + SApplication.sApplication.getResources().getString(R.string.time_day) + " HH:mm");
	    return sdf.format(currenTimeZone);
	}
}
