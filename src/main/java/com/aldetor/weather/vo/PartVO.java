/*
 * Holds one segment of a forecast day: a part identifier, icon and description strings,
 * precipitation and humidity as Integers, and an optional nested WindVO. DayVO keeps these in its
 * parts list and prints each one inside its own block.
 */
package com.aldetor.weather.vo;

public class PartVO
{
	private java.lang.String partId;
	private java.lang.String icon;
	private java.lang.String description;
	private WindVO wind;
	private Integer precipitation;
	private Integer humidity;
	
	public java.lang.String getPartId()
	{ return(partId); }
	
	public void setPartId(java.lang.String partId)
	{ this.partId = partId; }
	
	public java.lang.String getIcon()
	{ return(icon); }
	
	public void setIcon(java.lang.String icon)
	{ this.icon = icon; }
	
	public java.lang.String getDescription()
	{ return(description); }
	
	public void setDescription(java.lang.String description)
	{ this.description = description; }
	
	public WindVO getWind()
	{ return wind; }

	public void setWind(WindVO wind)
	{ this.wind = wind; }

	public Integer getPrecipitation()
	{ return precipitation; }
	
	public void setPrecipitation(Integer precipitation)
	{ this.precipitation = precipitation; } 

	public Integer getHumidity()
	{ return(this.humidity); }
	
	public void setHumidity(Integer humidity)
	{ this.humidity = humidity; }

	/**
	 * Scalar fields print as "name = value" lines, with null for unset ones. The wind block is
	 * added only when a WindVO has been set, so without one no wind line appears.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.PartVO {").append("\n");
		sb.append("java.lang.String partId = ").append(partId).append("\n");
		sb.append("java.lang.String icon = ").append(icon).append("\n");
		sb.append("java.lang.String description = ").append(description).append("\n");
		sb.append("java.lang.Integer precipitation = ").append(precipitation).append("\n");
		sb.append("java.lang.String humidity = ").append(humidity).append("\n");
		if (wind != null)
			sb.append(wind).append("\n");
		sb.append("}");
		return(sb.toString());
	}

}
