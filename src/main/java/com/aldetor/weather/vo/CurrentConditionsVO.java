/*
 * Gathers one current-weather observation made of scalar readings, nested barometer, wind and
 * ultraviolet objects, and an update time parsed from text. Callers fill it through setters, and
 * setLastUpdated is the only one that converts its input, turning a formatted string into a Date.
 * toString builds a multi-line block that nests the other objects' blocks, and WeatherVO nests
 * this block in turn.
 */
package com.aldetor.weather.vo;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CurrentConditionsVO
{
	/**
	 * The pattern expects month/day/two-digit year, a 12-hour time, an AM/PM marker and a zone
	 * name. A two-digit year is placed between 80 years before and 20 years after the moment this
	 * formatter was built, and one instance serves every object of this class.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy h:mm a z");
	private String observationStation;
	private Integer temperature;
	private Integer feelsLikeTemperature;
	private String description;
	private String icon;
	private UltravioletVO uv;
	private Integer dewPoint;
	private Date lastUpdated;
	private Integer humidity;
	private String visibility;
	private BarometerVO barometer;
	private WindVO wind;

	public void setBarometer(BarometerVO vo)
	{ this.barometer = vo; }
	
	public BarometerVO getBarometer()
	{ return(barometer); }

	public void setWind(WindVO vo)
	{ this.wind = vo; }
	
	public WindVO getWind()
	{ return(wind); }
	
	public String getObservationStation()
	{ return observationStation; }

	public void setObservationStation(String observationStation)
	{ this.observationStation = observationStation; }

	public Integer getTemperature()
	{ return temperature; }

	public void setTemperature(Integer temperature)
	{ this.temperature = temperature; }
	
	public Integer getFeelsLikeTemperature()
	{ return feelsLikeTemperature; }

	public void setFeelsLikeTemperature(Integer feelsLikeTemperature)
	{ this.feelsLikeTemperature = feelsLikeTemperature; }

	public String getDescription()
	{ return description; }

	public void setDescription(String description)
	{ this.description = description; }

	public String getIcon()
	{ return icon; }

	public void setIcon(String icon)
	{ this.icon = icon; }

	public UltravioletVO getUv()
	{ return uv; }

	public void setUv(UltravioletVO uv)
	{ this.uv = uv; }
	
	public Integer getDewPoint()
	{ return(dewPoint); }

	public void setDewPoint(Integer dewPoint)
	{ this.dewPoint = dewPoint; }

	public Date getLastUpdate()
	{ return(lastUpdated); }

	/**
	 * Parsing starts at index 0 and need not consume the whole string. If any part of the pattern
	 * cannot be matched, such as a missing zone, parse returns null and lastUpdated becomes null
	 * instead of an exception being thrown.
	 */
	public void setLastUpdated(String lastUpdated)
	{ this.lastUpdated = dateFormat.parse(lastUpdated, new ParsePosition(0)); }

	public Integer getHumidity()
	{ return humidity; }

	public void setHumidity(Integer humidity)
	{ this.humidity = humidity; }
	
	public String getVisibility()
	{ return(visibility); }
	
	public void setVisibility(String visibility)
	{ this.visibility = visibility; }
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.CurrentConditionsVO {").append("\n");
		sb.append("java.util.Date lastUpdated = ").append(lastUpdated).append("\n");
		sb.append("java.lang.String observationStation = ").append(observationStation).append("\n");
		sb.append("java.lang.Integer feelsLikeTemperature = ").append(feelsLikeTemperature).append("\n");
		sb.append("java.lang.String description = ").append(description).append("\n");
		sb.append("java.lang.Integer dewPoint = ").append(dewPoint).append("\n");
		sb.append("java.lang.Integer humidity = ").append(humidity).append("\n");
		sb.append("java.lang.String visibility = ").append(visibility).append("\n");
		// Each nested object is appended only when it has been set, and each adds its own
		// multi-line block.
		if (barometer != null)
			sb.append(barometer).append("\n");
		if (wind != null)
			sb.append(wind).append("\n");
		if (uv != null)
			sb.append(uv).append("\n");
		sb.append("}");
		return(sb.toString());
	}
}
