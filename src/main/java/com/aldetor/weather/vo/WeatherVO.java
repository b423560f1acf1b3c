/*
 * Sits at the top of the weather object tree, holding one LocationVO, one CurrentConditionsVO and
 * a list of DayVO entries in the order addDay is called. toString prints the location, then the
 * current conditions, then each day, each as its own nested block.
 */
package com.aldetor.weather.vo;

import java.util.ArrayList;

public class WeatherVO
{
	private LocationVO location;
	private CurrentConditionsVO currentConditions;
	private ArrayList days;

	public WeatherVO()
	{
		this.days = new ArrayList();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList getDays()
	{ return days; }

	public void addDay(DayVO dayVO)
	{ this.days.add(dayVO); }

	public void setLocation(LocationVO locationVO)
	{ this.location = locationVO; }
	
	public LocationVO getLocation()
	{ return this.location; }
	
	public CurrentConditionsVO getCurrentConditions()
	{ return currentConditions; }

	public void setCurrentConditions(CurrentConditionsVO vo)
	{ this.currentConditions = vo; }

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.WeatherVO {").append("\n");
		if (location != null)
			sb.append(location).append("\n");
		if (currentConditions != null)
			sb.append(currentConditions).append("\n");
		if (days != null)
		{
			for (int i = 0; i < days.size(); i++)
			{ sb.append(days.get(i)).append("\n"); }
		}
		sb.append("}");
		return(sb.toString());
	}
}
