/*
 * Holds one forecast day: an identifier, weekday and text labels, high and low, sunrise and sunset
 * times parsed from text, and an ordered list of PartVO entries added one at a time. The
 * constructor creates the list, so addPart and toString can rely on it being non-null, and
 * WeatherVO collects these days in its own list.
 */
package com.aldetor.weather.vo;

import java.sql.Time;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DayVO
{
	/**
	 * Reads a 12-hour clock with AM/PM and no date, so "6:45 PM" parses to 18:45 on the epoch day
	 * in the default time zone.
	 */
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
	private Integer dayId;
	private String weekDay;
	private String dayText;
	private Integer high;
	private Integer low;
	private Time sunriseTime;
	private Time sunsetTime;
	private ArrayList parts;

	public DayVO()
	{
		// Capacity 2 is only a starting size, and the list grows if more parts are added.
		this.parts = new ArrayList(2);
	}

	public Integer getHigh()
	{ return high; }

	public void setHigh(Integer high)
	{ this.high = high; }

	public Integer getLow()
	{ return low; }

	public void setLow(Integer low)
	{ this.low = low; }

	public Integer getDayId()
	{ return dayId; }

	public void setDayId(Integer dayId)
	{ this.dayId = dayId; }
	
	public String getWeekDay()
	{ return weekDay; }

	public void setWeekDay(String weekDay)
	{ this.weekDay = weekDay; }

	public String getDayText()
	{ return dayText; }

	public void setDayText(String dayText)
	{ this.dayText = dayText; }

	public Time getSunriseTime()
	{ return sunriseTime; }

	public void setSunriseTime(String sunriseTime)
	{ this.sunriseTime = new Time(DayVO.timeFormat.parse(sunriseTime, new ParsePosition(0)).getTime()); }

	public Time getSunsetTime()
	{ return sunsetTime; }

	public void setSunsetTime(String sunsetTime)
	{ this.sunsetTime = new Time(DayVO.timeFormat.parse(sunsetTime, new ParsePosition(0)).getTime()); }

	/**
	 * Returns the live list, so changes made by the caller show up in this object.
	 */
	public ArrayList getParts()
	{ return parts; }

	public void addPart(PartVO part)
	{ this.parts.add(part); }

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.DayVO {").append("\n");
		sb.append("java.lang.Integer dayId = ").append(dayId).append("\n");
		sb.append("java.lang.String dayText = ").append(dayText).append("\n");
		sb.append("java.lang.Integer high = ").append(high).append("\n");
		sb.append("java.lang.Integer low = ").append(low).append("\n");
		sb.append("java.sql.Time sunriseTime = ").append(sunriseTime).append("\n");
		sb.append("java.sql.Time sunsetTime = ").append(sunsetTime).append("\n");
		for (int i = 0; i < parts.size(); i++)
		{ sb.append(parts.get(i)).append("\n"); }
		sb.append("}");
		return(sb.toString());
	}
}
