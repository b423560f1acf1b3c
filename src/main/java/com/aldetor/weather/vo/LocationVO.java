/*
 * Describes a forecast location with an identifier and name, Float coordinates, sunrise and sunset
 * times, and an integer zone. Every setter stores its argument as given except the two time
 * setters, which parse "h:mm a" text into java.sql.Time through a formatter shared by all
 * instances. toString lays the fields out one per line so WeatherVO can embed them in its text.
 */
package com.aldetor.weather.vo;

import java.sql.Time;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class LocationVO
{
	/**
	 * Only hour, minute and AM/PM are read, so each parsed time falls on the epoch day in the
	 * default time zone, and "7:05 AM" becomes 07:05.
	 */
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
	private String locationId;
	private String locationName;
	private Float longitude;
	private Float latitude;
	private Time sunriseTime;
	private Time sunsetTime;
	private Integer zone;

	public String getLocationId()
	{ return locationId; }

	public void setLocationId(String locationId)
	{ this.locationId = locationId; }
	
	public String getLocationName()
	{ return locationName; }

	public void setLocationName(String locationName)
	{ this.locationName = locationName; }

	public Float getLongitude()
	{ return longitude; }

	public void setLongitude(Float longitude)
	{ this.longitude = longitude; }

	public Float getLatitude()
	{ return latitude; }

	public void setLatitude(Float latitude)
	{ this.latitude = latitude; }

	public Time getSunriseTime()
	{ return sunriseTime; }

	public void setSunriseTime(String sunriseTime)
	{ this.sunriseTime = new Time(LocationVO.timeFormat.parse(sunriseTime, new ParsePosition(0)).getTime()); }

	public Time getSunsetTime()
	{ return sunsetTime; }

	public void setSunsetTime(String sunsetTime)
	{ this.sunsetTime = new Time(LocationVO.timeFormat.parse(sunsetTime, new ParsePosition(0)).getTime()); }

	public Integer getZone()
	{ return zone; }

	public void setZone(Integer zone)
	{ this.zone = zone; }

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.LocationVO {").append("\n");
		sb.append("java.lang.String locationId = ").append(locationId).append("\n");
		sb.append("java.lang.String locationName = ").append(locationName).append("\n");
		sb.append("java.lang.Float longitude = ").append(longitude).append("\n");
		sb.append("java.lang.Float latitude = ").append(latitude).append("\n");
		sb.append("java.sql.Time sunriseTime = ").append(sunriseTime).append("\n");
		sb.append("java.sql.Time sunsetTime = ").append(sunsetTime).append("\n");
		sb.append("java.lang.Integer zone = ").append(zone).append("\n");
		sb.append("}");
		return(sb.toString());
	}
}
